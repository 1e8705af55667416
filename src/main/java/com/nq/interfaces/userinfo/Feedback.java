/*
 * Carries a user's contact details and message text as Thrift fields 1 and 2, both strings.
 * Callers fill it through the chaining setters and send it with write; read fills the same two
 * public fields from a protocol. Nothing ties the fields together, and either may be null, in
 * which case write leaves it out.
 */
package com.nq.interfaces.userinfo;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * A user's feedback: field 1 contactInfo and field 2 content.
 */
public class Feedback implements Serializable, Cloneable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TFeedback");
    private static final TField CONTACT_INFO_FIELD_DESC = new TField("contactInfo", TType.STRING, (short) 1);
    private static final TField CONTENT_FIELD_DESC = new TField("content", TType.STRING, (short) 2);

    public String contactInfo;
    public String content;

    /**
     * Returns this so calls chain, as in new Feedback().setContactInfo(a).setContent(b); passing
     * null leaves field 1 out of the next write.
     */
    public Feedback setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
        return this;
    }

    /**
     * Chains the same way as setContactInfo; a null content drops field 2 from the next write.
     */
    public Feedback setContent(String content) {
        this.content = content;
        return this;
    }

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            // Field ids, not names or order, pick the target. A repeated id overwrites the value
            // read before it, and fields absent from the input keep whatever this instance already
            // held.
            switch (field.id) {
            case 1:
                if (field.type == TType.STRING) {
                    this.contactInfo = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    this.content = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /** Writes every primitive field and every object field that is not null. */
    @Override
    public void write(TProtocol oprot) {
        // Each non-null field is bracketed by writeFieldBegin and writeFieldEnd in id order, and
        // writeFieldStop closes the struct so a reader's loop ends.
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.contactInfo != null) {
            oprot.writeFieldBegin(CONTACT_INFO_FIELD_DESC);
            oprot.writeString(this.contactInfo);
            oprot.writeFieldEnd();
        }
        if (this.content != null) {
            oprot.writeFieldBegin(CONTENT_FIELD_DESC);
            oprot.writeString(this.content);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}

package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.nio.ByteBuffer;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * A batch of log lines: field 1 category (the table they come from) and field 2 data, the lines
 * as bytes.
 */
public class UploadRequest implements Serializable, Cloneable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TUploadRequest");
    private static final TField CATEGORY_FIELD_DESC = new TField("category", TType.STRING, (short) 1);
    private static final TField DATA_FIELD_DESC = new TField("data", TType.STRING, (short) 2);

    public String category;
    public ByteBuffer data;

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.STRING) {
                    this.category = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    this.data = iprot.readBinary();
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
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.category != null) {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }
        if (this.data != null) {
            oprot.writeFieldBegin(DATA_FIELD_DESC);
            oprot.writeBinary(this.data);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}

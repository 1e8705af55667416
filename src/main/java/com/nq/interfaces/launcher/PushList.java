/*
 * Holds a list of PushMessage structs as Thrift field 1 and moves it to and from a Thrift
 * protocol. read rebuilds the list one element at a time, each PushMessage decoding itself from
 * the same stream. write emits the list header, then each element's own write, then the stop
 * marker. The public messages field is the only state; it stays null until read meets field 1 or a
 * caller assigns it.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The push messages for this device: field 1 messages.
 */
public class PushList implements Serializable, Cloneable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TPushList");
    private static final TField MESSAGES_FIELD_DESC = new TField("messages", TType.LIST, (short) 1);

    /**
     * Null means absent: write then leaves field 1 out. read does not touch it when the input has
     * no field 1, so a reused instance keeps its earlier list.
     */
    public List<PushMessage> messages;

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.LIST) {
                    TList list = iprot.readListBegin();
                    // A new list replaces any earlier one, so if field 1 appears twice the last
                    // occurrence wins; the capacity comes from the size in the list header.
                    this.messages = new ArrayList<PushMessage>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        PushMessage elem = new PushMessage();
                        elem.read(iprot);
                        this.messages.add(elem);
                    }
                    iprot.readListEnd();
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
        if (this.messages != null) {
            oprot.writeFieldBegin(MESSAGES_FIELD_DESC);
            // The header declares STRUCT elements and the current size; every element must be
            // non-null, or elem.write throws NullPointerException partway through the list.
            oprot.writeListBegin(new TList(TType.STRUCT, this.messages.size()));
            for (PushMessage elem : this.messages) {
                elem.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}

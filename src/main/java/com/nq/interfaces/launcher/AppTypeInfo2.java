/*
 * Holds the reply of the getAppTypeInfo call: a list of AppTypeInfo structs carried as list field
 * 1, decoded and encoded by hand in the Thrift struct format.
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
 * The categories of the packages asked for: field 1 appInfos.
 */
public class AppTypeInfo2 implements Serializable, Cloneable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TAppTypeInfo2");
    private static final TField APP_INFOS_FIELD_DESC = new TField("appInfos", TType.LIST, (short) 1);

    /**
     * Stays null after read unless field 1 arrives as a list. On write, null leaves the field out,
     * while an empty list goes out as a zero-size list.
     */
    public List<AppTypeInfo> appInfos;

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.LIST) {
                    TList list = iprot.readListBegin();
                    // Each field 1 replaces the list with a fresh one sized from the header, so a
                    // repeated field keeps only the last list.
                    this.appInfos = new ArrayList<AppTypeInfo>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        // Every element is a fresh AppTypeInfo decoded by its own read, which
                        // consumes the nested struct up to its stop marker.
                        AppTypeInfo elem = new AppTypeInfo();
                        elem.read(iprot);
                        this.appInfos.add(elem);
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
        if (this.appInfos != null) {
            oprot.writeFieldBegin(APP_INFOS_FIELD_DESC);
            // The size comes from the list itself, and each element is written by calling its
            // write, so every element must be non-null.
            oprot.writeListBegin(new TList(TType.STRUCT, this.appInfos.size()));
            for (AppTypeInfo elem : this.appInfos) {
                elem.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}

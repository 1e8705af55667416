/*
 * Holds the reply of the getBannerList_New2 call: the BannerResource structs of one plate as list
 * field 1, decoded and encoded by hand in the Thrift struct format.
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
 * The banners of one plate: field 1 bannerList.
 */
public class BannerList implements Serializable, Cloneable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TBannerList");
    private static final TField BANNER_LIST_FIELD_DESC = new TField("bannerList", TType.LIST, (short) 1);

    /**
     * Null after read unless field 1 arrives as a list. On write, null omits the field, whereas an
     * empty list goes out as a zero-size list.
     */
    public List<BannerResource> bannerList;

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.LIST) {
                    // The element type in the header is not checked; its size alone decides how
                    // many BannerResource structs are read.
                    TList list = iprot.readListBegin();
                    this.bannerList = new ArrayList<BannerResource>(list.size);
                    for (int i = 0; i < list.size; i++) {
                        // Each element is a fresh BannerResource filled by its own read. A
                        // repeated field 1 leaves only the last list.
                        BannerResource elem = new BannerResource();
                        elem.read(iprot);
                        this.bannerList.add(elem);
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
        if (this.bannerList != null) {
            oprot.writeFieldBegin(BANNER_LIST_FIELD_DESC);
            // Every element is written through its own write, so the list must hold no null
            // entries.
            oprot.writeListBegin(new TList(TType.STRUCT, this.bannerList.size()));
            for (BannerResource elem : this.bannerList) {
                elem.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}

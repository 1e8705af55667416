package com.nq.interfaces.launcher;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * One live wallpaper of a list; it carries no field that the app reads.
 */
public class LiveWallpaperResource implements Serializable, Cloneable, Comparable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TLiveWallpaperResource");

    @Override
    public boolean equals(Object that) {
        return that instanceof LiveWallpaperResource && deepEquals((LiveWallpaperResource) that);
    }

    public boolean deepEquals(LiveWallpaperResource that) {
        return that != null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Fields compare in id order; an unset field sorts before a set one, and the first nonzero
     * result decides.
     */
    @Override
    public int compareTo(Object obj) {
        LiveWallpaperResource other = (LiveWallpaperResource) obj;
        int lastComparison = 0;
        return 0;
    }

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            TProtocolUtil.skip(iprot, field.type);
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    /** Writes every primitive field and every object field that is not null. */
    @Override
    public void write(TProtocol oprot) {
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}

/*
 * Identifies the caller with two string fields, uid (id 1) and businessId (id 2), and moves them
 * over a Thrift protocol. The chaining setters fill the public fields, write sends the non-null
 * ones, and read restores them by id. equals and compareTo look only at these two fields, in id
 * order, so two instances with the same uid and businessId are equal and compare as 0.
 */
package com.nq.interfaces.userinfo;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Who asks: field 1 uid (empty until activation assigns one) and field 2 businessId.
 */
public class ServiceInfo implements Serializable, Cloneable, Comparable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TServiceInfo");
    private static final TField UID_FIELD_DESC = new TField("uid", TType.STRING, (short) 1);
    private static final TField BUSINESS_ID_FIELD_DESC = new TField("businessId", TType.STRING, (short) 2);

    public String uid;
    public String businessId;

    /**
     * Returns this for chaining; a null uid is left out by write and sorts before any set uid in
     * compareTo.
     */
    public ServiceInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ServiceInfo setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a ServiceInfo, null included, is unequal, since instanceof is false
        // for null.
        return that instanceof ServiceInfo && deepEquals((ServiceInfo) that);
    }

    public boolean deepEquals(ServiceInfo that) {
        if (that == null) {
            return false;
        }
        // Null-safe field check: two null uids match, a null against a set uid does not, and
        // otherwise String.equals decides.
        if (this.uid == null ? that.uid != null : !this.uid.equals(that.uid)) {
            return false;
        }
        if (this.businessId == null ? that.businessId != null : !this.businessId.equals(that.businessId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance gets the same hash, so equal instances always share one, as equals
        // requires.
        return 0;
    }

    /**
     * Fields compare in id order; an unset field sorts before a set one, and the first nonzero
     * result decides.
     */
    @Override
    public int compareTo(Object obj) {
        // The cast throws ClassCastException for an argument of another class, and a null argument
        // throws NullPointerException at the first field access.
        ServiceInfo other = (ServiceInfo) obj;
        int lastComparison = 0;
        // Boolean.compare(false, true) is -1, so an instance with a null uid sorts before one with
        // uid "a". When both are set, "a" against "b" gives a negative value and businessId is
        // never reached.
        lastComparison = Boolean.compare(this.uid != null, other.uid != null);
        if (lastComparison == 0 && this.uid != null) {
            lastComparison = TBaseHelper.compareTo(this.uid, other.uid);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when the uids tie, both null or equal; businessId then breaks the tie the
        // same way.
        lastComparison = Boolean.compare(this.businessId != null, other.businessId != null);
        if (lastComparison == 0 && this.businessId != null) {
            lastComparison = TBaseHelper.compareTo(this.businessId, other.businessId);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        return 0;
    }

    /** Reads the fields in any order; unknown ids, and known ids of another type, are skipped. */
    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            switch (field.id) {
            case 1:
                if (field.type == TType.STRING) {
                    this.uid = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    this.businessId = iprot.readString();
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
        if (this.uid != null) {
            oprot.writeFieldBegin(UID_FIELD_DESC);
            oprot.writeString(this.uid);
            oprot.writeFieldEnd();
        }
        if (this.businessId != null) {
            oprot.writeFieldBegin(BUSINESS_ID_FIELD_DESC);
            oprot.writeString(this.businessId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** No field is required, so there is nothing to check. */
    public void validate() {
    }
}

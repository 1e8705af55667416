/*
 * Holds a city's air-quality reading as four optional string fields, value, desc, tips and
 * updateTime, with Thrift ids 1 to 4. read fills them by id from a protocol, and write emits each
 * non-null one in id order followed by the stop marker. equals and compareTo both run over the
 * four fields in id order with the same null handling, so they agree on which fields count.
 */
package com.nq.interfaces.weather;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The air quality of a city: field 1 value, 2 desc, 3 tips and 4 updateTime.
 */
public class Pm25Info implements Serializable, Cloneable, Comparable, TBase {
    private static final TStruct STRUCT_DESC = new TStruct("TPm25Info");
    private static final TField VALUE_FIELD_DESC = new TField("value", TType.STRING, (short) 1);
    private static final TField DESC_FIELD_DESC = new TField("desc", TType.STRING, (short) 2);
    private static final TField TIPS_FIELD_DESC = new TField("tips", TType.STRING, (short) 3);
    private static final TField UPDATE_TIME_FIELD_DESC = new TField("updateTime", TType.STRING, (short) 4);

    /**
     * Null means not received; write then leaves field 1 out, so after a round trip a null comes
     * back as absence rather than as an empty string.
     */
    public String value;
    public String desc;
    public String tips;
    public String updateTime;

    @Override
    public boolean equals(Object that) {
        // Arguments that are not a Pm25Info, null included, fail the instanceof test and give
        // false.
        return that instanceof Pm25Info && structEquals((Pm25Info) that);
    }

    public boolean structEquals(Pm25Info that) {
        if (that == null) {
            return false;
        }
        // The same null-safe check repeats for each field: two nulls match, a null against a set
        // string does not, and otherwise String.equals decides. The first mismatch returns false.
        if (this.value == null ? that.value != null : !this.value.equals(that.value)) {
            return false;
        }
        if (this.desc == null ? that.desc != null : !this.desc.equals(that.desc)) {
            return false;
        }
        if (this.tips == null ? that.tips != null : !this.tips.equals(that.tips)) {
            return false;
        }
        if (this.updateTime == null ? that.updateTime != null : !this.updateTime.equals(that.updateTime)) {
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
        // The cast throws ClassCastException for an argument of another class; null throws
        // NullPointerException at the first field access.
        Pm25Info other = (Pm25Info) obj;
        int lastComparison = 0;
        // value is compared as text: "100" against "99" is negative because '1' sorts before '9'.
        // "100" against a null value is positive, since a set field sorts after an unset one.
        lastComparison = Boolean.compare(this.value != null, other.value != null);
        if (lastComparison == 0 && this.value != null) {
            lastComparison = TBaseHelper.compareTo(this.value, other.value);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reached only when both values are null or equal; desc, tips and updateTime then break
        // ties in that order.
        lastComparison = Boolean.compare(this.desc != null, other.desc != null);
        if (lastComparison == 0 && this.desc != null) {
            lastComparison = TBaseHelper.compareTo(this.desc, other.desc);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.compare(this.tips != null, other.tips != null);
        if (lastComparison == 0 && this.tips != null) {
            lastComparison = TBaseHelper.compareTo(this.tips, other.tips);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // updateTime is text too, so it orders by characters; two stamps sort by time only if
        // their format makes character order match time order.
        lastComparison = Boolean.compare(this.updateTime != null, other.updateTime != null);
        if (lastComparison == 0 && this.updateTime != null) {
            lastComparison = TBaseHelper.compareTo(this.updateTime, other.updateTime);
        }
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Zero means all four fields matched as strings, which is exactly when structEquals
        // returns true.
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
                    // A repeated field 1 overwrites the earlier value, and fields missing from the
                    // input keep whatever this instance held before read.
                    this.value = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2:
                if (field.type == TType.STRING) {
                    this.desc = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3:
                if (field.type == TType.STRING) {
                    this.tips = iprot.readString();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4:
                if (field.type == TType.STRING) {
                    this.updateTime = iprot.readString();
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
        if (this.value != null) {
            // Fields go out in id order 1 to 4, each bracketed by writeFieldBegin and
            // writeFieldEnd, and writeFieldStop then ends the struct so a reader's loop stops.
            oprot.writeFieldBegin(VALUE_FIELD_DESC);
            oprot.writeString(this.value);
            oprot.writeFieldEnd();
        }
        if (this.desc != null) {
            oprot.writeFieldBegin(DESC_FIELD_DESC);
            oprot.writeString(this.desc);
            oprot.writeFieldEnd();
        }
        if (this.tips != null) {
            oprot.writeFieldBegin(TIPS_FIELD_DESC);
            oprot.writeString(this.tips);
            oprot.writeFieldEnd();
        }
        if (this.updateTime != null) {
            oprot.writeFieldBegin(UPDATE_TIME_FIELD_DESC);
            oprot.writeString(this.updateTime);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** No field is required, so there is nothing to check. */
    public void validate() {
    }
}

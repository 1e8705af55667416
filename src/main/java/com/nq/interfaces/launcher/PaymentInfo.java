/*
 * Holds one payment record as three integer fields, four optional strings and a list of strings,
 * and converts it to and from Apache Thrift protocols. read and write look up a scheme factory in
 * SCHEMES by the protocol's scheme class, then hand the object to either a field-tagged standard
 * scheme or a compact tuple scheme. The three int fields record their presence in the shared
 * issetBits byte, while each reference field counts as present when it is non-null. Ordering and
 * the tuple scheme test presence through the isSet methods; equality tests it only for the
 * reference fields. The TField constants, META_DATA_MAP and the Field2 enum each repeat the same
 * ids and names and must stay in step.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentInfo implements Serializable, Cloneable, Comparable<PaymentInfo>, org.apache.thrift.TBase {
    /**
     * Struct header passed to writeStructBegin by the standard scheme; its name also opens the
     * toString output.
     */
    private static final org.apache.thrift.protocol.TStruct  STRUCT
            = new org.apache.thrift.protocol.TStruct   ("TPaymentInfo");
    /**
     * Each descriptor holds a field name, a wire type code and a field id. The ids 1 to 8 must
     * equal the case labels in the standard reader and the ids in Field2. The type code must equal
     * the TType the reader checks, or that field is skipped on read.
     */
    private static final org.apache.thrift.protocol.TField  PAY_TYPE_FIELD
            = new org.apache.thrift.protocol.TField  ("payType",
            (byte) 8,
            (short) 1);
    private static final org.apache.thrift.protocol.TField  CONSUME_POINTS_FIELD
            = new org.apache.thrift.protocol.TField  ("consumePoints",
            (byte) 8,
            (short) 2);
    private static final org.apache.thrift.protocol.TField  TOTAL_POINTS_FIELD
            = new org.apache.thrift.protocol.TField  ("totalPoints",
            (byte) 8,
            (short) 3);
    private static final org.apache.thrift.protocol.TField  SMS_NUMBER_FIELD
            = new org.apache.thrift.protocol.TField  ("smsNumber",
            (byte) 11,
            (short) 4);
    private static final org.apache.thrift.protocol.TField  SMS_CONTENT_FIELD
            = new org.apache.thrift.protocol.TField  ("smsContent",
            (byte) 11,
            (short) 5);
    private static final org.apache.thrift.protocol.TField  CONFIRM_KEY_WORD_FIELD
            = new org.apache.thrift.protocol.TField  ("confirmKeyWord",
            (byte) 11,
            (short) 6);
    /**
     * The list descriptor gives only the container type; the element type is written separately in
     * the list header by the standard writer.
     */
    private static final org.apache.thrift.protocol.TField  SMS_CONTENT_RECONFIRM_LIST_FIELD
            = new org.apache.thrift.protocol.TField  ("smsContentReconfirmList",
            (byte) 15,
            (short) 7);
    private static final org.apache.thrift.protocol.TField  PAYMENT_ID_FIELD
            = new org.apache.thrift.protocol.TField  ("paymentId",
            (byte) 11,
            (short) 8);

    /**
     * Maps a scheme class to the factory that builds the matching serializer. read and write index
     * it with the protocol's getScheme(). A protocol whose scheme class is not registered here
     * gets null back, and the call then fails with a NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES
            = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();

    static {
        // Only these two scheme classes are registered: tagged fields for the standard scheme and
        // a presence bitset plus bare values for the tuple scheme.
        SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,
               new PaymentInfoStandardSchemeFactory());
        SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,
               new PaymentInfoTupleSchemeFactory());
    }

    // bit positions of the primitive fields in issetBits
    private static final int __PAYTYPE_ISSET_ID = 0;
    private static final int __CONSUMEPOINTS_ISSET_ID = 1;
    private static final int __TOTALPOINTS_ISSET_ID = 2;

    /**
     * Primitive fields start at 0 and can never be null, so whether they were ever assigned is
     * kept in issetBits rather than read from the value.
     */
    public int payType;
    public int consumePoints;
    public int totalPoints;
    /**
     * Reference fields carry their own presence: null means absent, and any non-null value,
     * including an empty string, means present.
     */
    public String smsNumber;
    public String smsContent;
    public String confirmKeyWord;
    /**
     * An empty list is still present and is written with size 0; only null makes the field absent.
     */
    public List<String> smsContentReconfirmList;
    public String paymentId;
    /**
     * Only the low three bits are used, at the positions given by the ISSET ids. Assigning
     * payType, consumePoints or totalPoints directly does not touch these bits.
     */
    private byte issetBits = 0;
    /**
     * Read-only field metadata keyed by Field2, built once in the static block below.
     */
    public static final Map<Field2,
            org.apache.thrift.meta_data.FieldMetaData>
            META_DATA_MAP;

    static {
        // EnumMap iterates in Field2 declaration order, so the metadata is listed by field id from
        // 1 to 8.
        Map<Field2,
                org.apache.thrift.meta_data.FieldMetaData> tmpMap
                = new EnumMap<Field2,
                org.apache.thrift.meta_data.FieldMetaData>(
                Field2.class);
        tmpMap.put(Field2.PAY_TYPE,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "payType",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 8)));
        tmpMap.put(Field2.CONSUME_POINTS,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "consumePoints",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 8)));
        tmpMap.put(Field2.TOTAL_POINTS,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "totalPoints",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 8)));
        tmpMap.put(Field2.SMS_NUMBER,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "smsNumber",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 11)));
        tmpMap.put(Field2.SMS_CONTENT,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "smsContent",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 11)));
        tmpMap.put(Field2.CONFIRM_KEY_WORD,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "confirmKeyWord",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 11)));
        // The list entry nests its element type inside ListMetaData, so tools reading the metadata
        // can see that the elements are strings.
        tmpMap.put(Field2.SMS_CONTENT_RECONFIRM_LIST,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "smsContentReconfirmList",
                           (byte) 3,
                           new org.apache.thrift.meta_data.ListMetaData(
                                   (byte) 15,
                                   new org.apache.thrift.meta_data.FieldValueMetaData(
                                           (byte) 11))));
        tmpMap.put(Field2.PAYMENT_ID,
                   new org.apache.thrift.meta_data.FieldMetaData(
                           "paymentId",
                           (byte) 3,
                           new org.apache.thrift.meta_data.FieldValueMetaData(
                                   (byte) 11)));
        // The map is wrapped as unmodifiable before being published. It is then registered with
        // Thrift under PaymentInfo.class so that generic metadata lookups can find these fields.
        META_DATA_MAP = Collections.unmodifiableMap(
                tmpMap);
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(
                PaymentInfo.class,
                (Map) META_DATA_MAP);
    }

    /**
     * Delegates to compareToTyped. other must be non-null, because that method calls
     * other.getClass() first.
     */
    @Override
    public int compareTo(PaymentInfo other) {
        return compareToTyped(other);
    }

    /**
     * Reports bit 0 of issetBits, which only the setter below, the schemes' read methods or direct
     * bit edits change.
     */
    public boolean isSetPayType() {
        return org.apache.thrift.EncodingUtils.testBit(
                this.issetBits,
                __PAYTYPE_ISSET_ID);
    }

    /**
     * Changes only the flag and never the stored number. After setPayTypeIsSet(false) payType
     * keeps its old value: the tuple writer omits it, but the standard writer still emits it.
     */
    public void setPayTypeIsSet(boolean value) {
        this.issetBits = org.apache.thrift.EncodingUtils.setBit(
                this.issetBits,
                __PAYTYPE_ISSET_ID,
                value);
    }

    public boolean isSetConsumePoints() {
        return org.apache.thrift.EncodingUtils.testBit(
                this.issetBits,
                __CONSUMEPOINTS_ISSET_ID);
    }

    public void setConsumePointsIsSet(boolean value) {
        this.issetBits = org.apache.thrift.EncodingUtils.setBit(
                this.issetBits,
                __CONSUMEPOINTS_ISSET_ID,
                value);
    }

    public boolean isSetTotalPoints() {
        return org.apache.thrift.EncodingUtils.testBit(
                this.issetBits,
                __TOTALPOINTS_ISSET_ID);
    }

    public void setTotalPointsIsSet(boolean value) {
        this.issetBits = org.apache.thrift.EncodingUtils.setBit(
                this.issetBits,
                __TOTALPOINTS_ISSET_ID,
                value);
    }

    /**
     * Presence is derived from nullness, so no bit in issetBits backs this field.
     */
    public boolean isSetSmsNumber() {
        return this.smsNumber != null;
    }

    /**
     * Passing true does nothing, because a null field cannot be made present without a value.
     * Passing false clears the value itself.
     */
    public void setSmsNumberIsSet(boolean value) {
        if (!value) {
            this.smsNumber = null;
        }
    }

    public boolean isSetSmsContent() {
        return this.smsContent != null;
    }

    public void setSmsContentIsSet(boolean value) {
        if (!value) {
            this.smsContent = null;
        }
    }

    public boolean isSetConfirmKeyWord() {
        return this.confirmKeyWord != null;
    }

    public void setConfirmKeyWordIsSet(boolean value) {
        if (!value) {
            this.confirmKeyWord = null;
        }
    }

    public boolean isSetSmsContentReconfirmList() {
        return this.smsContentReconfirmList != null;
    }

    public void setSmsContentReconfirmListIsSet(boolean value) {
        if (!value) {
            this.smsContentReconfirmList = null;
        }
    }

    public boolean isSetPaymentId() {
        return this.paymentId != null;
    }

    public void setPaymentIdIsSet(boolean value) {
        if (!value) {
            this.paymentId = null;
        }
    }

    /**
     * Any non-PaymentInfo argument, including null, gives false. Otherwise the result comes from
     * the field-by-field check in isEqualTo.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PaymentInfo) {
            return this.isEqualTo((PaymentInfo) that);
        }
        return false;
    }

    /**
     * The int fields are compared by value alone, without their presence bits. An unset payType of
     * 0 therefore equals a set payType of 0. Each reference field must be absent on both sides, or
     * present on both sides with equal values.
     */
    public boolean isEqualTo(PaymentInfo that) {
        if (that == null) {
            return false;
        }

        if (this.payType != that.payType) {
            return false;
        }

        if (this.consumePoints != that.consumePoints) {
            return false;
        }

        if (this.totalPoints != that.totalPoints) {
            return false;
        }

        // For example, smsNumber null on one side and "123" on the other gives false. Null on both
        // sides passes on to the next field.
        boolean this_present_smsNumber = this.isSetSmsNumber();
        boolean that_present_smsNumber = that.isSetSmsNumber();
        if (this_present_smsNumber ||
            that_present_smsNumber) {
            if (!(this_present_smsNumber &&
                  that_present_smsNumber
                  )) {
                return false;
            }
            // Reached only when both sides are present, so calling equals on this side's value
            // cannot hit null.
            if (!this.smsNumber
                     .equals(that.smsNumber)) {
                return false;
            }
        }

        boolean this_present_smsContent = this.isSetSmsContent();
        boolean that_present_smsContent = that.isSetSmsContent();
        if (this_present_smsContent ||
            that_present_smsContent) {
            if (!(this_present_smsContent &&
                  that_present_smsContent
                  )) {
                return false;
            }
            if (!this.smsContent
                     .equals(that.smsContent)) {
                return false;
            }
        }

        boolean this_present_confirmKeyWord = this.isSetConfirmKeyWord();
        boolean that_present_confirmKeyWord = that.isSetConfirmKeyWord();
        if (this_present_confirmKeyWord ||
            that_present_confirmKeyWord) {
            if (!(this_present_confirmKeyWord &&
                  that_present_confirmKeyWord
                  )) {
                return false;
            }
            if (!this.confirmKeyWord
                     .equals(that.confirmKeyWord)) {
                return false;
            }
        }

        boolean this_present_smsContentReconfirmList = this.isSetSmsContentReconfirmList();
        boolean that_present_smsContentReconfirmList = that.isSetSmsContentReconfirmList();
        if (this_present_smsContentReconfirmList ||
            that_present_smsContentReconfirmList) {
            if (!(this_present_smsContentReconfirmList &&
                  that_present_smsContentReconfirmList
                  )) {
                return false;
            }
            // List.equals compares size and then each element in order, so the same strings in a
            // different order are not equal.
            if (!this.smsContentReconfirmList
                     .equals(that.smsContentReconfirmList)) {
                return false;
            }
        }

        boolean this_present_paymentId = this.isSetPaymentId();
        boolean that_present_paymentId = that.isSetPaymentId();
        if (this_present_paymentId ||
            that_present_paymentId) {
            if (!(this_present_paymentId &&
                  that_present_paymentId
                  )) {
                return false;
            }
            if (!this.paymentId
                     .equals(that.paymentId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by runtime class name, so only two objects of the same class are compared field
     * by field. Fields are then compared in id order, presence first and value second, and the
     * first difference decides the result.
     */
    public int compareToTyped(PaymentInfo other) {
        if (!getClass().equals(other.getClass
                                       ())) {
            return getClass().getName().compareTo(other.getClass().
                    getName());
        }

        int lastComparison = 0;

        // Boolean.compareTo places false before true, so an unset field sorts before a set one.
        // For example, this.payType set against other.payType unset gives a positive result,
        // whatever the numbers are.
        lastComparison = Boolean.valueOf(isSetPayType()).compareTo(other.isSetPayType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both presence flags are equal here, so values are compared only when both are set. Two
        // unset fields fall through as equal even if their stored numbers differ.
        if (isSetPayType()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.payType,
                                                 other.payType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConsumePoints()).compareTo(other.isSetConsumePoints());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConsumePoints()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.consumePoints,
                                                 other.consumePoints);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTotalPoints()).compareTo(other.isSetTotalPoints());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotalPoints()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.totalPoints,
                                                 other.totalPoints);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSmsNumber()).compareTo(other.isSetSmsNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSmsNumber()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.smsNumber,
                                                 other.smsNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSmsContent()).compareTo(other.isSetSmsContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSmsContent()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.smsContent,
                                                 other.smsContent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConfirmKeyWord()).compareTo(other.isSetConfirmKeyWord());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConfirmKeyWord()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.confirmKeyWord,
                                                 other.confirmKeyWord);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSmsContentReconfirmList()).compareTo(other.isSetSmsContentReconfirmList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both lists are non-null here, because presence for this field means non-null and both
        // flags matched.
        if (isSetSmsContentReconfirmList()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.smsContentReconfirmList,
                                                 other.smsContentReconfirmList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPaymentId()).compareTo(other.isSetPaymentId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentId()) {
            lastComparison =
                    org.apache.thrift.TBaseHelper.compareTo(this.paymentId,
                                                 other.paymentId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Every field matched in both presence and value, so the two objects rank equal.
        return 0;
    }

    /**
     * Fills this object from the protocol, using whichever serializer matches the protocol's
     * scheme. Fields absent from the input keep their current values.
     */
    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        SCHEMES.get(iprot.getScheme()).getScheme().read(iprot,
                                                         this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        SCHEMES.get(oprot.getScheme()).getScheme().write(oprot,
                                                         this);
    }

    /**
     * The ints are printed whatever their presence bits say, and absent reference fields print as
     * "null". The list is printed through its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TPaymentInfo(");
        sb.append("payType:");
        sb.append(this.payType);
        sb.append(", ");
        sb.append("consumePoints:");
        sb.append(this.consumePoints);
        sb.append(", ");
        sb.append("totalPoints:");
        sb.append(this.totalPoints);
        sb.append(", ");
        sb.append("smsNumber:");
        if (this.smsNumber == null) {
            sb.append("null");
        } else {
            sb.append(this.smsNumber);
        }
        sb.append(", ");
        sb.append("smsContent:");
        if (this.smsContent == null) {
            sb.append("null");
        } else {
            sb.append(this.smsContent);
        }
        sb.append(", ");
        sb.append("confirmKeyWord:");
        if (this.confirmKeyWord == null) {
            sb.append("null");
        } else {
            sb.append(this.confirmKeyWord);
        }
        sb.append(", ");
        sb.append("smsContentReconfirmList:");
        if (this.smsContentReconfirmList == null) {
            sb.append("null");
        } else {
            sb.append(this.smsContentReconfirmList);
        }
        sb.append(", ");
        sb.append("paymentId:");
        if (this.paymentId == null) {
            sb.append("null");
        } else {
            sb.append(this.paymentId);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Reads and writes each field with an id and type header and ends the struct with a STOP
     * marker. This lets fields arrive in any order and lets unknown fields be skipped.
     */
    private static class PaymentInfoStandardScheme
            extends
            org.apache.thrift.scheme.StandardScheme<PaymentInfo> {

        @Override
        public void read(
                org.apache.thrift.protocol.TProtocol iprot,
                PaymentInfo struct)
                throws
                org.apache.thrift.TException {
            iprot.readStructBegin();
            // Loops until the STOP field. Each pass reads one field header, reads or skips its
            // value, and then closes the field with readFieldEnd.
            while (true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // The value is accepted only when the wire type matches the expected type.
                        // A mismatched field is skipped, so the old value and presence flag stay
                        // as they were.
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.payType = iprot.readI32();
                            // The flag must be set explicitly after a read, because assigning the
                            // int does not update issetBits.
                            struct.setPayTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.consumePoints = iprot.readI32();
                            struct.setConsumePointsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.totalPoints = iprot.readI32();
                            struct.setTotalPointsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.smsNumber = iprot.readString();
                            struct.setSmsNumberIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.smsContent = iprot.readString();
                            struct.setSmsContentIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.confirmKeyWord = iprot.readString();
                            struct.setConfirmKeyWordIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            org.apache.thrift.protocol.TList    list = iprot.readListBegin();
                            // Presizes the new list from the size announced in the list header,
                            // then reads exactly that many strings. Any list held before is
                            // replaced, not appended to.
                            struct.smsContentReconfirmList = new ArrayList<String>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                String element;
                                element = iprot.readString();
                                struct.smsContentReconfirmList.add(element);
                            }
                            iprot.readListEnd();
                            struct.setSmsContentReconfirmListIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.paymentId = iprot.readString();
                            struct.setPaymentIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown field ids are skipped by type, so input with extra fields still
                    // reads without error.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Called after the whole struct, including the STOP marker, has been consumed.
            struct.validate();
        }

        @Override
        public void write(
                org.apache.thrift.protocol.TProtocol oprot,
                PaymentInfo struct)
                throws
                org.apache.thrift.TException {
            // The three ints are written every time, whatever their presence bits say, so a reader
            // always gets them back as set. Strings and the list are written only when non-null.
            // The struct ends with writeFieldStop, which matches the STOP check in read.
            struct.validate();
            oprot.writeStructBegin(STRUCT);
            oprot.writeFieldBegin(PAY_TYPE_FIELD);
            oprot.writeI32(struct.payType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CONSUME_POINTS_FIELD);
            oprot.writeI32(struct.consumePoints);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TOTAL_POINTS_FIELD);
            oprot.writeI32(struct.totalPoints);
            oprot.writeFieldEnd();
            if (struct.smsNumber != null) {
                oprot.writeFieldBegin(SMS_NUMBER_FIELD);
                oprot.writeString(struct.smsNumber);
                oprot.writeFieldEnd();
            }
            if (struct.smsContent != null) {
                oprot.writeFieldBegin(SMS_CONTENT_FIELD);
                oprot.writeString(struct.smsContent);
                oprot.writeFieldEnd();
            }
            if (struct.confirmKeyWord != null) {
                oprot.writeFieldBegin(CONFIRM_KEY_WORD_FIELD);
                oprot.writeString(struct.confirmKeyWord);
                oprot.writeFieldEnd();
            }
            if (struct.smsContentReconfirmList != null) {
                oprot.writeFieldBegin(SMS_CONTENT_RECONFIRM_LIST_FIELD);
                {
                    // The list header carries the element type code and the current size. The
                    // reader uses that size to decide how many strings to read.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11,
                                                                   struct.smsContentReconfirmList.size()
                                        ));
                    for (String item :
                            struct.smsContentReconfirmList) {
                        oprot.writeString(item);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.paymentId != null) {
                oprot.writeFieldBegin(PAYMENT_ID_FIELD);
                oprot.writeString(struct.paymentId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Builds a fresh standard scheme on each request, so no serializer state is shared between
     * calls.
     */
    private static class PaymentInfoStandardSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public PaymentInfoStandardScheme getScheme() {
            return new PaymentInfoStandardScheme();
        }
    }

    /**
     * Writes no field headers: an 8-bit presence set comes first, then the present values in
     * field-id order. Reader and writer must therefore agree exactly on the bit order and the
     * value order. The protocol must be a TTupleProtocol, or the cast fails with a
     * ClassCastException.
     */
    private static class PaymentInfoTupleScheme
            extends
            org.apache.thrift.scheme.TupleScheme<PaymentInfo> {

        @Override
        public void write(
                org.apache.thrift.protocol.TProtocol prot,
                PaymentInfo struct)
                throws
                org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol oprot =
                    (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit i stands for field id i+1. For example, payType and paymentId set gives bits 0
            // and 7.
            BitSet optionals = new BitSet();
            if (struct.isSetPayType()) {
                optionals.set(0);
            }
            if (struct.isSetConsumePoints()) {
                optionals.set(1);
            }
            if (struct.isSetTotalPoints()) {
                optionals.set(2);
            }
            if (struct.isSetSmsNumber()) {
                optionals.set(3);
            }
            if (struct.isSetSmsContent()) {
                optionals.set(4);
            }
            if (struct.isSetConfirmKeyWord()) {
                optionals.set(5);
            }
            if (struct.isSetSmsContentReconfirmList()) {
                optionals.set(6);
            }
            if (struct.isSetPaymentId()) {
                optionals.set(7);
            }
            // The width of 8 must equal the number of fields and the width used by readBitSet in
            // read.
            oprot.writeBitSet(optionals,
                                            8);
            // Unlike the standard writer, the ints are sent here only when their presence bits are
            // set.
            if (struct.isSetPayType()) {
                oprot.writeI32(struct.payType);
            }
            if (struct.isSetConsumePoints()) {
                oprot.writeI32(struct.consumePoints);
            }
            if (struct.isSetTotalPoints()) {
                oprot.writeI32(struct.totalPoints);
            }
            if (struct.isSetSmsNumber()) {
                oprot.writeString(struct.smsNumber);
            }
            if (struct.isSetSmsContent()) {
                oprot.writeString(struct.smsContent);
            }
            if (struct.isSetConfirmKeyWord()) {
                oprot.writeString(struct.confirmKeyWord);
            }
            if (struct.isSetSmsContentReconfirmList()) {
                {
                    // The list goes out as a bare count followed by its strings, with no element
                    // type on the wire.
                    oprot.writeI32(struct.smsContentReconfirmList.size());
                    for (String item :
                            struct.smsContentReconfirmList) {
                        oprot.writeString(item);
                    }
                }
            }
            if (struct.isSetPaymentId()) {
                oprot.writeString(struct.paymentId);
            }
        }

        @Override
        public void read(
                org.apache.thrift.protocol.TProtocol prot,
                PaymentInfo struct)
                throws
                org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot =
                    (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Each set bit consumes the next value from the stream in field order. Fields whose
            // bits are clear keep their current values and flags.
            BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.payType = iprot.readI32();
                struct.setPayTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.consumePoints = iprot.readI32();
                struct.setConsumePointsIsSet(true);
            }
            if (incoming.get(2)) {
                struct.totalPoints = iprot.readI32();
                struct.setTotalPointsIsSet(true);
            }
            if (incoming.get(3)) {
                struct.smsNumber = iprot.readString();
                struct.setSmsNumberIsSet(true);
            }
            if (incoming.get(4)) {
                struct.smsContent = iprot.readString();
                struct.setSmsContentIsSet(true);
            }
            if (incoming.get(5)) {
                struct.confirmKeyWord = iprot.readString();
                struct.setConfirmKeyWordIsSet(true);
            }
            if (incoming.get(6)) {
                {
                    // The element type is fixed as string and only the count comes from the
                    // stream, which matches what the tuple writer sends.
                    org.apache.thrift.protocol.TList    list = new org.apache.thrift.protocol.TList((byte) 11,
                                                                                               iprot.readI32()
                    );
                    struct.smsContentReconfirmList = new ArrayList<String>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        String element;
                        element = iprot.readString();
                        struct.smsContentReconfirmList.add(element);
                    }
                }
                struct.setSmsContentReconfirmListIsSet(true);
            }
            if (incoming.get(7)) {
                struct.paymentId = iprot.readString();
                struct.setPaymentIdIsSet(true);
            }
        }
    }

    /**
     * Builds a fresh tuple scheme on each request, as the standard factory does.
     */
    private static class PaymentInfoTupleSchemeFactory
            implements org.apache.thrift.scheme.SchemeFactory {
        @Override
        public PaymentInfoTupleScheme getScheme() {
            return new PaymentInfoTupleScheme();
        }
    }

    /**
     * One constant for each field, with the same id and name as the TField descriptors; the
     * constants also serve as keys of META_DATA_MAP.
     */
    public static enum Field2 {
        PAY_TYPE((short) 1,
                 "payType"),
        CONSUME_POINTS((short) 2,
                       "consumePoints"),
        TOTAL_POINTS((short) 3,
                     "totalPoints"),
        SMS_NUMBER((short) 4,
                   "smsNumber"),
        SMS_CONTENT((short) 5,
                    "smsContent"),
        CONFIRM_KEY_WORD((short) 6,
                         "confirmKeyWord"),
        SMS_CONTENT_RECONFIRM_LIST((short) 7,
                                   "smsContentReconfirmList"),
        PAYMENT_ID((short) 8,
                   "paymentId")
        ;

        /**
         * Maps each field name to its constant. It is filled once when the enum class loads, from
         * all the constants.
         */
        private static final Map<String, Field2> BY_NAME;

        static {
            BY_NAME = new HashMap<String, Field2>();
            for (Field2 field : EnumSet.allOf(
                    Field2.class)) {
                BY_NAME.put(field.getFieldName(),
                                                   field);
            }
        }

        /**
         * Wire id of the field; it must equal the id in the matching TField descriptor and the
         * case label in the standard reader.
         */
        private final short thriftId;
        private final String fieldName;

        Field2(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

}

/*
 * Holds one update action as an integer action id plus an optional parameter string, and converts
 * it to and from Apache Thrift protocols. Calls to read and write look up a scheme factory in
 * SCHEMES using the scheme class the protocol reports. The standard scheme writes tagged fields,
 * and its reader skips fields it does not recognise. The tuple scheme writes a two-bit presence
 * set followed by only the values that are present. actionId records whether it is set in bit 0 of
 * issetBitfield, while parameters counts as set whenever it is non-null; equality, ordering and
 * both schemes all rely on these two checks.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public class UpdateAction
  implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase
{
  /**
   * The standard scheme writes these descriptors: field ids 1 and 2 with wire types 8 (i32) and 11
   * (string). They must match the id and type values the standard reader's switch tests, or the
   * reader skips the field.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TUpdateAction");
  private static final org.apache.thrift.protocol.TField ACTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("actionId", (byte)8, (short)1);
  private static final org.apache.thrift.protocol.TField PARAMETERS_FIELD_DESC = new org.apache.thrift.protocol.TField("parameters", (byte)11, (short)2);
  /**
   * A primitive int cannot be null, so presence of actionId lives in bit 0 of issetBitfield; a new
   * instance holds 0 here yet reports it as unset.
   */
  public int actionId;
  public String parameters;
  private byte issetBitfield = 0;
  public static final Map<UpdateActionField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  /**
   * Keyed by the scheme class a protocol reports. It is declared before the static block, so the
   * map already exists when that block fills it.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap();

  /**
   * Casts without a check, so an argument that is not an UpdateAction raises ClassCastException.
   */
  public int compareTo(Object paramObject)
  {
    return compareToValue((UpdateAction)paramObject);
  }
  public boolean isSetActionId() {
    return org.apache.thrift.EncodingUtils.testBit(this.issetBitfield, 0);
  }

  public void setActionIdIsSet(boolean value)
  {
    this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(this.issetBitfield, 0, value);
  }

  public boolean isSetParameters()
  {
    return this.parameters != null;
  }

  /**
   * Passing true has no effect; parameters becomes set only when a non-null string is assigned to
   * it.
   */
  public void setParametersIsSet(boolean value)
  {
    if (!value)
      this.parameters = null;
  }

  public boolean equals(Object that)
  {
    if (that == null) {
      return false;
    }
    if ((that instanceof UpdateAction)) {
      return isEqualTo((UpdateAction)that);
    }
    return false;
  }

  /**
   * actionId is compared by value without consulting its set bit, so an unset instance and one
   * explicitly set to 0 are equal here. parameters must be absent on both sides, or present on
   * both and equal.
   */
  public boolean isEqualTo(UpdateAction that) {
    if (that == null) {
      return false;
    }

    if (this.actionId != that.actionId) {
      return false;
    }
    boolean this_present_Parameters = isSetParameters();
    boolean that_present_Parameters = that.isSetParameters();
    if ((this_present_Parameters) || (that_present_Parameters))
    {
      if ((!this_present_Parameters) || (!that_present_Parameters)) {
        return false;
      }
      if (!this.parameters.equals(that.parameters)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Returning a constant keeps the rule that equal objects have equal hashes for every pair of
   * instances.
   */
  public int hashCode()
  {
    return 0;
  }

  /**
   * Orders by class name, then by each field's presence, then by its value. Boolean false sorts
   * before true, so null parameters against "x" gives -1. Unlike isEqualTo, this method looks at
   * the actionId set bit, so unset and set-to-0 compare as nonzero.
   */
  public int compareToValue(UpdateAction other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetActionId()).compareTo(Boolean.valueOf(other.isSetActionId()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetActionId()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.actionId, other.actionId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetParameters()).compareTo(Boolean.valueOf(other.isSetParameters()));
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetParameters()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.parameters, other.parameters);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * The protocol's scheme class selects the factory, and the factory returns a new scheme object
   * for each call, so no scheme state carries over between reads.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
  {
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("TUpdateAction(");

    sb.append("actionId:");
    sb.append(this.actionId);
    sb.append(", ");
    sb.append("parameters:");
    if (this.parameters == null)
      sb.append("null");
    else {
      sb.append(this.parameters);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * The body is empty, so neither scheme ever rejects a struct because a field is missing.
   */
  public void validate() throws org.apache.thrift.TException
  {
  }

  /**
   * Registers both scheme factories, then builds the per-field metadata. Requirement value 3 is
   * Thrift's default requirement, and value types 8 and 11 match the wire descriptors. The
   * unmodifiable map is also registered globally under UpdateAction.class.
   */
  static
  {
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new UpdateActionStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new UpdateActionTupleSchemeFactory());

    Map tmpMap = new EnumMap(UpdateActionField.class);
    tmpMap.put(UpdateActionField.ACTION_ID, new org.apache.thrift.meta_data.FieldMetaData("actionId", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));

    tmpMap.put(UpdateActionField.PARAMETERS, new org.apache.thrift.meta_data.FieldMetaData("parameters", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));

    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(UpdateAction.class, (Map) metaDataMap);
  }

  /**
   * Links each field to its Thrift id and name. BY_NAME is filled in the enum's static block,
   * which runs after every constant has been constructed.
   */
  public static enum UpdateActionField
  {
    ACTION_ID((short)1, "actionId"), 
    PARAMETERS((short)2, "parameters");

    private static final Map<String, UpdateActionField> BY_NAME = new HashMap();
    private final short thriftId;
    private final String fieldName;

    static
    {
      for (UpdateActionField field : EnumSet.allOf(UpdateActionField.class))
        BY_NAME.put(field.getFieldName(), field);
    }

    private UpdateActionField(short thriftId, String fieldName)
    {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName()
    {
      return this.fieldName;
    }
  }

  /**
   * Writes no field headers, so writer and reader must agree on the bit order (bit 0 actionId, bit
   * 1 parameters), the width of 2, and the value order.
   */
  private static class UpdateActionTupleScheme extends org.apache.thrift.scheme.TupleScheme<UpdateAction>
  {
    public void write(org.apache.thrift.protocol.TProtocol prot, UpdateAction struct)
      throws org.apache.thrift.TException
    {
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
      BitSet optionals = new BitSet();
      if (struct.isSetActionId())
        optionals.set(0);
      if (struct.isSetParameters())
        optionals.set(1);
      // For example, actionId 7 with null parameters writes the set {0}, then the single i32 7,
      // and no string.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetActionId())
        oprot.writeI32(struct.actionId);
      if (struct.isSetParameters())
        oprot.writeString(struct.parameters);
    }

    /**
     * Fields whose bit is clear are not assigned, so they keep whatever values the struct already
     * had.
     */
    public void read(org.apache.thrift.protocol.TProtocol prot, UpdateAction struct) throws org.apache.thrift.TException
    {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        struct.actionId = iprot.readI32();
        struct.setActionIdIsSet(true);
      }
      if (incoming.get(1)) {
        struct.parameters = iprot.readString();
        struct.setParametersIsSet(true);
      }
    }
  }

  /**
   * Returns a new scheme object on every call, as used by read and write.
   */
  private static class UpdateActionTupleSchemeFactory
    implements org.apache.thrift.scheme.SchemeFactory
  {
    public UpdateActionTupleScheme getScheme()
    {
      return new UpdateActionTupleScheme();
    }
  }

  private static class UpdateActionStandardScheme extends org.apache.thrift.scheme.StandardScheme<UpdateAction> {
    /**
     * Reads field headers until a stop header. Each field is stored only when both its id and its
     * type match.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, UpdateAction struct) throws org.apache.thrift.TException {
      iprot.readStructBegin();
      while (true) {
        org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
        // A header whose type is 0 ends the field loop.
        if (schemeField.type == 0) {
          break;
        }
        // A field id other than 1 or 2, or a known id whose type differs from its descriptor, is
        // skipped rather than rejected. Input carrying extra fields therefore still reads.
        switch (schemeField.id) {
        case 1:
          if (schemeField.type == 8) {
            struct.actionId = iprot.readI32();
            struct.setActionIdIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        case 2:
          if (schemeField.type == 11) {
            struct.parameters = iprot.readString();
            struct.setParametersIsSet(true);
          } else {
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type); } break;
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }

        // Called after every field, including skipped ones, so the protocol stays aligned with the
        // next header.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after readStructEnd, once every field has been consumed.
      struct.validate();
    }

	/**
	 * actionId is written even when its set bit is clear, while parameters is written only when
	 * non-null. writeFieldStop emits the type 0 header that ends the reader's loop.
	 */
	public void write(org.apache.thrift.protocol.TProtocol oprot, UpdateAction struct)
			throws org.apache.thrift.TException {

			struct.validate();

			oprot.writeStructBegin(UpdateAction.STRUCT_DESC);
			oprot.writeFieldBegin(UpdateAction.ACTION_ID_FIELD_DESC);
			oprot.writeI32(struct.actionId);
			oprot.writeFieldEnd();
			if (struct.parameters != null) {
				oprot.writeFieldBegin(UpdateAction.PARAMETERS_FIELD_DESC);
				oprot.writeString(struct.parameters);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
    
  }

  /**
   * Returns a new standard scheme object on every call.
   */
  private static class UpdateActionStandardSchemeFactory
    implements org.apache.thrift.scheme.SchemeFactory
  {
    public UpdateActionStandardScheme getScheme()
    {
      return new UpdateActionStandardScheme();
    }
  }
}

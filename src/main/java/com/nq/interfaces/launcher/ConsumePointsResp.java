/*
 * Carries the result of a points-consuming call as a Thrift struct holding an int response code
 * and an optional PointsInfo, and moves it to and from a TProtocol. read and write look up the
 * protocol's scheme class in SCHEME_FACTORIES and pass the struct to a new scheme object. The
 * standard scheme writes each field tagged with id and wire type, ending with a stop marker. The
 * tuple scheme writes a presence bit set followed by bare values. Presence of respCode lives in
 * bit 0 of __isset_bitfield, while pointsInfo counts as present whenever it is non-null.
 */
package com.nq.interfaces.launcher;

import com.nq.interfaces.userinfo.PointsInfo;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class ConsumePointsResp
  implements Serializable, Cloneable, Comparable, TBase
{
  /**
   * The byte in each field descriptor is the Thrift wire type (8 is i32, 12 is a struct), and the
   * short is the field id that the standard reader switches on.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TConsumePointsResp");
  private static final TField RESP_CODE_FIELD_DESC = new TField("respCode", (byte)8, (short)1);
  private static final TField POINTS_INFO_FIELD_DESC = new TField("pointsInfo", (byte)12, (short)2);
  /**
   * Keyed by the scheme class that TProtocol.getScheme() returns. Only StandardScheme and
   * TupleScheme are registered, so a protocol reporting any other scheme gets null from get, and
   * read or write then fails with a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
  public static final Map<ConsumePointsRespFields, FieldMetaData> META_DATA_MAP;
  /**
   * A plain int has no null state, so whether it was received is held in bit 0 of
   * __isset_bitfield; assigning this field directly does not turn that bit on.
   */
  public int respCode;
  public PointsInfo pointsInfo;
  private byte __isset_bitfield = 0;

  @Override
  public int compareTo(Object other)
  {
    // The cast is unchecked, so comparing with any other type throws ClassCastException.
    return compareToStruct((ConsumePointsResp)other);
  }

  public boolean isSetRespCode()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setRespCodeIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  public PointsInfo getPointsInfo()
  {
    return this.pointsInfo;
  }

  public boolean isSetPointsInfo()
  {
    return this.pointsInfo != null;
  }

  public void setPointsInfoIsSet(boolean value)
  {
    // Presence of pointsInfo is its nullness, so passing true changes nothing and passing false
    // discards the current value.
    if (!value)
      this.pointsInfo = null;
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other == null) || (!(other instanceof ConsumePointsResp)))
      return false;
    return equalsTo((ConsumePointsResp)other);
  }

  public boolean equalsTo(ConsumePointsResp other)
  {
    boolean result = false;
    // respCode is compared as a raw int without consulting its isset bit, so an unset code and a
    // received code of 0 count as equal.
    if ((other != null) && (this.respCode == other.respCode))
    {
      boolean thisPresent = isSetPointsInfo();
      boolean thatPresent = other.isSetPointsInfo();
      // Equal when both lack pointsInfo, or when both have one and deepEquals agrees; one present
      // and one null is unequal.
      if ((!thisPresent && !thatPresent) || (thisPresent && thatPresent && this.pointsInfo.deepEquals(other.pointsInfo)))
        result = true;
    }
    return result;
  }

  // All instances share one hash code, which stays consistent with equals.
  @Override
  public int hashCode()
  {
    return 0;
  }

  public int compareToStruct(ConsumePointsResp other)
  {
    // Different runtime classes order by class name. Otherwise fields are compared in id order,
    // presence flag before value.
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    // Boolean false sorts before true, so a struct without respCode set comes first:
    // false.compareTo(true) gives -1.
    int comparison = Boolean.valueOf(isSetRespCode()).compareTo(Boolean.valueOf(other.isSetRespCode()));
    if (comparison != 0)
      return comparison;
    if (isSetRespCode())
    {
      comparison = TBaseHelper.compareTo(this.respCode, other.respCode);
      if (comparison != 0)
        return comparison;
    }
    comparison = Boolean.valueOf(isSetPointsInfo()).compareTo(Boolean.valueOf(other.isSetPointsInfo()));
    if (comparison != 0)
      return comparison;
    if (isSetPointsInfo())
    {
      comparison = TBaseHelper.compareTo(this.pointsInfo, other.pointsInfo);
      if (comparison != 0)
        return comparison;
    }
    return 0;
  }

  // Reads this struct with the scheme matching the protocol.
  @Override
  public void read(TProtocol protocol)
    throws TException
  {
    SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().read(protocol, this);
  }

  // Writes this struct with the scheme matching the protocol.
  @Override
  public void write(TProtocol protocol)
    throws TException
  {
    SCHEME_FACTORIES.get(protocol.getScheme()).getScheme().write(protocol, this);
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("TConsumePointsResp(");
    builder.append("respCode:");
    builder.append(this.respCode);
    builder.append(", ");
    builder.append("pointsInfo:");
    if (this.pointsInfo == null)
      builder.append("null");
    else
      builder.append(this.pointsInfo);
    builder.append(")");
    return builder.toString();
  }

  public void validate()
    throws TException
  {
    // Only the nested struct is checked; respCode has no constraint, and a null pointsInfo passes.
    if (this.pointsInfo != null)
      this.pointsInfo.validate();
  }

  static
  {
    SCHEME_FACTORIES.put(StandardScheme.class, new ConsumePointsRespStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new ConsumePointsRespTupleSchemeFactory());
    // Requirement type 3 is Thrift's default requirement, and the value metadata repeats the wire
    // types used by the field descriptors.
    EnumMap metaData = new EnumMap(ConsumePointsRespFields.class);
    metaData.put(ConsumePointsRespFields.RESP_CODE, new FieldMetaData("respCode", (byte)3, new FieldValueMetaData((byte)8)));
    metaData.put(ConsumePointsRespFields.POINTS_INFO, new FieldMetaData("pointsInfo", (byte)3, new StructMetaData((byte)12, PointsInfo.class)));
    META_DATA_MAP = Collections.unmodifiableMap(metaData);
    // Registers the unmodifiable map in FieldMetaData's global registry under this class, so
    // generic Thrift code can look up its fields.
    FieldMetaData.addStructMetaDataMap(ConsumePointsResp.class, (Map)META_DATA_MAP);
  }

  public static enum ConsumePointsRespFields
  {
    RESP_CODE((short)1, "respCode"),
    POINTS_INFO((short)2, "pointsInfo");

    /**
     * Filled once in the static block below, mapping each constant's field name back to the
     * constant; thriftCode holds the same id as the matching field descriptor.
     */
    private static final Map<String, ConsumePointsRespFields> BY_NAME = new HashMap();
    private final short thriftCode;
    private final String fieldName;

    static
    {
      for (ConsumePointsRespFields field : EnumSet.allOf(ConsumePointsRespFields.class))
      {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private ConsumePointsRespFields(short thriftCode, String fieldName)
    {
      this.thriftCode = thriftCode;
      this.fieldName = fieldName;
    }

    public String getFieldName()
    {
      return this.fieldName;
    }
  }

  private static class ConsumePointsRespStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public ConsumePointsRespStandardScheme getScheme()
    {
      return new ConsumePointsRespStandardScheme();
    }
  }

  private static class ConsumePointsRespStandardScheme extends StandardScheme
  {
    // Scheme callback that writes the struct.
    @Override
    public void write(TProtocol protocol, TBase struct)
      throws TException
    {
      write(protocol, (ConsumePointsResp)struct);
    }

    // Scheme callback that reads the struct.
    @Override
    public void read(TProtocol protocol, TBase struct)
      throws TException
    {
      read(protocol, (ConsumePointsResp)struct);
    }

    public void write(TProtocol protocol, ConsumePointsResp struct)
      throws TException
    {
      // Validation runs before anything is written, so if it throws, no bytes for this struct
      // reach the protocol.
      struct.validate();
      protocol.writeStructBegin(ConsumePointsResp.STRUCT_DESC);
      protocol.writeFieldBegin(ConsumePointsResp.RESP_CODE_FIELD_DESC);
      // respCode is written even when its isset bit is off, so an unset code goes out as whatever
      // the field holds.
      protocol.writeI32(struct.respCode);
      protocol.writeFieldEnd();
      // A null pointsInfo is left out entirely rather than written as an empty field.
      if (struct.pointsInfo != null)
      {
        protocol.writeFieldBegin(ConsumePointsResp.POINTS_INFO_FIELD_DESC);
        struct.pointsInfo.write(protocol);
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    public void read(TProtocol protocol, ConsumePointsResp struct)
      throws TException
    {
      // Fields are not cleared first, so any field absent from the stream keeps the value it had
      // before.
      protocol.readStructBegin();
      while (true)
      {
        TField field = protocol.readFieldBegin();
        // Type 0 is the stop marker written after the last field.
        if (field.type == 0)
          break;
        switch (field.id)
        {
        default:
          // Unknown ids and known ids with an unexpected wire type are both skipped, so extra or
          // differently typed fields are read past rather than rejected.
          TProtocolUtil.skip(protocol, field.type);
          break;
        case 1:
          if (field.type == 8)
          {
            struct.respCode = protocol.readI32();
            struct.setRespCodeIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 2:
          if (field.type == 12)
          {
            // A new PointsInfo is built on each read instead of filling an existing one.
            struct.pointsInfo = new PointsInfo();
            struct.pointsInfo.read(protocol);
            struct.setPointsInfoIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // This check runs after the struct end is consumed, so a failure still leaves the stream
      // positioned past this struct.
      struct.validate();
    }
  }

  private static class ConsumePointsRespTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public ConsumePointsRespTupleScheme getScheme()
    {
      return new ConsumePointsRespTupleScheme();
    }
  }

  private static class ConsumePointsRespTupleScheme extends TupleScheme<ConsumePointsResp>
  {
    // Writes a bit set of present fields, then the present values.
    @Override
    public void write(TProtocol protocol, ConsumePointsResp struct)
      throws TException
    {
      // The cast throws ClassCastException if the protocol is not a TTupleProtocol.
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      BitSet optionals = new BitSet();
      if (struct.isSetRespCode())
        optionals.set(0);
      if (struct.isSetPointsInfo())
        optionals.set(1);
      // Two bits go out: bit 0 for respCode and bit 1 for pointsInfo. For example, a set respCode
      // with a null pointsInfo writes bits {0}, then one i32, and nothing more. Unlike the
      // standard scheme, respCode here is written only when its isset bit is on.
      tupleProtocol.writeBitSet(optionals, 2);
      if (struct.isSetRespCode())
        tupleProtocol.writeI32(struct.respCode);
      if (struct.isSetPointsInfo())
        struct.pointsInfo.write(tupleProtocol);
    }

    // Reads the bit set of present fields, then the present values.
    @Override
    public void read(TProtocol protocol, ConsumePointsResp struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // The width 2 and the field order must match the writer, because values in this encoding
      // carry no ids or types.
      BitSet incoming = tupleProtocol.readBitSet(2);
      if (incoming.get(0))
      {
        struct.respCode = tupleProtocol.readI32();
        struct.setRespCodeIsSet(true);
      }
      if (incoming.get(1))
      {
        struct.pointsInfo = new PointsInfo();
        struct.pointsInfo.read(tupleProtocol);
        struct.setPointsInfoIsSet(true);
      }
    }
  }
}

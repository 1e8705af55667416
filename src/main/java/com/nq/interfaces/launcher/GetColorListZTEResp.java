/*
 * Carries a list of ColorResource entries and a 64-bit response time as a Thrift struct, and
 * converts it to and from a TProtocol. read and write pick a scheme from SCHEME_FACTORIES by the
 * protocol's scheme class. The standard scheme writes each field with its id and wire type and
 * ends with a stop marker. The tuple scheme writes a two-bit presence set and then only the
 * present values. colorList counts as present when non-null, and responseTime's presence sits in
 * bit 0 of __isset_bitfield. Ordering and the tuple scheme consult both presence rules, while
 * equality and the standard writer treat responseTime as a plain value.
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
import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class GetColorListZTEResp
  implements Serializable, Cloneable, Comparable, TBase
{
  private static final TStruct STRUCT_DESC = new TStruct("TGetColorListZTEResp");
  /**
   * Wire type 15 is a Thrift list and 10 an i64; ids 1 and 2 are what the standard reader switches
   * on.
   */
  private static final TField COLOR_LIST_FIELD_DESC = new TField("colorList", (byte)15, (short)1);
  private static final TField RESPONSE_TIME_FIELD_DESC = new TField("responseTime", (byte)10, (short)2);
  /**
   * Only StandardScheme and TupleScheme are registered; for a protocol reporting another scheme
   * class, get returns null and read or write throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap();
  public static final Map<GetColorListZTERespFields, FieldMetaData> META_DATA_MAP;
  /**
   * null means absent, whereas an empty list is present and travels with a count of 0.
   */
  public List<ColorResource> colorList;
  /**
   * Its presence is tracked in bit 0 of __isset_bitfield, not by the value, so 0 may be either set
   * or unset.
   */
  public long responseTime;
  private byte __isset_bitfield = 0;

  @Override
  public int compareTo(Object other)
  {
    return compareToStruct((GetColorListZTEResp)other);
  }

  public boolean isSetColorList()
  {
    return this.colorList != null;
  }

  public void setColorListIsSet(boolean value)
  {
    // true leaves the list as it is; false nulls it, which is the only way to clear its presence.
    if (!value)
      this.colorList = null;
  }

  public boolean isSetResponseTime()
  {
    return EncodingUtils.testBit(this.__isset_bitfield, 0);
  }

  public void setResponseTimeIsSet(boolean value)
  {
    this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, 0, value);
  }

  @Override
  public boolean equals(Object other)
  {
    if ((other == null) || (!(other instanceof GetColorListZTEResp)))
      return false;
    return equalsTo((GetColorListZTEResp)other);
  }

  public boolean equalsTo(GetColorListZTEResp other)
  {
    boolean result = false;
    if (other != null)
    {
      boolean thisPresent = isSetColorList();
      boolean thatPresent = other.isSetColorList();
      // Lists match by List.equals, element by element in order. responseTime is compared as a raw
      // long regardless of its isset bit.
      if (((!thisPresent && !thatPresent) || (thisPresent && thatPresent && this.colorList.equals(other.colorList)))
          && (this.responseTime == other.responseTime))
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

  public int compareToStruct(GetColorListZTEResp other)
  {
    if (!getClass().equals(other.getClass()))
      return getClass().getName().compareTo(other.getClass().getName());
    int comparison = Boolean.valueOf(isSetColorList()).compareTo(Boolean.valueOf(other.isSetColorList()));
    if (comparison != 0)
      return comparison;
    if (isSetColorList())
    {
      // TBaseHelper compares list sizes before elements, so a shorter list sorts first whatever
      // its contents.
      comparison = TBaseHelper.compareTo(this.colorList, other.colorList);
      if (comparison != 0)
        return comparison;
    }
    // With equal lists, a struct whose responseTime was never set sorts before one where it was,
    // since false.compareTo(true) is -1.
    comparison = Boolean.valueOf(isSetResponseTime()).compareTo(Boolean.valueOf(other.isSetResponseTime()));
    if (comparison != 0)
      return comparison;
    if (isSetResponseTime())
    {
      comparison = TBaseHelper.compareTo(this.responseTime, other.responseTime);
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
    StringBuilder builder = new StringBuilder("TGetColorListZTEResp(");
    builder.append("colorList:");
    if (this.colorList == null)
      builder.append("null");
    else
      builder.append(this.colorList);
    builder.append(", ");
    builder.append("responseTime:");
    builder.append(this.responseTime);
    builder.append(")");
    return builder.toString();
  }

  /**
   * No field is required, so every state passes, including a null list.
   */
  public void validate()
    throws TException
  {
  }

  static
  {
    SCHEME_FACTORIES.put(StandardScheme.class, new GetColorListZTERespStandardSchemeFactory());
    SCHEME_FACTORIES.put(TupleScheme.class, new GetColorListZTERespTupleSchemeFactory());
    EnumMap metaData = new EnumMap(GetColorListZTERespFields.class);
    // The list metadata records struct elements of class ColorResource; requirement 3 is Thrift's
    // default requirement.
    metaData.put(GetColorListZTERespFields.COLOR_LIST, new FieldMetaData("colorList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, ColorResource.class))));
    metaData.put(GetColorListZTERespFields.RESPONSE_TIME, new FieldMetaData("responseTime", (byte)3, new FieldValueMetaData((byte)10)));
    META_DATA_MAP = Collections.unmodifiableMap(metaData);
    // Registers the fields in FieldMetaData's global registry under this class for generic Thrift
    // code to look up.
    FieldMetaData.addStructMetaDataMap(GetColorListZTEResp.class, (Map)META_DATA_MAP);
  }

  public static enum GetColorListZTERespFields
  {
    COLOR_LIST((short)1, "colorList"),
    RESPONSE_TIME((short)2, "responseTime");

    /**
     * Built once in the static block below from each constant's field name, so a name maps back to
     * its constant.
     */
    private static final Map<String, GetColorListZTERespFields> BY_NAME = new HashMap();
    private final short thriftCode;
    private final String fieldName;

    static
    {
      for (GetColorListZTERespFields field : EnumSet.allOf(GetColorListZTERespFields.class))
      {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private GetColorListZTERespFields(short thriftCode, String fieldName)
    {
      this.thriftCode = thriftCode;
      this.fieldName = fieldName;
    }

    public String getFieldName()
    {
      return this.fieldName;
    }
  }

  private static class GetColorListZTERespStandardSchemeFactory
    implements SchemeFactory
  {
    @Override
    public GetColorListZTERespStandardScheme getScheme()
    {
      return new GetColorListZTERespStandardScheme();
    }
  }

  private static class GetColorListZTERespStandardScheme extends StandardScheme
  {
    // Scheme callback that writes the struct.
    @Override
    public void write(TProtocol protocol, TBase struct)
      throws TException
    {
      write(protocol, (GetColorListZTEResp)struct);
    }

    // Scheme callback that reads the struct.
    @Override
    public void read(TProtocol protocol, TBase struct)
      throws TException
    {
      read(protocol, (GetColorListZTEResp)struct);
    }

    public void write(TProtocol protocol, GetColorListZTEResp struct)
      throws TException
    {
      // Validation comes before any output, keeping the write order the same as the reader's check
      // after input.
      struct.validate();
      protocol.writeStructBegin(GetColorListZTEResp.STRUCT_DESC);
      // A null colorList is omitted, whereas an empty list still gets a field header and a list
      // header of size 0.
      if (struct.colorList != null)
      {
        protocol.writeFieldBegin(GetColorListZTEResp.COLOR_LIST_FIELD_DESC);
        // The list header carries element type 12 and the count. The reader uses the count to size
        // its ArrayList and bound its loop.
        protocol.writeListBegin(new TList((byte)12, struct.colorList.size()));
        for (ColorResource colorResource : struct.colorList)
        {
          colorResource.write(protocol);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      // responseTime is written every time, whether or not its isset bit is on.
      protocol.writeFieldBegin(GetColorListZTEResp.RESPONSE_TIME_FIELD_DESC);
      protocol.writeI64(struct.responseTime);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    public void read(TProtocol protocol, GetColorListZTEResp struct)
      throws TException
    {
      // Fields are not reset first, so a field missing from the stream keeps its earlier value.
      protocol.readStructBegin();
      while (true)
      {
        TField field = protocol.readFieldBegin();
        // Type 0 marks the end of the fields.
        if (field.type == 0)
          break;
        switch (field.id)
        {
        default:
          // Unknown ids, and known ids whose wire type differs from the expected one, are skipped
          // instead of causing an error.
          TProtocolUtil.skip(protocol, field.type);
          break;
        case 1:
          if (field.type == 15)
          {
            TList list = protocol.readListBegin();
            // A previous list is replaced, not appended to, and capacity is reserved for the full
            // announced count before any element is read.
            struct.colorList = new ArrayList(list.size);
            for (int i = 0; i < list.size; i++)
            {
              ColorResource colorResource = new ColorResource();
              // Each element reads itself from the same protocol, so element encodings must follow
              // one another directly.
              colorResource.read(protocol);
              struct.colorList.add(colorResource);
            }
            protocol.readListEnd();
            struct.setColorListIsSet(true);
          }
          else
          {
            TProtocolUtil.skip(protocol, field.type);
          }
          break;
        case 2:
          if (field.type == 10)
          {
            struct.responseTime = protocol.readI64();
            struct.setResponseTimeIsSet(true);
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
      struct.validate();
    }
  }

  private static class GetColorListZTERespTupleSchemeFactory
    implements SchemeFactory
  {
    @Override
    public GetColorListZTERespTupleScheme getScheme()
    {
      return new GetColorListZTERespTupleScheme();
    }
  }

  private static class GetColorListZTERespTupleScheme extends TupleScheme<GetColorListZTEResp>
  {
    // Writes a bit set of present fields, then the present values.
    @Override
    public void write(TProtocol protocol, GetColorListZTEResp struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      BitSet optionals = new BitSet();
      if (struct.isSetColorList())
        optionals.set(0);
      if (struct.isSetResponseTime())
        optionals.set(1);
      // Bit 0 marks colorList and bit 1 responseTime. For example, a three-element list with an
      // unset time writes bits {0}, the int 3, then the three elements.
      tupleProtocol.writeBitSet(optionals, 2);
      if (struct.isSetColorList())
      {
        // Only the count is written, with no element type, because the reader assumes struct
        // elements.
        tupleProtocol.writeI32(struct.colorList.size());
        for (ColorResource colorResource : struct.colorList)
        {
          colorResource.write(tupleProtocol);
        }
      }
      if (struct.isSetResponseTime())
        tupleProtocol.writeI64(struct.responseTime);
    }

    // Reads the bit set of present fields, then the present values.
    @Override
    public void read(TProtocol protocol, GetColorListZTEResp struct)
      throws TException
    {
      TTupleProtocol tupleProtocol = (TTupleProtocol)protocol;
      // The width 2 and the field order must match the writer, since tuple values carry no ids or
      // types.
      BitSet incoming = tupleProtocol.readBitSet(2);
      if (incoming.get(0))
      {
        // Wraps the count in a list header with the assumed element type 12. A negative count
        // makes the ArrayList constructor throw IllegalArgumentException.
        TList list = new TList((byte)12, tupleProtocol.readI32());
        struct.colorList = new ArrayList(list.size);
        for (int i = 0; i < list.size; i++)
        {
          ColorResource colorResource = new ColorResource();
          colorResource.read(tupleProtocol);
          struct.colorList.add(colorResource);
        }
        struct.setColorListIsSet(true);
      }
      if (incoming.get(1))
      {
        // The bit is set only when the value actually arrives, so a missing time leaves both the
        // field and its flag as they were.
        struct.responseTime = tupleProtocol.readI64();
        struct.setResponseTimeIsSet(true);
      }
    }
  }
}

/*
 * Holds three optional nested records (service, mobile and client info) and moves them to and from
 * a Thrift protocol through one of two registered schemes. read and write pick a factory from
 * SCHEME_FACTORIES by the scheme class the protocol reports. The standard scheme writes each
 * non-null field with its id and type, and reads fields in any order until a stop marker. The
 * tuple scheme writes a three-bit presence mask and then only the present records, in fixed order.
 * A field counts as present exactly when it is non-null, so equality, ordering, validation and
 * both schemes agree on which fields exist.
 */
package com.nq.interfaces.userinfo;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Declared with raw Comparable and TBase, so compareTo takes Object and casts it; an argument that
 * is not a UserInfo throws ClassCastException before any field is compared.
 */
@SuppressWarnings("rawtypes")
public class UserInfo implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
  /**
   * Each of the three fields is absent when null. Their wire ids 1, 2 and 3 follow declaration
   * order and must match the descriptors, the reader's switch and Field2 at the end of the class.
   */
  public ServiceInfo serviceInfo;
  public TMobileInfo mobileInfo;
  public ClientInfo clientInfo;

  /**
   * Returns this so calls can be chained, e.g. new UserInfo().setServiceInfo(s).setClientInfo(c).
   */
  public UserInfo setServiceInfo(ServiceInfo serviceInfo) {
    this.serviceInfo = serviceInfo;
    return this;
  }

  public ServiceInfo getServiceInfo() {
    return this.serviceInfo;
  }

  public boolean isSetServiceInfo() {
    return this.serviceInfo != null;
  }

  /**
   * Presence is the field being non-null, so true changes nothing and false clears the field to
   * null; the readers pass true only after assigning a new record.
   */
  public void setServiceInfoIsSet(boolean value) {
    if (!value) {
      this.serviceInfo = null;
    }
  }

  public UserInfo setMobileInfo(TMobileInfo mobileInfo) {
    this.mobileInfo = mobileInfo;
    return this;
  }

  public boolean isSetMobileInfo() {
    return this.mobileInfo != null;
  }

  public void setMobileInfoIsSet(boolean value) {
    if (!value) {
      this.mobileInfo = null;
    }
  }

  public UserInfo setClientInfo(ClientInfo clientInfo) {
    this.clientInfo = clientInfo;
    return this;
  }

  public boolean isSetClientInfo() {
    return this.clientInfo != null;
  }

  public void setClientInfoIsSet(boolean value) {
    if (!value) {
      this.clientInfo = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof UserInfo)
      return this.deepEquals((UserInfo)that);
    return false;
  }

  public boolean deepEquals(UserInfo that) {
    if (that == null)
      return false;

    // The presence flags are compared before any value. A field set on one side and null on the
    // other makes the records unequal, and the nested deepEquals runs only when both sides are
    // set, so null is never dereferenced. Two records with all three fields null are equal.
    boolean this_present_serviceInfo = true && this.isSetServiceInfo();
    boolean that_present_serviceInfo = true && that.isSetServiceInfo();
    if (this_present_serviceInfo || that_present_serviceInfo) {
      if (!(this_present_serviceInfo && that_present_serviceInfo))
        return false;
      if (!this.serviceInfo.deepEquals(that.serviceInfo))
        return false;
    }

    boolean this_present_mobileInfo = true && this.isSetMobileInfo();
    boolean that_present_mobileInfo = true && that.isSetMobileInfo();
    if (this_present_mobileInfo || that_present_mobileInfo) {
      if (!(this_present_mobileInfo && that_present_mobileInfo))
        return false;
      if (!this.mobileInfo.deepEquals(that.mobileInfo))
        return false;
    }

    boolean this_present_clientInfo = true && this.isSetClientInfo();
    boolean that_present_clientInfo = true && that.isSetClientInfo();
    if (this_present_clientInfo || that_present_clientInfo) {
      if (!(this_present_clientInfo && that_present_clientInfo))
        return false;
      if (!this.clientInfo.deepEquals(that.clientInfo))
        return false;
    }

    return true;
  }

  /**
   * Every instance returns 0, so any two records that are equal under equals also share a hash
   * code.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(Object other) {
    return compareFields((UserInfo)other);
  }

  /**
   * Compares field by field in id order, and the first nonzero result wins. An unset field sorts
   * before a set one because Boolean false compares below true: a record with serviceInfo null
   * against one with it set gives -1 at once. Nested records are compared through TBaseHelper only
   * when both are set. A null other throws NullPointerException at the class check.
   */
  public int compareFields(UserInfo other) {
    int lastComparison = 0;

    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    lastComparison = Boolean.valueOf(isSetServiceInfo()).compareTo(other.isSetServiceInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetServiceInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serviceInfo, other.serviceInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMobileInfo()).compareTo(other.isSetMobileInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMobileInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mobileInfo, other.mobileInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetClientInfo()).compareTo(other.isSetClientInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetClientInfo()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clientInfo, other.clientInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  // Reads this struct through the scheme registered for the protocol.
  @Override
  public void read(TProtocol iprot) throws org.apache.thrift.TException {
    SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  // Writes this struct through the scheme registered for the protocol.
  @Override
  public void write(TProtocol oprot) throws org.apache.thrift.TException {
    SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Null fields print as the word null; set fields print through their own toString.
    StringBuilder sb = new StringBuilder("TUserInfo(");

    sb.append("serviceInfo:");
    if (this.serviceInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.serviceInfo);
    }
    sb.append(", ");
    sb.append("mobileInfo:");
    if (this.mobileInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.mobileInfo);
    }
    sb.append(", ");
    sb.append("clientInfo:");
    if (this.clientInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.clientInfo);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Cascades into each present nested record. None of the three fields is required here, so absent
   * fields pass.
   */
  public void validate() throws org.apache.thrift.TException {
    if (serviceInfo != null) {
      serviceInfo.validate();
    }
    if (mobileInfo != null) {
      mobileInfo.validate();
    }
    if (clientInfo != null) {
      clientInfo.validate();
    }
  }

  /**
   * Each call builds a new scheme; schemes keep no state between calls.
   */
  private static class UserInfoStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public UserInfoStandardScheme getScheme() {
      return new UserInfoStandardScheme();
    }
  }

  private static class UserInfoStandardScheme extends org.apache.thrift.scheme.StandardScheme {

    // Library entry point for writing.
    @Override
    public void write(TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      write(prot, (UserInfo) struct);
    }

    // Library entry point for reading.
    @Override
    public void read(TProtocol prot, org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
      read(prot, (UserInfo) struct);
    }

    /**
     * Reads fields until the stop marker (type 0), dispatching on field id. A known id with a type
     * other than 12 (struct), and any unknown id, is skipped, so input with extra or retyped
     * fields still parses. Each present record is built new and reads itself from the same stream,
     * replacing any earlier value. Fields missing from the input keep whatever the object already
     * held. validate runs only after the struct end.
     */
    public void read(TProtocol iprot, UserInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == 12) {
              struct.serviceInfo = new ServiceInfo();
              struct.serviceInfo.read(iprot);
              struct.setServiceInfoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 12) {
              struct.mobileInfo = new TMobileInfo();
              struct.mobileInfo.read(iprot);
              struct.setMobileInfoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 12) {
              struct.clientInfo = new ClientInfo();
              struct.clientInfo.read(iprot);
              struct.setClientInfoIsSet(true);
            } else {
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    /**
     * validate runs before anything is emitted, so an invalid nested record fails before the
     * struct header is written. Null fields are left out entirely. The stop marker after the last
     * field is what ends the reader's loop.
     */
    public void write(TProtocol oprot, UserInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.serviceInfo != null) {
        oprot.writeFieldBegin(SERVICE_INFO_FIELD_DESC);
        struct.serviceInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.mobileInfo != null) {
        oprot.writeFieldBegin(MOBILE_INFO_FIELD_DESC);
        struct.mobileInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.clientInfo != null) {
        oprot.writeFieldBegin(CLIENT_INFO_FIELD_DESC);
        struct.clientInfo.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class UserInfoTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    public UserInfoTupleScheme getScheme() {
      return new UserInfoTupleScheme();
    }
  }

  /**
   * Compact form for TTupleProtocol with no field headers. Writer and reader must agree on bit
   * positions 0, 1 and 2 and on the order in which the records follow the mask.
   */
  private static class UserInfoTupleScheme extends org.apache.thrift.scheme.TupleScheme<UserInfo> {

    @Override
    public void write(TProtocol prot, UserInfo struct) throws org.apache.thrift.TException {
      // The cast throws ClassCastException unless the protocol is a TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Example: with serviceInfo and clientInfo set and mobileInfo null, bits 0 and 2 are set.
      // The three-bit mask goes out first, followed only by the serviceInfo and clientInfo
      // records, in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetServiceInfo()) {
        optionals.set(0);
      }
      if (struct.isSetMobileInfo()) {
        optionals.set(1);
      }
      if (struct.isSetClientInfo()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetServiceInfo()) {
        struct.serviceInfo.write(oprot);
      }
      if (struct.isSetMobileInfo()) {
        struct.mobileInfo.write(oprot);
      }
      if (struct.isSetClientInfo()) {
        struct.clientInfo.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, UserInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 3 must match the writer's. Each set bit means the matching record comes next in
      // the stream, so the checks must run in the writer's order. Fields whose bit is clear are
      // left untouched.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.serviceInfo = new ServiceInfo();
        struct.serviceInfo.read(iprot);
        struct.setServiceInfoIsSet(true);
      }
      if (incoming.get(1)) {
        struct.mobileInfo = new TMobileInfo();
        struct.mobileInfo.read(iprot);
        struct.setMobileInfoIsSet(true);
      }
      if (incoming.get(2)) {
        struct.clientInfo = new ClientInfo();
        struct.clientInfo.read(iprot);
        struct.setClientInfoIsSet(true);
      }
    }
  }

  /**
   * Pairs each field with its wire id and name. BY_NAME indexes the constants by name once the
   * enum has loaded.
   */
  public enum Field2 {
       SERVICE_INFO((short)1, "serviceInfo"),
       MOBILE_INFO((short)2, "mobileInfo"),
       CLIENT_INFO((short)3, "clientInfo");

    private static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

    static {
      for (Field2 field : EnumSet.allOf(Field2.class)) {
        BY_NAME.put(field.getFieldName(), field);
      }
    }

    private final short thriftId;
    private final String fieldName;

    Field2(short thriftId, String fieldName) {
      this.thriftId = thriftId;
      this.fieldName = fieldName;
    }

    public String getFieldName() {
      return fieldName;
    }
  }

  /**
   * Keyed by the scheme class that a protocol reports through getScheme. A protocol reporting any
   * other class finds no entry, and the lookup in read or write returns null.
   */
  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap();
  static {
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new UserInfoStandardSchemeFactory());
    SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new UserInfoTupleSchemeFactory());
  }

  public static final Map<Field2, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // Requirement type 3 is the library's default requirement (neither required nor optional), and
    // type 12 marks a nested struct of the given class. The map is made read-only and registered
    // with FieldMetaData under UserInfo.class, so library code can look it up by class.
    Map<Field2, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<Field2, org.apache.thrift.meta_data.FieldMetaData>(Field2.class);
    tmpMap.put(Field2.SERVICE_INFO, new org.apache.thrift.meta_data.FieldMetaData("serviceInfo", (byte)3,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, ServiceInfo.class)));
    tmpMap.put(Field2.MOBILE_INFO, new org.apache.thrift.meta_data.FieldMetaData("mobileInfo", (byte)3,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, TMobileInfo.class)));
    tmpMap.put(Field2.CLIENT_INFO, new org.apache.thrift.meta_data.FieldMetaData("clientInfo", (byte)3,
        new org.apache.thrift.meta_data.StructMetaData((byte)12, ClientInfo.class)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(UserInfo.class, (Map) metaDataMap);
  }

  /**
   * Passed to writeStructBegin and writeFieldBegin by the standard writer. Each field descriptor
   * carries type 12 and the id that the reader's switch expects; a mismatch would make the reader
   * skip that field.
   */
  private static final TStruct STRUCT_DESC = new TStruct("TUserInfo");

  private static final org.apache.thrift.protocol.TField SERVICE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceInfo", (byte)12, (short)1);
  private static final org.apache.thrift.protocol.TField MOBILE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("mobileInfo", (byte)12, (short)2);
  private static final org.apache.thrift.protocol.TField CLIENT_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("clientInfo", (byte)12, (short)3);

}

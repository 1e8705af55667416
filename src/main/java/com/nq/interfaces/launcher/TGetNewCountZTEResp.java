/*
 * Holds a single map from string keys to integer counts and serialises it over Thrift. read and
 * write pick a standard or tuple scheme from SCHEMES by the protocol's scheme class. The standard
 * scheme tags the map as field 1 with string keys and i32 values, while the tuple scheme sends a
 * one-bit presence mask followed by the entries. A null map marks the field as absent: it is left
 * out when written, and equality and ordering treat it as unset.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TGetNewCountZTEResp implements Serializable,Cloneable,Comparable,org.apache.thrift.TBase{

	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC=new org.apache.thrift.protocol.TStruct("TGetNewCountZTEResp");
	/**
	 * Wire type 13 marks a Thrift map; id 1 is the value that read matches on.
	 */
	private static final org.apache.thrift.protocol.TField NEW_NMAP_FIELD_DESC=new org.apache.thrift.protocol.TField("newNMap",(byte)13,(short)1);
	
	/**
	 * Indexed by protocol.getScheme() in read and write; an unregistered scheme class yields null
	 * and the call throws NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>,org.apache.thrift.scheme.SchemeFactory> SCHEMES=new HashMap();
		public Map<String,Integer> newNMap;

	public static enum TGetNewCountZTERespFields{
	 NEW_NMAP((short)1,"newNMap");
    private static final Map<String,TGetNewCountZTERespFields> BY_NAME=new HashMap();
    private final short thriftId;
    private final String fieldName;

    static{
      Iterator iterator=EnumSet.allOf(TGetNewCountZTERespFields.class).iterator();
      while(iterator.hasNext()){
        TGetNewCountZTERespFields val=(TGetNewCountZTERespFields)iterator.next();
        BY_NAME.put(val.getFieldName(),val);
      }
    }

    private TGetNewCountZTERespFields(short thriftId,String fieldName){
      this.thriftId=thriftId;
      this.fieldName=fieldName;
    }

    public String getFieldName(){
      return this.fieldName;
    }

  }

  public static final Map<TGetNewCountZTERespFields,org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

  static{
    SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class,new TGetNewCountZTERespStandardSchemeFactory());
    SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,new TGetNewCountZTERespTupleSchemeFactory());

    Map tmpMap=new EnumMap(TGetNewCountZTERespFields.class);
    // Describes a map with string (11) keys and i32 (8) values, under default requirement (3).
    tmpMap.put(TGetNewCountZTERespFields.NEW_NMAP,new org.apache.thrift.meta_data.FieldMetaData("newNMap",(byte)3,new org.apache.thrift.meta_data.MapMetaData((byte)13,new org.apache.thrift.meta_data.FieldValueMetaData((byte)11),new org.apache.thrift.meta_data.FieldValueMetaData((byte)8))));
    metaDataMap=Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TGetNewCountZTEResp.class,(Map)metaDataMap);
  }

  @Override
public int compareTo(Object other){
    return compareToTyped((TGetNewCountZTEResp)other);
  }

  public boolean isSetNewNMap(){
    return this.newNMap !=null;
  }

  /**
   * false clears the map to null; true has no effect, because presence is derived from the map
   * being non-null.
   */
  public void setNewNMapIsSet(boolean value){
    if(!(value))
      this.newNMap=null;
  }

  @Override
public boolean equals(Object that){
    if((that ==null)||(!(that instanceof TGetNewCountZTEResp)))
      return false;
    return isEqualTo((TGetNewCountZTEResp)that);
  }

  @Override
public int hashCode(){
    return 0;
  }

  /**
   * A null and a non-null map are unequal; two non-null maps compare with Map.equals, so entry
   * order plays no part.
   */
  public boolean isEqualTo(TGetNewCountZTEResp that){
    if(that ==null) return false;

    boolean this_present_newNMap=isSetNewNMap();
    boolean that_present_newNMap=that.isSetNewNMap();
    if(this_present_newNMap||that_present_newNMap){
      if(!(this_present_newNMap&&that_present_newNMap))
        return false;
      if(!(this.newNMap.equals(that.newNMap)))
        return false;
    }
    return true;
  }

  /**
   * When classes differ, orders by class name; otherwise an unset map sorts before a set one, and
   * two set maps are compared by TBaseHelper. Example: a null map against a filled one returns -1.
   */
  public int compareToTyped(TGetNewCountZTEResp other){
    int lastComparison=0;
    if(!(getClass().equals(other.getClass())))
      return getClass().getName().compareTo(other.getClass().getName());

    lastComparison=Boolean.valueOf(isSetNewNMap()).compareTo(Boolean.valueOf(other.isSetNewNMap()));
    if(lastComparison !=0)
      return lastComparison;

    if(isSetNewNMap()){
      lastComparison=org.apache.thrift.TBaseHelper.compareTo(this.newNMap,other.newNMap);{
        if(lastComparison !=0)
          return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot)throws org.apache.thrift.TException{
    SCHEMES.get(iprot.getScheme()).getScheme().read(iprot,this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot)throws org.apache.thrift.TException{
    SCHEMES.get(oprot.getScheme()).getScheme().write(oprot,this);
  }

  @Override
public String toString(){
    StringBuilder sb=new StringBuilder("TGetNewCountZTEResp(");

    sb.append("newNMap:");
    if(this.newNMap ==null){
      sb.append("null");
    }else{
      sb.append(this.newNMap);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks; both standard-scheme paths call it around every read and write.
   */
  public void validate()throws org.apache.thrift.TException{
   
  }

  private static class TGetNewCountZTERespStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory{
    @Override
	public TGetNewCountZTERespStandardScheme getScheme(){
      return new TGetNewCountZTERespStandardScheme();
    }
  }

  private static class TGetNewCountZTERespStandardScheme extends org.apache.thrift.scheme.StandardScheme<TGetNewCountZTEResp>{

    @Override
	public void read(org.apache.thrift.protocol.TProtocol iprot,TGetNewCountZTEResp struct)throws org.apache.thrift.TException{
      iprot.readStructBegin();
      while(true){
        org.apache.thrift.protocol.TField schemeField=iprot.readFieldBegin();
        if(schemeField.type ==0){
          break;
        }
        switch(schemeField.id){
        case 1:
          if(schemeField.type==13){
            org.apache.thrift.protocol.TMap _map0=iprot.readMapBegin();
            // Capacity is twice the declared entry count; for example, 5 entries give capacity 10,
            // which holds them under HashMap's default 0.75 load factor without resizing.
            struct.newNMap=new HashMap(2*_map0.size);
            for(int _i=0;_i<_map0.size;++_i){
              String _key1;
              int _val2;
              _key1=iprot.readString();
              _val2=iprot.readI32();
              // Values are boxed; a repeated key keeps the last value read, so the map can end up
              // with fewer entries than the declared size.
              struct.newNMap.put(_key1,Integer.valueOf(_val2));
            }
            iprot.readMapEnd();
            struct.setNewNMapIsSet(true);
          } else{
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot,schemeField.type);
          }
          break;
        // Unknown ids and wrongly typed field 1 data are skipped, so the reader stays aligned on
        // the next field header.
        default:
          org.apache.thrift.protocol.TProtocolUtil.skip(iprot,schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
	public void write(org.apache.thrift.protocol.TProtocol oprot,TGetNewCountZTEResp struct)throws org.apache.thrift.TException{
      struct.validate();

      oprot.writeStructBegin(TGetNewCountZTEResp.STRUCT_DESC);
      if(struct.newNMap !=null){
        oprot.writeFieldBegin(TGetNewCountZTEResp.NEW_NMAP_FIELD_DESC);
        // The header declares key type 11, value type 8 and the current size; the entries follow
        // in the map's iteration order.
        oprot.writeMapBegin(new org.apache.thrift.protocol.TMap((byte)11,(byte)8,struct.newNMap.size()));
        for(Map.Entry _iter3 : struct.newNMap.entrySet()){
          oprot.writeString((String)_iter3.getKey());
          // Unboxing requires non-null values; a null Integer here throws NullPointerException
          // partway through the write.
          oprot.writeI32(((Integer)_iter3.getValue()).intValue());
        }
        oprot.writeMapEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class TGetNewCountZTERespTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory{
    @Override
	public TGetNewCountZTERespTupleScheme getScheme(){
      return new TGetNewCountZTERespTupleScheme();
    }
  }

  private static class TGetNewCountZTERespTupleScheme extends org.apache.thrift.scheme.TupleScheme<TGetNewCountZTEResp>{

    @Override
	public void write(org.apache.thrift.protocol.TProtocol prot,TGetNewCountZTEResp struct)throws org.apache.thrift.TException{
      org.apache.thrift.protocol.TTupleProtocol oprot=(org.apache.thrift.protocol.TTupleProtocol)prot;
      BitSet optionals=new BitSet();
      if(struct.isSetNewNMap()){
        optionals.set(0);
      }
      // Writes one presence bit; for example, an empty but non-null map still sets bit 0 and is
      // followed by a size of 0.
      oprot.writeBitSet(optionals,1);
      if(struct.isSetNewNMap()){
        oprot.writeI32(struct.newNMap.size());
        for(Map.Entry _iter4 : struct.newNMap.entrySet()){
          oprot.writeString((String)_iter4.getKey());
          oprot.writeI32(((Integer)_iter4.getValue()).intValue());
        }
      }
    }

    @Override
	public void read(org.apache.thrift.protocol.TProtocol prot,TGetNewCountZTEResp struct)throws org.apache.thrift.TException{
      org.apache.thrift.protocol.TTupleProtocol iprot=(org.apache.thrift.protocol.TTupleProtocol)prot;
      BitSet incoming=iprot.readBitSet(1);
      if(incoming.get(0)){
        // The tuple encoding carries no key or value types, so the TMap is rebuilt from the size
        // alone, and the entries must follow as string-then-i32 pairs.
        org.apache.thrift.protocol.TMap _map5=new org.apache.thrift.protocol.TMap((byte)11,(byte)8,iprot.readI32());
        struct.newNMap=new HashMap(2*_map5.size);
        for(int _i=0;_i<_map5.size;++_i){
          String _key6;
          int _val7;
          _key6=iprot.readString();
          _val7=iprot.readI32();
          struct.newNMap.put(_key6, Integer.valueOf(_val7));
        }
        // Has no effect beyond documenting intent, since the non-null map already marks the field
        // as set.
        struct.setNewNMapIsSet(true);
      }
    }
  }
}

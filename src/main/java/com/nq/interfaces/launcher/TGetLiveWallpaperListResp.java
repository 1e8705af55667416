/*
 * Holds a live-wallpaper response made of a list of LiveWallpaperResource structs and a 64-bit
 * response time, and converts it to and from Thrift protocols. read and write look up the
 * protocol's scheme class in SCHEMES and hand off to either a field-tagged standard scheme or a
 * compact tuple scheme. Both schemes rebuild the list element by element through
 * LiveWallpaperResource.read and write. A null list marks the list as absent, and bit 0 of
 * issetBitfield marks responseTime as set; both feed equality, ordering and the tuple encoding.
 * The static block registers the two schemes and the field metadata when the class is loaded.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TGetLiveWallpaperListResp implements Serializable,Cloneable,Comparable,org.apache.thrift.TBase{

	/**
	 * Field descriptors written ahead of each field by the standard scheme: the byte is the Thrift
	 * wire type (15 list, 10 i64) and the short is the field id that read switches on.
	 */
	private static final  org.apache.thrift.protocol.TStruct STRUCT_DESC=new org.apache.thrift.protocol.TStruct("TGetLiveWallpaperListResp");
	private static final  org.apache.thrift.protocol.TField LIVE_WALLPAPER_LIST_FIELD_DESC=new org.apache.thrift.protocol.TField("liveWallpaperList",(byte)15,(short)1);
	private static final  org.apache.thrift.protocol.TField RESPONSE_TIME_FIELD_DESC=new org.apache.thrift.protocol.TField("responseTime",(byte)10,(short)2);
	
	 /**
	  * Keyed by scheme class; read and write index it with protocol.getScheme(), so a protocol
	  * whose scheme is neither registered class gets null here and the call throws
	  * NullPointerException.
	  */
	 private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>,org.apache.thrift.scheme.SchemeFactory> SCHEMES=new HashMap();
	 public List<LiveWallpaperResource> liveWallpaperList;
	 public long responseTime;
	 /**
	  * Bit 0 records whether responseTime was assigned, since a primitive long has no null to mark
	  * absence.
	  */
	 private byte issetBitfield=0;
	
	 /**
	  * Pairs each Thrift field id with its name; BY_NAME is filled once in the static block for
	  * lookup by field name.
	  */
	 public static enum TGetLiveWallpaperListRespFields{
			LIVE_WALLPAPER_LIST((short)1,"liveWallpaperList"),RESPONSE_TIME((short)2,"responseTime");
			private static final Map<String,TGetLiveWallpaperListRespFields> BY_NAME=new HashMap();
			private final short thriftId;
			private final String fieldName;
		static{
			Iterator iterator=EnumSet.allOf(TGetLiveWallpaperListRespFields.class).iterator();
			while(iterator.hasNext()){
				TGetLiveWallpaperListRespFields val=(TGetLiveWallpaperListRespFields)iterator.next();
				BY_NAME.put(val.getFieldName(),val);
			}
		}
		private TGetLiveWallpaperListRespFields(short thriftId,String fieldName){
			this.thriftId=thriftId;
			this.fieldName=fieldName;
		}
		public String getFieldName(){
			return fieldName;
		}
		
	}
	 public static final Map<TGetLiveWallpaperListRespFields,org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	 static{
		// read and write look both schemes up here, so they must be registered before any instance
		// is serialised.
		SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new TGetLiveWallpaperListRespStandardSchemeFactory());
		SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class,new TGetLiveWallpaperListRespTupleSchemeFactory());
		Map<TGetLiveWallpaperListRespFields,org.apache.thrift.meta_data.FieldMetaData> tmpMap=new EnumMap(TGetLiveWallpaperListRespFields.class);
		// Requirement byte 3 marks the field as default, neither required nor optional; the list
		// metadata nests struct metadata (type 12) for LiveWallpaperResource.
		tmpMap.put(TGetLiveWallpaperListRespFields.LIVE_WALLPAPER_LIST, new org.apache.thrift.meta_data.FieldMetaData("liveWallpaperList", (byte)3, new org.apache.thrift.meta_data.ListMetaData((byte)15,new org.apache.thrift.meta_data.StructMetaData((byte)12,LiveWallpaperResource.class))));
		 tmpMap.put(TGetLiveWallpaperListRespFields.RESPONSE_TIME,new org.apache.thrift.meta_data.FieldMetaData("responseTime", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));
         metaDataMap=Collections.unmodifiableMap(tmpMap);
         // Registers the unmodifiable map under this class so Thrift's metadata lookups can find
         // the struct's field layout.
         org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TGetLiveWallpaperListResp.class,(Map)metaDataMap);
     }
	@Override
	public int compareTo(Object other) {
		// The unchecked cast makes any argument of another type throw ClassCastException.
		return compareToTyped((TGetLiveWallpaperListResp)other);
	}
	 public boolean isSetLiveWallpaperList(){
		 return liveWallpaperList !=null;
	 }
	 /**
	  * Passing false clears the list to null; true changes nothing, because presence is derived
	  * from the list being non-null.
	  */
	 public void setLiveWallpaperListIsSet(boolean value){
		 if(!value){
			 liveWallpaperList=null;
		 }
	 }
	 
	 public boolean isSetResponseTime(){
		 return org.apache.thrift.EncodingUtils.testBit(issetBitfield, 0);
	 }
	 /**
	  * Sets or clears bit 0 of issetBitfield; the responseTime value itself is left untouched.
	  */
	 public void setResponseTimeIsSet(boolean value){
		 issetBitfield=org.apache.thrift.EncodingUtils.setBit(issetBitfield, 0,value);
	 }
	 @Override
	public boolean equals(Object that){
			if((that==null)||(!(that instanceof TGetLiveWallpaperListResp)))return false;
			return isEqualTo((TGetLiveWallpaperListResp)that);
		}
	@Override
	public int hashCode(){
			return 0;
		}
	/**
	 * A null and a non-null list are unequal; two non-null lists compare with List.equals, element
	 * by element. responseTime is compared by value whatever its isset bit, so an unset 0 equals a
	 * decoded 0.
	 */
	public boolean isEqualTo(TGetLiveWallpaperListResp that){
		if(that==null)return false;
		boolean this_present_liveWallpaperList=isSetLiveWallpaperList();
		boolean that_present_liveWallpaperList=that.isSetLiveWallpaperList();
		if((this_present_liveWallpaperList||that_present_liveWallpaperList)){
			if(!(this_present_liveWallpaperList&&that_present_liveWallpaperList))
				return false;
			if(!(this.liveWallpaperList.equals(that.liveWallpaperList)))
				return false;
		}
		boolean this_present_responseTime=true;
		boolean that_present_responseTime=true;
		if(this_present_responseTime||that_present_responseTime){
			if(!(this_present_responseTime&&that_present_responseTime))
				return false;
			if(!(this.responseTime ==that.responseTime))
				return false;
		}
		return true;
	}
	
	/**
	 * When classes differ, orders by class name; otherwise compares fields in id order, with unset
	 * sorting before set. Example: an object without a list against one with a list gives
	 * Boolean.FALSE.compareTo(Boolean.TRUE) = -1 and stops there.
	 */
	public int compareToTyped(TGetLiveWallpaperListResp other){

		int lastComparison=0;
		if(!(getClass().equals(other.getClass()))){
			return getClass().getName().compareTo(other.getClass().getName());
		}
		lastComparison=Boolean.valueOf(isSetLiveWallpaperList()).compareTo(Boolean.valueOf(other.isSetLiveWallpaperList()));
		if(lastComparison !=0)
			return lastComparison;
		if(isSetLiveWallpaperList()){
			lastComparison=org.apache.thrift.TBaseHelper.compareTo(this.liveWallpaperList, other.liveWallpaperList);
			if(lastComparison !=0)
				return lastComparison;
		}
		
		lastComparison=Boolean.valueOf(isSetResponseTime()).compareTo(Boolean.valueOf(other.isSetResponseTime()));
		if(lastComparison !=0)
			return lastComparison;
		if(isSetResponseTime()){
			lastComparison=org.apache.thrift.TBaseHelper.compareTo(this.responseTime, other.responseTime);
			 if (lastComparison != 0) 
	            {
	              return lastComparison;
	            }
			
		} 
		return 0;
	}
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot)throws org.apache.thrift.TException {
		// Delegates to the standard or tuple scheme chosen by the protocol, which fills this
		// instance's fields in place.
		SCHEMES.get(iprot.getScheme()).getScheme().read(iprot,this);

	}

	
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot)throws org.apache.thrift.TException {
	   SCHEMES.get(oprot.getScheme()).getScheme().write(oprot, this);
	}
	
	 @Override
	 public String toString(){
	     StringBuilder sb=new StringBuilder("TGetLiveWallpaperListResp(");
	     sb.append("liveWallpaperList:");
	     if(this.liveWallpaperList==null){
	       sb.append("null");
	     } else{
	       sb.append(this.liveWallpaperList);
	     }
	     sb.append(", ");
	       sb.append("responseTime:");
	       sb.append(this.responseTime);
	     sb.append(")");
	     return sb.toString();
	   }
	 
	 /**
	  * Performs no checks, so every mix of set and unset fields passes; both standard-scheme paths
	  * still call it.
	  */
	 public void validate() throws org.apache.thrift.TException{
	 		
	 }
	 
	 private static class TGetLiveWallpaperListRespStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory{
		
		@Override
		public TGetLiveWallpaperListRespStandardScheme getScheme(){
			return new TGetLiveWallpaperListRespStandardScheme();
		}
	 }
	 private static class TGetLiveWallpaperListRespStandardScheme extends org.apache.thrift.scheme.StandardScheme<TGetLiveWallpaperListResp>{
		
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot,TGetLiveWallpaperListResp struct)
				throws org.apache.thrift.TException{
			iprot.readStructBegin();
			while(true){
				org.apache.thrift.protocol.TField schemeField=iprot.readFieldBegin();
				// Type 0 is the STOP marker that ends the struct's field sequence.
				if(schemeField.type==0)break;
				switch(schemeField.id){
				case 1:
					// When field id 1 arrives with a wire type other than list, the value is
					// skipped and the field keeps its previous value.
					if(schemeField.type==15){
						org.apache.thrift.protocol.TList _list0=iprot.readListBegin();
						// Presized to the declared element count; each element is decoded in place
						// from the same protocol, so its bytes must follow the list header
						// directly.
						struct.liveWallpaperList=new ArrayList(_list0.size);
						for(int _i=0;_i<_list0.size;_i++){
							LiveWallpaperResource _elem=new LiveWallpaperResource();
							_elem.read(iprot);
							struct.liveWallpaperList.add(_elem);
						}
						iprot.readListEnd();
						struct.setLiveWallpaperListIsSet(true);
					}else{
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,schemeField.type);
					}
					break;
				case 2:
					if(schemeField.type==10){
						struct.responseTime=iprot.readI64();
						struct.setResponseTimeIsSet(true);
					}else{
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
					// Unknown field ids are skipped, so data carrying additional fields still
					// decodes.
					default:
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			struct.validate();
		}
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot,TGetLiveWallpaperListResp struct)
				throws org.apache.thrift.TException{
			struct.validate();
			oprot.writeStructBegin(TGetLiveWallpaperListResp.STRUCT_DESC);
			// A null list is left out entirely, whereas responseTime below is written
			// unconditionally, so a reader of this output always sees it as set.
			if(struct.liveWallpaperList !=null){
				oprot.writeFieldBegin(TGetLiveWallpaperListResp.LIVE_WALLPAPER_LIST_FIELD_DESC);
				// Element type 12 marks the list elements as structs.
				oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)12,struct.liveWallpaperList.size()));
				Iterator _iter1=struct.liveWallpaperList.iterator();while(_iter1.hasNext()){
					LiveWallpaperResource _iter=(LiveWallpaperResource)_iter1.next();
					_iter.write(oprot);
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(TGetLiveWallpaperListResp.RESPONSE_TIME_FIELD_DESC);
			oprot.writeI64(struct.responseTime);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
	    }
	 }
	 private static class TGetLiveWallpaperListRespTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory{
		@Override
		public org.apache.thrift.scheme.IScheme getScheme() {
			return new TGetLiveWallpaperListRespTupleScheme();
		}
	 }
	 /**
	  * Writes no field headers: a two-bit presence mask, then only the set fields in id order.
	  * Reader and writer must therefore agree exactly on field order and count.
	  */
	 private static class TGetLiveWallpaperListRespTupleScheme extends org.apache.thrift.scheme.TupleScheme<TGetLiveWallpaperListResp>{
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot,
				TGetLiveWallpaperListResp struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol oprot=(org.apache.thrift.protocol.TTupleProtocol)prot;
			BitSet optionals=new BitSet();
			if(struct.isSetLiveWallpaperList()){
				optionals.set(0);
			}
			if(struct.isSetResponseTime()){
				optionals.set(1);
			}
			// Example: with the list set and responseTime unset, the mask holds only bit 0, and
			// only the list size and its elements follow.
			oprot.writeBitSet(optionals,2);
			if(struct.isSetLiveWallpaperList()){
				oprot.writeI32(struct.liveWallpaperList.size());
				Iterator _iter2=struct.liveWallpaperList.iterator();
				while(_iter2.hasNext()){
					LiveWallpaperResource _iter=(LiveWallpaperResource)_iter2.next();
					_iter.write(oprot);
				}
			}
			if(struct.isSetResponseTime()){
				oprot.writeI64(struct.responseTime);
			}
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot,
				TGetLiveWallpaperListResp struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot=(org.apache.thrift.protocol.TTupleProtocol)prot;
			BitSet incoming=iprot.readBitSet(2);
			if(incoming.get(0)){
				// The tuple encoding carries no element type, so the TList is rebuilt locally from
				// the size read here.
				org.apache.thrift.protocol.TList _list3=new org.apache.thrift.protocol.TList((byte)12,iprot.readI32());
				struct.liveWallpaperList=new ArrayList(_list3.size);
				for(int _i=0;_i<_list3.size;++_i){
					LiveWallpaperResource _elem=new LiveWallpaperResource();
					_elem.read(iprot);
					struct.liveWallpaperList.add(_elem);
				}
				struct.setLiveWallpaperListIsSet(true);
			}
			if(incoming.get(1)){
				struct.responseTime=iprot.readI64();
				struct.setResponseTimeIsSet(true);
			}
		}
		
	 }
}

/*
 * Holds a Thrift response with a version tag, a map from string keys to lists of AppResource, and
 * two int values, and converts it to and from Thrift protocols. read and write pick a serializer
 * from SCHEMES by the protocol's scheme class. The standard scheme writes tagged fields ended by a
 * stop marker, while the tuple scheme writes a four-bit presence set followed by bare values in a
 * fixed order. The string and map fields count as present when non-null, while the two ints keep
 * presence in a shared bit field that the setIsSet methods and both readers update. AppResource
 * elements are serialized through their own read and write calls.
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

@SuppressWarnings("rawtypes")
public class AssociateResp implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase{
	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TAssociateResp");

	/**
	 * Each descriptor pairs a field name and wire type with the field id; ids 1 to 4 must match
	 * the switch cases in the standard reader and the ids in AssociateRespField.
	 */
	private static final org.apache.thrift.protocol.TField VERSION_TAG_FIELD_DESC = new org.apache.thrift.protocol.TField("versionTag",(byte) 11,(short) 1);
	private static final org.apache.thrift.protocol.TField RELATED_APPS_FIELD_DESC = new org.apache.thrift.protocol.TField("relatedApps",(byte) 13,(short) 2);
	private static final org.apache.thrift.protocol.TField INTERVAL_FIELD_DESC = new org.apache.thrift.protocol.TField("interval",(byte) 8,(short) 3);
	private static final org.apache.thrift.protocol.TField MAX_TIMES_FIELD_DESC = new org.apache.thrift.protocol.TField("maxTimes",(byte) 8,(short) 4);

	  /**
	   * Maps a protocol's scheme class to the factory that builds this struct's serializer; read
	   * and write look up by prot.getScheme(), so only these two scheme classes are served.
	   */
	  private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEMES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	  static {
		  SCHEMES.put(org.apache.thrift.scheme.StandardScheme.class, new AssociateRespStandardSchemeFactory());
		  SCHEMES.put(org.apache.thrift.scheme.TupleScheme.class, new AssociateRespTupleSchemeFactory());
	  }
	  
	public String versionTag;
	public Map<String, List<AppResource>> relatedApps;
	/**
	 * An int cannot be null, so a value of 0 does not by itself mean absence; presence of interval
	 * and maxTimes is kept in __isset_bitfield instead.
	 */
	public int interval;
	public int maxTimes;

	// isset id assignments
	private static final int __INTERVAL_ISSET_ID = 0;
	private static final int __MAXTIMES_ISSET_ID = 1;
	/**
	 * Bit 0 marks interval as present and bit 1 marks maxTimes. Assigning the public fields
	 * directly leaves these bits unchanged, so the tuple writer drops such values unless
	 * setIntervalIsSet(true) or setMaxTimesIsSet(true) is also called.
	 */
	private byte __isset_bitfield = 0;
	/**
	 * Names the four fields with their Thrift ids and names, repeating those in the field
	 * descriptors above.
	 */
	public enum AssociateRespField{
		VERSION_TAG((short)1,"versionTag"),
		RELATED_APPS((short)2,"relatedApps"),
		INTERVAL((short)3,"interval"),
		MAX_TIMES((short)4,"maxTimes");
		private final short thriftId;
		private final String fieldName;
		/**
		 * Filled once in the static block below from every constant, keyed by field name.
		 */
		private static final Map<String, AssociateRespField> BY_NAME = new HashMap<String, AssociateRespField>();
		
		static{
			for (AssociateRespField field : EnumSet.allOf(AssociateRespField.class)) {
				BY_NAME.put(field.getFieldName(),field);
			}
		}
		
		AssociateRespField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}
		public String getFieldName() {
			return fieldName;
		}
	}
	
	/**
	 * Describes each field's type for Thrift's metadata helpers; relatedApps is described as a map
	 * of string keys to lists of AppResource structs. The map is made unmodifiable and registered
	 * under AssociateResp.class, so it must be complete when the static block ends.
	 */
	public static final Map<AssociateRespField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
	static{
		Map<AssociateRespField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<AssociateRespField, org.apache.thrift.meta_data.FieldMetaData>(AssociateRespField.class);
		tmpMap.put(AssociateRespField.VERSION_TAG, new org.apache.thrift.meta_data.FieldMetaData("versionTag",(byte) 3,new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(AssociateRespField.RELATED_APPS,new org.apache.thrift.meta_data.FieldMetaData("relatedApps", (byte) 3,
				new org.apache.thrift.meta_data.MapMetaData((byte) 13,new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11),
						new org.apache.thrift.meta_data.ListMetaData((byte) 15, new org.apache.thrift.meta_data.StructMetaData((byte) 12, AppResource.class)))));
		tmpMap.put(AssociateRespField.INTERVAL, new org.apache.thrift.meta_data.FieldMetaData("interval",(byte) 3,new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(AssociateRespField.MAX_TIMES, new org.apache.thrift.meta_data.FieldMetaData("maxTimes",(byte) 3,new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(AssociateResp.class, metaDataMap);
	}
	
	/**
	 * Casts and delegates to compareFields, so a non-AssociateResp argument throws
	 * ClassCastException, and null throws NullPointerException once compareFields calls getClass
	 * on it.
	 */
	@Override
	public int compareTo(Object o) {
		return compareFields((AssociateResp)o);
	}
	public String getVersionTag(){
		return this.versionTag;
	}
	public boolean isSetVersionTag(){
		return this.versionTag != null;
	}
	/**
	 * Passing false clears versionTag to null; passing true does nothing, because this field
	 * counts as present whenever it is non-null.
	 */
	public void setVersionTagIsSet(boolean Isset){
		if(!Isset){
			this.versionTag = null;
		}
	}

	public Map<String, List<AppResource>> getRelatedApps(){
		return this.relatedApps;
	}
	public boolean isSetRelatedApps(){
		return this.relatedApps != null;
	}
	/**
	 * Same rule as setVersionTagIsSet: only false has an effect, dropping the map.
	 */
	public void setRelatedAppsIsSet(boolean Isset){
		if(!Isset){
			this.relatedApps = null;
		}
	}

	public int getInterval(){
		return this.interval;
	}
	public boolean isSetInterval(){
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __INTERVAL_ISSET_ID);
	}
	/**
	 * Flips only the presence bit; the stored interval value stays as it was.
	 */
	public void setIntervalIsSet(boolean Isset){
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __INTERVAL_ISSET_ID, Isset);
	}

	public int getMaxTimes(){
		return this.maxTimes;
	}
	public boolean isSetMaxTimes(){
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __MAXTIMES_ISSET_ID);
	}
	public void setMaxTimesIsSet(boolean Isset){
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __MAXTIMES_ISSET_ID, Isset);
	}
	@Override
	public boolean equals(Object o){
		if(o == null){
			return false;
		}
		if(o instanceof AssociateResp){
			return this.deepEquals((AssociateResp)o);
		}
		return false;
	}
	/**
	 * Fields that are null on both sides count as equal, while one null and one non-null differ.
	 * interval and maxTimes are compared by value alone, without their presence bits; the map
	 * comparison relies on List.equals and so on AppResource.equals.
	 */
	public boolean deepEquals(AssociateResp obj){
		if(obj == null){
			return false;
		}
		boolean thisPresentVersionTag = this.isSetVersionTag();
		boolean objPresentVersionTag = obj.isSetVersionTag();
		if(thisPresentVersionTag || objPresentVersionTag){
			if(thisPresentVersionTag && objPresentVersionTag){
				if(!this.versionTag.equals(obj.versionTag)){
					return false;
				}
			}else{
				return false;
			}
		}
		boolean thisPresentRelatedApps = this.isSetRelatedApps();
		boolean objPresentRelatedApps = obj.isSetRelatedApps();
		if(thisPresentRelatedApps || objPresentRelatedApps){
			if(thisPresentRelatedApps && objPresentRelatedApps){
				if(!this.relatedApps.equals(obj.relatedApps)){
					return false;
				}
			}else{
				return false;
			}
		}
		if(this.interval != obj.interval){
			return false;
		}
		if(this.maxTimes != obj.maxTimes){
			return false;
		}
		return true;
	}

	/**
	 * Returns the same value for every instance, which stays consistent with equals whatever the
	 * fields hold.
	 */
	@Override
	public int hashCode(){
		return 0;
	}
	/**
	 * Orders field by field in id order. For each field the presence flags are compared first, so
	 * an unset field sorts before a set one, and values are compared only when both are set. For
	 * example, if only this object has a versionTag, true compared with false gives 1, and this
	 * sorts after obj without checking later fields.
	 */
	public int compareFields(AssociateResp obj){
		int lastComparison = 0;
		if(!(getClass().equals(obj.getClass()))){
			return getClass().getName().compareTo(obj.getClass().getName());
		}
		lastComparison = Boolean.valueOf(isSetVersionTag()).compareTo(Boolean.valueOf(obj.isSetVersionTag()));
		if(lastComparison != 0){
			return lastComparison;
		}
		if(isSetVersionTag()){
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.versionTag,obj.versionTag);
			if(lastComparison != 0){
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRelatedApps()).compareTo(Boolean.valueOf(obj.isSetRelatedApps()));
		if(lastComparison != 0){
			return lastComparison;
		}
		if(isSetRelatedApps()){
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.relatedApps,obj.relatedApps);
			if(lastComparison != 0){
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetInterval()).compareTo(Boolean.valueOf(obj.isSetInterval()));
		if(lastComparison != 0){
			return lastComparison;
		}
		if(isSetInterval()){
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.interval,obj.interval);
			if(lastComparison != 0){
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMaxTimes()).compareTo(Boolean.valueOf(obj.isSetMaxTimes()));
		if(lastComparison != 0){
			return lastComparison;
		}
		if(isSetMaxTimes()){
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.maxTimes, obj.maxTimes);
			if(lastComparison != 0){
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads this struct from the protocol using its scheme.
	@Override
	public void read(org.apache.thrift.protocol.TProtocol prot) throws org.apache.thrift.TException {
		// An unregistered scheme class makes SCHEMES.get return null, and the call then throws
		// NullPointerException.
		SCHEMES.get(prot.getScheme()).getScheme().read(prot, this);
	}
	// Writes this struct to the protocol using its scheme.
	@Override
	public void write(org.apache.thrift.protocol.TProtocol prot) throws org.apache.thrift.TException {
		SCHEMES.get(prot.getScheme()).getScheme().write(prot, this);
	}
	/**
	 * Prints interval and maxTimes even when their presence bits are clear, and prints null object
	 * fields as the text null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TAssociateResp(");

		sb.append("versionTag:");
		if(this.versionTag == null){
			sb.append("null");
		}else{
			sb.append(this.versionTag);
		}
		sb.append(", ");
		sb.append("relatedApps:");
		if(this.relatedApps == null){
			sb.append("null");
		}else{
			sb.append(this.relatedApps);
		}
		sb.append(", ");
		sb.append("interval:");
		sb.append(this.interval);
		sb.append(", ");
		sb.append("maxTimes:");
		sb.append(this.maxTimes);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Both schemes call this: the reader after the stop field and the writer before the first
	 * field. Any check added here therefore runs in both directions.
	 */
	public void validate() throws org.apache.thrift.TException {
		// No required fields to check.
	}
	private static class AssociateRespStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory{
		public AssociateRespStandardScheme getScheme(){
			return new AssociateRespStandardScheme();
		}
	}
	private static class AssociateRespStandardScheme extends org.apache.thrift.scheme.StandardScheme<AssociateResp>{
		// Reads the fields one by one until the stop field.
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot,
				AssociateResp struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField schemeField;
			prot.readStructBegin();
			while(true){
				schemeField = prot.readFieldBegin();
				// Type 0 is Thrift's stop marker, written after the last field; it ends the loop.
				if(schemeField.type == 0){
					break;
				}
				// A field id that is unknown, or whose wire type differs from the expected one, is
				// skipped rather than failing, and that member keeps its current value.
				switch(schemeField.id){
				case 1:
					if(schemeField.type == 11){
						struct.versionTag = prot.readString();
						struct.setVersionTagIsSet(true);
					}else{
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				case 2:
					if(schemeField.type == 13){
						org.apache.thrift.protocol.TMap _map_relatedApps = prot.readMapBegin();
						// Twice the entry count is passed as the initial capacity so filling stays
						// under the default 0.75 load factor; for example, 5 entries request
						// capacity 10, and 5 is below 10 times 0.75.
						struct.relatedApps = new HashMap<String ,List<AppResource>>(2*_map_relatedApps.size);
						for(int _i_relatedApps = 0;_i_relatedApps<_map_relatedApps.size;++_i_relatedApps){
							String _key_relatedApps = prot.readString();
							// Each key is followed by its own list header giving the element
							// count, and every element is a full AppResource struct read by its
							// own read method.
							org.apache.thrift.protocol.TList _list_relatedApps = prot.readListBegin();
							List<AppResource> _val_relatedApps = new ArrayList<AppResource>(_list_relatedApps.size);
							for(int _i_relatedApps2 = 0;_i_relatedApps2<_list_relatedApps.size;++_i_relatedApps2){
								AppResource _elem_relatedApps = new AppResource();
								_elem_relatedApps.read(prot);
								_val_relatedApps.add(_elem_relatedApps);
							}
							prot.readListEnd();
							struct.relatedApps.put(_key_relatedApps, _val_relatedApps);
						}
						prot.readMapEnd();
						struct.setRelatedAppsIsSet(true);
					}else{
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				case 3:
					if(schemeField.type == 8){
						struct.interval = prot.readI32();
						struct.setIntervalIsSet(true);
					}else{
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				case 4:
					if(schemeField.type == 8){
						struct.maxTimes = prot.readI32();
						struct.setMaxTimesIsSet(true);
					}else{
						org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					}
					break;
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(prot, schemeField.type);
					break;
				}
				// Called after every field, skipped ones included, so the protocol is positioned
				// for the next readFieldBegin.
				prot.readFieldEnd();
			}
			prot.readStructEnd();
			struct.validate();
		}
		// Writes the set fields, followed by the stop field.
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot,
				AssociateResp struct) throws org.apache.thrift.TException {
			struct.validate();
			prot.writeStructBegin(AssociateResp.STRUCT_DESC);
			// Null object fields are left out entirely, and the reader then leaves those members
			// as they were.
			if(struct.versionTag!=null){
				prot.writeFieldBegin(AssociateResp.VERSION_TAG_FIELD_DESC);
				prot.writeString(struct.versionTag);
				prot.writeFieldEnd();
			}
			if(struct.relatedApps != null){
				prot.writeFieldBegin(AssociateResp.RELATED_APPS_FIELD_DESC);
				// The map header declares string keys, list values and the entry count, which the
				// standard reader uses to know how many key-list pairs follow.
				prot.writeMapBegin(new org.apache.thrift.protocol.TMap((byte) 11,(byte) 15,struct.relatedApps.size()));
				for(Map.Entry<String, List<AppResource>> entry:struct.relatedApps.entrySet()){
					prot.writeString(entry.getKey());
					prot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12,entry.getValue().size()));
					for(AppResource app:entry.getValue()){
						app.write(prot);
					}
					prot.writeListEnd();
				}
				prot.writeMapEnd();
				prot.writeFieldEnd();
			}
			// interval and maxTimes are always written here, whether or not their presence bits
			// are set, so a standard-scheme reader always marks them present.
			prot.writeFieldBegin(AssociateResp.INTERVAL_FIELD_DESC);
			prot.writeI32(struct.interval);
			prot.writeFieldEnd();
			prot.writeFieldBegin(AssociateResp.MAX_TIMES_FIELD_DESC);
			prot.writeI32(struct.maxTimes);
			prot.writeFieldEnd();
			// The stop field is what ends the reader's loop; without it the reader would go on
			// reading past this struct.
			prot.writeFieldStop();
			prot.writeStructEnd();
		}
		
	}
	private static class AssociateRespTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory{
		public AssociateRespTupleScheme getScheme(){
			return new AssociateRespTupleScheme();
		}
	}
	private static class AssociateRespTupleScheme extends org.apache.thrift.scheme.TupleScheme<AssociateResp>{
		// Writes a bit set of the present fields, then their values.
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot,
				AssociateResp struct) throws org.apache.thrift.TException {
			// The cast throws ClassCastException unless prot is an org.apache.thrift.protocol.TTupleProtocol.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Bit positions 0 to 3 stand for versionTag, relatedApps, interval and maxTimes. For
			// example, with only versionTag and maxTimes set, bits 0 and 3 are written and only
			// those two values follow.
			BitSet optionals = new BitSet();
			if(struct.isSetVersionTag()){
				optionals.set(0);
			}
			if(struct.isSetRelatedApps()){
				optionals.set(1);
			}
			if(struct.isSetInterval()){
				optionals.set(2);
			}
			if(struct.isSetMaxTimes()){
				optionals.set(3);
			}
			// Values follow in the same field order as the bits, with no field ids or type
			// headers, so reader and writer must keep this order identical.
			oprot.writeBitSet(optionals,4);
			if(struct.isSetVersionTag()){
				oprot.writeString(struct.versionTag);
			}
			if(struct.isSetRelatedApps()){
				// The map and each list are written as a bare count followed by their entries,
				// since the tuple form carries no type headers.
				oprot.writeI32(struct.relatedApps.size());
				for(Map.Entry<String, List<AppResource>> entry:struct.relatedApps.entrySet()){
					oprot.writeString(entry.getKey());
					oprot.writeI32(entry.getValue().size());
					for(AppResource app:entry.getValue()){
						app.write(oprot);
					}
				}
			}
			if(struct.isSetInterval()){
				oprot.writeI32(struct.interval);
			}
			if(struct.isSetMaxTimes()){
				oprot.writeI32(struct.maxTimes);
			}
		}

		// Reads the bit set of present fields, then their values.
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot,
				AssociateResp struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Reads exactly the four bits the writer emitted; a field whose bit is clear keeps
			// whatever value the struct already had.
			BitSet incoming = iprot.readBitSet(4);
			if(incoming.get(0)){
				struct.versionTag = iprot.readString();
				struct.setVersionTagIsSet(true);
			}
			if(incoming.get(1)){
				// The TMap and TList here are built locally only to hold the counts read from the
				// stream; their element types are fixed in code rather than read.
				org.apache.thrift.protocol.TMap _map_relatedApps = new org.apache.thrift.protocol.TMap((byte) 11, (byte) 15, iprot.readI32());
				struct.relatedApps = new HashMap<String, List<AppResource>>(2*_map_relatedApps.size);
				for(int _i_relatedApps = 0;_i_relatedApps<_map_relatedApps.size;++_i_relatedApps){
					String _key_relatedApps = iprot.readString();
					org.apache.thrift.protocol.TList _list_relatedApps = new org.apache.thrift.protocol.TList((byte) 12, iprot.readI32());
					List<AppResource> _val_relatedApps = new ArrayList<AppResource>(_list_relatedApps.size);
					for(int _i_relatedApps2 = 0;_i_relatedApps2<_list_relatedApps.size;++_i_relatedApps2){
						AppResource _elem_relatedApps = new AppResource();
						_elem_relatedApps.read(iprot);
						_val_relatedApps.add(_elem_relatedApps);
					}
					struct.relatedApps.put(_key_relatedApps, _val_relatedApps);
				}
				struct.setRelatedAppsIsSet(true);
			}
			if(incoming.get(2)){
				struct.interval = iprot.readI32();
				struct.setIntervalIsSet(true);
			}
			if(incoming.get(3)){
				struct.maxTimes = iprot.readI32();
				struct.setMaxTimesIsSet(true);
			}
		}
		
	}
}

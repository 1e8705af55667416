/*
 * Holds one launcher app resource record as a Thrift struct with 28 numbered fields, and moves it
 * to and from a Thrift protocol. read and write look up the protocol's scheme class in
 * SCHEME_FACTORIES and hand the struct to one of two schemes: a standard scheme that tags every
 * value with its field id and type, or a tuple scheme that sends a 28-bit presence mask followed
 * by the present values in id order. A String or List field counts as present when it is non-null,
 * while each primitive field has its own bit in setBits. Those presence checks drive equality,
 * ordering, toString and both writers, so a primitive assigned through its public field without
 * the matching setXIsSet(true) call is treated as absent wherever presence is tested.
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

/**
 * Implements the raw Comparable and TBase interfaces, so compareTo receives an Object. Every data
 * field is public and can be assigned directly, which leaves it to the caller to keep the presence
 * bits in step with the primitive values.
 */
public class AppResource implements Serializable, Cloneable, Comparable,
		org.apache.thrift.TBase {
	/**
	 * Struct name that writeFields passes to writeStructBegin; toString uses the same text as the
	 * prefix of its output.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
			"TAppResource");

	/**
	 * Each descriptor pairs a wire name with a Thrift type code and a field id. Here 11 is STRING
	 * and the id is 1. The standard writer emits these headers, and readFields checks incoming ids
	 * and types against the same pairs, so a descriptor, its case label and its AppResourceField
	 * constant must all change together.
	 */
	private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"resourceId", (byte) 11, (short) 1);
	/**
	 * Type code 8 is I32. Ids run from 1 to 28 in declaration order, the same order used by the
	 * enum, the metadata map and both schemes.
	 */
	private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"type", (byte) 8, (short) 2);
	private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"name", (byte) 11, (short) 3);
	private static final org.apache.thrift.protocol.TField PACKAGE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"packageName", (byte) 11, (short) 4);
	private static final org.apache.thrift.protocol.TField DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"description", (byte) 11, (short) 5);
	private static final org.apache.thrift.protocol.TField DEVELOPERS_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"developers", (byte) 11, (short) 6);
	private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"version", (byte) 11, (short) 7);
	/**
	 * Type code 10 is I64. This is the only 64-bit integer field, and it is read with readI64 and
	 * written with writeI64.
	 */
	private static final org.apache.thrift.protocol.TField UPDATE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"updateTime", (byte) 10, (short) 8);
	private static final org.apache.thrift.protocol.TField SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"size", (byte) 8, (short) 9);
	private static final org.apache.thrift.protocol.TField CLASSIFICATION1_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"classification1", (byte) 11, (short) 10);
	private static final org.apache.thrift.protocol.TField CLASSIFICATION2_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"classification2", (byte) 11, (short) 11);
	private static final org.apache.thrift.protocol.TField ICON_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"icon", (byte) 11, (short) 12);
	private static final org.apache.thrift.protocol.TField IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"image", (byte) 11, (short) 13);
	/**
	 * Type code 15 is LIST. The element type is not stored in this descriptor but in the TList
	 * header that writeFields builds, which uses strings for picture.
	 */
	private static final org.apache.thrift.protocol.TField PICTURE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"picture", (byte) 15, (short) 14);
	private static final org.apache.thrift.protocol.TField DOWNLOAD_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"downloadNum", (byte) 8, (short) 15);
	private static final org.apache.thrift.protocol.TField CLICK_ACTION_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"clickActionType", (byte) 8, (short) 16);
	private static final org.apache.thrift.protocol.TField LINK_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"linkUrl", (byte) 11, (short) 17);
	/**
	 * Type code 4 is DOUBLE, read with readDouble and written with writeDouble.
	 */
	private static final org.apache.thrift.protocol.TField SCORE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"score", (byte) 4, (short) 18);
	private static final org.apache.thrift.protocol.TField ACCESS_POINTS_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"accessPoints", (byte) 8, (short) 19);
	private static final org.apache.thrift.protocol.TField DOWN_ACTION_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"downActionType", (byte) 8, (short) 20);
	/**
	 * Another LIST field, whose elements are I32 values boxed into Integer objects when read.
	 */
	private static final org.apache.thrift.protocol.TField PLATE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"plate", (byte) 15, (short) 21);
	private static final org.apache.thrift.protocol.TField REWARD_POINTS_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"rewardPoints", (byte) 8, (short) 22);
	private static final org.apache.thrift.protocol.TField TRACK_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"trackId", (byte) 11, (short) 23);
	private static final org.apache.thrift.protocol.TField AUDIO_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"audio", (byte) 11, (short) 24);
	private static final org.apache.thrift.protocol.TField INTRODUCTION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"introduction", (byte) 11, (short) 25);
	private static final org.apache.thrift.protocol.TField VIDEO_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"video", (byte) 11, (short) 26);

	/**
	 * Ids 27 and 28 are optional I32 fields that writeFields sends only when their presence bits
	 * are on.
	 */
	private static final org.apache.thrift.protocol.TField EFFECT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"effectId", (byte) 8, (short) 27);
	private static final org.apache.thrift.protocol.TField PRESET_OR_ONLINE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"presetOrOnline", (byte) 8, (short) 28);

	/**
	 * Keyed by scheme class. It is filled once in the static block below, before any instance can
	 * call read or write, and is never changed afterwards.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap();

	static {
		// Protocols that report StandardScheme get the field-tagged encoding, in which every value
		// carries its id and type.
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class,
				new AppResourceStandardSchemeFactory());
		// Protocols that report TupleScheme get the tuple encoding, which sends no ids, so the
		// writer and reader must agree on the field order.
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class,
				new AppResourceTupleSchemeFactory());
	}

	/**
	 * Like every String or List field here, resourceId is present exactly when it is non-null.
	 * setResourceIdIsSet(false) clears it by assigning null.
	 */
	public String resourceId;
	/**
	 * Presence of type is kept in bit 0 of setBits, not in the value, so 0 here may mean either
	 * unset or an explicit zero.
	 */
	public int type;
	public String name;
	public String packageName;
	public String description;
	public String developers;
	public String version;
	/**
	 * 64-bit value whose presence is bit 1 of setBits.
	 */
	public long updateTime;
	/**
	 * Presence is bit 2 of setBits.
	 */
	public int size;
	public String classification1;
	public String classification2;
	public String icon;
	public String image;
	/**
	 * Both readers replace this list with a new ArrayList sized from the count on the wire, rather
	 * than appending to an existing list.
	 */
	public List<String> picture;
	/**
	 * Presence is bit 3 of setBits. The following primitives use clickActionType 4, score 5,
	 * accessPoints 6 and downActionType 7, skipping the String field linkUrl.
	 */
	public int downloadNum;
	public int clickActionType;
	public String linkUrl;
	/**
	 * isEqualTo compares this with !=, so two instances that both hold NaN here never compare
	 * equal.
	 */
	public double score;
	public int accessPoints;
	public int downActionType;
	/**
	 * The writers unbox each element with intValue, so a null element throws NullPointerException
	 * partway through a write.
	 */
	public List<Integer> plate;
	/**
	 * First of the seven optional fields, with presence in bit 8. Unlike the primitives above it,
	 * both isEqualTo and writeFields honour its presence bit.
	 */
	public int rewardPoints;
	public String trackId;
	public String audio;
	public String introduction;
	public String video;

	/**
	 * Optional field using bit 9. presetOrOnline uses bit 10, the highest bit in setBits that any
	 * field uses.
	 */
	public int effectId;
	public int presetOrOnline;

	@Override
	public int compareTo(Object other) {
		// The cast throws ClassCastException for any argument that is not an AppResource. A null
		// argument passes the cast and then fails in compareFields when getClass is called on it.
		return compareFields((AppResource) other);
	}

	/**
	 * One constant per field, holding its Thrift id and wire name. Declaration order equals id
	 * order, so EnumSet and EnumMap iteration over these constants follows the field order of the
	 * schemes.
	 */
	public static enum AppResourceField {
		RESOURCE_ID((short) 1, "resourceId"), 
		TYPE((short) 2, "type"), 
		NAME((short) 3, "name"), 
		PACKAGE_NAME((short) 4, "packageName"), 
		DESCRIPTION((short) 5, "description"), 
		DEVELOPERS((short) 6, "developers"), 
		VERSION((short) 7, "version"), 
		UPDATE_TIME((short) 8, "updateTime"), 
		SIZE((short) 9, "size"), 
		CLASSIFICATION1((short) 10, "classification1"), 
		CLASSIFICATION2((short) 11, "classification2"),
		ICON((short) 12, "icon"), 
		IMAGE((short) 13, "image"), 
		PICTURE((short) 14, "picture"),
		DOWNLOAD_NUM((short) 15, "downloadNum"), 
		CLICK_ACTION_TYPE((short) 16, "clickActionType"), 
		LINK_URL((short) 17, "linkUrl"), 
		SCORE((short) 18, "score"), 
		ACCESS_POINTS((short) 19, "accessPoints"), 
		DOWN_ACTION_TYPE((short) 20, "downActionType"), 
		PLATE((short) 21, "plate"),
		REWARD_POINTS((short) 22, "rewardPoints"), 
		TRACK_ID((short) 23, "trackId"), 
		AUDIO((short) 24, "audio"), 
		INTRODUCTION((short) 25, "introduction"), 
		VIDEO((short) 26, "video"), 
		EFFECT_ID((short) 27, "effectId"), 
		PRESET_OR_ONLINE((short) 28, "presetOrOnline");

		/**
		 * Maps each wire name, for example "resourceId", to its constant. The names are distinct,
		 * so no entry overwrites another.
		 */
		private static final Map<String, AppResourceField> BY_NAME = new HashMap();

		static {
			// EnumSet.allOf visits all 28 constants in declaration order, so every wire name gets
			// an entry.
			for (AppResourceField entry : EnumSet.allOf(AppResourceField.class)) {
				BY_NAME.put(entry.getFieldName(),
						entry);
			}
		}

		/**
		 * Field id, which matches the id in the TField descriptor of the same name.
		 */
		private final short thriftId;
		private final String fieldName;

		private AppResourceField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		/**
		 * Returns the wire name, which is also the key used in BY_NAME.
		 */
		public String getFieldName() {
			return this.fieldName;
		}
	}

	/**
	 * Read-only map from each field to its requirement level and value type. The static block
	 * below fills it and also registers it with Thrift under this class.
	 */
	public static final Map<AppResourceField, org.apache.thrift.meta_data.FieldMetaData> META_DATA_MAP;
	// Bit flags recording which primitive fields have been set
	private short setBits = 0;
	/**
	 * Lists the seven fields whose metadata below has requirement level 2, meaning optional. These
	 * are also the only fields that toString leaves out when they are unset.
	 */
	private AppResourceField optionalFields[] = new AppResourceField[] {
                                                                        AppResourceField.REWARD_POINTS, 
                                                                        AppResourceField.TRACK_ID, 
                                                                        AppResourceField.AUDIO,
                                                                        AppResourceField.INTRODUCTION, 
                                                                        AppResourceField.VIDEO, 
                                                                        AppResourceField.EFFECT_ID,
                                                                        AppResourceField.PRESET_OR_ONLINE 
                                                                        };

	static {
		// EnumMap keeps its entries in field-id order. Requirement level 3 is DEFAULT and 2 is
		// OPTIONAL, and the value type codes match those in the TField descriptors.
		Map<AppResourceField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<AppResourceField, org.apache.thrift.meta_data.FieldMetaData>(
				AppResourceField.class);
		tmpMap.put(
				AppResourceField.RESOURCE_ID,
				new org.apache.thrift.meta_data.FieldMetaData("resourceId", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.TYPE,
				new org.apache.thrift.meta_data.FieldMetaData("type", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.NAME,
				new org.apache.thrift.meta_data.FieldMetaData("name", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.PACKAGE_NAME,
				new org.apache.thrift.meta_data.FieldMetaData("packageName", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.DESCRIPTION,
				new org.apache.thrift.meta_data.FieldMetaData("description", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.DEVELOPERS,
				new org.apache.thrift.meta_data.FieldMetaData("developers", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.VERSION,
				new org.apache.thrift.meta_data.FieldMetaData("version", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		// updateTime is the only entry with value type 10, that is, I64.
		tmpMap.put(
				AppResourceField.UPDATE_TIME,
				new org.apache.thrift.meta_data.FieldMetaData("updateTime", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
		tmpMap.put(AppResourceField.SIZE, new org.apache.thrift.meta_data.FieldMetaData(
				"size", (byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.CLASSIFICATION1,
				new org.apache.thrift.meta_data.FieldMetaData("classification1", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.CLASSIFICATION2,
				new org.apache.thrift.meta_data.FieldMetaData("classification2", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.ICON,
				new org.apache.thrift.meta_data.FieldMetaData("icon", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.IMAGE,
				new org.apache.thrift.meta_data.FieldMetaData("image", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		// ListMetaData records container type 15 and nests the element metadata, which here is
		// STRING.
		tmpMap.put(
				AppResourceField.PICTURE,
				new org.apache.thrift.meta_data.FieldMetaData("picture", (byte) 3,
						new org.apache.thrift.meta_data.ListMetaData((byte) 15,
								new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11))));
		tmpMap.put(
				AppResourceField.DOWNLOAD_NUM,
				new org.apache.thrift.meta_data.FieldMetaData("downloadNum", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.CLICK_ACTION_TYPE,
				new org.apache.thrift.meta_data.FieldMetaData("clickActionType", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.LINK_URL,
				new org.apache.thrift.meta_data.FieldMetaData("linkUrl", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.SCORE,
				new org.apache.thrift.meta_data.FieldMetaData("score", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 4)));
		tmpMap.put(
				AppResourceField.ACCESS_POINTS,
				new org.apache.thrift.meta_data.FieldMetaData("accessPoints", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.DOWN_ACTION_TYPE,
				new org.apache.thrift.meta_data.FieldMetaData("downActionType", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		// Same shape as picture, but the nested element type is 8, that is, I32.
		tmpMap.put(
				AppResourceField.PLATE,
				new org.apache.thrift.meta_data.FieldMetaData("plate", (byte) 3,
						new org.apache.thrift.meta_data.ListMetaData((byte) 15,
								new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8))));
		// From this entry on the level is 2, matching the seven entries in optionalFields.
		tmpMap.put(
				AppResourceField.REWARD_POINTS,
				new org.apache.thrift.meta_data.FieldMetaData("rewardPoints", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.TRACK_ID,
				new org.apache.thrift.meta_data.FieldMetaData("trackId", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.AUDIO,
				new org.apache.thrift.meta_data.FieldMetaData("audio", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.INTRODUCTION,
				new org.apache.thrift.meta_data.FieldMetaData("introduction", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.VIDEO,
				new org.apache.thrift.meta_data.FieldMetaData("video", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(
				AppResourceField.EFFECT_ID,
				new org.apache.thrift.meta_data.FieldMetaData("effectId", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(
				AppResourceField.PRESET_OR_ONLINE,
				new org.apache.thrift.meta_data.FieldMetaData("presetOrOnline", (byte) 2,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		// Wrapping the map as unmodifiable stops callers from altering the shared metadata through
		// META_DATA_MAP.
		META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
		// Registers the map in Thrift's global metadata registry under AppResource.class, so
		// generic Thrift code can look up this struct's fields by class.
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(AppResource.class, (Map) META_DATA_MAP);
	}

	public String getResourceId() {
		return this.resourceId;
	}

	/**
	 * Presence of a String field is its non-null state. isSetName, isSetPicture and the other
	 * String and List checks follow the same rule.
	 */
	public boolean isSetResourceId() {
		return this.resourceId != null;
	}

	/**
	 * Passing true has no effect, because only assigning a non-null value makes the field present;
	 * passing false nulls the field. The readers call this with true right after assigning, which
	 * therefore changes nothing.
	 */
	public void setResourceIdIsSet(boolean value) {
		if (!value)
			this.resourceId = null;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Tests bit 0 of setBits without looking at the value. The primitive fields take bits 0 to 10
	 * in field-id order: type, updateTime, size, downloadNum, clickActionType, score,
	 * accessPoints, downActionType, rewardPoints, effectId, presetOrOnline.
	 */
	public boolean isSetType() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 0);
	}

	/**
	 * EncodingUtils.setBit returns a new short rather than changing its argument, so the result
	 * has to be stored back into setBits, as is done here. The value of type is left unchanged.
	 */
	public void setTypeIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 0, value);
	}

	public String getName2() {
		return this.name;
	}

	public boolean isSetName() {
		return this.name != null;
	}

	public void setNameIsSet(boolean value) {
		if (!value)
			this.name = null;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public boolean isSetPackageName() {
		return this.packageName != null;
	}

	public void setPackageNameIsSet(boolean value) {
		if (!value)
			this.packageName = null;
	}

	public String getDescription() {
		return this.description;
	}

	public boolean isSetDescription() {
		return this.description != null;
	}

	public void setDescriptionIsSet(boolean value) {
		if (!value)
			this.description = null;
	}

	public String getDevelopers() {
		return this.developers;
	}

	public boolean isSetDevelopers() {
		return this.developers != null;
	}

	public void setDevelopersIsSet(boolean value) {
		if (!value)
			this.developers = null;
	}

	public String getVersion() {
		return this.version;
	}

	public boolean isSetVersion() {
		return this.version != null;
	}

	public void setVersionIsSet(boolean value) {
		if (!value)
			this.version = null;
	}

	public long getUpdateTime() {
		return this.updateTime;
	}

	/**
	 * Bit 1 of setBits holds the presence of updateTime.
	 */
	public boolean isSetUpdateTime() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 1);
	}

	public void setUpdateTimeIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 1, value);
	}

	public int getSize() {
		return this.size;
	}

	/**
	 * Bit 2 of setBits holds the presence of size.
	 */
	public boolean isSetSize() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 2);
	}

	public void setSizeIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 2, value);
	}

	public String getClassification1() {
		return this.classification1;
	}

	public boolean isSetClassification1() {
		return this.classification1 != null;
	}

	public void setClassification1IsSet(boolean value) {
		if (!value)
			this.classification1 = null;
	}

	public String getClassification2() {
		return this.classification2;
	}

	public boolean isSetClassification2() {
		return this.classification2 != null;
	}

	public void setClassification2IsSet(boolean value) {
		if (!value)
			this.classification2 = null;
	}

	public String getIcon() {
		return this.icon;
	}

	public boolean isSetIcon() {
		return this.icon != null;
	}

	public void setIconIsSet(boolean value) {
		if (!value)
			this.icon = null;
	}

	public String getImage() {
		return this.image;
	}

	public boolean isSetImage() {
		return this.image != null;
	}

	public void setImageIsSet(boolean value) {
		if (!value)
			this.image = null;
	}

	/**
	 * Returns the stored list itself, so changes made through the returned list also change this
	 * struct.
	 */
	public List<String> getPicture() {
		return this.picture;
	}

	public boolean isSetPicture() {
		return this.picture != null;
	}

	public void setPictureIsSet(boolean value) {
		if (!value)
			this.picture = null;
	}

	public int getDownloadNum() {
		return this.downloadNum;
	}

	/**
	 * Bit 3 of setBits holds the presence of downloadNum.
	 */
	public boolean isSetDownloadNum() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 3);
	}

	public void setDownloadNumIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 3, value);
	}

	public int getClickActionType() {
		return this.clickActionType;
	}

	/**
	 * Bit 4 of setBits holds the presence of clickActionType.
	 */
	public boolean isSetClickActionType() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 4);
	}

	public void setClickActionTypeIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 4, value);
	}

	public String getLinkUrl() {
		return this.linkUrl;
	}

	public boolean isSetLinkUrl() {
		return this.linkUrl != null;
	}

	public void setLinkUrlIsSet(boolean value) {
		if (!value)
			this.linkUrl = null;
	}

	public double getScore() {
		return this.score;
	}

	/**
	 * Bit 5 of setBits holds the presence of score.
	 */
	public boolean isSetScore() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 5);
	}

	public void setScoreIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 5, value);
	}

	/**
	 * Bit 6 of setBits holds the presence of accessPoints.
	 */
	public boolean isSetAccessPoints() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 6);
	}

	public void setAccessPointsIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 6, value);
	}

	public int getDownActionType() {
		return this.downActionType;
	}

	/**
	 * Bit 7 of setBits holds the presence of downActionType.
	 */
	public boolean isSetDownActionType() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 7);
	}

	public void setDownActionTypeIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 7, value);
	}

	/**
	 * Presence of plate is its non-null state, the same as for picture.
	 */
	public boolean isSetPlate() {
		return this.plate != null;
	}

	/**
	 * Only false has an effect, and it nulls the list.
	 */
	public void setPlateIsSet(boolean value) {
		if (!value)
			this.plate = null;
	}

	/**
	 * Returns the stored value even when bit 8 is clear. A caller has to check isSetRewardPoints
	 * to tell an absent value from an explicit 0.
	 */
	public int getRewardPoints() {
		return this.rewardPoints;
	}

	/**
	 * Bit 8 of setBits holds the presence of rewardPoints, the first optional primitive.
	 */
	public boolean isSetRewardPoints() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 8);
	}

	public void setRewardPointsIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 8, value);
	}

	public String getTrackId() {
		return this.trackId;
	}

	public boolean isSetTrackId() {
		return this.trackId != null;
	}

	public void setTrackIdIsSet(boolean value) {
		if (!value)
			this.trackId = null;
	}

	public String getAudio() {
		return this.audio;
	}

	public boolean isSetAudio() {
		return this.audio != null;
	}

	public void setAudioIsSet(boolean value) {
		if (!value)
			this.audio = null;
	}

	public String getIntroduction() {
		return this.introduction;
	}

	public boolean isSetIntroduction() {
		return this.introduction != null;
	}

	public void setIntroductionIsSet(boolean value) {
		if (!value)
			this.introduction = null;
	}

	public String getVideo() {
		return this.video;
	}

	public boolean isSetVideo() {
		return this.video != null;
	}

	public void setVideoIsSet(boolean value) {
		if (!value)
			this.video = null;
	}

	/**
	 * As with rewardPoints, the value is returned whether or not bit 9 is on.
	 */
	public int getEffectId() {
		return this.effectId;
	}

	/**
	 * Bit 9 of setBits holds the presence of effectId.
	 */
	public boolean isSetEffectId() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 9);
	}

	public void setEffectIdIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 9, value);
	}

	/**
	 * Bit 10 of setBits holds the presence of presetOrOnline. Bits 11 to 15 of the short are
	 * unused.
	 */
	public boolean isSetPresetOrOnline() {
		return org.apache.thrift.EncodingUtils.testBit(this.setBits, 10);
	}

	public void setPresetOrOnlineIsSet(boolean value) {
		this.setBits = org.apache.thrift.EncodingUtils.setBit(this.setBits, 10, value);
	}

	@Override
	public boolean equals(Object that) {
		// Returns false for null and for objects that are not AppResource instances, then
		// delegates. An instance of a subclass passes the instanceof test and is compared field by
		// field.
		return ((that == null) || (!(that instanceof AppResource))) ? false
				: isEqualTo((AppResource) that);
	}

	/**
	 * Checks the fields in id order and returns false at the first difference. A String or List
	 * field must agree on presence on both sides and then on value through equals, so two nulls
	 * match. The primitives from type to downActionType are compared by value alone, ignoring
	 * their bits. The three optional primitives are compared on presence first, so an unset
	 * rewardPoints of 5 equals an unset rewardPoints of 7.
	 */
	public boolean isEqualTo(AppResource that) {
		if (that == null)
			return false;

		// Example: this.resourceId is "a" and that.resourceId is null, so the flags are true and
		// false and the inner test returns false without calling equals on a null.
		boolean thisPresentResourceId = isSetResourceId();
		boolean thatPresentResourceId = that.isSetResourceId();
		if ((thisPresentResourceId) || (thatPresentResourceId)) {
			if ((!thisPresentResourceId)
					|| (!thatPresentResourceId)
					|| (!this.resourceId.equals(that.resourceId)))
				return false;
		}
		// Compared by value even when neither side has set it, so two fresh instances match here
		// with 0 and 0.
		if (this.type != that.type)
			return false;
		boolean thisPresentName = isSetName();
		boolean thatPresentName = that.isSetName();
		if ((thisPresentName) || (thatPresentName)) {
			if ((!thisPresentName) || (!thatPresentName)
					|| (!this.name.equals(that.name)))
				return false;
		}
		boolean thisPresentPackageName = isSetPackageName();
		boolean thatPresentPackageName = that.isSetPackageName();
		if ((thisPresentPackageName) || (thatPresentPackageName)) {
			if ((!thisPresentPackageName)
					|| (!thatPresentPackageName)
					|| (!this.packageName.equals(that.packageName)))
				return false;
		}
		boolean thisPresentDescription = isSetDescription();
		boolean thatPresentDescription = that.isSetDescription();
		if ((thisPresentDescription) || (thatPresentDescription)) {
			if ((!thisPresentDescription)
					|| (!thatPresentDescription)
					|| (!this.description.equals(that.description)))
				return false;
		}
		boolean thisPresentDevelopers = isSetDevelopers();
		boolean thatPresentDevelopers = that.isSetDevelopers();
		if ((thisPresentDevelopers) || (thatPresentDevelopers)) {
			if ((!thisPresentDevelopers)
					|| (!thatPresentDevelopers)
					|| (!this.developers.equals(that.developers)))
				return false;
		}
		boolean thisPresentVersion = isSetVersion();
		boolean thatPresentVersion = that.isSetVersion();
		if ((thisPresentVersion) || (thatPresentVersion)) {
			if ((!thisPresentVersion) || (!thatPresentVersion)
					|| (!this.version.equals(that.version)))
				return false;
		}
		// updateTime and size are compared by value only, like type.
		if (this.updateTime != that.updateTime)
			return false;
		if (this.size != that.size)
			return false;
		boolean thisPresentClassification1 = isSetClassification1();
		boolean thatPresentClassification1 = that.isSetClassification1();
		if ((thisPresentClassification1) || (thatPresentClassification1)) {
			if ((!thisPresentClassification1)
					|| (!thatPresentClassification1)
					|| (!this.classification1.equals(that.classification1)))
				return false;
		}
		boolean thisPresentClassification2 = isSetClassification2();
		boolean thatPresentClassification2 = that.isSetClassification2();
		if ((thisPresentClassification2) || (thatPresentClassification2)) {
			if ((!thisPresentClassification2)
					|| (!thatPresentClassification2)
					|| (!this.classification2.equals(that.classification2)))
				return false;
		}
		boolean thisPresentIcon = isSetIcon();
		boolean thatPresentIcon = that.isSetIcon();
		if ((thisPresentIcon) || (thatPresentIcon)) {
			if ((!thisPresentIcon) || (!thatPresentIcon)
					|| (!this.icon.equals(that.icon)))
				return false;
		}
		boolean thisPresentImage = isSetImage();
		boolean thatPresentImage = that.isSetImage();
		if ((thisPresentImage) || (thatPresentImage)) {
			if ((!thisPresentImage) || (!thatPresentImage)
					|| (!this.image.equals(that.image)))
				return false;
		}
		boolean thisPresentPicture = isSetPicture();
		boolean thatPresentPicture = that.isSetPicture();
		// List.equals compares element by element in order, so [x, y] and [y, x] are not equal.
		if ((thisPresentPicture) || (thatPresentPicture)) {
			if ((!thisPresentPicture) || (!thatPresentPicture)
					|| (!this.picture.equals(that.picture)))
				return false;
		}
		// downloadNum and clickActionType ignore their presence bits here, like the other
		// non-optional primitives.
		if (this.downloadNum != that.downloadNum)
			return false;
		if (this.clickActionType != that.clickActionType)
			return false;
		boolean thisPresentLinkUrl = isSetLinkUrl();
		boolean thatPresentLinkUrl = that.isSetLinkUrl();
		if ((thisPresentLinkUrl) || (thatPresentLinkUrl)) {
			if ((!thisPresentLinkUrl) || (!thatPresentLinkUrl)
					|| (!this.linkUrl.equals(that.linkUrl)))
				return false;
		}
		// A double compared with !=: 0.0 and -0.0 count as equal, and NaN never equals anything.
		if (this.score != that.score)
			return false;
		if (this.accessPoints != that.accessPoints)
			return false;
		if (this.downActionType != that.downActionType)
			return false;
		// Same presence-then-value rule as picture.
		boolean thisPresentPlate = isSetPlate();
		boolean thatPresentPlate = that.isSetPlate();
		if ((thisPresentPlate) || (thatPresentPlate)) {
			if ((!thisPresentPlate) || (!thatPresentPlate)
					|| (!this.plate.equals(that.plate)))
				return false;
		}
		// Values matter only if at least one side has bit 8 on. If just one side has it on, the
		// instances differ whatever the values are.
		boolean thisPresentRewardPoints = isSetRewardPoints();
		boolean thatPresentRewardPoints = that.isSetRewardPoints();
		if ((thisPresentRewardPoints) || (thatPresentRewardPoints)) {
			if ((!thisPresentRewardPoints)
					|| (!thatPresentRewardPoints)
					|| (this.rewardPoints != that.rewardPoints))
				return false;
		}
		boolean thisPresentTrackId = isSetTrackId();
		boolean thatPresentTrackId = that.isSetTrackId();
		if ((thisPresentTrackId) || (thatPresentTrackId)) {
			if ((!thisPresentTrackId) || (!thatPresentTrackId)
					|| (!this.trackId.equals(that.trackId)))
				return false;
		}
		boolean thisPresentAudio = isSetAudio();
		boolean thatPresentAudio = that.isSetAudio();
		if ((thisPresentAudio) || (thatPresentAudio)) {
			if ((!thisPresentAudio) || (!thatPresentAudio)
					|| (!this.audio.equals(that.audio)))
				return false;
		}
		boolean thisPresentIntroduction = isSetIntroduction();
		boolean thatPresentIntroduction = that.isSetIntroduction();
		if ((thisPresentIntroduction) || (thatPresentIntroduction)) {
			if ((!thisPresentIntroduction)
					|| (!thatPresentIntroduction)
					|| (!this.introduction.equals(that.introduction)))
				return false;
		}
		boolean thisPresentVideo = isSetVideo();
		boolean thatPresentVideo = that.isSetVideo();
		if ((thisPresentVideo) || (thatPresentVideo)) {
			if ((!thisPresentVideo) || (!thatPresentVideo)
					|| (!this.video.equals(that.video)))
				return false;
		}
		// Same presence-first rule as rewardPoints, using bit 9.
		boolean thisPresentEffectId = isSetEffectId();
		boolean thatPresentEffectId = that.isSetEffectId();
		if ((thisPresentEffectId) || (thatPresentEffectId)) {
			if ((!thisPresentEffectId) || (!thatPresentEffectId)
					|| (this.effectId != that.effectId))
				return false;
		}
		// Same rule with bit 10, the last field checked.
		boolean thisPresentPresetOrOnline = isSetPresetOrOnline();
		boolean thatPresentPresetOrOnline = that.isSetPresetOrOnline();
		if ((thisPresentPresetOrOnline) || (thatPresentPresetOrOnline)) {
			if ((!thisPresentPresetOrOnline)
					|| (!thatPresentPresetOrOnline)
					|| (this.presetOrOnline != that.presetOrOnline))
				return false;
		}
		// Reached only when every field matched under the rules above.
		return true;
	}

	@Override
	public int hashCode() {
		// Every instance returns 0, so any two instances that isEqualTo accepts share a hash code,
		// and hash-based collections place all instances in one bucket.
		return 0;
	}

	/**
	 * When the runtime classes differ, orders by class name. Otherwise compares field by field in
	 * id order. For each field, an unset value sorts before a set one, because Boolean false
	 * compares below true; values are compared only when both sides are set. Example: A has
	 * resourceId "b" and B has none, so A sorts after B. If A has "a" and B has "b", A sorts first
	 * and no later field is consulted.
	 */
	public int compareFields(AppResource other) {
		// Instances of different classes, such as a subclass and AppResource, are ordered by their
		// fully qualified class names and not by their fields.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(Boolean.valueOf(other.isSetResourceId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResourceId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.resourceId,
					other.resourceId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Primitive fields are ordered by presence bit first, so an unset type holding 0 sorts
		// before a set type holding 0.
		lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(other.isSetName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(other.isSetPackageName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPackageName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.packageName,
					other.packageName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDescription()).compareTo(Boolean.valueOf(other.isSetDescription()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDescription()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.description,
					other.description);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDevelopers()).compareTo(Boolean.valueOf(other.isSetDevelopers()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDevelopers()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.developers,
					other.developers);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetVersion()).compareTo(Boolean.valueOf(other.isSetVersion()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVersion()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.version, other.version);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// updateTime uses the long overload of TBaseHelper.compareTo, so values beyond the int
		// range still order correctly.
		lastComparison = Boolean.valueOf(isSetUpdateTime()).compareTo(Boolean.valueOf(other.isSetUpdateTime()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUpdateTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.updateTime,
					other.updateTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSize()).compareTo(Boolean.valueOf(other.isSetSize()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSize()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.size, other.size);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClassification1()).compareTo(Boolean.valueOf(other.isSetClassification1()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClassification1()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.classification1,
					other.classification1);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClassification2()).compareTo(Boolean.valueOf(other.isSetClassification2()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClassification2()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.classification2,
					other.classification2);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIcon()).compareTo(Boolean.valueOf(other.isSetIcon()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIcon()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.icon, other.icon);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetImage()).compareTo(Boolean.valueOf(other.isSetImage()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetImage()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.image, other.image);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPicture()).compareTo(Boolean.valueOf(other.isSetPicture()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		// TBaseHelper compares lists by size first and then element by element, so ["z"] sorts
		// before ["a", "b"].
		if (isSetPicture()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.picture,
					other.picture);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDownloadNum()).compareTo(Boolean.valueOf(other.isSetDownloadNum()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDownloadNum()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.downloadNum,
					other.downloadNum);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetClickActionType()).compareTo(Boolean.valueOf(other.isSetClickActionType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetClickActionType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.clickActionType,
					other.clickActionType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLinkUrl()).compareTo(Boolean.valueOf(other.isSetLinkUrl()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLinkUrl()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.linkUrl, other.linkUrl);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// score is ordered only when both sides have bit 5 on, and the comparison goes through the
		// double overload of TBaseHelper.compareTo.
		lastComparison = Boolean.valueOf(isSetScore()).compareTo(Boolean.valueOf(other.isSetScore()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetScore()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.score, other.score);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAccessPoints()).compareTo(Boolean.valueOf(other.isSetAccessPoints()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAccessPoints()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.accessPoints,
					other.accessPoints);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDownActionType()).compareTo(Boolean.valueOf(other.isSetDownActionType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDownActionType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.downActionType,
					other.downActionType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPlate()).compareTo(Boolean.valueOf(other.isSetPlate()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPlate()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.plate,
					other.plate);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Optional primitives follow the same presence-then-value order as the non-optional ones.
		lastComparison = Boolean.valueOf(isSetRewardPoints()).compareTo(Boolean.valueOf(other.isSetRewardPoints()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRewardPoints()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rewardPoints,
					other.rewardPoints);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTrackId()).compareTo(Boolean.valueOf(other.isSetTrackId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTrackId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.trackId,
					other.trackId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAudio()).compareTo(Boolean.valueOf(other.isSetAudio()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAudio()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.audio, other.audio);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIntroduction()).compareTo(Boolean.valueOf(other.isSetIntroduction()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIntroduction()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.introduction,
					other.introduction);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetVideo()).compareTo(Boolean.valueOf(other.isSetVideo()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVideo()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.video, other.video);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetEffectId()).compareTo(Boolean.valueOf(other.isSetEffectId()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetEffectId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.effectId,
					other.effectId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Last field in the chain, so ties here end the comparison.
		lastComparison = Boolean.valueOf(isSetPresetOrOnline()).compareTo(Boolean.valueOf(other.isSetPresetOrOnline()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPresetOrOnline()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.presetOrOnline, other.presetOrOnline);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Returned when every field is either absent on both sides or present on both with equal
		// values.
		return 0;
	}

	// Reads this struct through the scheme that matches the protocol
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot)
			throws org.apache.thrift.TException {
		// getScheme returns the scheme class that the protocol uses. Only StandardScheme and
		// TupleScheme are keys, so any other class gets null and the chained call throws
		// NullPointerException. A new scheme object is built on each call.
		SCHEME_FACTORIES.get(iprot.getScheme())
				.getScheme().read(iprot, this);
	}

	// Writes this struct through the scheme that matches the protocol
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot)
			throws org.apache.thrift.TException {
		// Uses the same lookup as read. Data must be read through a protocol that reports the same
		// scheme it was written with, because the two encodings cannot stand in for each other.
		SCHEME_FACTORIES.get(oprot.getScheme())
				.getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// Prints every non-optional field, showing null for missing references and the raw value
		// for primitives whether or not their bits are on. The seven optional fields appear only
		// when they are set.
		StringBuilder sb = new StringBuilder("TAppResource(");

		sb.append("resourceId:");
		if (this.resourceId == null)
			sb.append("null");
		else {
			sb.append(this.resourceId);
		}
		sb.append(", ");
		sb.append("type:");
		// Printed without a presence check, so an unset type shows as 0.
		sb.append(this.type);
		sb.append(", ");
		sb.append("name:");
		if (this.name == null)
			sb.append("null");
		else {
			sb.append(this.name);
		}
		sb.append(", ");
		sb.append("packageName:");
		if (this.packageName == null)
			sb.append("null");
		else {
			sb.append(this.packageName);
		}
		sb.append(", ");
		sb.append("description:");
		if (this.description == null)
			sb.append("null");
		else {
			sb.append(this.description);
		}
		sb.append(", ");
		sb.append("developers:");
		if (this.developers == null)
			sb.append("null");
		else {
			sb.append(this.developers);
		}
		sb.append(", ");
		sb.append("version:");
		if (this.version == null)
			sb.append("null");
		else {
			sb.append(this.version);
		}
		sb.append(", ");
		sb.append("updateTime:");
		sb.append(this.updateTime);
		sb.append(", ");
		sb.append("size:");
		sb.append(this.size);
		sb.append(", ");
		sb.append("classification1:");
		if (this.classification1 == null)
			sb.append("null");
		else {
			sb.append(this.classification1);
		}
		sb.append(", ");
		sb.append("classification2:");
		if (this.classification2 == null)
			sb.append("null");
		else {
			sb.append(this.classification2);
		}
		sb.append(", ");
		sb.append("icon:");
		if (this.icon == null)
			sb.append("null");
		else {
			sb.append(this.icon);
		}
		sb.append(", ");
		sb.append("image:");
		if (this.image == null)
			sb.append("null");
		else {
			sb.append(this.image);
		}
		sb.append(", ");
		sb.append("picture:");
		if (this.picture == null)
			sb.append("null");
		else {
			sb.append(this.picture);
		}
		sb.append(", ");
		sb.append("downloadNum:");
		sb.append(this.downloadNum);
		sb.append(", ");
		sb.append("clickActionType:");
		sb.append(this.clickActionType);
		sb.append(", ");
		sb.append("linkUrl:");
		if (this.linkUrl == null)
			sb.append("null");
		else {
			sb.append(this.linkUrl);
		}
		sb.append(", ");
		sb.append("score:");
		// Printed through StringBuilder's double formatting, so an unassigned score appears as
		// 0.0.
		sb.append(this.score);
		sb.append(", ");
		sb.append("accessPoints:");
		sb.append(this.accessPoints);
		sb.append(", ");
		sb.append("downActionType:");
		sb.append(this.downActionType);
		sb.append(", ");
		sb.append("plate:");
		if (this.plate == null)
			sb.append("null");
		else {
			sb.append(this.plate);
		}
		// From here on, each optional field adds its own leading ", ", so an unset field leaves no
		// extra comma.
		if (isSetRewardPoints()) {
			sb.append(", ");
			sb.append("rewardPoints:");
			sb.append(this.rewardPoints);
		}
		if (isSetTrackId()) {
			sb.append(", ");
			sb.append("trackId:");
			if (this.trackId == null)
				sb.append("null");
			else {
				sb.append(this.trackId);
			}
		}
		if (isSetAudio()) {
			sb.append(", ");
			sb.append("audio:");
			if (this.audio == null)
				sb.append("null");
			else {
				sb.append(this.audio);
			}
		}
		if (isSetIntroduction()) {
			sb.append(", ");
			sb.append("introduction:");
			if (this.introduction == null)
				sb.append("null");
			else {
				sb.append(this.introduction);
			}
		}
		if (isSetVideo()) {
			sb.append(", ");
			sb.append("video:");
			if (this.video == null)
				sb.append("null");
			else {
				sb.append(this.video);
			}
		}
		if (isSetEffectId()) {
			sb.append(", ");
			sb.append("effectId:");
			sb.append(this.effectId);
		}
		if (isSetPresetOrOnline()) {
			sb.append(", ");
			sb.append("presetOrOnline:");
			sb.append(this.presetOrOnline);
		}
		// Strings are appended without quotes, so a value that itself contains ", " can look like
		// a field separator.
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Performs no checks, so readFields accepts any subset of fields and writeFields writes the
	 * struct in any state.
	 */
	public void validate() throws org.apache.thrift.TException {
	}

	/**
	 * Field-tagged encoding: every value carries its id and type, so readFields accepts fields in
	 * any order and can skip fields it does not recognise.
	 */
	private static class AppResourceStandardScheme extends
			org.apache.thrift.scheme.StandardScheme {
		// Write entry point of the scheme
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot,
				org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			writeFields(oprot, (AppResource) struct);
		}

		// Read entry point of the scheme
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot,
				org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			readFields(iprot, (AppResource) struct);
		}

		/**
		 * Reads field headers in a loop until the STOP header and dispatches on the field id. A
		 * known id with the expected type is read into the struct and marked present. A known id
		 * with any other type, or an unknown id, is skipped through TProtocolUtil.skip, which
		 * keeps the stream aligned. Fields not in the stream keep whatever the struct already
		 * held, because nothing is reset first.
		 */
		public void readFields(org.apache.thrift.protocol.TProtocol iprot,
				AppResource struct) throws org.apache.thrift.TException {
			// Opens the struct before the field loop; readStructEnd closes it after the loop.
			iprot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				// Type 0 is the STOP marker that ends the fields written by writeFieldStop.
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					// Example: id 1 arriving with type 8 instead of 11 is skipped, and resourceId
					// keeps its previous value.
					if (schemeField.type == 11) {
						struct.resourceId = iprot.readString();
						struct.setResourceIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 2:
					if (schemeField.type == 8) {
						struct.type = iprot.readI32();
						// Turns on bit 0, so type counts as present for comparison, toString and
						// the tuple writer.
						struct.setTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 3:
					if (schemeField.type == 11) {
						struct.name = iprot.readString();
						struct.setNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 4:
					if (schemeField.type == 11) {
						struct.packageName = iprot.readString();
						struct.setPackageNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 5:
					if (schemeField.type == 11) {
						struct.description = iprot.readString();
						struct.setDescriptionIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 6:
					if (schemeField.type == 11) {
						struct.developers = iprot.readString();
						struct.setDevelopersIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 7:
					if (schemeField.type == 11) {
						struct.version = iprot.readString();
						struct.setVersionIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 8:
					if (schemeField.type == 10) {
						// updateTime has to arrive as type 10. An I32 sent under id 8 is skipped,
						// not widened.
						struct.updateTime = iprot.readI64();
						struct.setUpdateTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 9:
					if (schemeField.type == 8) {
						struct.size = iprot.readI32();
						struct.setSizeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 10:
					if (schemeField.type == 11) {
						struct.classification1 = iprot.readString();
						struct.setClassification1IsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 11:
					if (schemeField.type == 11) {
						struct.classification2 = iprot.readString();
						struct.setClassification2IsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 12:
					if (schemeField.type == 11) {
						struct.icon = iprot.readString();
						struct.setIconIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 13:
					if (schemeField.type == 11) {
						struct.image = iprot.readString();
						struct.setImageIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 14:
					if (schemeField.type == 15) {
						// readListBegin returns the element type and count; the loop then reads
						// count elements, each as a string.
						org.apache.thrift.protocol.TList pictureList = iprot.readListBegin();
						// Replaces any previous list with one presized to the count. A negative
						// count makes the ArrayList constructor throw IllegalArgumentException.
						struct.picture = new ArrayList(
								pictureList.size);
						for (int i = 0; i < pictureList.size; i++) {
							String element;
							element = iprot.readString();
							struct.picture.add(element);
						}
						// readListEnd has to follow the elements so that protocols which frame
						// lists stay in step.
						iprot.readListEnd();
						struct.setPictureIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 15:
					if (schemeField.type == 8) {
						struct.downloadNum = iprot.readI32();
						struct.setDownloadNumIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 16:
					if (schemeField.type == 8) {
						struct.clickActionType = iprot.readI32();
						struct.setClickActionTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 17:
					if (schemeField.type == 11) {
						struct.linkUrl = iprot.readString();
						struct.setLinkUrlIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 18:
					// score accepts only type 4; an integer sent under id 18 is skipped.
					if (schemeField.type == 4) {
						struct.score = iprot.readDouble();
						struct.setScoreIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 19:
					if (schemeField.type == 8) {
						struct.accessPoints = iprot.readI32();
						struct.setAccessPointsIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 20:
					if (schemeField.type == 8) {
						struct.downActionType = iprot.readI32();
						struct.setDownActionTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 21:
					if (schemeField.type == 15) {
						org.apache.thrift.protocol.TList plateList = iprot.readListBegin();
						struct.plate = new ArrayList(
								plateList.size);
						for (int i = 0; i < plateList.size; i++) {
							int element;
							element = iprot.readI32();
							// Boxed to Integer because the list holds objects.
							struct.plate.add(Integer.valueOf(element));
						}
						iprot.readListEnd();
						struct.setPlateIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 22:
					// Optional fields that are read are marked present in the same way as the
					// non-optional ones.
					if (schemeField.type == 8) {
						struct.rewardPoints = iprot.readI32();
						struct.setRewardPointsIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 23:
					if (schemeField.type == 11) {
						struct.trackId = iprot.readString();
						struct.setTrackIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 24:
					if (schemeField.type == 11) {
						struct.audio = iprot.readString();
						struct.setAudioIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 25:
					if (schemeField.type == 11) {
						struct.introduction = iprot.readString();
						struct.setIntroductionIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 26:
					if (schemeField.type == 11) {
						struct.video = iprot.readString();
						struct.setVideoIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 27:
					if (schemeField.type == 8) {
						struct.effectId = iprot.readI32();
						struct.setEffectIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				case 28:
					if (schemeField.type == 8) {
						struct.presetOrOnline = iprot.readI32();
						struct.setPresetOrOnlineIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}

					break;
				default:
					// Unknown ids are skipped with their whole value, so extra fields in the
					// stream do not break reading.
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}

				// Closes each field, including skipped ones, before the next readFieldBegin.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			// Called only after the whole struct has been consumed.
			struct.validate();
		}

		/**
		 * Writes a header, a value and an end marker for each field in id order, then a STOP
		 * marker. String and List fields are written only when non-null, non-optional primitives
		 * are always written, and optional fields only when present. Example: a fresh instance
		 * with only name assigned writes name plus zeros for type, updateTime, size, downloadNum,
		 * clickActionType, score, accessPoints and downActionType.
		 */
		public void writeFields(org.apache.thrift.protocol.TProtocol oprot,
				AppResource struct) throws org.apache.thrift.TException {
			// Called before any bytes are written.
			struct.validate();

			// The struct header carries the name held in STRUCT_DESC.
			oprot.writeStructBegin(AppResource.STRUCT_DESC);
			if (struct.resourceId != null) {
				oprot.writeFieldBegin(AppResource.RESOURCE_ID_FIELD_DESC);
				oprot.writeString(struct.resourceId);
				oprot.writeFieldEnd();
			}
			// type has no null state and is always sent, so a reader marks it present even when
			// the sender never set it.
			oprot.writeFieldBegin(AppResource.TYPE_FIELD_DESC);
			oprot.writeI32(struct.type);
			oprot.writeFieldEnd();
			if (struct.name != null) {
				oprot.writeFieldBegin(AppResource.NAME_FIELD_DESC);
				oprot.writeString(struct.name);
				oprot.writeFieldEnd();
			}
			if (struct.packageName != null) {
				oprot.writeFieldBegin(AppResource.PACKAGE_NAME_FIELD_DESC);
				oprot.writeString(struct.packageName);
				oprot.writeFieldEnd();
			}
			if (struct.description != null) {
				oprot.writeFieldBegin(AppResource.DESCRIPTION_FIELD_DESC);
				oprot.writeString(struct.description);
				oprot.writeFieldEnd();
			}
			if (struct.developers != null) {
				oprot.writeFieldBegin(AppResource.DEVELOPERS_FIELD_DESC);
				oprot.writeString(struct.developers);
				oprot.writeFieldEnd();
			}
			if (struct.version != null) {
				oprot.writeFieldBegin(AppResource.VERSION_FIELD_DESC);
				oprot.writeString(struct.version);
				oprot.writeFieldEnd();
			}
			// updateTime and size are sent unconditionally, in the same way as type.
			oprot.writeFieldBegin(AppResource.UPDATE_TIME_FIELD_DESC);
			oprot.writeI64(struct.updateTime);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(AppResource.SIZE_FIELD_DESC);
			oprot.writeI32(struct.size);
			oprot.writeFieldEnd();
			if (struct.classification1 != null) {
				oprot.writeFieldBegin(AppResource.CLASSIFICATION1_FIELD_DESC);
				oprot.writeString(struct.classification1);
				oprot.writeFieldEnd();
			}
			if (struct.classification2 != null) {
				oprot.writeFieldBegin(AppResource.CLASSIFICATION2_FIELD_DESC);
				oprot.writeString(struct.classification2);
				oprot.writeFieldEnd();
			}
			if (struct.icon != null) {
				oprot.writeFieldBegin(AppResource.ICON_FIELD_DESC);
				oprot.writeString(struct.icon);
				oprot.writeFieldEnd();
			}
			if (struct.image != null) {
				oprot.writeFieldBegin(AppResource.IMAGE_FIELD_DESC);
				oprot.writeString(struct.image);
				oprot.writeFieldEnd();
			}
			if (struct.picture != null) {
				oprot.writeFieldBegin(AppResource.PICTURE_FIELD_DESC);
				// The list header carries element type 11 and the current size, and the loop has
				// to write exactly that many strings.
				oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 11,
						struct.picture.size()));
				for (String element : struct.picture) {
					oprot.writeString(element);
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(AppResource.DOWNLOAD_NUM_FIELD_DESC);
			oprot.writeI32(struct.downloadNum);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(AppResource.CLICK_ACTION_TYPE_FIELD_DESC);
			oprot.writeI32(struct.clickActionType);
			oprot.writeFieldEnd();
			if (struct.linkUrl != null) {
				oprot.writeFieldBegin(AppResource.LINK_URL_FIELD_DESC);
				oprot.writeString(struct.linkUrl);
				oprot.writeFieldEnd();
			}
			// Sent even when bit 5 is clear, so a score that was never assigned travels as 0.0.
			oprot.writeFieldBegin(AppResource.SCORE_FIELD_DESC);
			oprot.writeDouble(struct.score);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(AppResource.ACCESS_POINTS_FIELD_DESC);
			oprot.writeI32(struct.accessPoints);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(AppResource.DOWN_ACTION_TYPE_FIELD_DESC);
			oprot.writeI32(struct.downActionType);
			oprot.writeFieldEnd();
			if (struct.plate != null) {
				oprot.writeFieldBegin(AppResource.PLATE_FIELD_DESC);
				// Element type 8 and the list size; each Integer is unboxed as it is written.
				oprot.writeListBegin(new org.apache.thrift.protocol.TList(
						(byte) 8, struct.plate.size()));
				for (Integer element : struct.plate) {
					oprot.writeI32(element.intValue());
				}
				oprot.writeListEnd();
				oprot.writeFieldEnd();
			}
			// Sent only when bit 8 is on, so a value assigned without setRewardPointsIsSet(true)
			// is not sent.
			if (struct.isSetRewardPoints()) {
				oprot.writeFieldBegin(AppResource.REWARD_POINTS_FIELD_DESC);
				oprot.writeI32(struct.rewardPoints);
				oprot.writeFieldEnd();
			}
			// Both conditions test the same non-null state, so trackId is sent exactly when it is
			// non-null.
			if ((struct.trackId != null) && (struct.isSetTrackId())) {
				oprot.writeFieldBegin(AppResource.TRACK_ID_FIELD_DESC);
				oprot.writeString(struct.trackId);
				oprot.writeFieldEnd();
			}
			if ((struct.audio != null) && (struct.isSetAudio())) {
				oprot.writeFieldBegin(AppResource.AUDIO_FIELD_DESC);
				oprot.writeString(struct.audio);
				oprot.writeFieldEnd();
			}
			if ((struct.introduction != null) && (struct.isSetIntroduction())) {
				oprot.writeFieldBegin(AppResource.INTRODUCTION_FIELD_DESC);
				oprot.writeString(struct.introduction);
				oprot.writeFieldEnd();
			}
			if ((struct.video != null) && (struct.isSetVideo())) {
				oprot.writeFieldBegin(AppResource.VIDEO_FIELD_DESC);
				oprot.writeString(struct.video);
				oprot.writeFieldEnd();
			}
			// effectId and presetOrOnline depend on bits 9 and 10 in the same way.
			if (struct.isSetEffectId()) {
				oprot.writeFieldBegin(AppResource.EFFECT_ID_FIELD_DESC);
				oprot.writeI32(struct.effectId);
				oprot.writeFieldEnd();
			}
			if (struct.isSetPresetOrOnline()) {
				oprot.writeFieldBegin(AppResource.PRESET_OR_ONLINE_FIELD_DESC);
				oprot.writeI32(struct.presetOrOnline);
				oprot.writeFieldEnd();
			}

			// The STOP marker ends the field list; the readFields loop exits when it reads it.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Returns a new standard scheme on every call, and read and write call it once per operation.
	 */
	private static class AppResourceStandardSchemeFactory
			implements
			org.apache.thrift.scheme.SchemeFactory {
		@Override
		public AppResource.AppResourceStandardScheme getScheme() {
			return new AppResource.AppResourceStandardScheme();
		}
	}

	/**
	 * Encoding without field headers. The writer and reader must visit the fields in the same
	 * order with the same bit positions, because only the presence mask tells the reader which
	 * values follow.
	 */
	private static class AppResourceTupleScheme extends
			org.apache.thrift.scheme.TupleScheme<AppResource> {
		// Writes a bit set of present fields, then each present value
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot,
				AppResource struct) throws org.apache.thrift.TException {
			// The cast throws ClassCastException unless the protocol is a TTupleProtocol.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Bit i stands for the field with id i + 1. Unlike writeFields, every field here,
			// primitives included, is sent only when its isSet check is true.
			BitSet optionals = new BitSet();
			if (struct.isSetResourceId()) {
				optionals.set(0);
			}
			// The bit comes from setBits, so a type never marked as set is not sent, whereas
			// writeFields always sends it.
			if (struct.isSetType()) {
				optionals.set(1);
			}
			if (struct.isSetName()) {
				optionals.set(2);
			}
			if (struct.isSetPackageName()) {
				optionals.set(3);
			}
			if (struct.isSetDescription()) {
				optionals.set(4);
			}
			if (struct.isSetDevelopers()) {
				optionals.set(5);
			}
			if (struct.isSetVersion()) {
				optionals.set(6);
			}
			if (struct.isSetUpdateTime()) {
				optionals.set(7);
			}
			if (struct.isSetSize()) {
				optionals.set(8);
			}
			if (struct.isSetClassification1()) {
				optionals.set(9);
			}
			if (struct.isSetClassification2()) {
				optionals.set(10);
			}
			if (struct.isSetIcon()) {
				optionals.set(11);
			}
			if (struct.isSetImage()) {
				optionals.set(12);
			}
			if (struct.isSetPicture()) {
				optionals.set(13);
			}
			if (struct.isSetDownloadNum()) {
				optionals.set(14);
			}
			if (struct.isSetClickActionType()) {
				optionals.set(15);
			}
			if (struct.isSetLinkUrl()) {
				optionals.set(16);
			}
			if (struct.isSetScore()) {
				optionals.set(17);
			}
			if (struct.isSetAccessPoints()) {
				optionals.set(18);
			}
			if (struct.isSetDownActionType()) {
				optionals.set(19);
			}
			if (struct.isSetPlate()) {
				optionals.set(20);
			}
			if (struct.isSetRewardPoints()) {
				optionals.set(21);
			}
			if (struct.isSetTrackId()) {
				optionals.set(22);
			}
			if (struct.isSetAudio()) {
				optionals.set(23);
			}
			if (struct.isSetIntroduction()) {
				optionals.set(24);
			}
			if (struct.isSetVideo()) {
				optionals.set(25);
			}
			if (struct.isSetEffectId()) {
				optionals.set(26);
			}
			if (struct.isSetPresetOrOnline()) {
				optionals.set(27);
			}
			// Writes the mask over 28 bit positions, one per field. Example: if only resourceId
			// and type are set, bits 0 and 1 are on, followed by one string and one I32.
			oprot.writeBitSet(optionals, 28);
			// Values follow in mask-bit order, and every change here must be mirrored in read.
			if (struct.isSetResourceId()) {
				oprot.writeString(struct.resourceId);
			}
			if (struct.isSetType()) {
				oprot.writeI32(struct.type);
			}
			if (struct.isSetName()) {
				oprot.writeString(struct.name);
			}
			if (struct.isSetPackageName()) {
				oprot.writeString(struct.packageName);
			}
			if (struct.isSetDescription()) {
				oprot.writeString(struct.description);
			}
			if (struct.isSetDevelopers()) {
				oprot.writeString(struct.developers);
			}
			if (struct.isSetVersion()) {
				oprot.writeString(struct.version);
			}
			if (struct.isSetUpdateTime()) {
				oprot.writeI64(struct.updateTime);
			}
			if (struct.isSetSize()) {
				oprot.writeI32(struct.size);
			}
			if (struct.isSetClassification1()) {
				oprot.writeString(struct.classification1);
			}
			if (struct.isSetClassification2()) {
				oprot.writeString(struct.classification2);
			}
			if (struct.isSetIcon()) {
				oprot.writeString(struct.icon);
			}
			if (struct.isSetImage()) {
				oprot.writeString(struct.image);
			}
			if (struct.isSetPicture()) {
				// Writes no list header, only the size as an I32 followed by the elements; read
				// rebuilds the list from the same count.
				oprot.writeI32(struct.picture.size());
				for (String element : struct.picture) {
					oprot.writeString(element);
				}
			}
			if (struct.isSetDownloadNum()) {
				oprot.writeI32(struct.downloadNum);
			}
			if (struct.isSetClickActionType()) {
				oprot.writeI32(struct.clickActionType);
			}
			if (struct.isSetLinkUrl()) {
				oprot.writeString(struct.linkUrl);
			}
			if (struct.isSetScore()) {
				oprot.writeDouble(struct.score);
			}
			if (struct.isSetAccessPoints()) {
				oprot.writeI32(struct.accessPoints);
			}
			if (struct.isSetDownActionType()) {
				oprot.writeI32(struct.downActionType);
			}
			// plate is sent the same way as picture: the count followed by each I32 element.
			if (struct.isSetPlate()) {
				oprot.writeI32(struct.plate.size());
				for (Integer element : struct.plate) {
					oprot.writeI32(element.intValue());
				}
			}
			if (struct.isSetRewardPoints()) {
				oprot.writeI32(struct.rewardPoints);
			}
			if (struct.isSetTrackId()) {
				oprot.writeString(struct.trackId);
			}
			if (struct.isSetAudio()) {
				oprot.writeString(struct.audio);
			}
			if (struct.isSetIntroduction()) {
				oprot.writeString(struct.introduction);
			}
			if (struct.isSetVideo()) {
				oprot.writeString(struct.video);
			}
			if (struct.isSetEffectId()) {
				oprot.writeI32(struct.effectId);
			}
			if (struct.isSetPresetOrOnline()) {
				oprot.writeI32(struct.presetOrOnline);
			}
		}

		// Reads the bit set of present fields, then each present value
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot,
				AppResource struct) throws org.apache.thrift.TException {
			// Same cast as in write, so a protocol that is not a tuple protocol fails here.
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Has to use the writer's width of 28 so that the bit positions line up.
			BitSet incoming = iprot.readBitSet(28);
			// Fields whose bit is clear are left untouched, value and presence alike, so reading
			// into a reused instance keeps their earlier values.
			if (incoming.get(0)) {
				struct.resourceId = iprot.readString();
				struct.setResourceIdIsSet(true);
			}
			if (incoming.get(1)) {
				// Each present primitive also has its bit in setBits turned on.
				struct.type = iprot.readI32();
				struct.setTypeIsSet(true);
			}
			if (incoming.get(2)) {
				struct.name = iprot.readString();
				struct.setNameIsSet(true);
			}
			if (incoming.get(3)) {
				struct.packageName = iprot.readString();
				struct.setPackageNameIsSet(true);
			}
			if (incoming.get(4)) {
				struct.description = iprot.readString();
				struct.setDescriptionIsSet(true);
			}
			if (incoming.get(5)) {
				struct.developers = iprot.readString();
				struct.setDevelopersIsSet(true);
			}
			if (incoming.get(6)) {
				struct.version = iprot.readString();
				struct.setVersionIsSet(true);
			}
			if (incoming.get(7)) {
				// updateTime is read as I64, matching writeI64 in write.
				struct.updateTime = iprot.readI64();
				struct.setUpdateTimeIsSet(true);
			}
			if (incoming.get(8)) {
				struct.size = iprot.readI32();
				struct.setSizeIsSet(true);
			}
			if (incoming.get(9)) {
				struct.classification1 = iprot.readString();
				struct.setClassification1IsSet(true);
			}
			if (incoming.get(10)) {
				struct.classification2 = iprot.readString();
				struct.setClassification2IsSet(true);
			}
			if (incoming.get(11)) {
				struct.icon = iprot.readString();
				struct.setIconIsSet(true);
			}
			if (incoming.get(12)) {
				struct.image = iprot.readString();
				struct.setImageIsSet(true);
			}
			if (incoming.get(13)) {
				// The TList is built locally with element type 11 and the count read as an I32,
				// mirroring write; no element type is read from the stream.
				org.apache.thrift.protocol.TList pictureList = new org.apache.thrift.protocol.TList(
						(byte) 11, iprot.readI32());
				// Replaces any earlier list; a negative count makes the ArrayList constructor
				// throw IllegalArgumentException.
				struct.picture = new ArrayList(pictureList.size);
				for (int i = 0; i < pictureList.size; i++) {
					String element;
					element = iprot.readString();
					struct.picture.add(element);
				}
				struct.setPictureIsSet(true);
			}
			if (incoming.get(14)) {
				struct.downloadNum = iprot.readI32();
				struct.setDownloadNumIsSet(true);
			}
			if (incoming.get(15)) {
				struct.clickActionType = iprot.readI32();
				struct.setClickActionTypeIsSet(true);
			}
			if (incoming.get(16)) {
				struct.linkUrl = iprot.readString();
				struct.setLinkUrlIsSet(true);
			}
			if (incoming.get(17)) {
				// Read as a double, matching writeDouble in write.
				struct.score = iprot.readDouble();
				struct.setScoreIsSet(true);
			}
			if (incoming.get(18)) {
				struct.accessPoints = iprot.readI32();
				struct.setAccessPointsIsSet(true);
			}
			if (incoming.get(19)) {
				struct.downActionType = iprot.readI32();
				struct.setDownActionTypeIsSet(true);
			}
			if (incoming.get(20)) {
				// Rebuilds plate from an I32 count followed by that many I32 elements.
				org.apache.thrift.protocol.TList plateList = new org.apache.thrift.protocol.TList(
						(byte) 8, iprot.readI32());
				struct.plate = new ArrayList(plateList.size);
				for (int i = 0; i < plateList.size; i++) {
					int element;
					element = iprot.readI32();
					struct.plate.add(Integer.valueOf(element));
				}
				struct.setPlateIsSet(true);
			}
			if (incoming.get(21)) {
				struct.rewardPoints = iprot.readI32();
				struct.setRewardPointsIsSet(true);
			}
			if (incoming.get(22)) {
				struct.trackId = iprot.readString();
				struct.setTrackIdIsSet(true);
			}
			if (incoming.get(23)) {
				struct.audio = iprot.readString();
				struct.setAudioIsSet(true);
			}
			if (incoming.get(24)) {
				struct.introduction = iprot.readString();
				struct.setIntroductionIsSet(true);
			}
			if (incoming.get(25)) {
				struct.video = iprot.readString();
				struct.setVideoIsSet(true);
			}
			if (incoming.get(26)) {
				struct.effectId = iprot.readI32();
				struct.setEffectIdIsSet(true);
			}
			// Last bit, 27, which is the field with id 28.
			if (incoming.get(27)) {
				struct.presetOrOnline = iprot.readI32();
				struct.setPresetOrOnlineIsSet(true);
			}
		}
	}

	/**
	 * Returns a new tuple scheme for each lookup.
	 */
	private static class AppResourceTupleSchemeFactory
			implements
			org.apache.thrift.scheme.SchemeFactory {
		@Override
		public AppResource.AppResourceTupleScheme getScheme() {
			return new AppResource.AppResourceTupleScheme();
		}
	}
}

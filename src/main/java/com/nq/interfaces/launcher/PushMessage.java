/*
 * Holds one push notification record as a Thrift struct named TPush with twenty fields, and
 * converts it to and from Thrift protocols. Callers set the public fields directly. A string field
 * counts as present when it is non-null, while the eight numeric and boolean fields track presence
 * in a one-byte bit field. read and write pick a scheme object from SCHEME_FACTORIES by the
 * protocol's scheme class: the standard scheme writes tagged fields and skips unknown ones, and
 * the tuple scheme writes a 20-bit presence mask followed by the set values in id order. equals,
 * compareFields and toString walk the fields in that same id order.
 */
package com.nq.interfaces.launcher;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the raw Comparable and the Thrift TBase contract. The static initialisers below build
 * the field descriptors, the scheme table and the metadata map once per class load, before any
 * instance is read or written.
 */
public class PushMessage implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	/**
	 * Casts and then delegates to compareFields, so comparing with an object that is not a
	 * PushMessage throws ClassCastException. A null argument passes the cast and then throws
	 * NullPointerException when compareFields calls other.getClass().
	 */
	@Override
	public int compareTo(Object o) {
		return compareFields((PushMessage) o);
	}
	
	/**
	 * Names the twenty fields with their Thrift ids 1 to 20, in the same order as the FIELD_DESC
	 * constants, the META_DATA_MAP keys and the tuple scheme's bit positions.
	 */
	public enum PushField {
		PUSH_ID((short)1, "pushId"),
		TITLE((short)2, "title"),
		SUBTITLE((short)3, "subtitle"),
		ICON((short)4, "icon"),
		JUMP_TYPE((short)5, "jumpType"),
		DOWN_URL((short)6, "downUrl"),
		PACKAGE_NAME((short)7, "packageName"),
		LINK_RESOURCE_ID((short)8, "linkResourceId"),
		RESTYPE((short)9, "restype"),
		NET((short)10, "net"),
		SCENE((short)11, "scene"),
		START_TIME((short)12, "startTime"),
		EXPIR_TIME((short)13, "expirTime"),
		SHOW_START_TIME((short)14, "showStartTime"),
		SHOW_END_TIME((short)15, "showEndTime"),
		PUSH_TYPE((short)16, "pushType"),
		SPREAD_IMAGE((short)17, "spreadImage"),
		SHOW_BUTTONS((short)18, "showButtons"),
		UNLIKE_TEXT((short)19, "unlikeText"),
		DOWNLOAD_TEXT((short)20, "downloadText");

		/**
		 * Maps each camel-case field name to its constant, for example "pushId" to PUSH_ID, and is
		 * filled once by the static block below.
		 */
		private static final Map<String, PushField> BY_NAME = new HashMap<String, PushField>();
		static {
			// EnumSet.allOf iterates in declaration order. Because every fieldName is distinct,
			// each put adds a new key and the map ends up with twenty entries.
			for (PushField field : EnumSet.allOf(PushField.class)) {
				BY_NAME.put(field.getFieldName(), field);
			}
		}

		/**
		 * Holds the same id that the matching FIELD_DESC constant writes on the wire, for example
		 * 5 for JUMP_TYPE and 20 for DOWNLOAD_TEXT.
		 */
		private final short thriftId;
		private final String fieldName;
		
		PushField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}
		
		public String getFieldName() {
			return fieldName;
		}
	}

	/**
	 * Struct name that the standard scheme passes to writeStructBegin. The wire name is TPush
	 * rather than the Java class name, and toString uses the same prefix.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
			"TPush");
	/**
	 * Each descriptor pairs a field name, a Thrift type byte and the field id. Type 11 is the
	 * string type, matched by readString and writeString in both schemes, and id 1 matches
	 * PushField.PUSH_ID.
	 */
	private static final org.apache.thrift.protocol.TField PUSH_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"pushId", (byte) 11, (short) 1);
	private static final org.apache.thrift.protocol.TField TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"title", (byte) 11, (short) 2);
	private static final org.apache.thrift.protocol.TField SUBTITLE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"subtitle", (byte) 11, (short) 3);
	private static final org.apache.thrift.protocol.TField ICON_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"icon", (byte) 11, (short) 4);
	/**
	 * Type byte 8 is the 32-bit integer type, read with readI32. readStruct checks this exact byte
	 * before it reads jumpType, so field 5 sent with any other type is skipped.
	 */
	private static final org.apache.thrift.protocol.TField JUMP_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"jumpType", (byte) 8, (short) 5);
	private static final org.apache.thrift.protocol.TField DOWN_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"downUrl", (byte) 11, (short) 6);
	private static final org.apache.thrift.protocol.TField PACKAGE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"packageName", (byte) 11, (short) 7);
	private static final org.apache.thrift.protocol.TField LINK_RESOURCE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"linkResourceId", (byte) 11, (short) 8);
	private static final org.apache.thrift.protocol.TField RESTYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"restype", (byte) 8, (short) 9);
	private static final org.apache.thrift.protocol.TField NET_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"net", (byte) 8, (short) 10);
	private static final org.apache.thrift.protocol.TField SCENE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"scene", (byte) 8, (short) 11);
	/**
	 * Type byte 10 is the 64-bit integer type, used only for startTime and expirTime and read with
	 * readI64.
	 */
	private static final org.apache.thrift.protocol.TField START_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"startTime", (byte) 10, (short) 12);
	private static final org.apache.thrift.protocol.TField EXPIR_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"expirTime", (byte) 10, (short) 13);
	private static final org.apache.thrift.protocol.TField SHOW_START_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"showStartTime", (byte) 11, (short) 14);
	private static final org.apache.thrift.protocol.TField SHOW_END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"showEndTime", (byte) 11, (short) 15);
	private static final org.apache.thrift.protocol.TField PUSH_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"pushType", (byte) 8, (short) 16);
	private static final org.apache.thrift.protocol.TField SPREAD_IMAGE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"spreadImage", (byte) 11, (short) 17);
	/**
	 * Type byte 2 is the boolean type, and showButtons is the only field that uses it.
	 */
	private static final org.apache.thrift.protocol.TField SHOW_BUTTONS_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"showButtons", (byte) 2, (short) 18);
	private static final org.apache.thrift.protocol.TField UNLIKE_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"unlikeText", (byte) 11, (short) 19);
	private static final org.apache.thrift.protocol.TField DOWNLOAD_TEXT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"downloadText", (byte) 11, (short) 20);

	/**
	 * Keyed by the scheme class that a protocol reports from getScheme(). read and write look up
	 * the factory here, so a protocol that reports any class other than these two gets null and
	 * the call fails with NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	static {
		// Each factory builds a new scheme object on every getScheme call, so reads and writes
		// share no scheme state.
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class,
				new StandardSchemeFactory());
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class,
				new TupleSchemeFactory());
	}
	/**
	 * The twelve String fields are public and carry their own presence: null means unset.
	 * Assigning a non-null value directly is enough for isSet, the standard write and the tuple
	 * mask to treat the field as present.
	 */
	public String pushId;
	public String title;
	public String subtitle;
	public String icon;
	/**
	 * The eight primitive fields cannot be null, so their presence lives in __isset_bitfield.
	 * Assigning the field directly does not set its bit; only setJumpTypeIsSet(true) or a read
	 * does.
	 */
	public int jumpType;
	public String downUrl;
	public String packageName;
	public String linkResourceId;
	public int restype;
	public int net;
	public int scene;
	/**
	 * startTime and expirTime are 64-bit numbers, while showStartTime and showEndTime below are
	 * strings, so the two pairs travel with different wire types.
	 */
	public long startTime;
	public long expirTime;
	public String showStartTime;
	public String showEndTime;
	public int pushType;
	public String spreadImage;
	public boolean showButtons;
	public String unlikeText;
	public String downloadText;

	/**
	 * Bit positions inside __isset_bitfield, one per primitive field in id order. They are
	 * separate from the tuple scheme's mask positions: jumpType is bit 0 here but bit 4 in the
	 * mask.
	 */
	private static final int __JUMPTYPE_ISSET_ID = 0;
	private static final int __RESTYPE_ISSET_ID = 1;
	private static final int __NET_ISSET_ID = 2;
	private static final int __SCENE_ISSET_ID = 3;
	private static final int __STARTTIME_ISSET_ID = 4;
	private static final int __EXPIRTIME_ISSET_ID = 5;
	private static final int __PUSHTYPE_ISSET_ID = 6;
	private static final int __SHOWBUTTONS_ISSET_ID = 7;
	/**
	 * One byte holds exactly the eight positions 0 to 7. Example: after setJumpTypeIsSet(true) and
	 * setShowButtonsIsSet(true), bits 0 and 7 are set, which as a signed Java byte is -127.
	 * testBit still reads each bit on its own.
	 */
	private byte __isset_bitfield = 0;

	/**
	 * Every entry uses the same value 3 and the same type byte as its FIELD_DESC. The map is
	 * wrapped as unmodifiable before it is passed to FieldMetaData.addStructMetaDataMap, so callers cannot alter it.
	 */
	public static final Map<PushField, org.apache.thrift.meta_data.FieldMetaData> META_DATA_MAP;
	static {
		// EnumMap keeps its entries in PushField declaration order, so iterating META_DATA_MAP
		// visits the fields by ascending id.
		Map<PushField, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<PushField, org.apache.thrift.meta_data.FieldMetaData>(
				PushField.class);
		tmpMap.put(
				PushField.PUSH_ID,
				new org.apache.thrift.meta_data.FieldMetaData("pushId",
						(byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.TITLE, new org.apache.thrift.meta_data.FieldMetaData("title",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.SUBTITLE,
				new org.apache.thrift.meta_data.FieldMetaData("subtitle", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.ICON, new org.apache.thrift.meta_data.FieldMetaData("icon",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.JUMP_TYPE,
				new org.apache.thrift.meta_data.FieldMetaData("jumpType", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(PushField.DOWN_URL,
				new org.apache.thrift.meta_data.FieldMetaData("downUrl", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.PACKAGE_NAME,
				new org.apache.thrift.meta_data.FieldMetaData("packageName", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.LINK_RESOURCE_ID,
				new org.apache.thrift.meta_data.FieldMetaData("linkResourceId",
						(byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.RESTYPE,
				new org.apache.thrift.meta_data.FieldMetaData("restype", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(PushField.NET, new org.apache.thrift.meta_data.FieldMetaData("net",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(PushField.SCENE, new org.apache.thrift.meta_data.FieldMetaData("scene",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(PushField.START_TIME,
				new org.apache.thrift.meta_data.FieldMetaData("startTime", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
		tmpMap.put(PushField.EXPIR_TIME,
				new org.apache.thrift.meta_data.FieldMetaData("expirTime", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
		tmpMap.put(PushField.SHOW_START_TIME,
				new org.apache.thrift.meta_data.FieldMetaData("showStartTime",
						(byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.SHOW_END_TIME,
				new org.apache.thrift.meta_data.FieldMetaData("showEndTime", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.PUSH_TYPE,
				new org.apache.thrift.meta_data.FieldMetaData("pushType", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(PushField.SPREAD_IMAGE,
				new org.apache.thrift.meta_data.FieldMetaData("spreadImage", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.SHOW_BUTTONS,
				new org.apache.thrift.meta_data.FieldMetaData("showButtons", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 2)));
		tmpMap.put(PushField.UNLIKE_TEXT,
				new org.apache.thrift.meta_data.FieldMetaData("unlikeText", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(PushField.DOWNLOAD_TEXT,
				new org.apache.thrift.meta_data.FieldMetaData("downloadText",
						(byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
		// Registers the map under PushMessage.class in Thrift's shared metadata registry. The raw
		// Map cast lets a map keyed by PushField pass without a compile-time check on its key
		// type.
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(PushMessage.class,
				(Map) META_DATA_MAP);
	}

	/**
	 * A new instance has every String field null and every primitive at zero with its bit clear,
	 * so all twenty isSet methods return false.
	 */
	public PushMessage() {
	}

	public String getPushId() {
		return this.pushId;
	}

	/**
	 * Presence of a string field is only a non-null check, so an empty string still counts as set.
	 */
	public boolean isSetPushId() {
		return this.pushId != null;
	}

	/**
	 * Only false has an effect, and it clears the field to null. Passing true leaves the field
	 * unchanged, so a string field becomes set only when a non-null value is assigned.
	 */
	public void setPushIdIsSet(boolean value) {
		if (!value) {
			this.pushId = null;
		}
	}

	public String getTitle() {
		return this.title;
	}

	public boolean isSetTitle() {
		return this.title != null;
	}

	public void setTitleIsSet(boolean value) {
		if (!value) {
			this.title = null;
		}
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public boolean isSetSubtitle() {
		return this.subtitle != null;
	}

	public void setSubtitleIsSet(boolean value) {
		if (!value) {
			this.subtitle = null;
		}
	}

	public String getIcon() {
		return this.icon;
	}

	public boolean isSetIcon() {
		return this.icon != null;
	}

	public void setIconIsSet(boolean value) {
		if (!value) {
			this.icon = null;
		}
	}

	public int getJumpType() {
		return this.jumpType;
	}

	/**
	 * Reads bit 0 of __isset_bitfield instead of the value. A jumpType of 0 can therefore be set,
	 * and a nonzero jumpType that was assigned directly can still report unset.
	 */
	public boolean isSetJumpType() {
		return org.apache.thrift.EncodingUtils
				.testBit(__isset_bitfield, __JUMPTYPE_ISSET_ID);
	}

	/**
	 * Sets or clears bit 0 and stores the returned byte back. The jumpType value itself is
	 * untouched, so clearing the bit does not reset it to 0.
	 */
	public void setJumpTypeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__JUMPTYPE_ISSET_ID, value);
	}

	public String getDownUrl() {
		return this.downUrl;
	}

	public boolean isSetDownUrl() {
		return this.downUrl != null;
	}

	public void setDownUrlIsSet(boolean value) {
		if (!value) {
			this.downUrl = null;
		}
	}

	public String getPackageName() {
		return this.packageName;
	}

	public boolean isSetPackageName() {
		return this.packageName != null;
	}

	public void setPackageNameIsSet(boolean value) {
		if (!value) {
			this.packageName = null;
		}
	}

	public String getLinkResourceId() {
		return this.linkResourceId;
	}

	public boolean isSetLinkResourceId() {
		return this.linkResourceId != null;
	}

	public void setLinkResourceIdIsSet(boolean value) {
		if (!value) {
			this.linkResourceId = null;
		}
	}

	public int getRestype() {
		return this.restype;
	}

	/**
	 * Uses bit 1. Each primitive pair of isSet and setIsSet methods touches only its own bit and
	 * leaves the other seven unchanged.
	 */
	public boolean isSetRestype() {
		return org.apache.thrift.EncodingUtils
				.testBit(__isset_bitfield, __RESTYPE_ISSET_ID);
	}

	public void setRestypeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__RESTYPE_ISSET_ID, value);
	}

	public int getNet() {
		return this.net;
	}

	public boolean isSetNet() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
				__NET_ISSET_ID);
	}

	public void setNetIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__NET_ISSET_ID, value);
	}

	public int getScene() {
		return this.scene;
	}

	public boolean isSetScene() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
				__SCENE_ISSET_ID);
	}

	public void setSceneIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__SCENE_ISSET_ID, value);
	}

	public long getStartTime() {
		return this.startTime;
	}

	public boolean isSetStartTime() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
				__STARTTIME_ISSET_ID);
	}

	public void setStartTimeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__STARTTIME_ISSET_ID, value);
	}

	public long getExpirTime() {
		return this.expirTime;
	}

	public boolean isSetExpirTime() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
				__EXPIRTIME_ISSET_ID);
	}

	public void setExpirTimeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__EXPIRTIME_ISSET_ID, value);
	}

	public String getShowStartTime() {
		return this.showStartTime;
	}

	public boolean isSetShowStartTime() {
		return this.showStartTime != null;
	}

	public void setShowStartTimeIsSet(boolean value) {
		if (!value) {
			this.showStartTime = null;
		}
	}

	public String getShowEndTime() {
		return this.showEndTime;
	}

	public boolean isSetShowEndTime() {
		return this.showEndTime != null;
	}

	public void setShowEndTimeIsSet(boolean value) {
		if (!value) {
			this.showEndTime = null;
		}
	}

	public int getPushType() {
		return this.pushType;
	}

	public boolean isSetPushType() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
				__PUSHTYPE_ISSET_ID);
	}

	public void setPushTypeIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__PUSHTYPE_ISSET_ID, value);
	}

	public String getSpreadImage() {
		return this.spreadImage;
	}

	public boolean isSetSpreadImage() {
		return this.spreadImage != null;
	}

	public void setSpreadImageIsSet(boolean value) {
		if (!value) {
			this.spreadImage = null;
		}
	}

	/**
	 * The boolean getter is named isShowButtons. isSetShowButtons below reports presence from bit
	 * 7, not from the value.
	 */
	public boolean isShowButtons() {
		return this.showButtons;
	}

	public boolean isSetShowButtons() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield,
				__SHOWBUTTONS_ISSET_ID);
	}

	public void setShowButtonsIsSet(boolean value) {
		__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield,
				__SHOWBUTTONS_ISSET_ID, value);
	}

	public String getUnlikeText() {
		return this.unlikeText;
	}

	public boolean isSetUnlikeText() {
		return this.unlikeText != null;
	}

	public void setUnlikeTextIsSet(boolean value) {
		if (!value) {
			this.unlikeText = null;
		}
	}

	public String getDownloadText() {
		return this.downloadText;
	}

	public boolean isSetDownloadText() {
		return this.downloadText != null;
	}

	public void setDownloadTextIsSet(boolean value) {
		if (!value) {
			this.downloadText = null;
		}
	}

	/**
	 * Returns false for null and for any object that is not a PushMessage; otherwise it defers to
	 * isEqualTo.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof PushMessage)
			return this.isEqualTo((PushMessage) that);
		return false;
	}

	/**
	 * Walks the fields in id order and returns false at the first difference. For a string field,
	 * two nulls match, one null against a value does not, and two values are compared with
	 * String.equals.
	 */
	public boolean isEqualTo(PushMessage that) {
		if (that == null)
			return false;
		// The leading true && has no effect, so the value is just isSetPushId().
		boolean this_present_pushId = true && this.isSetPushId();
		boolean that_present_pushId = true && that.isSetPushId();
		// Example: this.pushId null and that.pushId "a" make the outer test true and the inner
		// test false, so the method returns false without calling equals on a null reference.
		if (this_present_pushId || that_present_pushId) {
			if (!(this_present_pushId && that_present_pushId))
				return false;
			if (!this.pushId.equals(that.pushId))
				return false;
		}

		boolean this_present_title = true && this.isSetTitle();
		boolean that_present_title = true && that.isSetTitle();
		if (this_present_title || that_present_title) {
			if (!(this_present_title && that_present_title))
				return false;
			if (!this.title.equals(that.title))
				return false;
		}

		boolean this_present_subtitle = true && this.isSetSubtitle();
		boolean that_present_subtitle = true && that.isSetSubtitle();
		if (this_present_subtitle || that_present_subtitle) {
			if (!(this_present_subtitle && that_present_subtitle))
				return false;
			if (!this.subtitle.equals(that.subtitle))
				return false;
		}

		boolean this_present_icon = true && this.isSetIcon();
		boolean that_present_icon = true && that.isSetIcon();
		if (this_present_icon || that_present_icon) {
			if (!(this_present_icon && that_present_icon))
				return false;
			if (!this.icon.equals(that.icon))
				return false;
		}

		// Primitive fields are compared by value alone, and their isset bits take no part in this
		// method.
		if (this.jumpType != that.jumpType)
			return false;

		boolean this_present_downUrl = true && this.isSetDownUrl();
		boolean that_present_downUrl = true && that.isSetDownUrl();
		if (this_present_downUrl || that_present_downUrl) {
			if (!(this_present_downUrl && that_present_downUrl))
				return false;
			if (!this.downUrl.equals(that.downUrl))
				return false;
		}

		boolean this_present_packageName = true && this.isSetPackageName();
		boolean that_present_packageName = true && that.isSetPackageName();
		if (this_present_packageName || that_present_packageName) {
			if (!(this_present_packageName && that_present_packageName))
				return false;
			if (!this.packageName.equals(that.packageName))
				return false;
		}

		boolean this_present_linkResourceId = true && this.isSetLinkResourceId();
		boolean that_present_linkResourceId = true && that.isSetLinkResourceId();
		if (this_present_linkResourceId || that_present_linkResourceId) {
			if (!(this_present_linkResourceId && that_present_linkResourceId))
				return false;
			if (!this.linkResourceId.equals(that.linkResourceId))
				return false;
		}

		if (this.restype != that.restype)
			return false;

		if (this.net != that.net)
			return false;

		if (this.scene != that.scene)
			return false;

		if (this.startTime != that.startTime)
			return false;

		if (this.expirTime != that.expirTime)
			return false;

		boolean this_present_showStartTime = true && this.isSetShowStartTime();
		boolean that_present_showStartTime = true && that.isSetShowStartTime();
		if (this_present_showStartTime || that_present_showStartTime) {
			if (!(this_present_showStartTime && that_present_showStartTime))
				return false;
			if (!this.showStartTime.equals(that.showStartTime))
				return false;
		}

		boolean this_present_showEndTime = true && this.isSetShowEndTime();
		boolean that_present_showEndTime = true && that.isSetShowEndTime();
		if (this_present_showEndTime || that_present_showEndTime) {
			if (!(this_present_showEndTime && that_present_showEndTime))
				return false;
			if (!this.showEndTime.equals(that.showEndTime))
				return false;
		}

		if (this.pushType != that.pushType)
			return false;

		boolean this_present_spreadImage = true && this.isSetSpreadImage();
		boolean that_present_spreadImage = true && that.isSetSpreadImage();
		if (this_present_spreadImage || that_present_spreadImage) {
			if (!(this_present_spreadImage && that_present_spreadImage))
				return false;
			if (!this.spreadImage.equals(that.spreadImage))
				return false;
		}

		if (this.showButtons != that.showButtons)
			return false;

		boolean this_present_unlikeText = true && this.isSetUnlikeText();
		boolean that_present_unlikeText = true && that.isSetUnlikeText();
		if (this_present_unlikeText || that_present_unlikeText) {
			if (!(this_present_unlikeText && that_present_unlikeText))
				return false;
			if (!this.unlikeText.equals(that.unlikeText))
				return false;
		}

		boolean this_present_downloadText = true && this.isSetDownloadText();
		boolean that_present_downloadText = true && that.isSetDownloadText();
		if (this_present_downloadText || that_present_downloadText) {
			if (!(this_present_downloadText && that_present_downloadText))
				return false;
			if (!this.downloadText.equals(that.downloadText))
				return false;
		}

		// Reached only when all twenty fields matched.
		return true;
	}

	/**
	 * Every instance returns 0, so equal instances always share a hash code. Hash-based
	 * collections put all messages in one bucket and rely on equals to tell them apart.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders messages field by field in id order. For each field it orders first by presence and
	 * then, when both sides have the field, by value, and it returns the first nonzero result.
	 */
	public int compareFields(PushMessage other) {
		int lastComparison = 0;

		// Instances of different runtime classes, such as a subclass, are ordered by class name
		// before any field is examined.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		// Boolean.compareTo puts false before true, so an unset field sorts first. Example: this
		// has no pushId and other has "x", so false compared with true gives a negative result,
		// which is returned.
		lastComparison = Boolean.valueOf(isSetPushId()).compareTo(
				other.isSetPushId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Only this side is tested because the presence step above has already returned if the two
		// sides differ. Reaching here with isSetPushId() true means both values are non-null.
		if (isSetPushId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pushId,
					other.pushId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTitle()).compareTo(
				other.isSetTitle());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTitle()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.title,
					other.title);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSubtitle()).compareTo(
				other.isSetSubtitle());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubtitle()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.subtitle, other.subtitle);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIcon()).compareTo(
				other.isSetIcon());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIcon()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.icon,
					other.icon);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Presence of a primitive comes from its bit. For example, jumpType 3 with the bit clear
		// sorts before jumpType 0 with the bit set.
		lastComparison = Boolean.valueOf(isSetJumpType()).compareTo(
				other.isSetJumpType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetJumpType()) {
			// TBaseHelper.compareTo on two ints orders them numerically, so 2 against 5 gives a
			// negative result.
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.jumpType,
					other.jumpType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDownUrl()).compareTo(
				other.isSetDownUrl());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDownUrl()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.downUrl,
					other.downUrl);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPackageName()).compareTo(
				other.isSetPackageName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPackageName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.packageName, other.packageName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetLinkResourceId()).compareTo(
				other.isSetLinkResourceId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLinkResourceId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.linkResourceId, other.linkResourceId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetRestype()).compareTo(
				other.isSetRestype());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRestype()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.restype,
					other.restype);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNet()).compareTo(
				other.isSetNet());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNet()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.net,
					other.net);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetScene()).compareTo(
				other.isSetScene());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetScene()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.scene,
					other.scene);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(
				other.isSetStartTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStartTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.startTime, other.startTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetExpirTime()).compareTo(
				other.isSetExpirTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExpirTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.expirTime, other.expirTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetShowStartTime()).compareTo(
				other.isSetShowStartTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetShowStartTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.showStartTime, other.showStartTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetShowEndTime()).compareTo(
				other.isSetShowEndTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetShowEndTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.showEndTime, other.showEndTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPushType()).compareTo(
				other.isSetPushType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPushType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pushType,
					other.pushType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSpreadImage()).compareTo(
				other.isSetSpreadImage());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSpreadImage()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.spreadImage, other.spreadImage);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetShowButtons()).compareTo(
				other.isSetShowButtons());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Once both sides have showButtons set, false sorts before true.
		if (isSetShowButtons()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.showButtons, other.showButtons);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetUnlikeText()).compareTo(
				other.isSetUnlikeText());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUnlikeText()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.unlikeText, other.unlikeText);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDownloadText()).compareTo(
				other.isSetDownloadText());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDownloadText()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.downloadText, other.downloadText);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Zero only when every field has the same presence on both sides and, where present, the
		// same value.
		return 0;
	}

	/**
	 * Dispatches on the protocol's scheme class. With either scheme, fields present in the input
	 * overwrite this object's fields, and fields absent from the input keep their current values.
	 */
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot)
			throws org.apache.thrift.TException {
		SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	/**
	 * Uses the same lookup as read, so the scheme depends only on the protocol passed in.
	 */
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot)
			throws org.apache.thrift.TException {
		SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Builds a single line that starts with TPush( and lists all twenty fields in id order,
	 * separated by commas.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TPush(");

		sb.append("pushId:");
		// A null string prints as the word null. A present string prints as raw text with no
		// quotes, so a value containing ", " cannot be told apart from a separator.
		if (this.pushId == null) {
			sb.append("null");
		} else {
			sb.append(this.pushId);
		}
		sb.append(", ");
		sb.append("title:");
		if (this.title == null) {
			sb.append("null");
		} else {
			sb.append(this.title);
		}
		sb.append(", ");
		sb.append("subtitle:");
		if (this.subtitle == null) {
			sb.append("null");
		} else {
			sb.append(this.subtitle);
		}
		sb.append(", ");
		sb.append("icon:");
		if (this.icon == null) {
			sb.append("null");
		} else {
			sb.append(this.icon);
		}
		sb.append(", ");
		// Primitives print their value whether or not their bit is set, so an unset jumpType shows
		// as 0.
		sb.append("jumpType:");
		sb.append(this.jumpType);
		sb.append(", ");
		sb.append("downUrl:");
		if (this.downUrl == null) {
			sb.append("null");
		} else {
			sb.append(this.downUrl);
		}
		sb.append(", ");
		sb.append("packageName:");
		if (this.packageName == null) {
			sb.append("null");
		} else {
			sb.append(this.packageName);
		}
		sb.append(", ");
		sb.append("linkResourceId:");
		if (this.linkResourceId == null) {
			sb.append("null");
		} else {
			sb.append(this.linkResourceId);
		}
		sb.append(", ");
		sb.append("restype:");
		sb.append(this.restype);
		sb.append(", ");
		sb.append("net:");
		sb.append(this.net);
		sb.append(", ");
		sb.append("scene:");
		sb.append(this.scene);
		sb.append(", ");
		sb.append("startTime:");
		sb.append(this.startTime);
		sb.append(", ");
		sb.append("expirTime:");
		sb.append(this.expirTime);
		sb.append(", ");
		sb.append("showStartTime:");
		if (this.showStartTime == null) {
			sb.append("null");
		} else {
			sb.append(this.showStartTime);
		}
		sb.append(", ");
		sb.append("showEndTime:");
		if (this.showEndTime == null) {
			sb.append("null");
		} else {
			sb.append(this.showEndTime);
		}
		sb.append(", ");
		sb.append("pushType:");
		sb.append(this.pushType);
		sb.append(", ");
		sb.append("spreadImage:");
		if (this.spreadImage == null) {
			sb.append("null");
		} else {
			sb.append(this.spreadImage);
		}
		sb.append(", ");
		sb.append("showButtons:");
		sb.append(this.showButtons);
		sb.append(", ");
		sb.append("unlikeText:");
		if (this.unlikeText == null) {
			sb.append("null");
		} else {
			sb.append(this.unlikeText);
		}
		sb.append(", ");
		sb.append("downloadText:");
		if (this.downloadText == null) {
			sb.append("null");
		} else {
			sb.append(this.downloadText);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Has an empty body and so never throws. The standard scheme calls it at the end of readStruct
	 * and at the start of writeStruct; the tuple scheme does not call it.
	 */
	public void validate() throws org.apache.thrift.TException {
	}

	/**
	 * Registered in SCHEME_FACTORIES, and getScheme builds a new StandardScheme on each call.
	 */
	private static class StandardSchemeFactory implements
			org.apache.thrift.scheme.SchemeFactory {
		public StandardScheme getScheme() {
			return new StandardScheme();
		}
	}

	/**
	 * Writes and reads each field tagged with its id and type, so the reader can match fields in
	 * any order and step over ids it does not know.
	 */
	private static class StandardScheme extends
			org.apache.thrift.scheme.StandardScheme {
		/**
		 * Casts the generic TBase to PushMessage, so passing any other struct type throws
		 * ClassCastException.
		 */
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, org.apache.thrift.TBase struct)
				throws org.apache.thrift.TException {
			writeStruct(oprot, (PushMessage) struct);
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.TBase struct)
				throws org.apache.thrift.TException {
			readStruct(iprot, (PushMessage) struct);
		}

		/**
		 * Reads field headers until the stop marker and fills struct in place. Each known id sets
		 * its field and its presence, and fields that never appear are left as they were, not
		 * reset.
		 */
		public void readStruct(org.apache.thrift.protocol.TProtocol iprot, PushMessage struct)
				throws org.apache.thrift.TException {
			iprot.readStructBegin();
			while (true) {
				org.apache.thrift.protocol.TField schemeField = iprot
						.readFieldBegin();
				// The loop ends only when schemeField.type is 0. Every other entry goes through the
				// switch and then iprot.readFieldEnd().
				if (schemeField.type == 0) {
					break;
				}
				// Dispatches on the field id from the header rather than on position, so fields
				// may arrive in any order. A repeated id overwrites the earlier value.
				switch (schemeField.id) {
				case 1: // PUSH_ID
					// The value is read only when the header type is the expected string type 11.
					// A mismatched type is skipped whole with TProtocolUtil.skip, so the stream
					// stays aligned for the next header.
					if (schemeField.type == 11) {
						struct.pushId = iprot.readString();
						// Here this call changes nothing, because a string's presence is its
						// non-null value, which readString has just supplied.
						struct.setPushIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 2: // TITLE
					if (schemeField.type == 11) {
						struct.title = iprot.readString();
						struct.setTitleIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 3: // SUBTITLE
					if (schemeField.type == 11) {
						struct.subtitle = iprot.readString();
						struct.setSubtitleIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 4: // ICON
					if (schemeField.type == 11) {
						struct.icon = iprot.readString();
						struct.setIconIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				// Reads a 32-bit value and then sets bit 0, which is what makes isSetJumpType true
				// after a read.
				case 5: // JUMP_TYPE
					if (schemeField.type == 8) {
						struct.jumpType = iprot.readI32();
						struct.setJumpTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 6: // DOWN_URL
					if (schemeField.type == 11) {
						struct.downUrl = iprot.readString();
						struct.setDownUrlIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 7: // PACKAGE_NAME
					if (schemeField.type == 11) {
						struct.packageName = iprot.readString();
						struct.setPackageNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 8: // LINK_RESOURCE_ID
					if (schemeField.type == 11) {
						struct.linkResourceId = iprot.readString();
						struct.setLinkResourceIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 9: // RESTYPE
					if (schemeField.type == 8) {
						struct.restype = iprot.readI32();
						struct.setRestypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 10: // NET
					if (schemeField.type == 8) {
						struct.net = iprot.readI32();
						struct.setNetIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 11: // SCENE
					if (schemeField.type == 8) {
						struct.scene = iprot.readI32();
						struct.setSceneIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				// Field 12 is accepted only with type 10. A 32-bit encoding of it is skipped, not
				// widened.
				case 12: // START_TIME
					if (schemeField.type == 10) {
						struct.startTime = iprot.readI64();
						struct.setStartTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 13: // EXPIR_TIME
					if (schemeField.type == 10) {
						struct.expirTime = iprot.readI64();
						struct.setExpirTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 14: // SHOW_START_TIME
					if (schemeField.type == 11) {
						struct.showStartTime = iprot.readString();
						struct.setShowStartTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 15: // SHOW_END_TIME
					if (schemeField.type == 11) {
						struct.showEndTime = iprot.readString();
						struct.setShowEndTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 16: // PUSH_TYPE
					if (schemeField.type == 8) {
						struct.pushType = iprot.readI32();
						struct.setPushTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 17: // SPREAD_IMAGE
					if (schemeField.type == 11) {
						struct.spreadImage = iprot.readString();
						struct.setSpreadImageIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 18: // SHOW_BUTTONS
					if (schemeField.type == 2) {
						struct.showButtons = iprot.readBool();
						struct.setShowButtonsIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 19: // UNLIKE_TEXT
					if (schemeField.type == 11) {
						struct.unlikeText = iprot.readString();
						struct.setUnlikeTextIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				case 20: // DOWNLOAD_TEXT
					if (schemeField.type == 11) {
						struct.downloadText = iprot.readString();
						struct.setDownloadTextIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
								schemeField.type);
					}
					break;
				// Ids outside 1 to 20 are skipped by their declared type, so the reader moves on
				// to the next header instead of failing.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot,
							schemeField.type);
				}
				// Every field, whether read or skipped, is closed here before the next header is
				// read, which pairs with writeFieldEnd on the writing side.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			struct.validate();
		}

		/**
		 * Writes the fields in ascending id order between writeStructBegin and a stop marker. Null
		 * strings are left out entirely, while all eight primitives are always written.
		 */
		public void writeStruct(org.apache.thrift.protocol.TProtocol oprot,
				PushMessage struct) throws org.apache.thrift.TException {
			struct.validate();

			oprot.writeStructBegin(PushMessage.STRUCT_DESC);
			// A null string is omitted, so on read that field keeps whatever value the receiving
			// object already had.
			if (struct.pushId != null) {
				oprot.writeFieldBegin(PushMessage.PUSH_ID_FIELD_DESC);
				oprot.writeString(struct.pushId);
				oprot.writeFieldEnd();
			}
			if (struct.title != null) {
				oprot.writeFieldBegin(PushMessage.TITLE_FIELD_DESC);
				oprot.writeString(struct.title);
				oprot.writeFieldEnd();
			}
			if (struct.subtitle != null) {
				oprot.writeFieldBegin(PushMessage.SUBTITLE_FIELD_DESC);
				oprot.writeString(struct.subtitle);
				oprot.writeFieldEnd();
			}
			if (struct.icon != null) {
				oprot.writeFieldBegin(PushMessage.ICON_FIELD_DESC);
				oprot.writeString(struct.icon);
				oprot.writeFieldEnd();
			}
			// Primitives are written even when their bit is clear. An unset jumpType therefore
			// travels as 0, and after a standard round trip all eight primitive fields read back
			// as set.
			oprot.writeFieldBegin(PushMessage.JUMP_TYPE_FIELD_DESC);
			oprot.writeI32(struct.jumpType);
			oprot.writeFieldEnd();
			if (struct.downUrl != null) {
				oprot.writeFieldBegin(PushMessage.DOWN_URL_FIELD_DESC);
				oprot.writeString(struct.downUrl);
				oprot.writeFieldEnd();
			}
			if (struct.packageName != null) {
				oprot.writeFieldBegin(PushMessage.PACKAGE_NAME_FIELD_DESC);
				oprot.writeString(struct.packageName);
				oprot.writeFieldEnd();
			}
			if (struct.linkResourceId != null) {
				oprot.writeFieldBegin(PushMessage.LINK_RESOURCE_ID_FIELD_DESC);
				oprot.writeString(struct.linkResourceId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(PushMessage.RESTYPE_FIELD_DESC);
			oprot.writeI32(struct.restype);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(PushMessage.NET_FIELD_DESC);
			oprot.writeI32(struct.net);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(PushMessage.SCENE_FIELD_DESC);
			oprot.writeI32(struct.scene);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(PushMessage.START_TIME_FIELD_DESC);
			oprot.writeI64(struct.startTime);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(PushMessage.EXPIR_TIME_FIELD_DESC);
			oprot.writeI64(struct.expirTime);
			oprot.writeFieldEnd();
			if (struct.showStartTime != null) {
				oprot.writeFieldBegin(PushMessage.SHOW_START_TIME_FIELD_DESC);
				oprot.writeString(struct.showStartTime);
				oprot.writeFieldEnd();
			}
			if (struct.showEndTime != null) {
				oprot.writeFieldBegin(PushMessage.SHOW_END_TIME_FIELD_DESC);
				oprot.writeString(struct.showEndTime);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(PushMessage.PUSH_TYPE_FIELD_DESC);
			oprot.writeI32(struct.pushType);
			oprot.writeFieldEnd();
			if (struct.spreadImage != null) {
				oprot.writeFieldBegin(PushMessage.SPREAD_IMAGE_FIELD_DESC);
				oprot.writeString(struct.spreadImage);
				oprot.writeFieldEnd();
			}
			// showButtons is written unconditionally like the other primitives, so a message that
			// never set it sends false.
			oprot.writeFieldBegin(PushMessage.SHOW_BUTTONS_FIELD_DESC);
			oprot.writeBool(struct.showButtons);
			oprot.writeFieldEnd();
			if (struct.unlikeText != null) {
				oprot.writeFieldBegin(PushMessage.UNLIKE_TEXT_FIELD_DESC);
				oprot.writeString(struct.unlikeText);
				oprot.writeFieldEnd();
			}
			if (struct.downloadText != null) {
				oprot.writeFieldBegin(PushMessage.DOWNLOAD_TEXT_FIELD_DESC);
				oprot.writeString(struct.downloadText);
				oprot.writeFieldEnd();
			}
			// Emits the stop marker of type 0 that ends readStruct's loop. Without it the reader
			// would keep asking for field headers past the end of the struct.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	/**
	 * Returns a new TupleScheme on each call, as StandardSchemeFactory does.
	 */
	private static class TupleSchemeFactory implements
			org.apache.thrift.scheme.SchemeFactory {
		public TupleScheme getScheme() {
			return new TupleScheme();
		}
	}

	/**
	 * Writes no field headers, only a presence mask followed by bare values. Both sides must agree
	 * on field order and count, because nothing in the stream identifies a value.
	 */
	private static class TupleScheme extends
			org.apache.thrift.scheme.TupleScheme<PushMessage> {

		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, PushMessage struct)
				throws org.apache.thrift.TException {
			// The cast throws ClassCastException when the protocol is not an
			// org.apache.thrift.protocol.TTupleProtocol.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Example: a message with only pushId, jumpType and showButtons present sets bits 0, 4
			// and 17 and nothing else.
			BitSet optionals = new BitSet();
			if (struct.isSetPushId()) {
				optionals.set(0);
			}
			if (struct.isSetTitle()) {
				optionals.set(1);
			}
			if (struct.isSetSubtitle()) {
				optionals.set(2);
			}
			if (struct.isSetIcon()) {
				optionals.set(3);
			}
			// jumpType enters the mask only if its isset bit is set. The standard scheme, by
			// contrast, writes every primitive.
			if (struct.isSetJumpType()) {
				optionals.set(4);
			}
			if (struct.isSetDownUrl()) {
				optionals.set(5);
			}
			if (struct.isSetPackageName()) {
				optionals.set(6);
			}
			if (struct.isSetLinkResourceId()) {
				optionals.set(7);
			}
			if (struct.isSetRestype()) {
				optionals.set(8);
			}
			if (struct.isSetNet()) {
				optionals.set(9);
			}
			if (struct.isSetScene()) {
				optionals.set(10);
			}
			if (struct.isSetStartTime()) {
				optionals.set(11);
			}
			if (struct.isSetExpirTime()) {
				optionals.set(12);
			}
			if (struct.isSetShowStartTime()) {
				optionals.set(13);
			}
			if (struct.isSetShowEndTime()) {
				optionals.set(14);
			}
			if (struct.isSetPushType()) {
				optionals.set(15);
			}
			if (struct.isSetSpreadImage()) {
				optionals.set(16);
			}
			if (struct.isSetShowButtons()) {
				optionals.set(17);
			}
			if (struct.isSetUnlikeText()) {
				optionals.set(18);
			}
			if (struct.isSetDownloadText()) {
				optionals.set(19);
			}
			// The reader must call readBitSet(20) with the same width and test the same bit positions. Each
			// field's bit is its id minus one: pushId 1 uses bit 0 and downloadText 20 uses bit
			// 19. Values follow in ascending order, and only for set fields. Adding field 21 means
			// setting bit 20 and using a width of 21 on both sides.
			oprot.writeBitSet(optionals, 20);
			// Values follow in the same id order as the bits. With the example above, the stream
			// after the mask holds pushId as a string, jumpType as a 32-bit value and showButtons
			// as a boolean.
			if (struct.isSetPushId()) {
				oprot.writeString(struct.pushId);
			}
			if (struct.isSetTitle()) {
				oprot.writeString(struct.title);
			}
			if (struct.isSetSubtitle()) {
				oprot.writeString(struct.subtitle);
			}
			if (struct.isSetIcon()) {
				oprot.writeString(struct.icon);
			}
			if (struct.isSetJumpType()) {
				oprot.writeI32(struct.jumpType);
			}
			if (struct.isSetDownUrl()) {
				oprot.writeString(struct.downUrl);
			}
			if (struct.isSetPackageName()) {
				oprot.writeString(struct.packageName);
			}
			if (struct.isSetLinkResourceId()) {
				oprot.writeString(struct.linkResourceId);
			}
			if (struct.isSetRestype()) {
				oprot.writeI32(struct.restype);
			}
			if (struct.isSetNet()) {
				oprot.writeI32(struct.net);
			}
			if (struct.isSetScene()) {
				oprot.writeI32(struct.scene);
			}
			if (struct.isSetStartTime()) {
				oprot.writeI64(struct.startTime);
			}
			if (struct.isSetExpirTime()) {
				oprot.writeI64(struct.expirTime);
			}
			if (struct.isSetShowStartTime()) {
				oprot.writeString(struct.showStartTime);
			}
			if (struct.isSetShowEndTime()) {
				oprot.writeString(struct.showEndTime);
			}
			if (struct.isSetPushType()) {
				oprot.writeI32(struct.pushType);
			}
			if (struct.isSetSpreadImage()) {
				oprot.writeString(struct.spreadImage);
			}
			if (struct.isSetShowButtons()) {
				oprot.writeBool(struct.showButtons);
			}
			if (struct.isSetUnlikeText()) {
				oprot.writeString(struct.unlikeText);
			}
			if (struct.isSetDownloadText()) {
				oprot.writeString(struct.downloadText);
			}
		}

		/**
		 * Casts to TTupleProtocol like write does and fills struct in place. Fields whose bit is
		 * clear keep their current values.
		 */
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, PushMessage struct)
				throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Reads exactly twenty bits, matching the width that write used. A different width on
			// either side would shift every value that follows.
			BitSet incoming = iprot.readBitSet(20);
			// Each value is read in the order write emitted it, so these blocks must stay in
			// ascending bit order. Swapping any two would read the wrong bytes into the fields.
			if (incoming.get(0)) {
				struct.pushId = iprot.readString();
				struct.setPushIdIsSet(true);
			}
			if (incoming.get(1)) {
				struct.title = iprot.readString();
				struct.setTitleIsSet(true);
			}
			if (incoming.get(2)) {
				struct.subtitle = iprot.readString();
				struct.setSubtitleIsSet(true);
			}
			if (incoming.get(3)) {
				struct.icon = iprot.readString();
				struct.setIconIsSet(true);
			}
			// Setting the bit after reading jumpType makes its presence survive the round trip.
			// When bit 4 is clear, both the value and its isset bit stay unchanged.
			if (incoming.get(4)) {
				struct.jumpType = iprot.readI32();
				struct.setJumpTypeIsSet(true);
			}
			if (incoming.get(5)) {
				struct.downUrl = iprot.readString();
				struct.setDownUrlIsSet(true);
			}
			if (incoming.get(6)) {
				struct.packageName = iprot.readString();
				struct.setPackageNameIsSet(true);
			}
			if (incoming.get(7)) {
				struct.linkResourceId = iprot.readString();
				struct.setLinkResourceIdIsSet(true);
			}
			if (incoming.get(8)) {
				struct.restype = iprot.readI32();
				struct.setRestypeIsSet(true);
			}
			if (incoming.get(9)) {
				struct.net = iprot.readI32();
				struct.setNetIsSet(true);
			}
			if (incoming.get(10)) {
				struct.scene = iprot.readI32();
				struct.setSceneIsSet(true);
			}
			if (incoming.get(11)) {
				struct.startTime = iprot.readI64();
				struct.setStartTimeIsSet(true);
			}
			if (incoming.get(12)) {
				struct.expirTime = iprot.readI64();
				struct.setExpirTimeIsSet(true);
			}
			if (incoming.get(13)) {
				struct.showStartTime = iprot.readString();
				struct.setShowStartTimeIsSet(true);
			}
			if (incoming.get(14)) {
				struct.showEndTime = iprot.readString();
				struct.setShowEndTimeIsSet(true);
			}
			if (incoming.get(15)) {
				struct.pushType = iprot.readI32();
				struct.setPushTypeIsSet(true);
			}
			if (incoming.get(16)) {
				struct.spreadImage = iprot.readString();
				struct.setSpreadImageIsSet(true);
			}
			// showButtons is read with readBool and marked through bit 7 of __isset_bitfield,
			// although its position in the tuple mask is 17.
			if (incoming.get(17)) {
				struct.showButtons = iprot.readBool();
				struct.setShowButtonsIsSet(true);
			}
			if (incoming.get(18)) {
				struct.unlikeText = iprot.readString();
				struct.setUnlikeTextIsSet(true);
			}
			if (incoming.get(19)) {
				struct.downloadText = iprot.readString();
				struct.setDownloadTextIsSet(true);
			}
		}
	}
}

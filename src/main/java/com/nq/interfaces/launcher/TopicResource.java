/*
 * Holds one topic record (an id, a name, two icon strings, a picture name, a publish timestamp and
 * a list of ThemeResource entries) and converts it to and from Apache Thrift protocols. read and
 * write pick a scheme factory by the protocol's scheme class, so either the field-tagged standard
 * scheme or the compact tuple scheme does the encoding, and each nested ThemeResource reads or
 * writes itself on the same protocol. The string and list fields count as present when non-null,
 * while lastPublishTime keeps a separate bit in issetBitfield. Ordering and the tuple scheme use
 * these presence checks for every field, and equality uses them for all fields but
 * lastPublishTime. The field descriptors, the field enum and metaDataMap all describe the same
 * seven fields with ids 1 to 7, so adding a field means updating all of them and both schemes
 * together.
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
 * 专题资源
 */
public class TopicResource implements Serializable, Cloneable, Comparable,
		org.apache.thrift.TBase {
	/**
	 * Passed to writeStructBegin by the standard scheme; toString prints the same name as its
	 * prefix.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
			"TTopicResource");

	/**
	 * 专题ID
	 */
	public String resourceId;

	/**
	 * 专题名称
	 */
	public String name;

	/**
	 * 专题icon
	 */
	public String icon;

	/**
	 * 日常icon
	 */
	public String dailyIcon;

	/**
	 * 专题图片名
	 */
	public String picture;

	/**
	 * 最后更新时间
	 */
	public long lastPublishTime;

	/**
	 * 专题包含主题
	 */
	public List<ThemeResource> themes;

	/**
	 * Presence flags for primitive fields, which cannot be null; only bit 0 is used, for
	 * lastPublishTime. Assigning lastPublishTime directly leaves this bit clear, so the tuple
	 * scheme omits the value and compareFields treats it as unset until
	 * setLastPublishTimeIsSet(true) is called.
	 */
	private byte issetBitfield = 0;

	// isset id assignments
	private static final int __LASTPUBLISHTIME_ISSET_ID = 0;

	/**
	 * Each descriptor pairs a field name with a Thrift type code (11 is string) and the field id
	 * that readStruct's switch expects; on the wire the id, not the name, identifies the field.
	 */
	private static final org.apache.thrift.protocol.TField RESOURCE_ID_FIELD_DESC =
			new org.apache.thrift.protocol.TField("resourceId",
					(byte) 11, (short) 1);

	private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC =
			new org.apache.thrift.protocol.TField("name",
					(byte) 11, (short) 2);

	private static final org.apache.thrift.protocol.TField ICON_FIELD_DESC =
			new org.apache.thrift.protocol.TField("icon",
					(byte) 11, (short) 3);

	private static final org.apache.thrift.protocol.TField DAILY_ICON_FIELD_DESC =
			new org.apache.thrift.protocol.TField("dailyIcon",
					(byte) 11, (short) 4);

	private static final org.apache.thrift.protocol.TField PICTURE_FIELD_DESC =
			new org.apache.thrift.protocol.TField("picture",
					(byte) 11, (short) 5);

	/**
	 * Type code 10 is a 64-bit integer, matching the readI64 and writeI64 calls for this field.
	 */
	private static final org.apache.thrift.protocol.TField LAST_PUBLISH_TIME_FIELD_DESC =
			new org.apache.thrift.protocol.TField("lastPublishTime",
					(byte) 10, (short) 6);

	/**
	 * Type code 15 marks a list; writeListBegin records the element type, 12 for a struct,
	 * separately.
	 */
	private static final org.apache.thrift.protocol.TField THEMES_FIELD_DESC =
			new org.apache.thrift.protocol.TField("themes",
					(byte) 15, (short) 7);

	/**
	 * This map is keyed by the scheme class a protocol reports. If a protocol's key is absent, get
	 * returns null and read or write throws NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES =
			new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	static {
		// Registered once at class load. Thrift protocols report StandardScheme by default and
		// TTupleProtocol reports TupleScheme, which decides the factory used.
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class,
				new TopicResourceStandardSchemeFactory());
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class,
				new TopicResourceTupleSchemeFactory());
	}

	/** The set of fields this struct contains. */
	public enum TopicResourceField {

		/**
		 * These ids must stay equal to those in the FIELD_DESC descriptors and the readStruct
		 * cases.
		 */
		RESOURCE_ID((short) 1, "resourceId"),

		NAME((short) 2, "name"),

		ICON((short) 3, "icon"),

		DAILY_ICON((short) 4, "dailyIcon"),

		PICTURE((short) 5, "picture"),

		LAST_PUBLISH_TIME((short) 6, "lastPublishTime"),

		THEMES((short) 7, "themes");

		/**
		 * Filled from every constant, keyed by wire name.
		 */
		private static final Map<String, TopicResourceField> BY_NAME = new HashMap<String, TopicResourceField>();
		static {
			for (TopicResourceField field : EnumSet.allOf(TopicResourceField.class)) {
				BY_NAME.put(field.getFieldName(), field);
			}
		}

		private final short thriftId;
		private final String fieldName;

		TopicResourceField(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		public String getFieldName() {
			return fieldName;
		}
	}

	/**
	 * Read-only per-field metadata, filled once in the static block below.
	 */
	public static final Map<TopicResourceField, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

	static {
		Map<TopicResourceField, org.apache.thrift.meta_data.FieldMetaData> tmpMap =
				new EnumMap<TopicResourceField, org.apache.thrift.meta_data.FieldMetaData>(
						TopicResourceField.class);
		// Requirement code 3 is Thrift's default requirement level, used for all seven fields
		// here.
		tmpMap.put(TopicResourceField.RESOURCE_ID, new org.apache.thrift.meta_data.FieldMetaData(
				"resourceId", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(TopicResourceField.NAME, new org.apache.thrift.meta_data.FieldMetaData(
				"name", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(TopicResourceField.ICON, new org.apache.thrift.meta_data.FieldMetaData(
				"icon", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(TopicResourceField.DAILY_ICON, new org.apache.thrift.meta_data.FieldMetaData(
				"dailyIcon", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(TopicResourceField.PICTURE, new org.apache.thrift.meta_data.FieldMetaData(
				"picture", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(TopicResourceField.LAST_PUBLISH_TIME, new org.apache.thrift.meta_data.FieldMetaData(
				"lastPublishTime", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
		// Describes themes as a list (15) of ThemeResource structs (12), so reflective Thrift
		// tools can descend into the nested type.
		tmpMap.put(TopicResourceField.THEMES, new org.apache.thrift.meta_data.FieldMetaData(
				"themes", (byte) 3,
				new org.apache.thrift.meta_data.ListMetaData((byte) 15,
						new org.apache.thrift.meta_data.StructMetaData((byte) 12,
								ThemeResource.class))));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the map in Thrift's global metadata registry so it can be looked up from the
		// class alone.
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(TopicResource.class, (Map) metaDataMap);
	}

	@Override
	public int compareTo(Object arg0) {
		// Casts without a check, so an argument of another type throws ClassCastException.
		return compareFields((TopicResource) arg0);
	}

	// ///////////////////////////////////////////////////////////////////////
	//
	// Getter And Setter Methods
	//
	// ///////////////////////////////////////////////////////////////////////
	public String getResourceId() {
		return this.resourceId;
	}

	/**
	 * Reference fields have no isset bit; a field is present exactly when it is non-null.
	 */
	public boolean isSetResourceId() {
		return this.resourceId != null;
	}

	/**
	 * Passing true does nothing, because presence follows from holding a non-null value; passing
	 * false clears the field to null. The other string fields and themes work the same way.
	 */
	public void setResourceIdIsSet(boolean value) {
		if (!value) {
			this.resourceId = null;
		}
	}

	public String getName() {
		return this.name;
	}

	public boolean isSetName() {
		return this.name != null;
	}

	public void setNameIsSet(boolean value) {
		if (!value) {
			this.name = null;
		}
	}

	public boolean isSetIcon() {
		return this.icon != null;
	}

	public void setIconIsSet(boolean value) {
		if (!value) {
			this.icon = null;
		}
	}

	public boolean isSetDailyIcon() {
		return this.dailyIcon != null;
	}

	public void setDailyIconIsSet(boolean value) {
		if (!value) {
			this.dailyIcon = null;
		}
	}

	public boolean isSetPicture() {
		return this.picture != null;
	}

	public void setPictureIsSet(boolean value) {
		if (!value) {
			this.picture = null;
		}
	}

	/**
	 * Reads the flag, not the value, so a stored 0 still counts as present while the bit is set.
	 */
	public boolean isSetLastPublishTime() {
		return org.apache.thrift.EncodingUtils.testBit(this.issetBitfield,
				__LASTPUBLISHTIME_ISSET_ID);
	}

	/**
	 * Changes only the flag; lastPublishTime keeps its value.
	 */
	public void setLastPublishTimeIsSet(boolean value) {
		this.issetBitfield = org.apache.thrift.EncodingUtils.setBit(
				this.issetBitfield, __LASTPUBLISHTIME_ISSET_ID, value);
	}

	public boolean isSetThemes() {
		return this.themes != null;
	}

	public void setThemesIsSet(boolean value) {
		if (!value) {
			this.themes = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		// Null and any object that is not a TopicResource compare unequal; everything else goes to
		// isEqualTo.
		if (that == null) {
			return false;
		}

		if (that instanceof TopicResource) {
			return this.isEqualTo((TopicResource) that);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Checks the fields in id order and sets result only when every level matches. Each string or
	 * list field must be absent on both sides, or present on both and equal by equals. A null
	 * argument yields false.
	 */
	public boolean isEqualTo(TopicResource that) {
		boolean result = false;
		if (that != null) {
			boolean this_present_resourceid = this.isSetResourceId();
			boolean that_present_resourceid = that.isSetResourceId();
			if (!this_present_resourceid && !that_present_resourceid
					|| this_present_resourceid && that_present_resourceid
					&& this.resourceId.equals(that.resourceId)) {
				boolean this_present_name = this.isSetName();
				boolean that_present_name = that.isSetName();
				if (!this_present_name && !that_present_name
						|| this_present_name && that_present_name
						&& this.name.equals(that.name)) {
					boolean this_present_icon = this.isSetIcon();
					boolean that_present_icon = that.isSetIcon();
					if (!this_present_icon && !that_present_icon
							|| this_present_icon && that_present_icon
							&& this.icon.equals(that.icon)) {
						boolean this_present_dailyicon = this.isSetDailyIcon();
						boolean that_present_dailyicon = that.isSetDailyIcon();
						if (!this_present_dailyicon && !that_present_dailyicon
								|| this_present_dailyicon && that_present_dailyicon
								&& this.dailyIcon.equals(that.dailyIcon)) {
							boolean this_present_picture = this.isSetPicture();
							boolean that_present_picture = that.isSetPicture();
							// lastPublishTime is compared by value alone, without its isset bit,
							// so two records holding 0 match even when only one has the bit set.
							if ((!this_present_picture && !that_present_picture
									|| this_present_picture && that_present_picture
									&& this.picture.equals(that.picture))
									&& this.lastPublishTime == that.lastPublishTime) {
								boolean this_present_themes = this.isSetThemes();
								boolean that_present_themes = that.isSetThemes();
								// List equality goes element by element through
								// ThemeResource.equals, so order matters: [a, b] and [b, a]
								// differ.
								if (!this_present_themes && !that_present_themes
										|| this_present_themes && that_present_themes
										&& this.themes.equals(that.themes)) {
									result = true;
								}
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Orders by class name first, then walks the fields in id order, comparing presence before
	 * value and stopping at the first difference. A null other throws NullPointerException at
	 * getClass.
	 */
	public int compareFields(TopicResource other) {
		int lastComparison = 0;

		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		// Boolean ordering puts false before true, so an unset field sorts first: resourceId null
		// against "a" gives false.compareTo(true) = -1.
		lastComparison = Boolean.valueOf(isSetResourceId()).compareTo(
				other.isSetResourceId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		// The values are compared only when both sides are set, because the step above has already
		// returned if presence differs.
		if (isSetResourceId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.resourceId, other.resourceId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetName()).compareTo(
				other.isSetName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.name, other.name);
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
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.icon, other.icon);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDailyIcon()).compareTo(
				other.isSetDailyIcon());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDailyIcon()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.dailyIcon, other.dailyIcon);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPicture()).compareTo(
				other.isSetPicture());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPicture()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.picture, other.picture);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// This step uses the isset bit, unlike equality, and a clear bit on both sides skips the
		// value comparison.
		lastComparison = Boolean.valueOf(isSetLastPublishTime()).compareTo(
				other.isSetLastPublishTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetLastPublishTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.lastPublishTime, other.lastPublishTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetThemes()).compareTo(
				other.isSetThemes());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetThemes()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(
					this.themes, other.themes);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads this struct with the scheme matching the protocol
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		// Each call gets a fresh scheme object from the factory, which then fills this instance in
		// place; fields absent from the input keep their current values.
		SCHEME_FACTORIES.get(iprot.getScheme()).getScheme()
				.read(iprot, this);
	}

	// Writes this struct with the scheme matching the protocol
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		// The encoding follows the protocol, so data written through a tuple protocol must be read
		// back through one too.
		SCHEME_FACTORIES.get(oprot.getScheme()).getScheme()
				.write(oprot, this);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TTopicResource(");

		sb.append("resourceId:");
		if (this.resourceId == null) {
			sb.append("null");
		} else {
			sb.append(this.resourceId);
		}
		sb.append(", ");
		sb.append("name:");
		if (this.name == null) {
			sb.append("null");
		} else {
			sb.append(this.name);
		}
		sb.append(", ");
		sb.append("icon:");
		if (this.icon == null) {
			sb.append("null");
		} else {
			sb.append(this.icon);
		}
		sb.append(", ");
		sb.append("dailyIcon:");
		if (this.dailyIcon == null) {
			sb.append("null");
		} else {
			sb.append(this.dailyIcon);
		}
		sb.append(", ");
		sb.append("picture:");
		if (this.picture == null) {
			sb.append("null");
		} else {
			sb.append(this.picture);
		}
		sb.append(", ");
		sb.append("lastPublishTime:");
		// Printed whether or not its bit is set, so a new object shows 0 here.
		sb.append(this.lastPublishTime);
		sb.append(", ");
		sb.append("themes:");
		if (this.themes == null) {
			sb.append("null");
		} else {
			sb.append(this.themes);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * The body is empty, so the standard scheme's calls before writing and after reading accept
	 * any mix of present and absent fields.
	 */
	public void validate() throws org.apache.thrift.TException {
	}

	private static class TopicResourceStandardSchemeFactory implements
			org.apache.thrift.scheme.SchemeFactory {
		public TopicResourceStandardScheme getScheme() {
			return new TopicResourceStandardScheme();
		}
	}

	/**
	 * Each present field is written with its id and type code, so a reader can skip ids it does
	 * not know.
	 */
	private static class TopicResourceStandardScheme extends
			org.apache.thrift.scheme.StandardScheme {

		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot,
				org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			writeStruct(oprot, (TopicResource) struct);
		}

		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot,
				org.apache.thrift.TBase struct) throws org.apache.thrift.TException {
			readStruct(iprot, (TopicResource) struct);
		}

		/**
		 * Reads fields until the stop marker and dispatches on field id. A known id with the wrong
		 * type code is skipped rather than rejected, which leaves that field untouched.
		 */
		public void readStruct(org.apache.thrift.protocol.TProtocol iprot,
				TopicResource struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				// Type 0 is the stop marker emitted by writeFieldStop.
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == 11) {
						struct.resourceId = iprot.readString();
						struct.setResourceIdIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == 11) {
						struct.name = iprot.readString();
						struct.setNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == 11) {
						struct.icon = iprot.readString();
						struct.setIconIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == 11) {
						struct.dailyIcon = iprot.readString();
						struct.setDailyIconIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == 11) {
						struct.picture = iprot.readString();
						struct.setPictureIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == 10) {
						struct.lastPublishTime = iprot.readI64();
						struct.setLastPublishTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// The list is presized to the count in the header, and each ThemeResource reads
				// itself from the same protocol. A count of 0 yields an empty, non-null list,
				// which still counts as set.
				case 7: // THEMES
					if (schemeField.type == 15) {
						{
							org.apache.thrift.protocol.TList themeList = iprot
									.readListBegin();
							struct.themes = new ArrayList<ThemeResource>(
									themeList.size);
							for (int i = 0; i < themeList.size; ++i) {
								ThemeResource theme;
								theme = new ThemeResource();
								theme.read(iprot);
								struct.themes.add(theme);
							}
							iprot.readListEnd();
						}
						struct.setThemesIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Unknown ids are skipped whole so the following field starts at the right
				// position.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
			struct.validate();
		}

		public void writeStruct(org.apache.thrift.protocol.TProtocol oprot,
				TopicResource struct) throws org.apache.thrift.TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// A null field is left out, so a reader leaves it null.
			if (struct.resourceId != null) {
				oprot.writeFieldBegin(RESOURCE_ID_FIELD_DESC);
				oprot.writeString(struct.resourceId);
				oprot.writeFieldEnd();
			}
			if (struct.name != null) {
				oprot.writeFieldBegin(NAME_FIELD_DESC);
				oprot.writeString(struct.name);
				oprot.writeFieldEnd();
			}
			if (struct.icon != null) {
				oprot.writeFieldBegin(ICON_FIELD_DESC);
				oprot.writeString(struct.icon);
				oprot.writeFieldEnd();
			}
			if (struct.dailyIcon != null) {
				oprot.writeFieldBegin(DAILY_ICON_FIELD_DESC);
				oprot.writeString(struct.dailyIcon);
				oprot.writeFieldEnd();
			}
			if (struct.picture != null) {
				oprot.writeFieldBegin(PICTURE_FIELD_DESC);
				oprot.writeString(struct.picture);
				oprot.writeFieldEnd();
			}
			// Written whether or not its bit is set, so after a read through this scheme the bit
			// is always set.
			oprot.writeFieldBegin(LAST_PUBLISH_TIME_FIELD_DESC);
			oprot.writeI64(struct.lastPublishTime);
			oprot.writeFieldEnd();
			if (struct.themes != null) {
				oprot.writeFieldBegin(THEMES_FIELD_DESC);
				{
					// The header records element type 12 (struct) and the count, which must equal
					// the number of theme writes that follow.
					oprot.writeListBegin(new org.apache.thrift.protocol.TList(
							(byte) 12,
							struct.themes.size()));
					for (ThemeResource theme : struct.themes) {
						theme.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			// The stop marker ends the field loop in readStruct.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class TopicResourceTupleSchemeFactory implements
			org.apache.thrift.scheme.SchemeFactory {
		public TopicResourceTupleScheme getScheme() {
			return new TopicResourceTupleScheme();
		}
	}

	/**
	 * Compact form without field ids or type codes: a 7-bit presence mask, then the present values
	 * in fixed id order, so writer and reader must agree on that order exactly.
	 */
	private static class TopicResourceTupleScheme extends
			org.apache.thrift.scheme.TupleScheme<TopicResource> {

		// Writes the struct in tuple form
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot,
				TopicResource struct) throws org.apache.thrift.TException {
			// The cast throws ClassCastException for any protocol other than TTupleProtocol, which
			// is the one that selects this scheme.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Bit i marks field id i+1; for example, a record with only resourceId and themes set
			// gives bits 0 and 6.
			BitSet optionals = new BitSet();
			if (struct.isSetResourceId()) {
				optionals.set(0);
			}
			if (struct.isSetName()) {
				optionals.set(1);
			}
			if (struct.isSetIcon()) {
				optionals.set(2);
			}
			if (struct.isSetDailyIcon()) {
				optionals.set(3);
			}
			if (struct.isSetPicture()) {
				optionals.set(4);
			}
			if (struct.isSetLastPublishTime()) {
				optionals.set(5);
			}
			if (struct.isSetThemes()) {
				optionals.set(6);
			}
			oprot.writeBitSet(optionals, 7);
			// Values follow in the same order as the bits, and read consumes them in that order.
			if (struct.isSetResourceId()) {
				oprot.writeString(struct.resourceId);
			}
			if (struct.isSetName()) {
				oprot.writeString(struct.name);
			}
			if (struct.isSetIcon()) {
				oprot.writeString(struct.icon);
			}
			if (struct.isSetDailyIcon()) {
				oprot.writeString(struct.dailyIcon);
			}
			if (struct.isSetPicture()) {
				oprot.writeString(struct.picture);
			}
			if (struct.isSetLastPublishTime()) {
				oprot.writeI64(struct.lastPublishTime);
			}
			if (struct.isSetThemes()) {
				{
					// Only the element count precedes the themes, with no element type or end
					// marker as in the standard scheme.
					oprot.writeI32(struct.themes.size());
					for (ThemeResource theme : struct.themes) {
						theme.write(oprot);
					}
				}
			}
		}

		// Reads the struct in tuple form
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot,
				TopicResource struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Each set bit means the matching value follows, in id order.
			BitSet incoming = iprot.readBitSet(7);
			if (incoming.get(0)) {
				struct.resourceId = iprot.readString();
				struct.setResourceIdIsSet(true);
			}
			if (incoming.get(1)) {
				struct.name = iprot.readString();
				struct.setNameIsSet(true);
			}
			if (incoming.get(2)) {
				struct.icon = iprot.readString();
				struct.setIconIsSet(true);
			}
			if (incoming.get(3)) {
				struct.dailyIcon = iprot.readString();
				struct.setDailyIconIsSet(true);
			}
			if (incoming.get(4)) {
				struct.picture = iprot.readString();
				struct.setPictureIsSet(true);
			}
			if (incoming.get(5)) {
				struct.lastPublishTime = iprot.readI64();
				struct.setLastPublishTimeIsSet(true);
			}
			if (incoming.get(6)) {
				{
					// Built locally only to carry the count read from the stream; the type 12 is
					// supplied here, not read.
					org.apache.thrift.protocol.TList themeList = new org.apache.thrift.protocol.TList(
							(byte) 12,
							iprot.readI32());
					struct.themes = new ArrayList<ThemeResource>(themeList.size);
					for (int i = 0; i < themeList.size; ++i) {
						ThemeResource theme;
						theme = new ThemeResource();
						theme.read(iprot);
						struct.themes.add(theme);
					}
				}
				struct.setThemesIsSet(true);
			}
		}
	}

}

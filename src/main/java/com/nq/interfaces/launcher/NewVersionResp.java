/*
 * Holds twenty values, nine ints and eleven strings with Thrift field ids 1 to 20, and serializes
 * them through Apache Thrift. An int counts as present when its bit in __isset_bitfield is set,
 * and a string counts as present when it is non-null. read and write look up a factory in
 * SCHEME_FACTORIES by the protocol's scheme class. They then delegate either to a standard scheme,
 * which writes tagged fields closed by a stop marker, or to a tuple scheme, which writes a 20-bit
 * presence vector followed by only the present values. deepEquals, compareToTyped and toString
 * walk the fields in the same id order.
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
 * Comparable is implemented raw, so compareTo takes an Object and casts it. TBase supplies the
 * read and write contract that Thrift transports call on this object.
 */
public class NewVersionResp
		implements Serializable, Cloneable, Comparable, org.apache.thrift.TBase {
	/**
	 * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
	 * it.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("TNewVersionResp");
	/**
	 * Each descriptor pairs a field name with a Thrift type code and a field id: type 8 is I32,
	 * type 11 is STRING, and ids run from 1 to 20. The ids must match the case labels in the
	 * standard scheme's read switch and the ids in the Field enum. Otherwise a value written under
	 * one id is read into a different field, or skipped, on the other side.
	 */
	private static final org.apache.thrift.protocol.TField HAS_NEW_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"hasNewVersion", (byte) 8, (short) 1);
	private static final org.apache.thrift.protocol.TField NEW_VERSION_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"newVersionName", (byte) 11, (short) 2);
	private static final org.apache.thrift.protocol.TField UPGRADE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"upgradeType", (byte) 8, (short) 3);
	private static final org.apache.thrift.protocol.TField AUTO_DOWNLOAD_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"autoDownload", (byte) 8, (short) 4);
	private static final org.apache.thrift.protocol.TField PROMPT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptType", (byte) 8, (short) 5);
	private static final org.apache.thrift.protocol.TField PROMPT_TITLE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptTitle", (byte) 11, (short) 6);
	private static final org.apache.thrift.protocol.TField PROMPT_CONTENT_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptContent", (byte) 11, (short) 7);
	private static final org.apache.thrift.protocol.TField PROMPT_START_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptStartTime", (byte) 11, (short) 8);
	private static final org.apache.thrift.protocol.TField PROMPT_END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptEndTime", (byte) 11, (short) 9);
	private static final org.apache.thrift.protocol.TField PROMPT_INTERVAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptInterval", (byte) 8, (short) 10);
	private static final org.apache.thrift.protocol.TField PROMPT_NETWORK_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"promptNetwork", (byte) 8, (short) 11);
	private static final org.apache.thrift.protocol.TField OLD_FILE_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"oldFileSize", (byte) 8, (short) 12);
	private static final org.apache.thrift.protocol.TField OLD_FILE_MD5_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"oldFileMd5", (byte) 11, (short) 13);
	private static final org.apache.thrift.protocol.TField PATCH_ALGORITHM_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"patchAlgorithm", (byte) 11, (short) 14);
	private static final org.apache.thrift.protocol.TField PATCH_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"patchSize", (byte) 8, (short) 15);
	private static final org.apache.thrift.protocol.TField PATCH_MD5_FIELD_DESC = new org.apache.thrift.protocol.TField("patchMd5",
			(byte) 11, (short) 16);
	private static final org.apache.thrift.protocol.TField PATCH_URL_FIELD_DESC = new org.apache.thrift.protocol.TField("patchUrl",
			(byte) 11, (short) 17);
	private static final org.apache.thrift.protocol.TField NEW_FILE_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"newFileSize", (byte) 8, (short) 18);
	private static final org.apache.thrift.protocol.TField NEW_FILE_MD5_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"newFileMd5", (byte) 11, (short) 19);
	private static final org.apache.thrift.protocol.TField NEW_FILE_URL_FIELD_DESC = new org.apache.thrift.protocol.TField(
			"newFileUrl", (byte) 11, (short) 20);
	/**
	 * Maps a scheme class (StandardScheme or TupleScheme) to the factory that builds this struct's
	 * matching scheme. It is filled once in the static block, and read and write fetch from it
	 * with the protocol's getScheme() result. Any other scheme class makes get return null, so the
	 * following getScheme() call throws NullPointerException.
	 */
	private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> SCHEME_FACTORIES = new HashMap();
	/**
	 * Read-only map from each Field constant to its metadata, built in the static block and shared
	 * by every instance because it is static.
	 */
	public static final Map<NewVersionResp.Field, org.apache.thrift.meta_data.FieldMetaData> META_DATA_MAP;
	/**
	 * The int fields are public, and a direct assignment does not touch __isset_bitfield. Such a
	 * value still counts as absent for isSet, compareToTyped and the tuple writer until the
	 * matching setXxxIsSet(true) is called. The standard writer, deepEquals and toString use the
	 * int whatever its bit says.
	 */
	public int hasNewVersion;
	/**
	 * String fields have no isset bit; each counts as present exactly when it is non-null, and an
	 * empty string counts as present.
	 */
	public String newVersionName;
	public int upgradeType;
	public int autoDownload;
	public int promptType;
	public String promptTitle;
	public String promptContent;
	public String promptStartTime;
	public String promptEndTime;
	public int promptInterval;
	public int promptNetwork;
	public int oldFileSize;
	public String oldFileMd5;
	public String patchAlgorithm;
	public int patchSize;
	public String patchMd5;
	public String patchUrl;
	public int newFileSize;
	public String newFileMd5;
	public String newFileUrl;
	/**
	 * Presence bits for the nine int fields: 0 hasNewVersion, 1 upgradeType, 2 autoDownload, 3
	 * promptType, 4 promptInterval, 5 promptNetwork, 6 oldFileSize, 7 patchSize, 8 newFileSize. It
	 * starts at 0, so every int begins absent. A short has 16 bits, so bits 9 to 15 are free for
	 * more int fields.
	 */
	private short __isset_bitfield = 0;

	/**
	 * Casts before delegating. An argument of another type throws ClassCastException, while null
	 * passes the cast and then throws NullPointerException at other.getClass() in compareToTyped.
	 */
	@Override
	public int compareTo(Object other) {
		return compareToTyped((NewVersionResp) other);
	}

	/**
	 * Tests bit 0, which both schemes' read methods set after reading field 1.
	 */
	public boolean isSetHasNewVersion() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 0);
	}

	/**
	 * EncodingUtils.setBit returns a new short with bit 0 set or cleared, and that result must be
	 * stored back because the field is a primitive. The int itself is untouched, so clearing the
	 * bit leaves the old number in hasNewVersion.
	 */
	public void setHasNewVersionIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 0, value);
	}

	public String getNewVersionName() {
		return this.newVersionName;
	}

	/**
	 * Presence is simply the non-null test. The tuple writer uses it to decide bit 1, and the
	 * standard writer makes the same null test inline.
	 */
	public boolean isSetNewVersionName() {
		return this.newVersionName != null;
	}

	/**
	 * Nulls the field only when value is false; passing true leaves it unchanged. The schemes call
	 * it with true right after assigning a string they have just read, so there it has no effect
	 * and presence comes from the string being non-null. Example: unsetNewVersionName(false) on a
	 * field holding "x" leaves null, and isSetNewVersionName() then returns false.
	 */
	public void unsetNewVersionName(boolean value) {
		if (!value) {
			this.newVersionName = null;
		}
	}

	public int getUpgradeType() {
		return this.upgradeType;
	}

	/**
	 * Bit 1 here, but position 2 in the tuple bitset. The isset bits number only the int fields,
	 * while the tuple bitset numbers all twenty fields, so the two indices differ for every int
	 * after hasNewVersion.
	 */
	public boolean isSetUpgradeType() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 1);
	}

	public void setUpgradeTypeIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 1, value);
	}

	public int getAutoDownload() {
		return this.autoDownload;
	}

	/**
	 * Bit 2 in the isset field; position 3 in the tuple bitset; field id 4.
	 */
	public boolean isSetAutoDownload() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 2);
	}

	public void setAutoDownloadIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 2, value);
	}

	public int getPromptType() {
		return this.promptType;
	}

	/**
	 * Bit 3 in the isset field; position 4 in the tuple bitset; field id 5.
	 */
	public boolean isSetPromptType() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 3);
	}

	public void setPromptTypeIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 3, value);
	}

	public String getPromptTitle() {
		return this.promptTitle;
	}

	/**
	 * Tuple position 5, field id 6; presence is the non-null test.
	 */
	public boolean isSetPromptTitle() {
		return this.promptTitle != null;
	}

	/**
	 * Same rule as unsetNewVersionName: false clears the field and true keeps it.
	 */
	public void unsetPromptTitle(boolean value) {
		if (!value) {
			this.promptTitle = null;
		}
	}

	public String getPromptContent() {
		return this.promptContent;
	}

	/**
	 * Tuple position 6, field id 7.
	 */
	public boolean isSetPromptContent() {
		return this.promptContent != null;
	}

	public void unsetPromptContent(boolean value) {
		if (!value) {
			this.promptContent = null;
		}
	}

	public String getPromptStartTime() {
		return this.promptStartTime;
	}

	/**
	 * Tuple position 7, field id 8.
	 */
	public boolean isSetPromptStartTime() {
		return this.promptStartTime != null;
	}

	public void unsetPromptStartTime(boolean value) {
		if (!value) {
			this.promptStartTime = null;
		}
	}

	public String getPromptEndTime() {
		return this.promptEndTime;
	}

	/**
	 * Tuple position 8, field id 9.
	 */
	public boolean isSetPromptEndTime() {
		return this.promptEndTime != null;
	}

	public void unsetPromptEndTime(boolean value) {
		if (!value) {
			this.promptEndTime = null;
		}
	}

	public int getPromptInterval() {
		return this.promptInterval;
	}

	/**
	 * Bit 4 in the isset field, but position 9 in the tuple bitset and field id 10. The gap comes
	 * from the four string fields with ids 6 to 9, which sit between promptType and promptInterval
	 * in the tuple bitset but have no isset bits.
	 */
	public boolean isSetPromptInterval() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 4);
	}

	public void setPromptIntervalIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 4, value);
	}

	public int getPromptNetwork() {
		return this.promptNetwork;
	}

	/**
	 * Bit 5 in the isset field; position 10 in the tuple bitset; field id 11.
	 */
	public boolean isSetPromptNetwork() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 5);
	}

	public void setPromptNetworkIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 5, value);
	}

	public int getOldFileSize() {
		return this.oldFileSize;
	}

	/**
	 * Bit 6 in the isset field; position 11 in the tuple bitset; field id 12.
	 */
	public boolean isSetOldFileSize() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 6);
	}

	public void setOldFileSizeIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 6, value);
	}

	public String getOldFileMd5() {
		return this.oldFileMd5;
	}

	/**
	 * Tuple position 12, field id 13.
	 */
	public boolean isSetOldFileMd5() {
		return this.oldFileMd5 != null;
	}

	public void unsetOldFileMd5(boolean value) {
		if (!value) {
			this.oldFileMd5 = null;
		}
	}

	public String getPatchAlgorithm() {
		return this.patchAlgorithm;
	}

	/**
	 * Tuple position 13, field id 14.
	 */
	public boolean isSetPatchAlgorithm() {
		return this.patchAlgorithm != null;
	}

	public void unsetPatchAlgorithm(boolean value) {
		if (!value) {
			this.patchAlgorithm = null;
		}
	}

	public int getPatchSize() {
		return this.patchSize;
	}

	/**
	 * Bit 7 in the isset field; position 14 in the tuple bitset; field id 15.
	 */
	public boolean isSetPatchSize() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 7);
	}

	public void setPatchSizeIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 7, value);
	}

	public String getPatchMd5() {
		return this.patchMd5;
	}

	/**
	 * Tuple position 15, field id 16.
	 */
	public boolean isSetPatchMd5() {
		return this.patchMd5 != null;
	}

	public void unsetPatchMd5(boolean value) {
		if (!value) {
			this.patchMd5 = null;
		}
	}

	public String getPatchUrl() {
		return this.patchUrl;
	}

	/**
	 * Tuple position 16, field id 17.
	 */
	public boolean isSetPatchUrl() {
		return this.patchUrl != null;
	}

	public void unsetPatchUrl(boolean value) {
		if (!value) {
			this.patchUrl = null;
		}
	}

	public int getNewFileSize() {
		return this.newFileSize;
	}

	/**
	 * Bit 8, the highest isset bit in use; position 17 in the tuple bitset; field id 18.
	 */
	public boolean isSetNewFileSize() {
		return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, 8);
	}

	public void setNewFileSizeIsSet(boolean value) {
		this.__isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, 8, value);
	}

	public String getNewFileMd5() {
		return this.newFileMd5;
	}

	/**
	 * Tuple position 18, field id 19.
	 */
	public boolean isSetNewFileMd5() {
		return this.newFileMd5 != null;
	}

	public void unsetNewFileMd5(boolean value) {
		if (!value) {
			this.newFileMd5 = null;
		}
	}

	public String getNewFileUrl() {
		return this.newFileUrl;
	}

	/**
	 * Tuple position 19, the last one; field id 20.
	 */
	public boolean isSetNewFileUrl() {
		return this.newFileUrl != null;
	}

	public void unsetNewFileUrl(boolean value) {
		if (!value) {
			this.newFileUrl = null;
		}
	}

	/**
	 * Returns false for null and for any object that is not a NewVersionResp; a subclass instance
	 * passes the instanceof test and goes on to deepEquals.
	 */
	@Override
	public boolean equals(Object that) {
		if ((that == null) || (!(that instanceof NewVersionResp)))
			return false;
		return deepEquals((NewVersionResp) that);
	}

	/**
	 * Compares fields in id order and returns false at the first difference. Int fields are
	 * compared by value whatever their isset bits say. String fields match when both are null, or
	 * when both are non-null and equal by String.equals. Example: two new instances, with all ints
	 * 0 and all strings null, are equal.
	 */
	public boolean deepEquals(NewVersionResp that) {
		// Guards direct callers only, since equals has already excluded null.
		if (that == null)
			return false;
		// Both flags are the constant true, so the outer test always passes and the inner one
		// never returns; the block reduces to comparing the two ints.
		boolean this_present_hasNewVersion = true;
		boolean that_present_hasNewVersion = true;
		if ((this_present_hasNewVersion) || (that_present_hasNewVersion)) {
			if ((!this_present_hasNewVersion) || (!that_present_hasNewVersion))
				return false;
			if (this.hasNewVersion != that.hasNewVersion)
				return false;
		}
		// A string that is null on only one side makes the objects differ. If both are null the
		// field is skipped, so the equals call below never runs on a null receiver.
		boolean this_present_newVersionName = isSetNewVersionName();
		boolean that_present_newVersionName = that.isSetNewVersionName();
		if ((this_present_newVersionName) || (that_present_newVersionName)) {
			if ((!this_present_newVersionName) || (!that_present_newVersionName))
				return false;
			if (!this.newVersionName.equals(that.newVersionName))
				return false;
		}
		boolean this_present_upgradeType = true;
		boolean that_present_upgradeType = true;
		if ((this_present_upgradeType) || (that_present_upgradeType)) {
			if ((!this_present_upgradeType) || (!that_present_upgradeType))
				return false;
			if (this.upgradeType != that.upgradeType)
				return false;
		}
		boolean this_present_autoDownload = true;
		boolean that_present_autoDownload = true;
		if ((this_present_autoDownload) || (that_present_autoDownload)) {
			if ((!this_present_autoDownload) || (!that_present_autoDownload))
				return false;
			if (this.autoDownload != that.autoDownload)
				return false;
		}
		boolean this_present_promptType = true;
		boolean that_present_promptType = true;
		if ((this_present_promptType) || (that_present_promptType)) {
			if ((!this_present_promptType) || (!that_present_promptType))
				return false;
			if (this.promptType != that.promptType)
				return false;
		}
		boolean this_present_promptTitle = isSetPromptTitle();
		boolean that_present_promptTitle = that.isSetPromptTitle();
		if ((this_present_promptTitle) || (that_present_promptTitle)) {
			if ((!this_present_promptTitle) || (!that_present_promptTitle))
				return false;
			if (!this.promptTitle.equals(that.promptTitle))
				return false;
		}
		boolean this_present_promptContent = isSetPromptContent();
		boolean that_present_promptContent = that.isSetPromptContent();
		if ((this_present_promptContent) || (that_present_promptContent)) {
			if ((!this_present_promptContent) || (!that_present_promptContent))
				return false;
			if (!this.promptContent.equals(that.promptContent))
				return false;
		}
		boolean this_present_promptStartTime = isSetPromptStartTime();
		boolean that_present_promptStartTime = that.isSetPromptStartTime();
		if ((this_present_promptStartTime) || (that_present_promptStartTime)) {
			if ((!this_present_promptStartTime) || (!that_present_promptStartTime))
				return false;
			if (!this.promptStartTime.equals(that.promptStartTime))
				return false;
		}
		boolean this_present_promptEndTime = isSetPromptEndTime();
		boolean that_present_promptEndTime = that.isSetPromptEndTime();
		if ((this_present_promptEndTime) || (that_present_promptEndTime)) {
			if ((!this_present_promptEndTime) || (!that_present_promptEndTime))
				return false;
			if (!this.promptEndTime.equals(that.promptEndTime))
				return false;
		}
		boolean this_present_promptInterval = true;
		boolean that_present_promptInterval = true;
		if ((this_present_promptInterval) || (that_present_promptInterval)) {
			if ((!this_present_promptInterval) || (!that_present_promptInterval))
				return false;
			if (this.promptInterval != that.promptInterval)
				return false;
		}
		boolean this_present_promptNetwork = true;
		boolean that_present_promptNetwork = true;
		if ((this_present_promptNetwork) || (that_present_promptNetwork)) {
			if ((!this_present_promptNetwork) || (!that_present_promptNetwork))
				return false;
			if (this.promptNetwork != that.promptNetwork)
				return false;
		}
		boolean this_present_oldFileSize = true;
		boolean that_present_oldFileSize = true;
		if ((this_present_oldFileSize) || (that_present_oldFileSize)) {
			if ((!this_present_oldFileSize) || (!that_present_oldFileSize))
				return false;
			if (this.oldFileSize != that.oldFileSize)
				return false;
		}
		boolean this_present_oldFileMd5 = isSetOldFileMd5();
		boolean that_present_oldFileMd5 = that.isSetOldFileMd5();
		if ((this_present_oldFileMd5) || (that_present_oldFileMd5)) {
			if ((!this_present_oldFileMd5) || (!that_present_oldFileMd5))
				return false;
			if (!this.oldFileMd5.equals(that.oldFileMd5))
				return false;
		}
		boolean this_present_patchAlgorithm = isSetPatchAlgorithm();
		boolean that_present_patchAlgorithm = that.isSetPatchAlgorithm();
		if ((this_present_patchAlgorithm) || (that_present_patchAlgorithm)) {
			if ((!this_present_patchAlgorithm) || (!that_present_patchAlgorithm))
				return false;
			if (!this.patchAlgorithm.equals(that.patchAlgorithm))
				return false;
		}
		boolean this_present_patchSize = true;
		boolean that_present_patchSize = true;
		if ((this_present_patchSize) || (that_present_patchSize)) {
			if ((!this_present_patchSize) || (!that_present_patchSize))
				return false;
			if (this.patchSize != that.patchSize)
				return false;
		}
		boolean this_present_patchMd5 = isSetPatchMd5();
		boolean that_present_patchMd5 = that.isSetPatchMd5();
		if ((this_present_patchMd5) || (that_present_patchMd5)) {
			if ((!this_present_patchMd5) || (!that_present_patchMd5))
				return false;
			if (!this.patchMd5.equals(that.patchMd5))
				return false;
		}
		boolean this_present_patchUrl = isSetPatchUrl();
		boolean that_present_patchUrl = that.isSetPatchUrl();
		if ((this_present_patchUrl) || (that_present_patchUrl)) {
			if ((!this_present_patchUrl) || (!that_present_patchUrl))
				return false;
			if (!this.patchUrl.equals(that.patchUrl))
				return false;
		}
		boolean this_present_newFileSize = true;
		boolean that_present_newFileSize = true;
		if ((this_present_newFileSize) || (that_present_newFileSize)) {
			if ((!this_present_newFileSize) || (!that_present_newFileSize))
				return false;
			if (this.newFileSize != that.newFileSize)
				return false;
		}
		boolean this_present_newFileMd5 = isSetNewFileMd5();
		boolean that_present_newFileMd5 = that.isSetNewFileMd5();
		if ((this_present_newFileMd5) || (that_present_newFileMd5)) {
			if ((!this_present_newFileMd5) || (!that_present_newFileMd5))
				return false;
			if (!this.newFileMd5.equals(that.newFileMd5))
				return false;
		}
		boolean this_present_newFileUrl = isSetNewFileUrl();
		boolean that_present_newFileUrl = that.isSetNewFileUrl();
		if ((this_present_newFileUrl) || (that_present_newFileUrl)) {
			if ((!this_present_newFileUrl) || (!that_present_newFileUrl))
				return false;
			if (!this.newFileUrl.equals(that.newFileUrl))
				return false;
		}
		// Reached only when all twenty fields have matched.
		return true;
	}

	/**
	 * Returns the same value for every instance. Objects that deepEquals finds equal therefore
	 * always share a hash code, as the equals and hashCode contract requires.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders two instances field by field in id order and returns the first nonzero result. For
	 * each field, an absent value sorts before a present one. When both values are present, the
	 * values themselves decide. Ints take part only when their isset bit is set, so an int
	 * assigned without setting its bit is ignored here.
	 */
	public int compareToTyped(NewVersionResp other) {
		// Objects of different runtime classes, such as a subclass, are ordered by class name
		// before any field is looked at.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;

		// Boolean false sorts below true. Example: if this has bit 0 set and other does not,
		// true.compareTo(false) gives 1, so this sorts after other without hasNewVersion being
		// compared.
		lastComparison = Boolean.valueOf(isSetHasNewVersion()).compareTo(Boolean.valueOf(other.isSetHasNewVersion()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetHasNewVersion()) {
			// Reached only when both sides have the bit set; TBaseHelper.compareTo on two ints
			// orders them numerically.
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hasNewVersion, other.hasNewVersion);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNewVersionName())
				.compareTo(Boolean.valueOf(other.isSetNewVersionName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		// Both strings are non-null here, because the presence comparison above returns unless the
		// two flags agree. TBaseHelper.compareTo orders the strings as String.compareTo does.
		if (isSetNewVersionName()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.newVersionName, other.newVersionName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetUpgradeType()).compareTo(Boolean.valueOf(other.isSetUpgradeType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUpgradeType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.upgradeType, other.upgradeType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetAutoDownload()).compareTo(Boolean.valueOf(other.isSetAutoDownload()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetAutoDownload()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.autoDownload, other.autoDownload);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptType()).compareTo(Boolean.valueOf(other.isSetPromptType()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptType()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptType, other.promptType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptTitle()).compareTo(Boolean.valueOf(other.isSetPromptTitle()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptTitle()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptTitle, other.promptTitle);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptContent()).compareTo(Boolean.valueOf(other.isSetPromptContent()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptContent()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptContent, other.promptContent);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptStartTime())
				.compareTo(Boolean.valueOf(other.isSetPromptStartTime()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptStartTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptStartTime, other.promptStartTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptEndTime()).compareTo(Boolean.valueOf(other.isSetPromptEndTime()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptEndTime()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptEndTime, other.promptEndTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptInterval())
				.compareTo(Boolean.valueOf(other.isSetPromptInterval()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptInterval()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptInterval, other.promptInterval);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPromptNetwork()).compareTo(Boolean.valueOf(other.isSetPromptNetwork()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPromptNetwork()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.promptNetwork, other.promptNetwork);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOldFileSize()).compareTo(Boolean.valueOf(other.isSetOldFileSize()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOldFileSize()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oldFileSize, other.oldFileSize);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOldFileMd5()).compareTo(Boolean.valueOf(other.isSetOldFileMd5()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOldFileMd5()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.oldFileMd5, other.oldFileMd5);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPatchAlgorithm())
				.compareTo(Boolean.valueOf(other.isSetPatchAlgorithm()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPatchAlgorithm()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patchAlgorithm, other.patchAlgorithm);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPatchSize()).compareTo(Boolean.valueOf(other.isSetPatchSize()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPatchSize()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patchSize, other.patchSize);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPatchMd5()).compareTo(Boolean.valueOf(other.isSetPatchMd5()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPatchMd5()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patchMd5, other.patchMd5);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPatchUrl()).compareTo(Boolean.valueOf(other.isSetPatchUrl()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPatchUrl()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patchUrl, other.patchUrl);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNewFileSize()).compareTo(Boolean.valueOf(other.isSetNewFileSize()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNewFileSize()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.newFileSize, other.newFileSize);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNewFileMd5()).compareTo(Boolean.valueOf(other.isSetNewFileMd5()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNewFileMd5()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.newFileMd5, other.newFileMd5);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetNewFileUrl()).compareTo(Boolean.valueOf(other.isSetNewFileUrl()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetNewFileUrl()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.newFileUrl, other.newFileUrl);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// All twenty fields agree in presence and, where present, in value.
		return 0;
	}

	// Reads this struct with the scheme registered for the protocol's scheme type.
	@Override
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
		// Both factories return a new scheme object, so each read builds one.
		SCHEME_FACTORIES.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	// Writes this struct with the scheme registered for the protocol's scheme type.
	@Override
	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
		// Same lookup as read: a protocol whose scheme class was not registered gets null from the
		// map and fails with NullPointerException.
		SCHEME_FACTORIES.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * Prints every field in id order inside TNewVersionResp(...). Ints are printed by value even
	 * when their isset bit is clear, and null strings print as the text null. Example: a new
	 * object starts hasNewVersion:0, newVersionName:null, upgradeType:0.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("TNewVersionResp(");

		sb.append("hasNewVersion:");
		sb.append(this.hasNewVersion);
		sb.append(", ");
		sb.append("newVersionName:");
		// The explicit branch gives the same text that StringBuilder.append prints for a null
		// String.
		if (this.newVersionName == null) {
			sb.append("null");
		} else {
			sb.append(this.newVersionName);
		}
		sb.append(", ");
		sb.append("upgradeType:");
		sb.append(this.upgradeType);
		sb.append(", ");
		sb.append("autoDownload:");
		sb.append(this.autoDownload);
		sb.append(", ");
		sb.append("promptType:");
		sb.append(this.promptType);
		sb.append(", ");
		sb.append("promptTitle:");
		if (this.promptTitle == null) {
			sb.append("null");
		} else {
			sb.append(this.promptTitle);
		}
		sb.append(", ");
		sb.append("promptContent:");
		if (this.promptContent == null) {
			sb.append("null");
		} else {
			sb.append(this.promptContent);
		}
		sb.append(", ");
		sb.append("promptStartTime:");
		if (this.promptStartTime == null) {
			sb.append("null");
		} else {
			sb.append(this.promptStartTime);
		}
		sb.append(", ");
		sb.append("promptEndTime:");
		if (this.promptEndTime == null) {
			sb.append("null");
		} else {
			sb.append(this.promptEndTime);
		}
		sb.append(", ");
		sb.append("promptInterval:");
		sb.append(this.promptInterval);
		sb.append(", ");
		sb.append("promptNetwork:");
		sb.append(this.promptNetwork);
		sb.append(", ");
		sb.append("oldFileSize:");
		sb.append(this.oldFileSize);
		sb.append(", ");
		sb.append("oldFileMd5:");
		if (this.oldFileMd5 == null) {
			sb.append("null");
		} else {
			sb.append(this.oldFileMd5);
		}
		sb.append(", ");
		sb.append("patchAlgorithm:");
		if (this.patchAlgorithm == null) {
			sb.append("null");
		} else {
			sb.append(this.patchAlgorithm);
		}
		sb.append(", ");
		sb.append("patchSize:");
		sb.append(this.patchSize);
		sb.append(", ");
		sb.append("patchMd5:");
		if (this.patchMd5 == null) {
			sb.append("null");
		} else {
			sb.append(this.patchMd5);
		}
		sb.append(", ");
		sb.append("patchUrl:");
		if (this.patchUrl == null) {
			sb.append("null");
		} else {
			sb.append(this.patchUrl);
		}
		sb.append(", ");
		sb.append("newFileSize:");
		sb.append(this.newFileSize);
		sb.append(", ");
		sb.append("newFileMd5:");
		if (this.newFileMd5 == null) {
			sb.append("null");
		} else {
			sb.append(this.newFileMd5);
		}
		sb.append(", ");
		sb.append("newFileUrl:");
		if (this.newFileUrl == null) {
			sb.append("null");
		} else {
			sb.append(this.newFileUrl);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Has an empty body, so it never throws. The standard read calls it after the stop field and
	 * the standard write calls it before writing anything; the tuple scheme never calls it.
	 */
	public void validate() throws org.apache.thrift.TException {
	}

	static {
		// These registrations must run before any read or write, because read and write look their scheme
		// up in this map.
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new NewVersionRespStandardSchemeFactory());
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new NewVersionRespTupleSchemeFactory());
		// An EnumMap keyed by Field keeps its entries in enum declaration order, which is id order
		// 1 to 20.
		Map tmpMap = new EnumMap(Field.class);
		// Each entry holds the field name, requirement code 3, which is Thrift's default
		// requirement (neither required nor optional), and the value type code: 8 for I32 or 11
		// for STRING, matching the descriptors above.
		tmpMap.put(Field.HAS_NEW_VERSION,
				new org.apache.thrift.meta_data.FieldMetaData("hasNewVersion", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.NEW_VERSION_NAME,
				new org.apache.thrift.meta_data.FieldMetaData("newVersionName", (byte) 3,
						new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.UPGRADE_TYPE, new org.apache.thrift.meta_data.FieldMetaData("upgradeType", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.AUTO_DOWNLOAD, new org.apache.thrift.meta_data.FieldMetaData("autoDownload", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.PROMPT_TYPE, new org.apache.thrift.meta_data.FieldMetaData("promptType", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.PROMPT_TITLE, new org.apache.thrift.meta_data.FieldMetaData("promptTitle", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PROMPT_CONTENT, new org.apache.thrift.meta_data.FieldMetaData("promptContent", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PROMPT_START_TIME, new org.apache.thrift.meta_data.FieldMetaData("promptStartTime",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PROMPT_END_TIME, new org.apache.thrift.meta_data.FieldMetaData("promptEndTime", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PROMPT_INTERVAL, new org.apache.thrift.meta_data.FieldMetaData("promptInterval", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.PROMPT_NETWORK, new org.apache.thrift.meta_data.FieldMetaData("promptNetwork", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.OLD_FILE_SIZE, new org.apache.thrift.meta_data.FieldMetaData("oldFileSize", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.OLD_FILE_MD5, new org.apache.thrift.meta_data.FieldMetaData("oldFileMd5", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PATCH_ALGORITHM, new org.apache.thrift.meta_data.FieldMetaData("patchAlgorithm",
				(byte) 3, new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PATCH_SIZE, new org.apache.thrift.meta_data.FieldMetaData("patchSize", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.PATCH_MD5, new org.apache.thrift.meta_data.FieldMetaData("patchMd5", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.PATCH_URL, new org.apache.thrift.meta_data.FieldMetaData("patchUrl", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.NEW_FILE_SIZE, new org.apache.thrift.meta_data.FieldMetaData("newFileSize", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
		tmpMap.put(Field.NEW_FILE_MD5, new org.apache.thrift.meta_data.FieldMetaData("newFileMd5", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		tmpMap.put(Field.NEW_FILE_URL, new org.apache.thrift.meta_data.FieldMetaData("newFileUrl", (byte) 3,
				new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
		// Wrapped read-only before it is assigned to the public field, so callers cannot alter the
		// shared metadata.
		META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
		// Registers the map in Thrift's global metadata registry under this class, where library
		// code can look up the fields by struct class.
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(NewVersionResp.class, (Map) META_DATA_MAP);
	}

	/**
	 * One constant per field, pairing the Thrift id with the field name. Ids and names mirror the
	 * TField descriptors and the metadata map.
	 */
	public static enum Field {
		HAS_NEW_VERSION((short) 1, "hasNewVersion"), NEW_VERSION_NAME((short) 2,
				"newVersionName"), UPGRADE_TYPE((short) 3, "upgradeType"), AUTO_DOWNLOAD((short) 4,
						"autoDownload"), PROMPT_TYPE((short) 5, "promptType"), PROMPT_TITLE((short) 6,
								"promptTitle"), PROMPT_CONTENT((short) 7, "promptContent"), PROMPT_START_TIME(
										(short) 8, "promptStartTime"), PROMPT_END_TIME((short) 9,
												"promptEndTime"), PROMPT_INTERVAL((short) 10,
														"promptInterval"), PROMPT_NETWORK((short) 11,
																"promptNetwork"), OLD_FILE_SIZE((short) 12,
																		"oldFileSize"), OLD_FILE_MD5(
																				(short) 13, "oldFileMd5"), PATCH_ALGORITHM(
																						(short) 14,
																						"patchAlgorithm"), PATCH_SIZE(
																								(short) 15,
																								"patchSize"), PATCH_MD5(
																										(short) 16,
																										"patchMd5"), PATCH_URL(
																												(short) 17,
																												"patchUrl"), NEW_FILE_SIZE(
																														(short) 18,
																														"newFileSize"), NEW_FILE_MD5(
																																(short) 19,
																																"newFileMd5"), NEW_FILE_URL(
																																		(short) 20,
																																		"newFileUrl");

		/**
		 * Name-to-constant index, filled by the enum's static block.
		 */
		private static final Map<String, Field> BY_NAME = new HashMap();
		/**
		 * Id held by the constant; the same number appears in the matching descriptor and in the
		 * standard read switch.
		 */
		private final short _thriftId;
		private final String _fieldName;

		/**
		 * Enum constants are built before the enum's other static fields are initialized, so
		 * BY_NAME is still null while this constructor runs and must not be used here.
		 */
		private Field(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		public String getFieldName() {
			return this._fieldName;
		}

		static {
			// Runs after all twenty constants exist and after BY_NAME has been created, so every
			// name gets indexed. Since the names are distinct, no entry overwrites another.
			for (NewVersionResp.Field field : EnumSet.allOf(Field.class))
				BY_NAME.put(field.getFieldName(), field);
		}
	}

	/**
	 * Returns a new tuple scheme on each call; the scheme class declares no fields, so nothing is
	 * carried from one call to the next.
	 */
	private static class NewVersionRespTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public NewVersionResp.NewVersionRespTupleScheme getScheme() {
			return new NewVersionResp.NewVersionRespTupleScheme();
		}

	}

	/**
	 * Compact encoding with no field ids or types on the wire: a presence bitset, then only the
	 * present values. Both ends must therefore agree on the exact field list and order.
	 */
	private static class NewVersionRespTupleScheme extends org.apache.thrift.scheme.TupleScheme<NewVersionResp> {
		// Writes a bitset of the present fields, then the values of those fields in order.
		@Override
		public void write(org.apache.thrift.protocol.TProtocol prot, NewVersionResp struct)
				throws org.apache.thrift.TException {
			// Throws ClassCastException if the protocol is not a TTupleProtocol; this scheme is
			// reached only through the TupleScheme entry in SCHEME_FACTORIES.
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Bit i stands for field id i+1. Ints are marked by their isset bit and strings by
			// being non-null.
			BitSet optionals = new BitSet();
			if (struct.isSetHasNewVersion()) {
				optionals.set(0);
			}
			if (struct.isSetNewVersionName()) {
				optionals.set(1);
			}
			if (struct.isSetUpgradeType()) {
				optionals.set(2);
			}
			if (struct.isSetAutoDownload()) {
				optionals.set(3);
			}
			if (struct.isSetPromptType()) {
				optionals.set(4);
			}
			if (struct.isSetPromptTitle()) {
				optionals.set(5);
			}
			if (struct.isSetPromptContent()) {
				optionals.set(6);
			}
			if (struct.isSetPromptStartTime()) {
				optionals.set(7);
			}
			if (struct.isSetPromptEndTime()) {
				optionals.set(8);
			}
			if (struct.isSetPromptInterval()) {
				optionals.set(9);
			}
			if (struct.isSetPromptNetwork()) {
				optionals.set(10);
			}
			if (struct.isSetOldFileSize()) {
				optionals.set(11);
			}
			if (struct.isSetOldFileMd5()) {
				optionals.set(12);
			}
			if (struct.isSetPatchAlgorithm()) {
				optionals.set(13);
			}
			if (struct.isSetPatchSize()) {
				optionals.set(14);
			}
			if (struct.isSetPatchMd5()) {
				optionals.set(15);
			}
			if (struct.isSetPatchUrl()) {
				optionals.set(16);
			}
			if (struct.isSetNewFileSize()) {
				optionals.set(17);
			}
			if (struct.isSetNewFileMd5()) {
				optionals.set(18);
			}
			if (struct.isSetNewFileUrl()) {
				optionals.set(19);
			}
			// Writes exactly 20 bits so that the reader's readBitSet(20) consumes the same width.
			// A new field needs both counts raised together.
			oprot.writeBitSet(optionals, 20);
			// Values follow in bit order, under the same presence tests. Example: with only
			// hasNewVersion's bit set and only newVersionName non-null, bits 0 and 1 are set, and
			// the stream holds the bitset, one I32, then one string.
			if (struct.isSetHasNewVersion()) {
				oprot.writeI32(struct.hasNewVersion);
			}
			if (struct.isSetNewVersionName()) {
				oprot.writeString(struct.newVersionName);
			}
			if (struct.isSetUpgradeType()) {
				oprot.writeI32(struct.upgradeType);
			}
			if (struct.isSetAutoDownload()) {
				oprot.writeI32(struct.autoDownload);
			}
			if (struct.isSetPromptType()) {
				oprot.writeI32(struct.promptType);
			}
			if (struct.isSetPromptTitle()) {
				oprot.writeString(struct.promptTitle);
			}
			if (struct.isSetPromptContent()) {
				oprot.writeString(struct.promptContent);
			}
			if (struct.isSetPromptStartTime()) {
				oprot.writeString(struct.promptStartTime);
			}
			if (struct.isSetPromptEndTime()) {
				oprot.writeString(struct.promptEndTime);
			}
			if (struct.isSetPromptInterval()) {
				oprot.writeI32(struct.promptInterval);
			}
			if (struct.isSetPromptNetwork()) {
				oprot.writeI32(struct.promptNetwork);
			}
			if (struct.isSetOldFileSize()) {
				oprot.writeI32(struct.oldFileSize);
			}
			if (struct.isSetOldFileMd5()) {
				oprot.writeString(struct.oldFileMd5);
			}
			if (struct.isSetPatchAlgorithm()) {
				oprot.writeString(struct.patchAlgorithm);
			}
			if (struct.isSetPatchSize()) {
				oprot.writeI32(struct.patchSize);
			}
			if (struct.isSetPatchMd5()) {
				oprot.writeString(struct.patchMd5);
			}
			if (struct.isSetPatchUrl()) {
				oprot.writeString(struct.patchUrl);
			}
			if (struct.isSetNewFileSize()) {
				oprot.writeI32(struct.newFileSize);
			}
			if (struct.isSetNewFileMd5()) {
				oprot.writeString(struct.newFileMd5);
			}
			// Last value, field id 20, bit 19.
			if (struct.isSetNewFileUrl())
				oprot.writeString(struct.newFileUrl);
		}

		/**
		 * Unlike the standard scheme's read, this one never calls validate.
		 */
		@Override
		public void read(org.apache.thrift.protocol.TProtocol prot, NewVersionResp struct)
				throws org.apache.thrift.TException {
			// Same cast rule as in write.
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
			// Reads the 20-bit presence vector written by write; its positions must line up with
			// the writer's.
			BitSet incoming = iprot.readBitSet(20);
			// Values are read in bit order, matching the writer. Reading them out of order would
			// pair bytes with the wrong field. Fields whose bit is clear are left untouched, so
			// values already in the struct survive the read.
			if (incoming.get(0)) {
				struct.hasNewVersion = iprot.readI32();
				// Marks the int as present, so isSet, compareToTyped and a later tuple write all
				// see it.
				struct.setHasNewVersionIsSet(true);
			}
			if (incoming.get(1)) {
				struct.newVersionName = iprot.readString();
				// Called with true, this leaves the string just read in place; presence follows
				// from its being non-null.
				struct.unsetNewVersionName(true);
			}
			if (incoming.get(2)) {
				struct.upgradeType = iprot.readI32();
				struct.setUpgradeTypeIsSet(true);
			}
			if (incoming.get(3)) {
				struct.autoDownload = iprot.readI32();
				struct.setAutoDownloadIsSet(true);
			}
			if (incoming.get(4)) {
				struct.promptType = iprot.readI32();
				struct.setPromptTypeIsSet(true);
			}
			if (incoming.get(5)) {
				struct.promptTitle = iprot.readString();
				struct.unsetPromptTitle(true);
			}
			if (incoming.get(6)) {
				struct.promptContent = iprot.readString();
				struct.unsetPromptContent(true);
			}
			if (incoming.get(7)) {
				struct.promptStartTime = iprot.readString();
				struct.unsetPromptStartTime(true);
			}
			if (incoming.get(8)) {
				struct.promptEndTime = iprot.readString();
				struct.unsetPromptEndTime(true);
			}
			if (incoming.get(9)) {
				struct.promptInterval = iprot.readI32();
				struct.setPromptIntervalIsSet(true);
			}
			if (incoming.get(10)) {
				struct.promptNetwork = iprot.readI32();
				struct.setPromptNetworkIsSet(true);
			}
			if (incoming.get(11)) {
				struct.oldFileSize = iprot.readI32();
				struct.setOldFileSizeIsSet(true);
			}
			if (incoming.get(12)) {
				struct.oldFileMd5 = iprot.readString();
				struct.unsetOldFileMd5(true);
			}
			if (incoming.get(13)) {
				struct.patchAlgorithm = iprot.readString();
				struct.unsetPatchAlgorithm(true);
			}
			if (incoming.get(14)) {
				struct.patchSize = iprot.readI32();
				struct.setPatchSizeIsSet(true);
			}
			if (incoming.get(15)) {
				struct.patchMd5 = iprot.readString();
				struct.unsetPatchMd5(true);
			}
			if (incoming.get(16)) {
				struct.patchUrl = iprot.readString();
				struct.unsetPatchUrl(true);
			}
			if (incoming.get(17)) {
				struct.newFileSize = iprot.readI32();
				struct.setNewFileSizeIsSet(true);
			}
			if (incoming.get(18)) {
				struct.newFileMd5 = iprot.readString();
				struct.unsetNewFileMd5(true);
			}
			if (incoming.get(19)) {
				struct.newFileUrl = iprot.readString();
				struct.unsetNewFileUrl(true);
			}
		}

	}

	/**
	 * Builds a new standard scheme per call, like the tuple factory.
	 */
	private static class NewVersionRespStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
		@Override
		public NewVersionResp.NewVersionRespStandardScheme getScheme() {
			return new NewVersionResp.NewVersionRespStandardScheme();
		}

	}

	/**
	 * Tagged encoding: each field carries its type and id, so fields may arrive in any order and
	 * unknown ones can be passed over.
	 */
	private static class NewVersionRespStandardScheme extends org.apache.thrift.scheme.StandardScheme<NewVersionResp> {
		// Reads fields until the stop field; unknown ids and mismatched types are skipped.
		@Override
		public void read(org.apache.thrift.protocol.TProtocol iprot, NewVersionResp struct)
				throws org.apache.thrift.TException {
			// Paired with readStructEnd after the loop.
			iprot.readStructBegin();
			for (;;) {
				// Each pass reads one field header, holding its type and id.
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				// Type 0 is Thrift's stop marker, which ends the field list.
				if (schemeField.type == 0) {
					break;
				}
				// Dispatches on field id, and each case accepts only the type its descriptor
				// declares. Example: field 3 arriving as a string is skipped, and upgradeType and
				// its isset bit stay as they were. If an id arrives twice, the later value
				// overwrites the earlier one. Fields that never arrive keep their previous values.
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == 8) {
						struct.hasNewVersion = iprot.readI32();
						struct.setHasNewVersionIsSet(true);
					} else {
						// skip consumes the value for the given type, so the stream stays aligned
						// for the next header.
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == 11) {
						struct.newVersionName = iprot.readString();
						struct.unsetNewVersionName(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == 8) {
						struct.upgradeType = iprot.readI32();
						struct.setUpgradeTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == 8) {
						struct.autoDownload = iprot.readI32();
						struct.setAutoDownloadIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == 8) {
						struct.promptType = iprot.readI32();
						struct.setPromptTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == 11) {
						struct.promptTitle = iprot.readString();
						struct.unsetPromptTitle(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 7:
					if (schemeField.type == 11) {
						struct.promptContent = iprot.readString();
						struct.unsetPromptContent(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 8:
					if (schemeField.type == 11) {
						struct.promptStartTime = iprot.readString();
						struct.unsetPromptStartTime(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 9:
					if (schemeField.type == 11) {
						struct.promptEndTime = iprot.readString();
						struct.unsetPromptEndTime(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 10:
					if (schemeField.type == 8) {
						struct.promptInterval = iprot.readI32();
						struct.setPromptIntervalIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 11:
					if (schemeField.type == 8) {
						struct.promptNetwork = iprot.readI32();
						struct.setPromptNetworkIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 12:
					if (schemeField.type == 8) {
						struct.oldFileSize = iprot.readI32();
						struct.setOldFileSizeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 13:
					if (schemeField.type == 11) {
						struct.oldFileMd5 = iprot.readString();
						struct.unsetOldFileMd5(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 14:
					if (schemeField.type == 11) {
						struct.patchAlgorithm = iprot.readString();
						struct.unsetPatchAlgorithm(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 15:
					if (schemeField.type == 8) {
						struct.patchSize = iprot.readI32();
						struct.setPatchSizeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 16:
					if (schemeField.type == 11) {
						struct.patchMd5 = iprot.readString();
						struct.unsetPatchMd5(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 17:
					if (schemeField.type == 11) {
						struct.patchUrl = iprot.readString();
						struct.unsetPatchUrl(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 18:
					if (schemeField.type == 8) {
						struct.newFileSize = iprot.readI32();
						struct.setNewFileSizeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 19:
					if (schemeField.type == 11) {
						struct.newFileMd5 = iprot.readString();
						struct.unsetNewFileMd5(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 20:
					if (schemeField.type == 11) {
						struct.newFileUrl = iprot.readString();
						struct.unsetNewFileUrl(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Ids outside 1 to 20 are skipped the same way.
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}

				// Closes the header opened by readFieldBegin before the next one is read.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// Called only after the stop field, so any check placed in validate would see every
			// field that was read.
			struct.validate();
		}

		// Strings are written only when non-null; ints are always written.
		@Override
		public void write(org.apache.thrift.protocol.TProtocol oprot, NewVersionResp struct)
				throws org.apache.thrift.TException {
			// Runs before anything is written, so a check in validate that throws would leave the
			// output untouched.
			struct.validate();

			// Opens the struct; the stop field and the struct end come last.
			oprot.writeStructBegin(NewVersionResp.STRUCT_DESC);
			// Int fields are written unconditionally, even when their isset bit is clear. A new
			// object therefore sends 0 here, and the standard reader then sets the bit on the
			// receiving side.
			oprot.writeFieldBegin(NewVersionResp.HAS_NEW_VERSION_FIELD_DESC);
			oprot.writeI32(struct.hasNewVersion);
			oprot.writeFieldEnd();
			// A null string is left out entirely, so the reader leaves that field as it was.
			if (struct.newVersionName != null) {
				oprot.writeFieldBegin(NewVersionResp.NEW_VERSION_NAME_FIELD_DESC);
				oprot.writeString(struct.newVersionName);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(NewVersionResp.UPGRADE_TYPE_FIELD_DESC);
			oprot.writeI32(struct.upgradeType);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(NewVersionResp.AUTO_DOWNLOAD_FIELD_DESC);
			oprot.writeI32(struct.autoDownload);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(NewVersionResp.PROMPT_TYPE_FIELD_DESC);
			oprot.writeI32(struct.promptType);
			oprot.writeFieldEnd();
			if (struct.promptTitle != null) {
				oprot.writeFieldBegin(NewVersionResp.PROMPT_TITLE_FIELD_DESC);
				oprot.writeString(struct.promptTitle);
				oprot.writeFieldEnd();
			}
			if (struct.promptContent != null) {
				oprot.writeFieldBegin(NewVersionResp.PROMPT_CONTENT_FIELD_DESC);
				oprot.writeString(struct.promptContent);
				oprot.writeFieldEnd();
			}
			if (struct.promptStartTime != null) {
				oprot.writeFieldBegin(NewVersionResp.PROMPT_START_TIME_FIELD_DESC);
				oprot.writeString(struct.promptStartTime);
				oprot.writeFieldEnd();
			}
			if (struct.promptEndTime != null) {
				oprot.writeFieldBegin(NewVersionResp.PROMPT_END_TIME_FIELD_DESC);
				oprot.writeString(struct.promptEndTime);
				oprot.writeFieldEnd();
			}
			// promptInterval, promptNetwork and oldFileSize follow as three unconditional I32
			// fields with ids 10 to 12.
			oprot.writeFieldBegin(NewVersionResp.PROMPT_INTERVAL_FIELD_DESC);
			oprot.writeI32(struct.promptInterval);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(NewVersionResp.PROMPT_NETWORK_FIELD_DESC);
			oprot.writeI32(struct.promptNetwork);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(NewVersionResp.OLD_FILE_SIZE_FIELD_DESC);
			oprot.writeI32(struct.oldFileSize);
			oprot.writeFieldEnd();
			if (struct.oldFileMd5 != null) {
				oprot.writeFieldBegin(NewVersionResp.OLD_FILE_MD5_FIELD_DESC);
				oprot.writeString(struct.oldFileMd5);
				oprot.writeFieldEnd();
			}
			if (struct.patchAlgorithm != null) {
				oprot.writeFieldBegin(NewVersionResp.PATCH_ALGORITHM_FIELD_DESC);
				oprot.writeString(struct.patchAlgorithm);
				oprot.writeFieldEnd();
			}
			// patchSize goes out unconditionally as id 15, between the two guarded strings with
			// ids 14 and 16.
			oprot.writeFieldBegin(NewVersionResp.PATCH_SIZE_FIELD_DESC);
			oprot.writeI32(struct.patchSize);
			oprot.writeFieldEnd();
			if (struct.patchMd5 != null) {
				oprot.writeFieldBegin(NewVersionResp.PATCH_MD5_FIELD_DESC);
				oprot.writeString(struct.patchMd5);
				oprot.writeFieldEnd();
			}
			if (struct.patchUrl != null) {
				oprot.writeFieldBegin(NewVersionResp.PATCH_URL_FIELD_DESC);
				oprot.writeString(struct.patchUrl);
				oprot.writeFieldEnd();
			}
			// newFileSize goes out unconditionally as id 18.
			oprot.writeFieldBegin(NewVersionResp.NEW_FILE_SIZE_FIELD_DESC);
			oprot.writeI32(struct.newFileSize);
			oprot.writeFieldEnd();
			if (struct.newFileMd5 != null) {
				oprot.writeFieldBegin(NewVersionResp.NEW_FILE_MD5_FIELD_DESC);
				oprot.writeString(struct.newFileMd5);
				oprot.writeFieldEnd();
			}
			if (struct.newFileUrl != null) {
				oprot.writeFieldBegin(NewVersionResp.NEW_FILE_URL_FIELD_DESC);
				oprot.writeString(struct.newFileUrl);
				oprot.writeFieldEnd();
			}
			// readFieldBegin returns this marker with type 0, which ends the standard reader's
			// loop.
			oprot.writeFieldStop();
			// Closes the struct opened by writeStructBegin.
			oprot.writeStructEnd();
		}

	}
}

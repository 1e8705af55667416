/*
 * Holds a response with an integer code and an optional list of PaymentInfo entries, and converts
 * it to and from Thrift protocols. read() and write() look up a scheme factory in a static map,
 * keyed by the protocol's scheme class. The standard scheme walks tagged fields until a stop
 * marker. The tuple scheme sends a two-bit presence set, then only the values that are present.
 * Presence state is the respCode bit in __isset_bitfield and the list's non-null reference; the
 * isSet methods, compareToTyped and the tuple scheme all read it, and each PaymentInfo element
 * uses its own read and write.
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

public class BuyResourceResp  implements Serializable, Cloneable, Comparable, TBase{
	private static final TStruct STRUCT_DESC = new TStruct("TBuyResourceResp");

	/**
	 * Type code 8 is the Thrift i32 type and 15 is list; ids 1 and 2 are the tags the standard
	 * reader switches on.
	 */
	private static final TField RESP_CODE_FIELD_DESC = new TField("respCode", (byte)8,(short)1);
	private static final TField PAYMENT_INFO_LIST_FIELD_DESC = new TField("paymentInfoList", (byte)15,(short)2);

	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

	static {
		// This static block runs before the field declarations below it and fills the only scheme
		// lookup table; read() and write() find nothing for scheme classes not registered here.
		schemes.put(StandardScheme.class, new BuyResourceRespStandardSchemeFactory());
		schemes.put(TupleScheme.class, new BuyResourceRespTupleSchemeFactory());
	}

	/**
	 * An int cannot be null, so whether it was assigned is tracked in bit 0 of __isset_bitfield;
	 * assigning this public field directly does not set that bit.
	 */
	public int respCode;
	/**
	 * Presence of this field is its non-null reference; being public, callers can replace or null
	 * it directly.
	 */
	public List<PaymentInfo> paymentInfoList;

	public static final Map<BuyResourceRespFields, FieldMetaData> metaDataMap;

	public enum BuyResourceRespFields {
		RESP_CODE((short) 1, "respCode"),
		
		PAYMENT_INFO_LIST((short) 2, "paymentInfoList");

		/**
		 * Maps each field name to its constant; the static block below fills it once from every
		 * enum value.
		 */
		private static final Map<String, BuyResourceRespFields> byName = new HashMap<String, BuyResourceRespFields>();

		static {
			for (BuyResourceRespFields field : EnumSet.allOf(BuyResourceRespFields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		private final short thriftId;
		private final String fieldName;

		BuyResourceRespFields(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		public String getFieldName() {
			return fieldName;
		}

	}


	/**
	 * Casts without a type check, so an argument that is not a BuyResourceResp fails with
	 * ClassCastException before any field is compared.
	 */
	public int compareTo(Object obj) {
		return compareToTyped((BuyResourceResp)obj);
	}

	/**
	 * Index of respCode's bit inside __isset_bitfield.
	 */
	private static final int __RESPCODE_ISSET_ID = 0;

	// Bit flags recording which primitive fields have been assigned
	private byte __isset_bitfield = 0;

	public boolean isSetRespCode() {
		return EncodingUtils.testBit(__isset_bitfield, __RESPCODE_ISSET_ID);
	}
	public void setRespCodeIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RESPCODE_ISSET_ID, value);
	}
	public boolean isSetPaymentInfoList() {
		return this.paymentInfoList != null;
	}

	/**
	 * The list has no separate flag, so true leaves the reference as it is and only false changes
	 * state, by dropping the list.
	 */
	public void setPaymentInfoListIsSet(boolean  value) {
		if (!value) {
			this.paymentInfoList = null;
		}
	}

	static {
		Map<BuyResourceRespFields, FieldMetaData> tmpMap = new EnumMap<BuyResourceRespFields, FieldMetaData>(BuyResourceRespFields.class);
		// Requirement type 3 is Thrift's default requirement; the list entry records element type
		// 12, a struct of class PaymentInfo.
		tmpMap.put(BuyResourceRespFields.RESP_CODE, new FieldMetaData("respCode", (byte)3,
				new FieldValueMetaData((byte)8)));
		tmpMap.put(BuyResourceRespFields.PAYMENT_INFO_LIST, new FieldMetaData("paymentInfoList", (byte)3,
				new ListMetaData((byte)15,
						new StructMetaData((byte)12, PaymentInfo.class))));

		// The map is wrapped as unmodifiable and registered under this class, so Thrift metadata
		// lookups by class can find it.
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(BuyResourceResp.class, (Map) metaDataMap);
	}

	public BuyResourceResp() {
	}

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof BuyResourceResp) {
			return this.equalsTo((BuyResourceResp)that);
		}
		return false;
	}

	public boolean equalsTo(BuyResourceResp that) {
		if (that == null) {
			return false;
		}

		// respCode is treated as always present, so two instances match on it whenever their int
		// values are equal, whatever their isset bits say.
		boolean this_present_respCode = true;
		boolean that_present_respCode = true;
		if (this_present_respCode || that_present_respCode) {
			if (!(this_present_respCode && that_present_respCode)) {
				return false;
			}
			if (this.respCode != that.respCode) {
				return false;
			}
		}

		// The list counts as present only when non-null, so a null list and an empty list differ;
		// two non-null lists are compared element by element through List.equals.
		boolean this_present_paymentInfoList = true && this.isSetPaymentInfoList();
		boolean that_present_paymentInfoList = true && that.isSetPaymentInfoList();
		if (this_present_paymentInfoList || that_present_paymentInfoList) {
			if (!(this_present_paymentInfoList && that_present_paymentInfoList)) {
				return false;
			}
			if (!this.paymentInfoList.equals(that.paymentInfoList)) {
				return false;
			}
		}
		return true;
	}


	public int hashCode() {
		return 0;
	}


	public int compareToTyped(BuyResourceResp other) {
		int lastComparison = 0;

		// Runtime classes that differ are ordered by class name before any field is compared.
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		// Unset sorts before set: if this is unset and other is set, false compared to true gives
		// -1, which is returned at once.
		lastComparison = Boolean.valueOf(isSetRespCode()).compareTo(other.isSetRespCode());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRespCode()) {
			lastComparison = TBaseHelper.compareTo(this.respCode, other.respCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPaymentInfoList()).compareTo(other.isSetPaymentInfoList());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPaymentInfoList()) {
			// Both lists are non-null here, because the presence check above has already returned
			// whenever only one side was set.
			lastComparison = TBaseHelper.compareTo(this.paymentInfoList, other.paymentInfoList);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads this struct with the scheme matching the protocol
	public void read(TProtocol iproto) throws TException {
		// getScheme() gives the protocol's scheme class, and the factory builds a new scheme
		// object on every call, so no reader state is kept between calls.
		schemes.get(iproto.getScheme()).getScheme().read(iproto, this);
	}

	// Writes this struct with the scheme matching the protocol
	public void write(TProtocol oproto) throws TException {
		schemes.get(oproto.getScheme()).getScheme().write(oproto, this);
	}

	public String toString() {
		// Both fields are printed whatever their presence, so an unset respCode shows its current
		// int value, 0 for a fresh instance.
		StringBuilder sb = new StringBuilder("TBuyResourceResp(");

		sb.append("respCode:");
		sb.append(this.respCode);
		sb.append(", ");
		sb.append("paymentInfoList:");
		if (this.paymentInfoList == null) {
			sb.append("null");
		} else {
			sb.append(this.paymentInfoList);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}


	private static class BuyResourceRespStandardSchemeFactory implements SchemeFactory {

		public IScheme getScheme() {
			return new BuyResourceRespStandardScheme();
		}
	}

	private static class BuyResourceRespStandardScheme extends StandardScheme<BuyResourceResp> {

		// Reads the struct field by field
		public void read(TProtocol iprot, BuyResourceResp struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				// Type 0 is Thrift's stop marker, which write() emits after the last field;
				// reaching it ends the loop.
				if (schemeField.type == 0) { 
					break;
				}
				switch (schemeField.id) {
				case 1: 
					// A known id with an unexpected wire type is skipped rather than misread;
					// unknown ids are skipped in default too, so extra fields sent by a peer are
					// ignored.
					if (schemeField.type == 8) {
						struct.respCode = iprot.readI32();
						struct.setRespCodeIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: 
					if (schemeField.type == 15) {
						TList list = iprot.readListBegin();
						// The list is presized from the header's count, and a repeated field 2
						// replaces any list read earlier.
						struct.paymentInfoList = new ArrayList<PaymentInfo>(list.size);
						for (int i = 0; i < list.size; ++i) {
							PaymentInfo elem;
							elem = new PaymentInfo();
							elem.read(iprot);
							struct.paymentInfoList.add(elem);
						}
						iprot.readListEnd();
						struct.setPaymentInfoListIsSet(true);
					} else { 
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			struct.validate();
		}

		// Writes the struct field by field
		public void write(TProtocol oprot, BuyResourceResp struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// respCode is written even when its isset bit is clear, so reading it back through
			// this scheme always marks it set.
			oprot.writeFieldBegin(RESP_CODE_FIELD_DESC);
			oprot.writeI32(struct.respCode);
			oprot.writeFieldEnd();
			// A null list is left out entirely, which a reader sees as the field being absent; an
			// empty list is still written, with a zero count.
			if (struct.paymentInfoList != null) {
				oprot.writeFieldBegin(PAYMENT_INFO_LIST_FIELD_DESC);
				{
					oprot.writeListBegin(new TList((byte) 12, struct.paymentInfoList.size()));
					for (PaymentInfo paymentInfo : struct.paymentInfoList) {
						paymentInfo.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class BuyResourceRespTupleSchemeFactory implements SchemeFactory {

		public IScheme getScheme() {
			return new BuyResourceRespTupleScheme();
		}
	}

	private static class BuyResourceRespTupleScheme extends TupleScheme<BuyResourceResp> {

		// Writes a bit set of present fields followed by their values
		public void write(TProtocol prot, BuyResourceResp struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Example: respCode set and list null give bits {0}; writeBitSet sends two bits, and
			// only the i32 code follows.
			BitSet optionals = new BitSet();
			if (struct.isSetRespCode()) {
				optionals.set(0);
			}
			if (struct.isSetPaymentInfoList()) {
				optionals.set(1);
			}
			oprot.writeBitSet(optionals, 2);
			if (struct.isSetRespCode()) {
				oprot.writeI32(struct.respCode);
			}
			if (struct.isSetPaymentInfoList()) {
				// Only the count is sent, with no element type, unlike the standard scheme; the
				// reader assumes struct elements.
				oprot.writeI32(struct.paymentInfoList.size());
				for (PaymentInfo paymentInfo : struct.paymentInfoList) {
					paymentInfo.write(oprot);
				}
			}
		}

		// Reads the bit set of present fields and then their values
		public void read(TProtocol prot, BuyResourceResp struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// The width 2 must match the width passed to writeBitSet, or the presence bits are
			// misread.
			BitSet incoming = iprot.readBitSet(2);
			if (incoming.get(0)) {
				struct.respCode = iprot.readI32();
				struct.setRespCodeIsSet(true);
			}
			if (incoming.get(1)) {
				{
					// The element type is fixed at 12 (struct) to mirror the writer; a negative
					// count read from the stream makes the ArrayList constructor throw.
					TList list = new TList((byte) 12, iprot.readI32());
					struct.paymentInfoList = new ArrayList<PaymentInfo>(list.size);
					for (int i = 0; i < list.size; ++i) {
						PaymentInfo elem;
						elem = new PaymentInfo();
						elem.read(iprot);
						struct.paymentInfoList.add(elem);
					}
				}
				struct.setPaymentInfoListIsSet(true);
			}
		}
	}

}

/*
 * Wraps a single optional list of WidgetResource records and moves it to and from a Thrift
 * protocol. read and write pick a scheme factory by the protocol's scheme class. The standard
 * scheme writes a tagged list field followed by STOP, while the tuple scheme writes a one-bit
 * presence set, then the count and the elements. In both, each element is delegated to
 * WidgetResource's own read or write. Presence of the list is simply whether it is non-null.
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

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 消费列表响应结构 TConsumeListResp，包含控件资源列表。
 */

public class ConsumeListResp implements Serializable, Cloneable, Comparable, TBase {
    public static final Map<ConsumeListRespField, FieldMetaData> metaDataMap;
    private static final TStruct STRUCT_DESC = new TStruct("TConsumeListResp");
    /**
     * Type code 15 is the LIST code that case 1 of the standard read checks; the field id is 1.
     */
    private static final TField WIDGET_RES_FIELD_DESC = new TField("widgetRes", (byte) 15, (short) 1);
    /**
     * Both scheme classes must be registered here, or read and write find no factory.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Both scheme classes map to their factories here; read and write look up by protocol
        // scheme class and fail with NullPointerException on any other class.
        schemes.put(StandardScheme.class, new ConsumeListRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ConsumeListRespTupleSchemeFactory());
        Map<ConsumeListRespField, FieldMetaData> tmpMap = new EnumMap<ConsumeListRespField, FieldMetaData>(ConsumeListRespField.class);
        // Requirement 3 is Thrift's default requirement. The value is described as a list of
        // WidgetResource structs.
        tmpMap.put(ConsumeListRespField.WIDGET_RES, new FieldMetaData("widgetRes", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, WidgetResource.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ConsumeListResp.class, (Map) metaDataMap);
    }

    /**
     * Null means absent. An empty list counts as present and is still written, with a size of 0.
     */
    public List<WidgetResource> widgetRes;

    @Override
    public int compareTo(Object other) {
        // A non-ConsumeListResp argument fails this cast with ClassCastException.
        return compareFields((ConsumeListResp) other);
    }

    public List<WidgetResource> getWidgetRes() {
        return widgetRes;
    }

    public boolean isSetWidgetRes() {
        return this.widgetRes != null;
    }

    /**
     * Passing true does nothing; passing false drops the list by setting it to null.
     */
    public void setWidgetResIsSet(boolean value) {
        if (!value) {
            this.widgetRes = null;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ConsumeListResp)
            return this.fieldsEqual((ConsumeListResp) that);
        return false;
    }

    /**
     * Both lists absent counts as equal. If only one is absent, the result is false.
     */
    public boolean fieldsEqual(ConsumeListResp that) {
        if (that == null)
            return false;
        boolean this_present_widgetRes = this.isSetWidgetRes();
        boolean that_present_widgetRes = that.isSetWidgetRes();
        if (this_present_widgetRes || that_present_widgetRes) {
            if (!(this_present_widgetRes && that_present_widgetRes))
                return false;
            // List.equals compares size, then each pair of elements in order using
            // WidgetResource's equals.
            if (!this.widgetRes.equals(that.widgetRes))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
		return 0;
    }

    /**
     * The order is decided first by class name when the classes differ, then by presence (absent
     * before present), then by list contents.
     */
    public int compareFields(ConsumeListResp other) {
        int lastComparison = 0;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetWidgetRes()).compareTo(other.isSetWidgetRes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWidgetRes()) {
            // The list contents are compared through TBaseHelper only when both sides are present,
            // since presence was already checked to be equal.
            lastComparison = TBaseHelper.compareTo(this.widgetRes, other.widgetRes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // 按协议对应的 scheme 从协议读取本结构
    @Override
    public void read(TProtocol iprot) throws TException {
        // A new scheme instance is created for each call; the existing comment covers the lookup.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // 按协议对应的 scheme 将本结构写入协议
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each element appears as its toString
        // renders it.
        StringBuilder sb = new StringBuilder("TConsumeListResp(");
        sb.append("widgetRes:");
        if (this.widgetRes == null) {
            sb.append("null");
        } else {
            sb.append(this.widgetRes);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so the calls before write and after read never throw from here.
     */
    public void validate() throws TException {
    }

    private static class ConsumeListRespStandardSchemeFactory implements SchemeFactory {

        @Override
        public ConsumeListRespStandardScheme getScheme() {
            // Each call returns a new, stateless scheme.
            return new ConsumeListRespStandardScheme();
        }
    }

    private static class ConsumeListRespTupleSchemeFactory implements SchemeFactory {

        @Override
        public ConsumeListRespTupleScheme getScheme() {
            return new ConsumeListRespTupleScheme();
        }
    }

    /**
     * The single constant pairs Thrift field id 1 with its name.
     */
    public static enum ConsumeListRespField {
        WIDGET_RES((short) 1, "widgetRes");

        /**
         * Maps each field name to its constant; it is filled once when the enum is loaded.
         */
        private static final Map<String, ConsumeListRespField> byName = new HashMap<String, ConsumeListRespField>();

        static {
            for (ConsumeListRespField field : EnumSet.allOf(ConsumeListRespField.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        ConsumeListRespField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    private static class ConsumeListRespStandardScheme extends StandardScheme<ConsumeListResp> {

        // 逐字段读取，类型不符或未知的字段跳过
        @Override
        public void read(TProtocol iprot, ConsumeListResp struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // Fields are read until a STOP arrives, and ids other than 1 are skipped through
                // the default branch.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // Field 1 with a wire type other than LIST is skipped, which leaves
                        // widgetRes unchanged.
                        if (schemeField.type == TType.LIST) {
                            TList listBegin = iprot.readListBegin();
                            // The list is pre-sized to the count announced in the list header.
                            struct.widgetRes = new ArrayList<WidgetResource>(listBegin.size);
                            for (int i = 0; i < listBegin.size; ++i) {
                                WidgetResource element;
                                element = new WidgetResource();
                                // Each element reads its own nested struct from the same protocol,
                                // so the stream must hold complete WidgetResource structs back to
                                // back.
                                element.read(iprot);
                                struct.widgetRes.add(element);
                            }
                            iprot.readListEnd();
                            struct.setWidgetResIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // This runs after both read and skipped fields, which keeps field framing
                // balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Validation runs once the whole struct, including STOP, has been consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, ConsumeListResp struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            // A null list is omitted from the output; the reader then leaves its own widgetRes as
            // it was.
            if (struct.widgetRes != null) {
                oprot.writeFieldBegin(WIDGET_RES_FIELD_DESC);
                // The header declares STRUCT elements and the count, which the reader uses to
                // loop.
                oprot.writeListBegin(new TList(TType.STRUCT, struct.widgetRes.size()));
                for (WidgetResource element : struct.widgetRes) {
                    element.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The STOP field ends the reader's loop; the struct end follows it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ConsumeListRespTupleScheme extends TupleScheme {

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            writeTo(prot, (ConsumeListResp) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            readFrom(prot, (ConsumeListResp) struct);
        }

        // 先写出字段是否存在的位集，再写出列表长度和各元素
        public void writeTo(TProtocol oprot, ConsumeListResp struct) throws TException {
            // Only a TTupleProtocol is accepted; any other protocol fails this cast.
            TTupleProtocol outgoing = (TTupleProtocol) oprot;
            BitSet optionals = new BitSet();
            if (struct.isSetWidgetRes()) {
                optionals.set(0);
            }
            // A single bit records whether widgetRes is present, and readFrom must read exactly
            // one bit.
            outgoing.writeBitSet(optionals, 1);
            if (struct.isSetWidgetRes()) {
                // The list goes out as a bare i32 count with no element-type header, and then each
                // element in order.
                outgoing.writeI32(struct.widgetRes.size());
                for (WidgetResource element : struct.widgetRes) {
                    element.write(outgoing);
                }
            }
        }

        public void readFrom(TProtocol iprot, ConsumeListResp struct) throws TException {
            TTupleProtocol incoming = (TTupleProtocol) iprot;
            // The width must match the one bit written by writeTo.
            BitSet incoming0 = incoming.readBitSet(1);
            if (incoming0.get(0)) {
                // Only the count comes from the wire; the element type is fixed to STRUCT locally.
                TList listBegin = new TList(TType.STRUCT, incoming.readI32());
                struct.widgetRes = new ArrayList<WidgetResource>(listBegin.size);
                for (int i = 0; i < listBegin.size; ++i) {
                    WidgetResource element;
                    element = new WidgetResource();
                    // Each element reads itself from the tuple protocol, in the same order writeTo
                    // wrote them.
                    element.read(incoming);
                    struct.widgetRes.add(element);
                }
                // Setting presence to true is a no-op; the list is already present because it was
                // assigned above.
                struct.setWidgetResIsSet(true);
            }
        }
    }
}

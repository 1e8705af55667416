/*
 * Encodes the arguments or the result of one service call as one Thrift struct whose field ids run
 * upward from firstId, and ServiceClient and ServiceProcessor both use it. Writing types each
 * field by the runtime class of its value, while reading types it by the kind at the same index.
 * So kinds and values must line up index by index. On reading, a field with an out-of-range id or
 * a mismatched type is skipped and its slot is left unchanged.
 */
package com.nq.interfaces;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The arguments of a service call (fields 1, 2, ...) or its result (field 0), as one struct. Each
 * value has a kind: the class of a struct, String, Integer, Long, Double or ByteBuffer, or a
 * one-element Class array for a list of that kind. A null value is left out.
 */
public class ServiceFields implements TBase {
    private static final TStruct STRUCT_DESC = new TStruct("args");

    /**
     * values[i] travels under id firstId + i; with firstId 1 and three arguments the ids are 1, 2
     * and 3.
     */
    private final short firstId;
    /**
     * Only read consults this; write never looks at it, so a sender may pass an array of nulls.
     */
    private final Object[] kinds;
    /**
     * read fills this array in place, so a caller keeps the instance and takes the decoded values
     * from here.
     */
    public final Object[] values;

    public ServiceFields(int firstId, Object[] kinds, Object[] values) {
        this.firstId = (short) firstId;
        this.kinds = kinds;
        this.values = values;
    }

    @Override
    public void write(TProtocol oprot) {
        oprot.writeStructBegin(STRUCT_DESC);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // A null slot writes nothing and so stays null on the receiving side. The field
                // name is left empty because read here matches fields by id and type only.
                oprot.writeFieldBegin(new TField("", typeOf(values[i]), (short) (firstId + i)));
                writeValue(oprot, values[i]);
                oprot.writeFieldEnd();
            }
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) {
        iprot.readStructBegin();
        for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
            // With firstId 1, id 3 maps to values[2], and id 0 maps to -1, which the range check
            // rejects.
            int i = field.id - firstId;
            if (i >= 0 && i < kinds.length && field.type == typeOfKind(kinds[i])) {
                values[i] = readValue(iprot, kinds[i]);
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    private static byte typeOf(Object value) {
        return value instanceof List ? TType.LIST : typeOfKind(value.getClass());
    }

    private static byte typeOfKind(Object kind) {
        if (kind instanceof Class[]) {
            return TType.LIST;
        }
        // String and ByteBuffer share the STRING wire type, so on reading only the kind decides
        // between readString and readBinary.
        if (kind == String.class || kind == ByteBuffer.class) {
            return TType.STRING;
        }
        if (kind == Integer.class) {
            return TType.I32;
        }
        if (kind == Long.class) {
            return TType.I64;
        }
        if (kind == Double.class) {
            return TType.DOUBLE;
        }
        return TType.STRUCT;
    }

    private static void writeValue(TProtocol oprot, Object value) {
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            // The element type comes from the first element. An empty list declares STRUCT with
            // size 0, so no element follows and that type is never used.
            oprot.writeListBegin(new TList(list.isEmpty() ? TType.STRUCT : typeOf(list.get(0)), list.size()));
            for (Object element : list) {
                writeValue(oprot, element);
            }
            oprot.writeListEnd();
        } else if (value instanceof String) {
            oprot.writeString((String) value);
        } else if (value instanceof ByteBuffer) {
            oprot.writeBinary((ByteBuffer) value);
        } else if (value instanceof Integer) {
            oprot.writeI32((Integer) value);
        } else if (value instanceof Long) {
            oprot.writeI64((Long) value);
        } else if (value instanceof Double) {
            oprot.writeDouble((Double) value);
        } else {
            ((TBase) value).write(oprot);
        }
    }

    private static Object readValue(TProtocol iprot, Object kind) {
        if (kind instanceof Class[]) {
            TList header = iprot.readListBegin();
            List<Object> list = new ArrayList<Object>(header.size);
            for (int i = 0; i < header.size; i++) {
                // Only element [0] of the Class array is used; every list element is read with
                // that one kind.
                list.add(readValue(iprot, ((Class[]) kind)[0]));
            }
            iprot.readListEnd();
            return list;
        }
        if (kind == String.class) {
            return iprot.readString();
        }
        if (kind == ByteBuffer.class) {
            return iprot.readBinary();
        }
        if (kind == Integer.class) {
            return iprot.readI32();
        }
        if (kind == Long.class) {
            return iprot.readI64();
        }
        if (kind == Double.class) {
            return iprot.readDouble();
        }
        try {
            // Any remaining kind must be a class with a no-argument constructor reachable by
            // reflection; a reflective failure surfaces as a TException.
            TBase struct = (TBase) ((Class<?>) kind).getDeclaredConstructor().newInstance();
            struct.read(iprot);
            return struct;
        } catch (ReflectiveOperationException e) {
            throw new TException(e);
        }
    }
}

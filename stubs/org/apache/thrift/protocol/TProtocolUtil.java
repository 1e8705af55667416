/* Stand-in for Apache Thrift's runtime: skipping a value of a type that the reader does not know. */
package org.apache.thrift.protocol;

import org.apache.thrift.TException;

public class TProtocolUtil {
    public static void skip(TProtocol prot, byte type) {
        switch (type) {
            case TType.BOOL:
            case TType.BYTE:
                prot.readByte();
                break;
            case TType.I16:
                prot.readI16();
                break;
            case TType.I32:
                prot.readI32();
                break;
            case TType.I64:
            case TType.DOUBLE:
                prot.readI64();
                break;
            case TType.STRING:
                prot.readBinary();
                break;
            case TType.STRUCT:
                prot.readStructBegin();
                for (TField field = prot.readFieldBegin(); field.type != TType.STOP; field = prot.readFieldBegin()) {
                    skip(prot, field.type);
                    prot.readFieldEnd();
                }
                prot.readStructEnd();
                break;
            case TType.MAP:
                TMap map = prot.readMapBegin();
                for (int i = 0; i < map.size; i++) {
                    skip(prot, map.keyType);
                    skip(prot, map.valueType);
                }
                prot.readMapEnd();
                break;
            // This stub's TProtocol has no readSetBegin, so sets use readListBegin, unlike the
            // library. Both headers have the same binary encoding.
            case TType.SET:
            case TType.LIST:
                TList list = prot.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(prot, list.elemType);
                }
                prot.readListEnd();
                break;
            default:
                throw new TException("Cannot skip a value of type " + type);
        }
    }
}

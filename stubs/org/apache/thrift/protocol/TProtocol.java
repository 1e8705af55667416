/* Stand-in for Apache Thrift's runtime: the encoding of messages, structs and values over a transport. */
package org.apache.thrift.protocol;

import java.nio.ByteBuffer;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.transport.TTransport;

public abstract class TProtocol {
    protected final TTransport trans_;

    protected TProtocol(TTransport trans) {
        trans_ = trans;
    }

    public TTransport getTransport() {
        return trans_;
    }

    /** The key under which each struct finds the scheme for this protocol. */
    public abstract Class<? extends IScheme> getScheme();

    public abstract void writeMessageBegin(TMessage message);

    public abstract void writeMessageEnd();

    public abstract void writeStructBegin(TStruct struct);

    public abstract void writeStructEnd();

    public abstract void writeFieldBegin(TField field);

    public abstract void writeFieldEnd();

    public abstract void writeFieldStop();

    /**
     * The library's TProtocol also declares writeSetBegin, writeSetEnd, readSetBegin and
     * readSetEnd; this stub has none of them.
     */
    public abstract void writeListBegin(TList list);

    public abstract void writeListEnd();

    public abstract void writeMapBegin(TMap map);

    public abstract void writeMapEnd();

    public abstract void writeBool(boolean b);

    public abstract void writeByte(byte b);

    public abstract void writeI16(short i16);

    public abstract void writeI32(int i32);

    public abstract void writeI64(long i64);

    public abstract void writeDouble(double dub);

    public abstract void writeString(String str);

    public abstract void writeBinary(ByteBuffer buf);

    public abstract TMessage readMessageBegin();

    public abstract void readMessageEnd();

    public abstract TStruct readStructBegin();

    public abstract void readStructEnd();

    public abstract TField readFieldBegin();

    public abstract void readFieldEnd();

    public abstract TList readListBegin();

    public abstract void readListEnd();

    public abstract TMap readMapBegin();

    public abstract void readMapEnd();

    public abstract boolean readBool();

    public abstract byte readByte();

    public abstract short readI16();

    public abstract int readI32();

    public abstract long readI64();

    public abstract double readDouble();

    public abstract String readString();

    public abstract ByteBuffer readBinary();
}

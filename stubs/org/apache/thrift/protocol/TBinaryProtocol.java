/*
 * Stand-in for Apache Thrift's runtime: the binary protocol (TBinaryProtocol).
 * Big-endian fixed-width numbers, length-prefixed UTF-8 strings, and strict message headers.
 */
package org.apache.thrift.protocol;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.apache.thrift.TException;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.transport.TTransport;

public class TBinaryProtocol extends TProtocol {
    private static final int VERSION_1 = 0x80010000;
    private static final int VERSION_MASK = 0xffff0000;
    private static final TStruct ANONYMOUS_STRUCT = new TStruct("");

    private final byte[] buffer = new byte[8];

    public TBinaryProtocol(TTransport trans) {
        super(trans);
    }

    @Override
    public Class<? extends IScheme> getScheme() {
        return StandardScheme.class;
    }

    @Override
    public void writeMessageBegin(TMessage message) {
        writeI32(VERSION_1 | message.type);
        writeString(message.name);
        writeI32(message.seqid);
    }

    @Override
    public void writeMessageEnd() {
    }

    @Override
    public void writeStructBegin(TStruct struct) {
    }

    @Override
    public void writeStructEnd() {
    }

    @Override
    public void writeFieldBegin(TField field) {
        writeByte(field.type);
        writeI16(field.id);
    }

    @Override
    public void writeFieldEnd() {
    }

    @Override
    public void writeFieldStop() {
        writeByte(TType.STOP);
    }

    @Override
    public void writeListBegin(TList list) {
        writeByte(list.elemType);
        writeI32(list.size);
    }

    @Override
    public void writeListEnd() {
    }

    @Override
    public void writeMapBegin(TMap map) {
        writeByte(map.keyType);
        writeByte(map.valueType);
        writeI32(map.size);
    }

    @Override
    public void writeMapEnd() {
    }

    @Override
    public void writeBool(boolean b) {
        writeByte(b ? (byte) 1 : (byte) 0);
    }

    @Override
    public void writeByte(byte b) {
        buffer[0] = b;
        trans_.write(buffer, 0, 1);
    }

    @Override
    public void writeI16(short i16) {
        writeBigEndian(i16, 2);
    }

    @Override
    public void writeI32(int i32) {
        writeBigEndian(i32, 4);
    }

    @Override
    public void writeI64(long i64) {
        writeBigEndian(i64, 8);
    }

    @Override
    public void writeDouble(double dub) {
        writeI64(Double.doubleToLongBits(dub));
    }

    @Override
    public void writeString(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        writeI32(bytes.length);
        trans_.write(bytes, 0, bytes.length);
    }

    @Override
    public void writeBinary(ByteBuffer buf) {
        byte[] bytes = new byte[buf.remaining()];
        buf.duplicate().get(bytes);
        writeI32(bytes.length);
        trans_.write(bytes, 0, bytes.length);
    }

    private void writeBigEndian(long value, int width) {
        for (int i = 0; i < width; i++) {
            buffer[i] = (byte) (value >> (8 * (width - 1 - i)));
        }
        trans_.write(buffer, 0, width);
    }

    @Override
    public TMessage readMessageBegin() {
        int header = readI32();
        // Every header must carry the version here. The library's default, with strictRead off,
        // also accepts an unversioned header whose first word is the name length. It throws
        // TProtocolException rather than plain TException.
        if ((header & VERSION_MASK) != VERSION_1) {
            throw new TException("Bad version in message header: " + Integer.toHexString(header));
        }
        String name = readString();
        return new TMessage(name, (byte) (header & 0xff), readI32());
    }

    @Override
    public void readMessageEnd() {
    }

    @Override
    public TStruct readStructBegin() {
        return ANONYMOUS_STRUCT;
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public TField readFieldBegin() {
        byte type = readByte();
        return new TField("", type, type == TType.STOP ? 0 : readI16());
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public TList readListBegin() {
        byte elemType = readByte();
        return new TList(elemType, readSize());
    }

    @Override
    public void readListEnd() {
    }

    @Override
    public TMap readMapBegin() {
        byte keyType = readByte();
        byte valueType = readByte();
        return new TMap(keyType, valueType, readSize());
    }

    @Override
    public void readMapEnd() {
    }

    @Override
    public boolean readBool() {
        return readByte() == 1;
    }

    @Override
    public byte readByte() {
        return (byte) readBigEndian(1);
    }

    @Override
    public short readI16() {
        return (short) readBigEndian(2);
    }

    @Override
    public int readI32() {
        return (int) readBigEndian(4);
    }

    @Override
    public long readI64() {
        return readBigEndian(8);
    }

    @Override
    public double readDouble() {
        return Double.longBitsToDouble(readI64());
    }

    @Override
    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public ByteBuffer readBinary() {
        return ByteBuffer.wrap(readBytes());
    }

    private byte[] readBytes() {
        byte[] bytes = new byte[readSize()];
        trans_.readAll(bytes, 0, bytes.length);
        return bytes;
    }

    private int readSize() {
        int size = readI32();
        if (size < 0) {
            // The library throws TProtocolException with its negative-size code here; this stub
            // throws plain TException.
            throw new TException("Negative length: " + size);
        }
        return size;
    }

    private long readBigEndian(int width) {
        trans_.readAll(buffer, 0, width);
        long value = buffer[0];
        for (int i = 1; i < width; i++) {
            value = (value << 8) | (buffer[i] & 0xff);
        }
        return value;
    }
}

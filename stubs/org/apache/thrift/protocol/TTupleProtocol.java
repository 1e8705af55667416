/*
 * Stand-in for Apache Thrift's runtime: the tuple protocol (TTupleProtocol). It encodes values as the
 * binary protocol does, adds the bit sets that tell which fields follow, and reports the tuple key, so
 * that structs pick their compact tuple scheme.
 */
package org.apache.thrift.protocol;

import java.util.BitSet;

import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TTransport;

public class TTupleProtocol extends TBinaryProtocol {
    public TTupleProtocol(TTransport trans) {
        super(trans);
    }

    @Override
    public Class<? extends IScheme> getScheme() {
        return TupleScheme.class;
    }

    /** The first width bits, in whole bytes, lowest bits in the last byte. */
    public void writeBitSet(BitSet bits, int width) {
        int bytes = (width + 7) / 8;
        for (int i = bytes - 1; i >= 0; i--) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                if (bits.get(i * 8 + bit)) {
                    value |= 1 << bit;
                }
            }
            writeByte((byte) value);
        }
    }

    public BitSet readBitSet(int width) {
        int bytes = (width + 7) / 8;
        BitSet bits = new BitSet(width);
        for (int i = bytes - 1; i >= 0; i--) {
            int value = readByte();
            for (int bit = 0; bit < 8; bit++) {
                if ((value & (1 << bit)) != 0) {
                    bits.set(i * 8 + bit);
                }
            }
        }
        return bits;
    }
}

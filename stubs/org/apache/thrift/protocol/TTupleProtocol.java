/* Stand-in for Apache Thrift's runtime: the tuple protocol under its real name (see k). */
package org.apache.thrift.protocol;

import java.util.BitSet;

import org.apache.thrift.transport.TTransport;

public class TTupleProtocol extends k {
    public TTupleProtocol(TTransport trans) {
        super(trans);
    }

    public void writeBitSet(BitSet bits, int width) {
        a(bits, width);
    }

    public BitSet readBitSet(int width) {
        return b(width);
    }
}

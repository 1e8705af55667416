/*
 * Stand-in for Apache Thrift's runtime: a struct that reads and writes itself. Structs implement either
 * a/b or read/write; each pair falls back on the other, so either name works on any struct.
 */
package org.apache.thrift;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocol;

public interface TBase extends Serializable {
    default void read(TProtocol in) {
        a(in);
    }

    default void write(TProtocol out) {
        b(out);
    }

    /** read */
    default void a(TProtocol in) {
        read(in);
    }

    /** write */
    default void b(TProtocol out) {
        write(out);
    }
}

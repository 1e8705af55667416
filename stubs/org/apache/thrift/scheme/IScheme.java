/*
 * Stand-in for Apache Thrift's runtime: how one struct type is read and written. A scheme overrides
 * one pair of read/write, b/a on TProtocol, or b/a on f; each falls back on the next, so every name
 * reaches the pair the scheme has. All protocols here are an f.
 */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.f;

public interface IScheme<T extends TBase> {
    default void read(TProtocol in, T struct) {
        b(in, struct);
    }

    default void write(TProtocol out, T struct) {
        a(out, struct);
    }

    /** write */
    default void a(TProtocol out, T struct) {
        a((f) out, struct);
    }

    /** read */
    default void b(TProtocol in, T struct) {
        b((f) in, struct);
    }

    default void a(f out, T struct) {
        write((TProtocol) out, struct);
    }

    default void b(f in, T struct) {
        read((TProtocol) in, struct);
    }
}

/*
 * Stand-in for Apache Thrift's runtime: how one struct type is read and written. A scheme overrides
 * read/write or b/a, their one-letter names; each falls back on the other.
 */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocol;

public interface IScheme<T extends TBase> {
    default void read(TProtocol in, T struct) {
        b(in, struct);
    }

    default void write(TProtocol out, T struct) {
        a(out, struct);
    }

    /** write */
    default void a(TProtocol out, T struct) {
        write(out, struct);
    }

    /** read */
    default void b(TProtocol in, T struct) {
        read(in, struct);
    }
}

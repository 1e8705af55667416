/* Stand-in for Apache Thrift's runtime: IScheme under its one-letter name, for the one-letter structs. */
package org.apache.thrift.scheme;

import org.apache.thrift.protocol.TProtocol;

public interface a<T extends org.apache.thrift.d> extends IScheme<T> {
    @Override
    default void a(TProtocol out, T struct) {
        write(out, struct);
    }

    @Override
    default void b(TProtocol in, T struct) {
        read(in, struct);
    }
}

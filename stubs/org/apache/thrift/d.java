/*
 * Stand-in for Apache Thrift's runtime: TBase under its one-letter name, for structs that read with
 * a(f) and write with b(f). Every protocol here is an f.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;

public interface d extends TBase {
    void a(org.apache.thrift.protocol.f in);

    void b(org.apache.thrift.protocol.f out);

    @Override
    default void a(TProtocol in) {
        a((org.apache.thrift.protocol.f) in);
    }

    @Override
    default void b(TProtocol out) {
        b((org.apache.thrift.protocol.f) out);
    }
}

/*
 * Stand-in for Apache Thrift's runtime: TBase under its one-letter name, for structs that read with a
 * and write with b.
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;

public interface d extends TBase {
    @Override
    void a(TProtocol in);

    @Override
    void b(TProtocol out);
}

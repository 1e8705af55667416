/* Stand-in for Apache Thrift's runtime: how one struct type is read and written. */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocol;

public interface IScheme<T extends TBase> {
    void read(TProtocol in, T struct);

    void write(TProtocol out, T struct);
}

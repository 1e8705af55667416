/* Stand-in for Apache Thrift's runtime: the server side of a service; answers one call. */
package org.apache.thrift;

import org.apache.thrift.protocol.TProtocol;

public interface TProcessor {
    void process(TProtocol in, TProtocol out);
}

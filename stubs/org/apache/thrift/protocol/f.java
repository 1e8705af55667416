/* Stand-in for Apache Thrift's runtime: TProtocol under its one-letter name. */
package org.apache.thrift.protocol;

import org.apache.thrift.transport.TTransport;

public abstract class f extends TProtocol {
    protected f(TTransport trans) {
        super(trans);
    }
}

/*
 * Stand-in for Apache Thrift's runtime: TProtocol under its one-letter name. Its headers come back as
 * the one-letter descriptor types.
 */
package org.apache.thrift.protocol;

import org.apache.thrift.transport.TTransport;

public abstract class f extends TProtocol {
    protected f(TTransport trans) {
        super(trans);
    }

    @Override
    public abstract b readFieldBegin();

    @Override
    public abstract c readListBegin();

    @Override
    public abstract d readMapBegin();

    @Override
    public b j() {
        return readFieldBegin();
    }

    @Override
    public c l() {
        return readListBegin();
    }

    @Override
    public d k() {
        return readMapBegin();
    }
}

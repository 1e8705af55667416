/* Stand-in for Apache Thrift's runtime: TSSLTransportFactory under its one-letter names; a = getClientSocket. */
package org.apache.thrift.transport;

public class b extends TSSLTransportFactory {
    public static TSocket a(String host, int port, int timeout, TSSLTransportParameters params) {
        return getClientSocket(host, port, timeout, params);
    }

    /** TSSLTransportParameters under its one-letter name. */
    public static class a extends TSSLTransportParameters {
    }
}

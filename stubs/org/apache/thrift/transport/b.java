/* Stand-in for Apache Thrift's runtime: TSSLTransportFactory under its one-letter names; a = getClientSocket. */
package org.apache.thrift.transport;

public class b extends TSSLTransportFactory {
    public static TSocket a(String host, int port, int timeout, TSSLTransportParameters params) {
        return getClientSocket(host, port, timeout, params);
    }

    /** TSSLTransportParameters; a = setTrustStore. */
    public static class a extends TSSLTransportParameters {
        public void a(String trustStore, String trustPass, String trustManagerType, String trustStoreType) {
            setTrustStore(trustStore, trustPass, trustManagerType, trustStoreType);
        }
    }
}

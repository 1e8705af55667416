/*
 * Stand-in for Apache Thrift's runtime: client sockets over TLS. The server is trusted through the
 * given trust store (on Android a BKS file; on this JVM BouncyCastle supplies the BKS type), and a
 * given key store sends the client's own certificate.
 */
package org.apache.thrift.transport;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.Security;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class TSSLTransportFactory {
    static {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * Unlike the library, there is no check that a store is set; with neither set, the installed
     * providers supply default managers.
     */
    public static TSocket getClientSocket(String host, int port, int timeout, TSSLTransportParameters params) {
        try {
            SSLContext context = SSLContext.getInstance(params.protocol);
            context.init(params.keyStore == null ? null : params.keyManagers(),
                    params.trustStore == null ? null : params.trustManagers(), null);
            SSLSocket socket = (SSLSocket) context.getSocketFactory().createSocket();
            socket.setSoTimeout(timeout);
            // Unlike the library, the timeout also bounds connecting, and the handshake runs here
            // rather than on the first read or write.
            socket.connect(new InetSocketAddress(host, port), timeout);
            socket.startHandshake();
            return new TSocket(socket);
        } catch (TTransportException e) {
            throw e;
        } catch (Exception e) {
            throw new TTransportException(e);
        }
    }

    /** Where the trust store and key store lie, their passwords, manager algorithms and store types. */
    public static class TSSLTransportParameters {
        protected String protocol = "TLS";
        protected String trustStore;
        protected String trustPass;
        protected String trustManagerType;
        protected String trustStoreType;
        protected String keyStore;
        protected String keyPass;
        protected String keyManagerType;
        protected String keyStoreType;

        /**
         * A null manager or store type is stored as is, whereas the library keeps its default
         * algorithm and store type.
         */
        public void setTrustStore(String trustStore, String trustPass, String trustManagerType, String trustStoreType) {
            this.trustStore = trustStore;
            this.trustPass = trustPass;
            this.trustManagerType = trustManagerType;
            this.trustStoreType = trustStoreType;
        }

        public void setKeyStore(String keyStore, String keyPass, String keyManagerType, String keyStoreType) {
            this.keyStore = keyStore;
            this.keyPass = keyPass;
            this.keyManagerType = keyManagerType;
            this.keyStoreType = keyStoreType;
        }

        javax.net.ssl.TrustManager[] trustManagers() throws Exception {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(trustManagerType);
            factory.init(load(trustStore, trustPass, trustStoreType));
            return factory.getTrustManagers();
        }

        javax.net.ssl.KeyManager[] keyManagers() throws Exception {
            KeyManagerFactory factory = KeyManagerFactory.getInstance(keyManagerType);
            factory.init(load(keyStore, keyPass, keyStoreType), keyPass.toCharArray());
            return factory.getKeyManagers();
        }

        private static KeyStore load(String path, String pass, String type) throws Exception {
            KeyStore store = KeyStore.getInstance(type);
            try (InputStream in = new FileInputStream(path)) {
                store.load(in, pass.toCharArray());
            }
            return store;
        }
    }
}

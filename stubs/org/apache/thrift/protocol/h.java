/* Stand-in for Apache Thrift's runtime: TProtocolUtil under its one-letter name, a = skip. */
package org.apache.thrift.protocol;

public class h extends TProtocolUtil {
    public static void a(TProtocol prot, byte type) {
        skip(prot, type);
    }
}

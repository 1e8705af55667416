/* Stand-in for Apache Thrift's runtime: TSocket under its one-letter name. */
package org.apache.thrift.transport;

import java.net.Socket;

public class c extends TSocket {
    public c(Socket socket) {
        super(socket);
    }
}

/*
 * Stand-in for Apache Thrift's runtime: serves a processor on a server socket (plain or TLS), each
 * connection on its own thread until the client closes it, with the binary protocol.
 */
package org.apache.thrift.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;

public class TSimpleServer {
    private final ServerSocket serverSocket;
    private final TProcessor processor;

    public TSimpleServer(ServerSocket serverSocket, TProcessor processor) {
        this.serverSocket = serverSocket;
        this.processor = processor;
    }

    /** Accepts connections on a background thread until stop(). */
    public void serve() {
        Thread acceptor = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    Thread connection = new Thread(() -> handle(new TSocket(socket)), "thrift-connection");
                    connection.setDaemon(true);
                    connection.start();
                } catch (IOException e) {
                    // the socket was closed by stop()
                }
            }
        }, "thrift-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void handle(TSocket client) {
        TProtocol protocol = new TBinaryProtocol(client);
        try {
            while (true) {
                processor.process(protocol, protocol);
            }
        } catch (TTransportException e) {
            // the client closed the connection
        } finally {
            client.close();
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}

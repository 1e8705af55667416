/* Stand-in for Apache Thrift's runtime: a transport over a connected socket, buffered both ways. */
package org.apache.thrift.transport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Wraps a connected socket in buffered streams and turns each IOException into a
 * TTransportException; at end of stream, read returns -1 here, whereas Thrift's own TSocket throws
 * TTransportException.
 */
public class TSocket extends TTransport {
    private final Socket socket;
    private final InputStream in;
    private final OutputStream out;

    public TSocket(Socket socket) {
        this.socket = socket;
        try {
            in = new BufferedInputStream(socket.getInputStream());
            out = new BufferedOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }

    public Socket getSocket() {
        return socket;
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // closing twice or after a reset leaves nothing to do
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        try {
            return in.read(buf, off, len);
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }

    @Override
    public void write(byte[] buf, int off, int len) {
        try {
            out.write(buf, off, len);
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new TTransportException(e);
        }
    }
}

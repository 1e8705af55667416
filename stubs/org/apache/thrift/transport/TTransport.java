/* Stand-in for Apache Thrift's runtime: a stream of bytes to and from the other side. */
package org.apache.thrift.transport;

public abstract class TTransport {
    public abstract void close();

    public abstract int read(byte[] buf, int off, int len);

    public abstract void write(byte[] buf, int off, int len);

    public abstract void flush();

    public void readAll(byte[] buf, int off, int len) {
        int got = 0;
        while (got < len) {
            int n = read(buf, off + got, len - got);
            if (n <= 0) {
                throw new TTransportException("End of stream after " + got + " of " + len + " bytes");
            }
            got += n;
        }
    }
}

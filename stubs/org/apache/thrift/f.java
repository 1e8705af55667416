/* Stand-in for Apache Thrift's runtime: TException under its one-letter name. */
package org.apache.thrift;

public class f extends TException {
    public f() {
    }

    public f(String message) {
        super(message);
    }

    public f(Throwable cause) {
        super(cause);
    }
}

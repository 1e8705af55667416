/* Stand-in for Apache Thrift's runtime: a transport that failed or ended. */
package org.apache.thrift.transport;

import org.apache.thrift.TException;

public class TTransportException extends TException {
    public TTransportException(String message) {
        super(message);
    }

    public TTransportException(Throwable cause) {
        super(cause);
    }
}

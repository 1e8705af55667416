/*
 * Stand-in for Apache Thrift's runtime (libthrift), written for this project: the structs implement a
 * TBase without the methods (fieldForId, deepCopy, getFieldValue, ...) that the published one declares,
 * so no published build compiles them. TException is unchecked
 * here, since the structs declare it on methods whose stand-in interfaces (TBase, IScheme) declare none.
 */
package org.apache.thrift;

public class TException extends RuntimeException {
    public TException() {
    }

    public TException(String message) {
        super(message);
    }

    public TException(Throwable cause) {
        super(cause);
    }

    public TException(String message, Throwable cause) {
        super(message, cause);
    }
}

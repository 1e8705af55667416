/* Stand-in for Apache Thrift's runtime: TApplicationException under its real name (see c). */
package org.apache.thrift;

public class TApplicationException extends c {
    public TApplicationException(int type, String message) {
        super(type, message);
    }
}

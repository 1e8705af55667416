/* Stand-in for Apache Thrift's runtime: makes the scheme of a struct. */
package org.apache.thrift.scheme;

public interface SchemeFactory {
    IScheme getScheme();
}

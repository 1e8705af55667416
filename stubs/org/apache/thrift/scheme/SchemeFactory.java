/* Stand-in for Apache Thrift's runtime: makes the scheme of a struct; b() is getScheme() under its letter. */
package org.apache.thrift.scheme;

public interface SchemeFactory {
    default IScheme getScheme() {
        return b();
    }

    default IScheme b() {
        return getScheme();
    }
}

/* Stand-in for Apache Thrift's runtime: SchemeFactory under its one-letter name. */
package org.apache.thrift.scheme;

public interface b extends SchemeFactory {
    @Override
    a b();
}

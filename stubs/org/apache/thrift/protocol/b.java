/* Stand-in for Apache Thrift's runtime: TField under its one-letter name. */
package org.apache.thrift.protocol;

public class b extends TField {
    public b(String name, byte type, short id) {
        super(name, type, id);
    }
}

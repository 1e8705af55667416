/* Stand-in for Apache Thrift's runtime: TList under its one-letter name. */
package org.apache.thrift.protocol;

public class c extends TList {
    public c(byte elemType, int size) {
        super(elemType, size);
    }
}

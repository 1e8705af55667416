/* Stand-in for Apache Thrift's runtime: the header of a list. */
package org.apache.thrift.protocol;

public class TList {
    public final byte elemType;
    public final int size;

    public TList(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}

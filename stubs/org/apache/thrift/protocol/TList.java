/* Stand-in for Apache Thrift's runtime: the header of a list; a and b are element type and size. */
package org.apache.thrift.protocol;

public class TList {
    public final byte elemType;
    public final int size;
    public final byte a;
    public final int b;

    public TList(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
        this.a = elemType;
        this.b = size;
    }
}

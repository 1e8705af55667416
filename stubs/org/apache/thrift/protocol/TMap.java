/* Stand-in for Apache Thrift's runtime: the header of a map; a, b and c are key type, value type and size. */
package org.apache.thrift.protocol;

public class TMap {
    public final byte keyType;
    public final byte valueType;
    public final int size;
    public final byte a;
    public final byte b;
    public final int c;

    public TMap(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
        this.a = keyType;
        this.b = valueType;
        this.c = size;
    }
}

/* Stand-in for Apache Thrift's runtime: the header of a map. */
package org.apache.thrift.protocol;

public class TMap {
    public final byte keyType;
    public final byte valueType;
    public final int size;

    public TMap(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}

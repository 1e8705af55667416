/* Stand-in for Apache Thrift's runtime: TMap under its one-letter name. */
package org.apache.thrift.protocol;

public class d extends TMap {
    public d(byte keyType, byte valueType, int size) {
        super(keyType, valueType, size);
    }
}

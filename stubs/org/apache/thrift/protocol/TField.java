/* Stand-in for Apache Thrift's runtime: the header of a field; b and c are type and id under their letters. */
package org.apache.thrift.protocol;

public class TField {
    public final String name;
    public final byte type;
    public final short id;
    public final byte b;
    public final short c;

    public TField(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.b = type;
        this.c = id;
    }
}

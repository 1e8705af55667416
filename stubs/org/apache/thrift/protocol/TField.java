/* Stand-in for Apache Thrift's runtime: the header of a field. */
package org.apache.thrift.protocol;

public class TField {
    public final String name;
    public final byte type;
    public final short id;

    public TField(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}

/* Stand-in for Apache Thrift's runtime: the declared type of a field. */
package org.apache.thrift.meta_data;

public class FieldValueMetaData {
    public final byte type;

    public FieldValueMetaData(byte type) {
        this.type = type;
    }
}

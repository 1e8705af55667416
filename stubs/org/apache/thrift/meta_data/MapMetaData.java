/* Stand-in for Apache Thrift's runtime: the declared type of a map field, its keys and its values. */
package org.apache.thrift.meta_data;

public class MapMetaData extends FieldValueMetaData {
    public final FieldValueMetaData keyMetaData;
    public final FieldValueMetaData valueMetaData;

    public MapMetaData(byte type, FieldValueMetaData keyMetaData, FieldValueMetaData valueMetaData) {
        super(type);
        this.keyMetaData = keyMetaData;
        this.valueMetaData = valueMetaData;
    }
}

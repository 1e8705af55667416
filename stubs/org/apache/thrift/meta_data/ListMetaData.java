/* Stand-in for Apache Thrift's runtime: the declared type of a list field and of its elements. */
package org.apache.thrift.meta_data;

public class ListMetaData extends FieldValueMetaData {
    public final FieldValueMetaData elemMetaData;

    public ListMetaData(byte type, FieldValueMetaData elemMetaData) {
        super(type);
        this.elemMetaData = elemMetaData;
    }
}

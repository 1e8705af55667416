/* Stand-in for Apache Thrift's runtime: the declared type of a struct field. */
package org.apache.thrift.meta_data;

public class StructMetaData extends FieldValueMetaData {
    public final Class<?> structClass;

    public StructMetaData(byte type, Class<?> structClass) {
        super(type);
        this.structClass = structClass;
    }
}

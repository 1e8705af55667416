/* Stand-in for Apache Thrift's runtime: ListMetaData under its one-letter name. */
package org.apache.thrift.meta_data;

public class c extends ListMetaData {
    public c(byte type, FieldValueMetaData elemMetaData) {
        super(type, elemMetaData);
    }
}

/* Stand-in for Apache Thrift's runtime: FieldValueMetaData under its one-letter name. */
package org.apache.thrift.meta_data;

public class b extends FieldValueMetaData {
    public b(byte type) {
        super(type);
    }
}

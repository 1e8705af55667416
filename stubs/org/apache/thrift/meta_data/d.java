/* Stand-in for Apache Thrift's runtime: MapMetaData under its one-letter name. */
package org.apache.thrift.meta_data;

public class d extends MapMetaData {
    public d(byte type, FieldValueMetaData keyMetaData, FieldValueMetaData valueMetaData) {
        super(type, keyMetaData, valueMetaData);
    }
}

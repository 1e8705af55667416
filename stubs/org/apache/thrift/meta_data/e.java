/* Stand-in for Apache Thrift's runtime: StructMetaData under its one-letter name. */
package org.apache.thrift.meta_data;

public class e extends StructMetaData {
    public e(byte type, Class<?> structClass) {
        super(type, structClass);
    }
}

/* Stand-in for Apache Thrift's runtime: FieldMetaData under its one-letter name; a = addStructMetaDataMap. */
package org.apache.thrift.meta_data;

import java.util.Map;

public class a extends FieldMetaData {
    public a(String fieldName, byte requirementType, FieldValueMetaData valueMetaData) {
        super(fieldName, requirementType, valueMetaData);
    }

    public static void a(Class<?> structClass, Map<?, ? extends FieldMetaData> map) {
        addStructMetaDataMap(structClass, map);
    }
}

/* Stand-in for Apache Thrift's runtime: the name, requirement and type of each field of a struct. */
package org.apache.thrift.meta_data;

import java.util.HashMap;
import java.util.Map;

public class FieldMetaData {
    private static final Map<Class<?>, Map<?, ? extends FieldMetaData>> STRUCT_MAP = new HashMap<>();

    public final String fieldName;
    public final byte requirementType;
    public final FieldValueMetaData valueMetaData;

    public FieldMetaData(String fieldName, byte requirementType, FieldValueMetaData valueMetaData) {
        this.fieldName = fieldName;
        this.requirementType = requirementType;
        this.valueMetaData = valueMetaData;
    }

    public static synchronized void addStructMetaDataMap(Class<?> structClass, Map<?, ? extends FieldMetaData> map) {
        STRUCT_MAP.put(structClass, map);
    }
}

/* Stand-in for Apache Thrift's runtime: the requirement of a field, as the byte the metadata holds. */
package org.apache.thrift;

public final class TFieldRequirementType {
    public static final byte REQUIRED = 1;
    public static final byte OPTIONAL = 2;
    public static final byte DEFAULT = 3;

    private TFieldRequirementType() {
    }
}

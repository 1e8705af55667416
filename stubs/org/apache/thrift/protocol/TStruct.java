/* Stand-in for Apache Thrift's runtime: the header of a struct. */
package org.apache.thrift.protocol;

public class TStruct {
    public final String name;

    public TStruct(String name) {
        this.name = name;
    }
}

/* Stand-in for Apache Thrift's runtime: TStruct under its one-letter name. */
package org.apache.thrift.protocol;

public class j extends TStruct {
    public j(String name) {
        super(name);
    }
}

/* Stand-in for Apache Thrift's runtime: TBaseHelper under its one-letter name, a = compareTo. */
package org.apache.thrift;

public class e extends TBaseHelper {
    public static int a(Object a, Object b) {
        return compareTo(a, b);
    }
}

/* Stand-in for Apache Thrift's runtime: EncodingUtils under its one-letter names, a = testBit / setBit. */
package org.apache.thrift;

public class a {
    public static boolean a(byte bits, int position) {
        return EncodingUtils.testBit(bits, position);
    }

    public static boolean a(short bits, int position) {
        return EncodingUtils.testBit(bits, position);
    }

    public static byte a(byte bits, int position, boolean value) {
        return EncodingUtils.setBit(bits, position, value);
    }

    public static short a(short bits, int position, boolean value) {
        return EncodingUtils.setBit(bits, position, value);
    }
}

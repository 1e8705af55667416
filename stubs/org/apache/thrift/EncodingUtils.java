/*
 * Stand-in for Apache Thrift's runtime: the bit fields in which structs record which primitive fields
 * are set.
 */
package org.apache.thrift;

public class EncodingUtils {
    public static boolean testBit(byte bits, int position) {
        return testBit((int) bits, position);
    }

    public static boolean testBit(short bits, int position) {
        return testBit((int) bits, position);
    }

    public static boolean testBit(int bits, int position) {
        return (bits & (1 << position)) != 0;
    }

    public static byte setBit(byte bits, int position, boolean value) {
        return (byte) setBit((int) bits, position, value);
    }

    public static short setBit(short bits, int position, boolean value) {
        return (short) setBit((int) bits, position, value);
    }

    public static int setBit(int bits, int position, boolean value) {
        return value ? bits | (1 << position) : bits & ~(1 << position);
    }
}

/*
 * Stand-in for Apache Thrift's runtime: StandardScheme under its one-letter name. Its class is the key
 * every struct registers for the binary protocol.
 */
package org.apache.thrift.scheme;

public abstract class c<T extends org.apache.thrift.d> extends StandardScheme<T> implements a<T> {
}

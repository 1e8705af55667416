/*
 * Stand-in for Apache Thrift's runtime: TupleScheme under its one-letter name. Its class is the key
 * every struct registers for the tuple protocol.
 */
package org.apache.thrift.scheme;

public abstract class d<T extends org.apache.thrift.d> extends TupleScheme<T> implements a<T> {
}

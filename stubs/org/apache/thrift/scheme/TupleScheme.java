/*
 * Stand-in for Apache Thrift's runtime: a scheme that writes a bit set of present fields, then their
 * values. Its class is the key every struct registers for the tuple protocol.
 */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;

public abstract class TupleScheme<T extends TBase> implements IScheme<T> {
}

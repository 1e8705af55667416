/*
 * Stand-in for Apache Thrift's runtime: a scheme that writes each field with its header. Its class is
 * the key every struct registers for the binary protocol.
 */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;

public abstract class StandardScheme<T extends TBase> implements IScheme<T> {
}

/* Stand-in for Apache Thrift's runtime: a scheme that writes a bit set of present fields, then their values. */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;

public abstract class TupleScheme<T extends TBase> implements IScheme<T> {
}

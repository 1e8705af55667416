/* Stand-in for Apache Thrift's runtime: a scheme that writes each field with its header. */
package org.apache.thrift.scheme;

import org.apache.thrift.TBase;

public abstract class StandardScheme<T extends TBase> implements IScheme<T> {
}

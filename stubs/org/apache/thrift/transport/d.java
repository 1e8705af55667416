/* Stand-in for Apache Thrift's runtime: TTransport under its one-letter name. */
package org.apache.thrift.transport;

public abstract class d extends TTransport {
}

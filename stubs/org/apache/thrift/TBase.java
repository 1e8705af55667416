/* Stand-in for Apache Thrift's runtime: a struct that reads and writes itself. */
package org.apache.thrift;

import java.io.Serializable;

import org.apache.thrift.protocol.TProtocol;

public interface TBase extends Serializable {
    void read(TProtocol in);

    void write(TProtocol out);
}

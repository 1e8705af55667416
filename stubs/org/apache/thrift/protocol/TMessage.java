/* Stand-in for Apache Thrift's runtime: the header of a service call or reply. */
package org.apache.thrift.protocol;

public class TMessage {
    public final String name;
    public final byte type;
    public final int seqid;

    public TMessage(String name, byte type, int seqid) {
        this.name = name;
        this.type = type;
        this.seqid = seqid;
    }
}

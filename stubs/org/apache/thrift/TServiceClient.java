/* Stand-in for Apache Thrift's runtime: the client side of a service; sends a call and reads its reply. */
package org.apache.thrift;

import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;

public abstract class TServiceClient {
    protected final TProtocol iprot_;
    protected final TProtocol oprot_;
    protected int seqid_;

    protected TServiceClient(TProtocol prot) {
        iprot_ = prot;
        oprot_ = prot;
    }

    protected void sendBase(String methodName, TBase args) {
        oprot_.writeMessageBegin(new TMessage(methodName, TMessageType.CALL, ++seqid_));
        args.write(oprot_);
        oprot_.writeMessageEnd();
        oprot_.getTransport().flush();
    }

    /** Reads the reply into result; an exception reply is thrown as a TApplicationException. */
    protected void receiveBase(TBase result, String methodName) {
        TMessage message = iprot_.readMessageBegin();
        if (message.type == TMessageType.EXCEPTION) {
            TApplicationException e = TApplicationException.read(iprot_);
            iprot_.readMessageEnd();
            throw e;
        }
        if (message.seqid != seqid_ || !methodName.equals(message.name)) {
            throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, methodName + " failed: out of sequence response");
        }
        result.read(iprot_);
        iprot_.readMessageEnd();
    }
}

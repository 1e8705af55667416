/*
 * Stand-in for Apache Thrift's runtime: TApplicationException, the error a service sends back instead
 * of a result (unknown method, failed call, missing result).
 */
package org.apache.thrift;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class TApplicationException extends TException {
    public static final int UNKNOWN_METHOD = 1;
    public static final int INTERNAL_ERROR = 6;
    public static final int BAD_SEQUENCE_ID = 4;
    public static final int MISSING_RESULT = 5;

    /**
     * The library's class exposes this code through getType(); the stub has no getter, so only
     * write() reads it.
     */
    private final int type;

    public TApplicationException(int type, String message) {
        super(message);
        this.type = type;
    }

    public void write(TProtocol out) {
        out.writeStructBegin(new TStruct("TApplicationException"));
        if (getMessage() != null) {
            out.writeFieldBegin(new TField("message", TType.STRING, (short) 1));
            out.writeString(getMessage());
            out.writeFieldEnd();
        }
        out.writeFieldBegin(new TField("type", TType.I32, (short) 2));
        out.writeI32(type);
        out.writeFieldEnd();
        out.writeFieldStop();
        out.writeStructEnd();
    }

    public static TApplicationException read(TProtocol in) {
        String message = null;
        int type = 0;
        in.readStructBegin();
        for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
            if (field.id == 1 && field.type == TType.STRING) {
                message = in.readString();
            } else if (field.id == 2 && field.type == TType.I32) {
                type = in.readI32();
            } else {
                TProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return new TApplicationException(type, message);
    }
}

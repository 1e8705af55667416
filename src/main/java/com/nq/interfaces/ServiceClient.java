package com.nq.interfaces;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * The client side of LauncherService and WeatherService: each call sends its arguments as fields
 * 1, 2, ... and reads the result from field 0.
 */
public abstract class ServiceClient extends TServiceClient {
    protected ServiceClient(TProtocol prot) {
        super(prot);
    }

    /**
     * Makes one call. A call with a result kind throws a TApplicationException (MISSING_RESULT)
     * when the server sends none; a call without one (resultKind null) returns null.
     */
    protected Object call(String name, Object resultKind, Object... args) {
        sendBase(name, new ServiceFields(1, new Object[args.length], args));
        if (resultKind == null) {
            receiveBase(new ServiceFields(0, new Object[0], new Object[0]), name);
            return null;
        }
        ServiceFields result = new ServiceFields(0, new Object[] {resultKind}, new Object[1]);
        receiveBase(result, name);
        if (result.values[0] == null) {
            throw new TApplicationException(TApplicationException.MISSING_RESULT, name + " failed: unknown result");
        }
        return result.values[0];
    }
}

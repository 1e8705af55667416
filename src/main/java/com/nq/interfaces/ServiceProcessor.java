package com.nq.interfaces;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * The server side of LauncherService and WeatherService: reads a call, hands its arguments to the
 * handler registered under its name, and sends back the handler's result, or an exception reply
 * for an unknown name or a failing handler.
 */
public abstract class ServiceProcessor implements TProcessor {
    /** One call of the service interface, made with the arguments read from the wire. */
    protected interface Handler {
        Object handle(Object[] args) throws Exception;
    }

    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Map<String, Object[]> argKinds = new HashMap<String, Object[]>();

    protected void add(String name, Handler handler, Object... kinds) {
        handlers.put(name, handler);
        argKinds.put(name, kinds);
    }

    @Override
    public void process(TProtocol in, TProtocol out) {
        TMessage message = in.readMessageBegin();
        Handler handler = handlers.get(message.name);
        if (handler == null) {
            TProtocolUtil.skip(in, TType.STRUCT);
            in.readMessageEnd();
            fail(out, message, new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                    "Invalid method name: '" + message.name + "'"));
            return;
        }
        Object[] kinds = argKinds.get(message.name);
        ServiceFields args = new ServiceFields(1, kinds, new Object[kinds.length]);
        args.read(in);
        in.readMessageEnd();
        Object result;
        try {
            result = handler.handle(args.values);
        } catch (Exception e) {
            fail(out, message, new TApplicationException(TApplicationException.INTERNAL_ERROR,
                    "Internal error processing " + message.name + ": " + e));
            return;
        }
        out.writeMessageBegin(new TMessage(message.name, TMessageType.REPLY, message.seqid));
        new ServiceFields(0, new Object[1], new Object[] {result}).write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }

    private static void fail(TProtocol out, TMessage message, TApplicationException e) {
        out.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
        e.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }
}

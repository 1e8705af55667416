/*
 * Attaches Android TrafficStats tags to the current thread and to a Thrift socket's underlying
 * Socket, and removes them again, but only while Config.enabled is true. applyTrafficTags sets the
 * thread tag and then tags the socket. clearTrafficTags undoes this in reverse, untagging the
 * socket before it clears the thread tag. Callers pair them around a request, as the store
 * protocols do, with the clear in their finally blocks. Every TrafficStats call goes through
 * reflection, and any failure is logged, not thrown.
 */
package com.melrelix.live.common.util;

import android.net.TrafficStats;

import org.apache.thrift.transport.TSocket;

import java.lang.reflect.Method;
import java.net.Socket;

public class TrafficStatsHelper {

    /**
     * The thread tag is set before tagSocket because tagging a socket applies the calling thread's
     * current tag; a TSocket with no underlying Socket still leaves the thread tagged.
     */
    public static void applyTrafficTags(int tag, TSocket rawSocket) {
        if (!Config.enabled) {
            return;
        }

        if (rawSocket == null) {
            return;
        }
        invokeSetThreadStatsTag(tag);
        Socket socket = rawSocket.getSocket();
        if (socket != null) {
            invokeTagSocket(socket);
        }
    }

    /**
     * Returns early on a null TSocket without clearing the thread tag; applyTrafficTags also
     * returns early in that case, so it set no tag.
     */
    public static void clearTrafficTags(TSocket rawSocket) {
        if (!Config.enabled) {
            return;
        }

        if (rawSocket == null) {
            return;
        }
        Socket socket = rawSocket.getSocket();
        if (socket != null) {
            invokeUntagSocket(socket);
        }
        invokeClearThreadStatsTag();
    }

    /**
     * Thread-only variants for callers that have no socket to tag.
     */
    public static void setThreadTag(int tag) {
        if (Config.enabled) invokeSetThreadStatsTag(tag);
    }

    public static void clearThreadTag() {
        if (Config.enabled) invokeClearThreadStatsTag();
    }

    // TrafficStats methods are called by reflection so older platforms without them keep working
    private static void invokeSetThreadStatsTag(int tag) {
        Method m = null;
        try {
            Class c = TrafficStats.class;
            m = c.getMethod("setThreadStatsTag", new Class[] { int.class });
            if (m != null)
                m.invoke(c, new Object[] { Integer.valueOf(tag) });
        } catch (Exception e) {
            // A method the platform lacks (NoSuchMethodException) or a failed invocation ends up
            // here and is only logged.
            DebugLog.logException(e);
        }
    }

    private static void invokeTagSocket(Socket socket) {
        Method m = null;
        try {
            Class c = TrafficStats.class;
            m = c.getMethod("tagSocket", new Class[] { Socket.class });
            if (m != null)
                m.invoke(c, new Object[] { socket });
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    private static void invokeUntagSocket(Socket socket) {
        Method m = null;
        try {
            Class c = TrafficStats.class;
            m = c.getMethod("untagSocket", new Class[] { Socket.class });
            if (m != null)
                m.invoke(c, new Object[] { socket });
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    private static void invokeClearThreadStatsTag() {
        Method m = null;
        try {
            Class c = TrafficStats.class;
            m = c.getMethod("clearThreadStatsTag", new Class[0]);
            if (m != null)
                m.invoke(c, new Object[0]);
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }
}

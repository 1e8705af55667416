/*
 * Lazily creates a single NetworkClient and returns it on every later call; the key is held by a
 * static field, so the weak map entry stays reachable and the client is reused.
 */
package com.android.navi.net;

import java.util.WeakHashMap;

/** Helper to hold long life HTTP connection client. */
public final class HttpClientHolder {
    private static String cacheKey = "launcher";
    static WeakHashMap<String, NetworkClient> clientCache = new WeakHashMap<String, NetworkClient>(1);

    public static synchronized NetworkClient getClient() {
        NetworkClient client = clientCache.get(cacheKey);
        if (client == null) {
            client = NetworkClient.create("");
            clientCache.put(cacheKey, client);
        }
        return client;
    }
}

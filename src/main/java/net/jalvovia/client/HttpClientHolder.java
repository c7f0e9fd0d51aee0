/*
 * Holds one process-wide HttpClient, created with default settings on the first getClient unless
 * setClient installed one first.
 */
package net.jalvovia.client;

import kotlin.jvm.internal.Intrinsics;

public final class HttpClientHolder {

    private static volatile HttpClient client;

    public static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private HttpClientHolder() {
    }

    /**
     * Rechecks under the lock so that threads racing past the unsynchronized null check in
     * getClient create only one client.
     */
    private synchronized HttpClient createClient() {
        HttpClient localClient = client;
        if (localClient != null) {
            return localClient;
        }
        client = HttpClient.Companion.createClient();
        return client;
    }

    public final HttpClient getClient() {
        HttpClient localClient = client;
        return localClient == null ? createClient() : localClient;
    }

    public final synchronized void setClient(HttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        HttpClientHolder.client = client;
    }
}

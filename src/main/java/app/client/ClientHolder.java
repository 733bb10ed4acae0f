/*
 * Returns the ApiClient from a settable ClientProvider; getClient runs synchronized on the holder
 * instance.
 */
package app.client;

import api.ApiClient;
import provider.ClientProvider;

public final class ClientHolder {
    public static final Object LOCK = new Object();
    public ClientProvider provider;

    public final synchronized ApiClient getClient() {
        return this.provider.provideClient();
    }
}

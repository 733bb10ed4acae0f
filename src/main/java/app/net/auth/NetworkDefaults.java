/*
 * Holds one shared static instance, created once when the class loads.
 */
package app.net.auth;

import u3.d0_2;

public abstract class NetworkDefaults {

    public static final d0_2 sharedPolicy = new d0_2(4);
}

/*
 * Builds one shared FlagProvider when the class loads, and fills its flag only when y2.k_2.c()
 * returns true; otherwise the flag is null.
 */
package app.text;

public final class FlagHolder {
    public static final FlagProvider flagProvider;

    static {
        FlagProvider provider = new FlagProvider();
        provider.flag = y2.k_2.c() ? provider.getFlag() : null;
        flagProvider = provider;
    }
}

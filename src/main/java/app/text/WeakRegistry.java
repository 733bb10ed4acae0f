/*
 * Holds a WeakHashMap, whose entries go away once their keys are garbage-collected.
 */
package app.text;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public final WeakHashMap cache;

    public WeakRegistry() {
        this.cache = new WeakHashMap();
    }
}

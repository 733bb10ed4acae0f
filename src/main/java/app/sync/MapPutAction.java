/*
 * Two-argument function that writes one key-value pair into ScreenStateStore's values map, used by
 * edit when no SharedPreferences object is available.
 */
package app.sync;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Writes a String (0), int (1) or long (other) value into the store's in-memory map.
public final class MapPutAction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final ScreenStateStore store;
    public final int type;

    public MapPutAction(ScreenStateStore store, int type) {
        // Arity 2 matches invoke's key and value arguments.
        super(2);
        this.type = type;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any code other than 0 or 1 takes the long branch, so edit's code 2 stores longs.
        switch (this.type) {
            case 0: {
                String key = (String) obj;
                String value = (String) obj2;
                // A null value still creates an entry, so the key makes the map non-empty for
                // currentStatus.
                store.values.put(key, value);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = (String) obj;
                int intValue = ((Number) obj2).intValue();
                // Numbers are boxed as Integer or Long, the types currentStatus checks with
                // instanceof when reading back.
                store.values.put(key, Integer.valueOf(intValue));
                return Unit.INSTANCE;
            }
            default: {
                String key = (String) obj;
                long longValue = ((Number) obj2).longValue();
                store.values.put(key, Long.valueOf(longValue));
                return Unit.INSTANCE;
            }
        }
    }
}

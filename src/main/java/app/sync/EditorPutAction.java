/*
 * Two-argument function that writes one key-value pair into a SharedPreferences editor, with the
 * branch chosen by the type code given at construction.
 */
package app.sync;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Writes a String (0), int (1) or long (other) value into a SharedPreferences editor.
public final class EditorPutAction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final SharedPreferences.Editor editor;
    public final int type;

    public EditorPutAction(SharedPreferences.Editor editor, int type) {
        // Arity 2 matches invoke's key and value arguments.
        super(2);
        this.type = type;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any code other than 0 or 1 takes the long branch, so ScreenStateStore's code 2 writes
        // longs.
        switch (this.type) {
            case 0: {
                String key = (String) obj;
                String value = (String) obj2;
                // Puts reach storage only once the editor is applied; ScreenStateStore.edit
                // applies it after the block returns.
                editor.putString(key, value);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = (String) obj;
                // Any Number is accepted and narrowed, so a Long of 5000000000 would be stored as
                // 705032704.
                int intValue = ((Number) obj2).intValue();
                editor.putInt(key, intValue);
                return Unit.INSTANCE;
            }
            default: {
                String key = (String) obj;
                long longValue = ((Number) obj2).longValue();
                editor.putLong(key, longValue);
                return Unit.INSTANCE;
            }
        }
    }
}

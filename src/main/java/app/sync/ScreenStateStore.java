/*
 * Keeps a status record of the latest playlist sync, such as screen ids, HTTP status, source,
 * version, item counts, error and time, in a private SharedPreferences file, falling back to an
 * in-memory map when no preferences object is returned. Every write goes through edit, which hands
 * the caller's block a MutableStateEditor whose put functions target either a preferences editor
 * or the map; update and clear are built on edit. currentStatus reads the same keys back from
 * whichever store is in use.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;
import app.model.LastPlaylistSyncStatus;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenStateStore {

    public final Context context;

    /**
     * Opened lazily on the first edit or currentStatus call, not in the constructor.
     */
    public final Lazy prefs;
    /**
     * Fallback storage used only when getSharedPreferences returns null; it maps keys to String,
     * Integer or Long values.
     */
    public final LinkedHashMap values;

    public ScreenStateStore(Context context) {
        this.context = context;
        this.values = new LinkedHashMap();
        this.prefs = LazyKt.lazy(() -> context.getSharedPreferences("playlist_sync_status", Context.MODE_PRIVATE));
    }

    // Writes go to SharedPreferences when available, otherwise to the in-memory map.
    public final void edit(Function1<? super MutableStateEditor, ?> block) {
        SharedPreferences prefs = (SharedPreferences) this.prefs.getValue();
        if (prefs != null) {
            // One editor serves the whole block, and apply runs once after it returns, so all puts
            // of an update are applied together.
            SharedPreferences.Editor editor = prefs.edit();
            block.invoke(new MutableStateEditor(new EditorPutAction(editor, 0), new EditorPutAction(editor, 1), new EditorPutAction(editor, 2)));
            editor.apply();
            return;
        }
        // On the map path each put lands immediately; there is nothing to apply.
        block.invoke(new MutableStateEditor(new MapPutAction(this, 0), new MapPutAction(this, 1), new MapPutAction(this, 2)));
    }

    public final void clear(String screenId) {
        // A new request for screenId starts without the last request's error.
        edit(editor -> {
            editor.putString.invoke("last_requested_screen_id", screenId);
            // Through SharedPreferences a null putString removes last_error; in the map the key
            // stays, mapped to null.
            editor.putString.invoke("last_error", null);
            return Unit.INSTANCE;
        });
    }

    // Reads back what update and the playlist save wrote; -1 and absent counts come back as null,
    // and nothing stored yet as no status.
    public final LastPlaylistSyncStatus currentStatus() {
        SharedPreferences prefs = (SharedPreferences) this.prefs.getValue();
        // getAll returns every stored entry, so a store holding only the keys written by clear
        // already counts as non-empty.
        Map stored = prefs != null ? prefs.getAll() : this.values;
        if (stored.isEmpty()) {
            // An empty store gives null rather than a status with all fields empty.
            return null;
        }
        // updated_at falls back to 0 when it is missing or not a Long.
        Object updatedAt = stored.get("updated_at");
        return new LastPlaylistSyncStatus((String) stored.get("stored_screen_id"), (String) stored.get("last_requested_screen_id"),
                count(stored, "last_http_status"), (String) stored.get("last_source"), count(stored, "last_version"),
                count(stored, "last_fetched_item_count"), count(stored, "last_saved_item_count"), (String) stored.get("last_error"),
                updatedAt instanceof Long ? (Long) updatedAt : 0L);
    }

    private static Integer count(Map stored, String key) {
        Object value = stored.get(key);
        // A value of another type, such as a Long under the same key, also yields null; an Integer
        // of 12 comes back as 12.
        return value instanceof Integer && (Integer) value != -1 ? (Integer) value : null;
    }

    public final void update(String storedScreenId, String requestScreenId, int httpStatus, String source, Integer version, Integer fetchedItemCount, String error) {
        // All seven values and a fresh updated_at are written within a single edit;
        // last_saved_item_count is left as it was.
        edit(new StateUpdate(storedScreenId, requestScreenId, httpStatus, source, version, fetchedItemCount, error));
    }
}

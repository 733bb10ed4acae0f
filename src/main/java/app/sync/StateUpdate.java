/*
 * One-argument edit block that writes a full sync-status record through a MutableStateEditor: both
 * screen ids, HTTP status, source, version, fetched item count, error and the current time.
 * ScreenStateStore.update builds it and passes it to edit, which supplies the editor.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StateUpdate extends Lambda<Object> implements Function1<Object, Object> {
    public final Integer fetchedItemCount;
    public final String requestScreenId;
    public final String source;
    public final String storedScreenId;
    public final Integer version;
    public final int httpStatus;
    public final String error;

    public StateUpdate(String storedScreenId, String requestScreenId, int httpStatus, String source, Integer version, Integer fetchedItemCount, String error) {
        // Arity 1: invoke receives the editor.
        super(1);
        this.storedScreenId = storedScreenId;
        this.requestScreenId = requestScreenId;
        this.httpStatus = httpStatus;
        this.source = source;
        this.version = version;
        this.fetchedItemCount = fetchedItemCount;
        this.error = error;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a MutableStateEditor; anything else throws ClassCastException.
        MutableStateEditor mutableStateEditor = (MutableStateEditor) obj;
        mutableStateEditor.putString.invoke("stored_screen_id", this.storedScreenId);
        mutableStateEditor.putString.invoke("last_requested_screen_id", this.requestScreenId);
        mutableStateEditor.putInt.invoke("last_http_status", Integer.valueOf(this.httpStatus));
        mutableStateEditor.putString.invoke("last_source", this.source);
        // Null becomes -1 because putInt takes a plain int, and currentStatus turns -1 back into
        // null; a version of 7 is stored as 7.
        mutableStateEditor.putInt.invoke("last_version", this.version != null ? this.version.intValue() : -1);
        mutableStateEditor.putInt.invoke("last_fetched_item_count", this.fetchedItemCount != null ? this.fetchedItemCount.intValue() : -1);
        // A null error is still written, which on the SharedPreferences path removes last_error.
        mutableStateEditor.putString.invoke("last_error", this.error);
        // The time is taken when the block runs, in milliseconds since the epoch, not when the
        // StateUpdate was built.
        mutableStateEditor.putLong.invoke("updated_at", Long.valueOf(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}

package app.sync;

import actions.StringLambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.tvplayer.util.ProviderLambda;
import app.util.functions.UnaryFunction;
import core.LazyValue;
import java.util.LinkedHashMap;

public final class ScreenStateStore {

    public final Context context;

    public final LazyValue prefs;
    /**
     * Fallback storage, used only when prefs resolves to null. It keeps keys in first-insertion
     * order.
     */
    public final LinkedHashMap values;

    public ScreenStateStore(Context context) {
        this.context = context;
        this.values = new LinkedHashMap();
        this.prefs = new LazyValue(new ProviderLambda(11, this));
    }

    // Writes go to SharedPreferences when available, otherwise to the in-memory map.
    public final void edit(UnaryFunction unaryFunction) {
        // Resolved lazily on the first edit. A null result sends every write to the in-memory map.
        SharedPreferences prefs = (SharedPreferences) this.prefs.getValue();
        if (prefs != null) {
            SharedPreferences.Editor editorEdit = prefs.edit();
            unaryFunction.invoke(new MutableStateEditor(new EditorPutAction(editorEdit, 0), new EditorPutAction(editorEdit, 1), new EditorPutAction(editorEdit, 2)));
            // Runs once, after the whole block has staged its puts, so one edit is written as a
            // single batch.
            editorEdit.apply();
            return;
        }
        unaryFunction.invoke(new MutableStateEditor(new MapPutAction(this, 0), new MapPutAction(this, 1), new MapPutAction(this, 2)));
    }

    public final void clear(String screenId) {
        edit(new StringLambda(screenId, 3));
    }

    public final void update(String storedScreenId, String requestScreenId, int httpStatus, String source, Integer version, Integer fetchedItemCount, String error) {
        edit(new StateUpdate(storedScreenId, requestScreenId, httpStatus, source, version, fetchedItemCount, error));
    }
}

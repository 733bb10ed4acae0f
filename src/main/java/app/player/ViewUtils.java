package app.player;

import android.text.StaticLayout;
import android.view.View;

import java.time.format.DateTimeFormatter;

public abstract class ViewUtils {
    // 1 marks the view as important for autofill.
    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(1);
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static DateTimeFormatter createTimeFormatter() {
        // HH gives a 24-hour clock, e.g. 14:05; the pattern is parsed again on every call.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");
        return formatter;
    }
}

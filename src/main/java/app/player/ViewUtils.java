/*
 * Static helpers for View autofill, StaticLayout justification mode and a 24-hour clock formatter.
 */
package app.player;

import android.text.StaticLayout;
import android.view.View;

import java.time.format.DateTimeFormatter;

public abstract class ViewUtils {
    public static void markImportantForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
        builder.setJustificationMode(mode);
    }

    public static DateTimeFormatter createTimeFormatter() {
        // Uses two-digit 24-hour fields, so 9:05 pm formats as "21:05" and 9:05 am as "09:05".
        return DateTimeFormatter.ofPattern("HH:mm");
    }
}

/*
 * Immutable pair of a drawable and an isPreview flag, with equality over both fields.
 */
package app.media;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResult {
    public final Drawable drawable;
    public final boolean isPreview;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DrawableResult) {
            DrawableResult result = (DrawableResult) other;
            return k6.g_2.k(this.drawable, result.drawable) && this.isPreview == result.isPreview;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a preview
        // result hashes to the drawable hash times 31, plus 1231.
        return this.drawable.hashCode() * 31 + (this.isPreview ? 1231 : 1237);
    }

    public DrawableResult(BitmapDrawable input, boolean target) {
        this.drawable = input;
        this.isPreview = target;
    }
}

/*
 * Immutable holder that pairs a Drawable with a cacheable flag, a j4.f_2 source and a tag. The
 * constructor stores each value as given, without checks.
 */
package app.render;

import android.graphics.drawable.Drawable;

public final class ImageResult {
    public final Drawable drawable;
    public final boolean cacheable;
    public final j4.f_2 source;
    public final String tag;

    public ImageResult(Drawable drawable, boolean cacheable, j4.f_2 source, String tag){
        this.drawable = drawable;
        this.cacheable = cacheable;
        this.source = source;
        this.tag = tag;
    }
}

/*
 * Calls u0_2.b with the given composer and the saved change flags, with the lowest bit of the
 * flags forced on.
 */
package admin.overlay;

import androidx.lifecycle.u0_2;

import runtime.ChangedFlags;
import runtime.Content;

import lambdas.Lambda;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the overlay content with the stored change flags.
 */
public final class OverlayContentWrapper extends Lambda implements Function2 {
    public final int changed;

    public OverlayContentWrapper(int changed) {
        super(2);
        this.changed = changed;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Content content = (Content) obj;
        ((Number) obj2).intValue();
        u0_2.b(content, ChangedFlags.update(this.changed | 1));
        return base.Unit.INSTANCE;
    }
}

/*
 * Supplies the text inside the three admin overlay buttons: Refresh Playlist, Clear Cache and
 * Exit. One shared instance exists per label. apply, the Function3 entry point, forwards the row
 * scope, composer and change flags to Label, which may skip composition and otherwise emits a
 * single line of text.
 */
package admin.overlay;

import layouts.RowContentScope;

import material.TextComposables;

import runtime.Content;
import runtime.GroupComposer;

import support.KotlinSupport;

import lambdas.Lambda;
import kotlin.jvm.functions.Function3;

/**
 * Text content of the admin overlay buttons.
 */
public final class OverlayButtonLabels extends Lambda implements Function3 {
    /**
     * Kinds 0, 1 and 2 map to the refresh, clear-cache and exit labels; OverlayComposables wraps
     * these instances.
     */
    public static final OverlayButtonLabels refreshLabel = new OverlayButtonLabels(0);
    public static final OverlayButtonLabels clearCacheLabel = new OverlayButtonLabels(1);
    public static final OverlayButtonLabels exitLabel = new OverlayButtonLabels(2);

    public final int kind;

    public OverlayButtonLabels(int kind) {
        super(3);
        this.kind = kind;
    }

    /**
     * Each branch checks the scope, tries to skip, and then writes its fixed text. The default
     * branch serves kind 2 and any other value, so an unknown kind shows Exit.
     */
    public final void Label(RowContentScope scope, Content content, int changed) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                KotlinSupport.checkNotNullParameter(scope, "$this$Button");
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 81) == 16) {
                    GroupComposer composer = (GroupComposer) content;
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                }
                TextComposables.text("Refresh Playlist", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 6, 0, 131070);
                return;
            case 1:
                KotlinSupport.checkNotNullParameter(scope, "$this$Button");
                // Same skip test as above: flags of 16 or 48 mask to 16 and may skip when the
                // composer is skipping, while 17 masks to 17 and always writes the text.
                if ((changed & 81) == 16) {
                    GroupComposer composer2 = (GroupComposer) content;
                    if (composer2.isSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                TextComposables.text("Clear Cache", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 6, 0, 131070);
                return;
            default:
                KotlinSupport.checkNotNullParameter(scope, "$this$Button");
                if ((changed & 81) == 16) {
                    GroupComposer composer3 = (GroupComposer) content;
                    if (composer3.isSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                }
                TextComposables.text("Exit", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, content, 6, 0, 131070);
                return;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        base.Unit unit = base.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Label((RowContentScope) obj, (Content) obj2, ((Number) obj3).intValue());
                return unit;
            case 1:
                Label((RowContentScope) obj, (Content) obj2, ((Number) obj3).intValue());
                return unit;
            default:
                Label((RowContentScope) obj, (Content) obj2, ((Number) obj3).intValue());
                return unit;
        }
    }
}

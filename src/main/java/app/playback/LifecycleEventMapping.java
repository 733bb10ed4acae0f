/*
 * Lookup table from androidx.lifecycle.p_2 ordinals to case numbers: ON_PAUSE is 1, ON_RESUME is
 * 2, ON_DESTROY is 3, and every other constant is 0.
 */
package app.playback;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$p_2;

    static {
        int[] is = new int[androidx.lifecycle.p_2.values().length];
        // Each NoSuchFieldError is caught on its own, so a constant missing at run time leaves its
        // slot at 0 and the other entries are still filled.
        try {
            is[androidx.lifecycle.p_2.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.p_2.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.p_2.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$p_2 = is;
    }
}

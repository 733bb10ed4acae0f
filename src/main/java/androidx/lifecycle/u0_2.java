package androidx.lifecycle;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

/**
 * Merged statics, each a one-line delegation.
 */
public final class u0_2 {
    private u0_2() {
    }

    public static void h(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    public static void i(MutableLongState state, long value) {
        state.setLongValue(value);
    }
}

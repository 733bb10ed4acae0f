package p8;

import timber.log.Timber;

/**
 * Timber under the merged name: c_2.a is the logger, its methods one-line delegations.
 */
public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }

    public void d(String message, Object... args) {
        Timber.Forest.i(message, args);
    }
}

package p8;

import timber.log.Timber;

/** Timber's static logger under its compiled name: {@code c_2.a} is the logger. */
public final class c_2 {
    public static final c_2 a = new c_2();

    public void d(String message, Object... args) {
        Timber.i(message, args);
    }
}

package p8;

import timber.log.Timber;

/**
 * Timber under the name the decompiled files call: a = debug, b/c = error, d = info, g/h = warn.
 */
public final class c_2 {
    public static final c_2 a = new c_2();

    public void a(String message, Object... args) { Timber.d(message, args); }

    public void b(String message, Object... args) { Timber.e(message, args); }

    public void c(Throwable t, String message, Object... args) { Timber.e(t, message, args); }

    public void d(String message, Object... args) { Timber.i(message, args); }

    public void g(String message, Object... args) { Timber.w(message, args); }

    public void h(Throwable t, String message, Object... args) { Timber.w(t, message, args); }
}

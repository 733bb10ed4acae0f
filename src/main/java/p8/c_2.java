package p8;

import timber.log.Timber;

/** Timber's static log calls under the name the compiled files call them by. */
public final class c_2 {
    public static final c_2 a = new c_2();

    public void a(String message) {
        Timber.d(message);
    }

    public void b(String message) {
        Timber.e(message);
    }

    public void c(Throwable t, String message) {
        Timber.e(t, message);
    }

    public void d(String message, Object... args) {
        Timber.i(message, args);
    }

    public void g(String message) {
        Timber.w(message);
    }

    public void h(Throwable t, String message) {
        Timber.w(t, message);
    }
}

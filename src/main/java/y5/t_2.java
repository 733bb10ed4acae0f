package y5;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/** The app's OkHttp logger (merged lambda, kind 13): each log line goes to Timber. */
public final class t_2 implements HttpLoggingInterceptor.Logger {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void log(String message) {
        Timber.d(message);
    }
}

/*
 * Blocks any request whose URL scheme is not https by logging the host and throwing
 * SecurityException before the chain proceeds. Requests that use https pass through untouched.
 */
package app.net.auth;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class HttpsOnlyInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (!Intrinsics.areEqual(url.scheme(), "https")) {
            String host = url.host();
            Timber.e("SECURITY: Attempted non-HTTPS request to " + host);
            // The exception is thrown before chain.proceed, so the rejected request never reaches
            // the rest of the chain.
            throw new SecurityException("Only HTTPS connections are allowed. Attempted: " + url.scheme() + "://" + host);
        }
        return chain.proceed(request);
    }
}

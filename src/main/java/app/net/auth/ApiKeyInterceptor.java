/*
 * Attaches a bearer token to each outgoing request when a stored API key can be recovered. For
 * every call it reads the encrypted key and IV from the credential store's preferences,
 * Base64-decodes both and decrypts them on the calling thread. If that yields a key, the request
 * is rebuilt with an Authorization header. Otherwise the original request goes ahead unchanged.
 */
package app.net.auth;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.util.Base64;

import java.io.IOException;

import app.security.CredentialStore;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Adds the stored API key as a bearer token when one can be decrypted.
 */
public final class ApiKeyInterceptor implements Interceptor {
    public final CredentialStore apiKeyManager;

    public ApiKeyInterceptor(CredentialStore apiKeyManager) {
        this.apiKeyManager = apiKeyManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        CredentialStore apiKeyManager = this.apiKeyManager;
        Intrinsics.checkNotNullParameter(apiKeyManager, "$apiKeyManager");
        String apiKey = null;
        try {
            String encryptedKey = apiKeyManager.getPreferences().getString("encrypted_api_key", null);
            String iv = apiKeyManager.getPreferences().getString("encryption_iv", null);

            // Both the ciphertext and the IV must be present. If either is missing, only a debug
            // line is logged and the request is sent without a token.
            if (encryptedKey != null && iv != null) {
                // The decoded bytes are passed to decrypt as ciphertext and IV. Malformed Base64
                // throws IllegalArgumentException, which the catch below absorbs.
                byte[] encryptedBytes = Base64.decode(encryptedKey, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(encryptedBytes, "decode(...)");
                byte[] ivBytes = Base64.decode(iv, Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(ivBytes, "decode(...)");
                apiKey = apiKeyManager.decrypt(encryptedBytes, ivBytes);
            } else {
                Timber.d("No API key found in secure storage (blocking)");
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to retrieve API key (blocking)");
        }

        Request originalRequest = chain.request();
        if (apiKey != null) {
            Request.Builder newBuilder = originalRequest.newBuilder();
            // Builder.header replaces any Authorization value already on the request rather than
            // adding a second one.
            newBuilder.header("Authorization", "Bearer ".concat(apiKey));
            originalRequest = newBuilder.build();
        }

        return chain.proceed(originalRequest);
    }
}

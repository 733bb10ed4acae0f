package app.net.auth;

import a8.h0_2;
import a8.n0_2;
import a8.w_2;
import a8.x_2;

import f8.f_2;

public final class HttpsOnlyInterceptor implements x_2 {
    @Override
    public final n0_2 a(f_2 chain) {
        h0_2 request = chain.e;
        w_2 url = request.a;
        // Any scheme other than https throws here, so such requests do not proceed down the chain.
        if (!k6.g_2.k(url.a, "https")) {
            String host = url.d;
            p8.c_2.a.b("SECURITY: Attempted non-HTTPS request to " + host);
            throw new SecurityException("Only HTTPS connections are allowed. Attempted: " + url.a + "://" + host);
        }
        return chain.b(request);
    }
}

/*
 * Chooses per-socket TLS behaviour from a list of candidate socket adapters built once in the
 * constructor. Up to four candidates are created: the first only when the VM is Dalvik on SDK 29
 * or higher, and the other three always. Null slots are dropped, and only candidates whose c()
 * returns true are kept, in their original order. d and f hand each socket to the first kept
 * adapter whose a() accepts it. b builds a certificate chain cleaner from
 * X509TrustManagerExtensions when the trust manager allows it. h defers cleartext decisions to the
 * platform NetworkSecurityPolicy.
 */
package i8;

import a8.a0_2;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import j8.n_2;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class a_2 extends m_2 {
    public static final a0_2 d = new a0_2(24, 0);
    /**
     * Evaluated once at class load; it controls whether slot 0 gets an adapter or stays null.
     */
    public static final boolean e = k6.g_2.k("Dalvik", System.getProperty("java.vm.name")) && Build.VERSION.SDK_INT >= 29;
    public final ArrayList c;

    public a_2() {
        n_2[] adapterOptions = new n_2[4];
        adapterOptions[0] = e ? new j8.a_2() : null;
        adapterOptions[1] = new j8.m_2(j8.f_2.f);
        j8.l_2 firstFactory;
        // Slots 2 and 3 each pick between the same two factories, but they base the choice on
        // values read from different sources.
        switch (j8.k_2.a.a) {
            case 4:
                firstFactory = j8.h_2.b;
                break;
            default:
                firstFactory = j8.k_2.b;
                break;
        }
        adapterOptions[2] = new j8.m_2(firstFactory);
        j8.l_2 secondFactory;
        switch (j8.h_2.a.a) {
            case 4:
                secondFactory = j8.h_2.b;
                break;
            default:
                secondFactory = j8.k_2.b;
                break;
        }
        adapterOptions[3] = new j8.m_2(secondFactory);
        ArrayList allAdapters = new ArrayList();
        // When e is false slot 0 is null and is skipped here, so the list holds three or four
        // candidates before filtering.
        for (int i = 0; i < 4; i++) {
            n_2 adapter = adapterOptions[i];
            if (adapter != null) {
                allAdapters.add(adapter);
            }
        }
        // Filtering keeps the insertion order, and that order matters because d and f stop at the
        // first adapter that accepts the socket.
        ArrayList filteredAdapters = new ArrayList();
        for (Object obj : allAdapters) {
            if (((n_2) obj).c()) {
                filteredAdapters.add(obj);
            }
        }
        this.c = filteredAdapters;
    }

    @Override
    public final k6.g_2 b(X509TrustManager trustManager) {
        X509TrustManagerExtensions networkSecurityTrustManagerExtensions;
        try {
            // This constructor can reject the trust manager with IllegalArgumentException. The
            // catch turns that into null so that b falls back to l8.a_2.
            networkSecurityTrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            networkSecurityTrustManagerExtensions = null;
        }
        k6.g_2 buildCertificateChainCleaner = networkSecurityTrustManagerExtensions != null ? new j8.b_2(trustManager, networkSecurityTrustManagerExtensions) : null;
        return buildCertificateChainCleaner == null ? new l8.a_2(c(trustManager)) : buildCertificateChainCleaner;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        k6.g_2.v(protocols, "protocols");
        // Only the first accepting adapter configures the socket. If none accepts it, the method
        // returns without changing the socket.
        for (Object adapter : this.c) {
            n_2 socketAdapter = (n_2) adapter;
            if (socketAdapter.a(sslSocket)) {
                socketAdapter.d(sslSocket, hostname, protocols);
                return;
            }
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        // Returns null when no kept adapter accepts the socket.
        for (Object adapter : this.c) {
            n_2 socketAdapter = (n_2) adapter;
            if (socketAdapter.a(sslSocket)) {
                return socketAdapter.b(sslSocket);
            }
        }
        return null;
    }

    @Override
    public final boolean h(String hostname) {
        k6.g_2.v(hostname, "hostname");
        // The answer comes from the platform's per-host network security policy, not from this
        // class.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}

/*
 * Configures ALPN on SSLSocket through the standard JDK API and reads back the negotiated
 * protocol. The static flag c is set once at class load. It is true when the Java specification
 * version converts to 9 or higher. When the version is absent or cannot be converted, it is true
 * only if SSLSocket has getApplicationProtocol. A version that converts to a value below 9 leaves
 * c false without the reflection check. d drops HTTP_1_0 from the requested protocols and installs
 * the remaining names as application protocols. f returns the negotiated name, or null when there
 * is none.
 */
package i8;

import a8.f0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import x6.n_2;

public final class j_2 extends m_2 {
    public static final boolean c;

    static {
        Integer specVersion;
        String javaSpecVersion = System.getProperty("java.specification.version");
        if (javaSpecVersion != null) {
            specVersion = r7.g_2.g1(javaSpecVersion);
        } else {
            specVersion = null;
        }
        boolean alpn = false;
        if (specVersion != null) {
            if (specVersion.intValue() >= 9) {
                alpn = true;
            }
        } else {
            // Reached only when the version gave no value; finding the method by reflection stands
            // in for the version check.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
                alpn = true;
            } catch (NoSuchMethodException unused) {
            }
        }
        c = alpn;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) {
        k6.g_2.v(protocols, "protocols");
        SSLParameters sslParams = sslSocket.getSSLParameters();
        ArrayList protocolStrings = new ArrayList();
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            Object protocol = it.next();
            // HTTP_1_0 is excluded from ALPN; every other protocol keeps its position in the list.
            if (protocol != f0_2.HTTP_1_0) {
                protocolStrings.add(protocol);
            }
        }
        ArrayList out = new ArrayList(n_2.v1(protocolStrings));
        Iterator<f0_2> it2 = protocolStrings.iterator();
        while (it2.hasNext()) {
            // Each remaining protocol is replaced by its l string, which is the value actually
            // offered during the handshake.
            out.add(it2.next().l);
        }
        Object[] finalArray = out.toArray(new String[0]);

        // The parameters are a separate object, so the protocols only take effect once it is
        // passed back to setSSLParameters.
        sslParams.setApplicationProtocols((String[]) finalArray);
        sslSocket.setSSLParameters(sslParams);
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        try {
            String protocol = sslSocket.getApplicationProtocol();
            // A null or empty result means no protocol was negotiated, and both map to null.
            if (protocol == null || k6.g_2.k(protocol, "")) {
                return null;
            }
            return protocol;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }
}

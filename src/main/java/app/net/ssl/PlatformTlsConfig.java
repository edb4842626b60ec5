/*
 * Builds OkHttp client builders whose TLS connections check servers against the system's default
 * trust store. The constructor creates one SSLContext over a wrapping trust manager and keeps its
 * socket factory. Every createBuilder call installs that same factory and trust manager on a fresh
 * builder.
 */
package app.net.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;

/**
 * The TLS setup for okhttp3: server certificates are checked as the platform checks them
 */
public class PlatformTlsConfig extends HttpClientConfig {

    /**
     * Created once in the constructor and shared by all builders this instance returns.
     */
    private SSLSocketFactory socketFactory;
    private X509TrustManager trustManager;

    public PlatformTlsConfig() {
        try {
            trustManager = new PlatformTrustManager(platformTrustManager());
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; the null random
            // source makes the context use its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Checked security exceptions are rethrown unchecked, so construction either yields a
            // usable factory or fails outright.
            throw new RuntimeException(e);
        }
    }

    @Override
    public OkHttpClient.Builder createBuilder() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp tries the TLS specs in this order; CLEARTEXT is what lets plain http URLs through
        // at all.
        builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        builder.sslSocketFactory(socketFactory, trustManager);
        return builder;
    }

    /**
     * The platform's default trust manager: the certificate authorities the system trusts.
     */
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // Takes the first manager the factory returns and assumes it is an X509TrustManager; any
        // other type fails this cast.
        return (X509TrustManager) factory.getTrustManagers()[0];
    }

    /**
     * A trust manager which accepts the server certificates that the platform's trust manager accepts.
     */
    private static class PlatformTrustManager implements X509TrustManager {
        private final X509TrustManager platform;

        PlatformTrustManager(X509TrustManager platform) {
            this.platform = platform;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Server chains pass or fail as the platform's manager decides; its
            // CertificateException propagates and aborts the handshake.
            platform.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platform.getAcceptedIssuers();
        }
    }
}

/*
 * Supplies the TLS pieces that RetrofitHelper hands to OkHttp: OkHttp's hostname verifier, plus a
 * socket factory and an X509 trust manager, both built from the platform's default trust store.
 * The methods that can fail catch every exception, log it and return null. RetrofitHelper then
 * rejects a null with Objects.requireNonNull.
 */
package com.platform.oms.net;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

class CertificationProvider {

    private static final String TAG = "CertificationProvider";

    public static HostnameVerifier provideHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }

    public static SSLSocketFactory provideSslSocketFactory() {
        try {
            TrustManagerFactory trustManagerFactory = provideTrustManagerFactory();
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; trust comes only from the
            // default trust managers.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            UCLogUtil.e(TAG,e);
        }
        return null;
    }

    private static TrustManagerFactory provideTrustManagerFactory() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the system's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            return trustManagerFactory;
        } catch (Exception e) {
            UCLogUtil.e(TAG,e);
        }
        return null;
    }

    public static X509TrustManager provideTrustManagerForCertificates() {
        try {
            // A null factory from the helper makes the next line throw, and the catch below turns
            // that into a null return.
            TrustManagerFactory trustManagerFactory = provideTrustManagerFactory();
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp needs a single X509TrustManager. If the default factory yields several, or
            // one of another kind, the thrown IllegalStateException is caught and logged, and null
            // is returned.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        return null;
    }
}

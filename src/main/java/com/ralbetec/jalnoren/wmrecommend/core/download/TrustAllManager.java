/*
 * Behaves like LenientTrustManager: both trust checks return for any certificate chain without
 * throwing, and getAcceptedIssuers returns an empty array.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import com.meituan.robust.ChangeQuickRedirect;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

//信任所有证书
public final class TrustAllManager implements X509TrustManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // A new empty array is returned on each call.
        return new X509Certificate[0];
    }
}

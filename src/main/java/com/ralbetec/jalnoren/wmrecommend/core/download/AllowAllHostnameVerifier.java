/*
 * A hostname verifier that returns true for every host name and session, so it never rejects a
 * host.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import com.meituan.robust.ChangeQuickRedirect;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        return true;
    }
}

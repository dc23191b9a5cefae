// Stand-in for com.tencent.smtt.export.external.interfaces.SslError of the X5 web view
// (tbssdk 44286, which is on the class path). It has the jar's members, checked with javap, plus
// the SSL_* error codes the app tests with hasError; the jar's interface lacks them. The codes are
// the platform's android.net.http.SslError values: the jar's system web view wrapper
// (SystemWebViewClient) passes hasError's argument to android.net.http.SslError unchanged.
// This source shadows the jar's class: when packaging, the jar's SslError.class must be left out.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    int SSL_NOTYETVALID = android.net.http.SslError.SSL_NOTYETVALID;
    int SSL_EXPIRED = android.net.http.SslError.SSL_EXPIRED;
    int SSL_IDMISMATCH = android.net.http.SslError.SSL_IDMISMATCH;
    int SSL_UNTRUSTED = android.net.http.SslError.SSL_UNTRUSTED;
    int SSL_DATE_INVALID = android.net.http.SslError.SSL_DATE_INVALID;
    int SSL_INVALID = android.net.http.SslError.SSL_INVALID;

    SslCertificate getCertificate();

    boolean addError(int error);

    boolean hasError(int error);

    int getPrimaryError();

    String getUrl();
}

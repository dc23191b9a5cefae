/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid, vendor aar, not served by any registry).
 * It answers as the SDK does on a device without OAID support: the app certificate is checked
 * (it must parse as an X.509 certificate), then InitSdk reports "device not supported" (1008612),
 * or "cert not init or check not pass" (1008616) when no valid certificate was given. It never
 * calls the listener and never makes up an identifier.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20240726;

    public static final int INIT_ERROR_CERT_ERROR = 1008616;
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static boolean certValid;
    private static long globalTimeout;

    public static boolean InitCert(Context context, String cert) {
        certValid = false;
        if (cert == null || cert.isEmpty()) {
            return false;
        }
        try {
            CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));
            certValid = true;
        } catch (Exception e) {
            certValid = false;
        }
        return certValid;
    }

    public static void setGlobalTimeout(long timeout) {
        globalTimeout = timeout;
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        if (!certValid) {
            return INIT_ERROR_CERT_ERROR;
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}

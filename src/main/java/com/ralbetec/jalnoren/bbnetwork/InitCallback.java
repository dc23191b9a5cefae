package com.ralbetec.jalnoren.bbnetwork;

import java.io.InputStream;
import java.util.Map;

/**
 * What the host app gives the network library at NetworkManager.init.
 */
public interface InitCallback {

    /**
     * Certificates to trust, or null for the system trust store.
     */
    InputStream[] getTrustManager();

    /**
     * Adds the app's common fields to a business request header.
     */
    void setCommonHeaderInfo(Map<String, String> headerMap);

    /**
     * Reports an exception thrown by a response callback.
     */
    void uncaughtException(String message, Throwable throwable);
}

package com.jalnoren.aiolos.interfaces;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 外部提供ssl验证；返回null时使用SDK内部的
 */
public interface IGetTrustManagerCallback {

    TrustManager[] getTrustManager();

    X509TrustManager getX509TrustManager();
}

/*
 * Gives the HTTP layer the platform's default certificate trust managers, passes form posts on to
 * HttpManager, and turns a response body into a JSONObject. The body is decrypted with AesCipher
 * when the same config flag that encrypts request headers is set. One eagerly created instance
 * serves every caller, while trust managers are built anew on each call.
 */
package com.jalnoren.aiolos.header;

import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.util.LogUtil2;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class TrustedHttpHelper {

    private static final TrustedHttpHelper instance = new TrustedHttpHelper();

    private TrustedHttpHelper() {
    }

    public static synchronized TrustedHttpHelper getInstance() {
        return instance;
    }

    public TrustManager[] getTrustManagers() {
        LogUtil2.info("SDK内部获取TrustManager");
        return createDefaultTrustManagers();
    }

    public X509TrustManager getTrustManager() {
        // Returns the first X509 manager in the default array; the exception is thrown only if
        // there is none.
        for (TrustManager trustManager : createDefaultTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    // 使用系统默认的证书校验
    private static TrustManager[] createDefaultTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trust store.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            // Security exceptions are wrapped in an unchecked exception, so callers need no
            // checked handling.
            throw new IllegalStateException(e);
        }
    }

    public void enqueueRequest(String requestUrl, Map<String, String> params, Callback responseCallback, final String requestTag) {
        HttpManager.getInstance().postFormWithHeader(requestUrl, params, responseCallback, requestTag);
    }


    public JSONObject parseResponse(final String requestTag, Response response) {
        try {
            // An OkHttp body can be read only once, so the response body is consumed here; a null
            // body ends in a NullPointerException that is rethrown below.
            String responseData = response.body().string();
            LogUtil2.info(requestTag + "responseData：" + responseData);

            String decodeStr = responseData;
            if (AiolosConfig.getInstance().isEnCodeRequestData()) {
                decodeStr = AesCipher.decrypt(responseData);
            }
            LogUtil2.info(requestTag + "decodeStr：" + decodeStr);

            JSONObject jsonObject = new JSONObject(decodeStr);
            LogUtil2.info(requestTag + "jsonObject：" + jsonObject.toString());
            return jsonObject;
        } catch (Throwable throwable) {
            // Any Throwable, including IOException and JSONException, reaches the caller unchanged
            // and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // After erasure the cast is unchecked, so the compiler accepts throwing a checked
        // exception here; the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}

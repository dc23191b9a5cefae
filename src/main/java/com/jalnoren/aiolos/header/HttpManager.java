/*
 * Holds one process-wide OkHttp client and offers asynchronous POST helpers that send forms or
 * string bodies through it. Every request passes an interceptor that adds a user agent, an encoded
 * client header, the time-zone offset, a fresh request ID and, when available, an app language.
 * For a fixed set of device and login endpoints, the interceptor also swaps the URL for a signed
 * one built from that same header. Timeouts, TLS setup, hostname check and the persistent cookie
 * jar are read from the config and core singletons whenever buildClient runs.
 */
package com.jalnoren.aiolos.header;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jalnoren.aiolos.crypto.AesCipher;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.TimeUtils;
import com.ralbetec.android.base.util.LanguageUtil;
import com.ralbetec.jalnoren.network.persistentcookiejar.PersistentCookieJar;
import com.ralbetec.jalnoren.network.persistentcookiejar.cache.SetCookieCache;
import com.ralbetec.jalnoren.network.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpManager {

    /**
     * Created eagerly when the class loads, so buildClient reads AiolosConfig and AiolosCore at
     * that moment and those must already supply timeouts, trust managers and the Application; an
     * exception there fails class initialization.
     */
    private static final HttpManager instance = new HttpManager();
    private OkHttpClient okHttpClient;
    private Context context;
    /**
     * Filled lazily by getUserAgent and reused for the rest of the process.
     */
    private String userAgent;

    /**
     * Hosts listed here are refused by the hostname verifier; with the array empty as written,
     * this list refuses none.
     */
    private static String[] trustedHosts = {};

    private HttpManager() {
        buildClient();
    }

    /**
     * May be called again to replace the client; each call rereads the timeouts in seconds and
     * also creates a new cookie jar and hostname verifier.
     */
    public void buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(AiolosConfig.getInstance().getConnectTimeout(), TimeUnit.SECONDS)
                .writeTimeout(AiolosConfig.getInstance().getWriteTimeout(), TimeUnit.SECONDS)
                .readTimeout(AiolosConfig.getInstance().getReadTimeout(), TimeUnit.SECONDS)
                .sslSocketFactory(createSslSocketFactory(), AiolosCore.getInstance().getX509TrustManager())
                .cookieJar(createCookieJar())
                .hostnameVerifier(createHostnameVerifier())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // 生成随机 UUID 作为 RequestID
                        String RequestID = DeviceInfo.getRandomUuid();

                        Request request = chain.request();
                        String url = request.url().toString();
                        LogUtil2.info("【请求】:cur url = " + url);

                        // ClientHeaderInfo 是头部的基本信息，用于计算签名
                        String encodeHeader = "";
                        try {
                            // If building the header throws, the request still goes out with an
                            // empty ClientHeaderInfo, and signUrl below receives that same empty
                            // string.
                            encodeHeader = HeaderUtils.buildEncodedHeader(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 添加头部公共参数
                        Request.Builder builder = request.newBuilder()
                                .url(url)
                                .addHeader("User-Agent", getUserAgent())
                                .addHeader("ClientHeaderInfo", encodeHeader)  //请求基本信息
                                .addHeader("Accept-TimeZone", TimeUtils.getTimeZoneOffsetString())  //时区
                                .addHeader("Request-ID", RequestID);  //请求ID
                        String acceptLanguage = LanguageUtil.getAcceptAppLanguage();
                        if (!TextUtils.isEmpty(acceptLanguage)) {
                            builder.addHeader("Accept-Language", acceptLanguage);
                        }
                        // 某些接口需要签名，在这里进行签名
                        if (needsEncryption(url)) {
                            // Signing gets the original request and the same encoded header sent
                            // as ClientHeaderInfo; the builder keeps every header added above and
                            // only its URL changes.
                            url = ApiUrls.signUrl(encodeHeader, request);
                            LogUtil2.info("【请求】:end url = " + url);
                            builder.url(url);
                        }
                        request = builder.build();
                        return chain.proceed(request);
                    }
                });
        okHttpClient = builder.build();
    }

    private boolean needsEncryption(String url) {
        // A plain substring test on the full URL, so any URL whose path or query contains one of
        // these segments is signed.
        return url.contains("ActionData/DeviceInit") ||
                url.contains("ActionData/Register") ||
                url.contains("ActionData/Token") ||
                url.contains("ActionData/LoginAction") ||
                url.contains("ActionData/UpdateTag") ||
                url.contains("ActionData/CollapseInfo");
    }

    private SSLSocketFactory createSslSocketFactory() {
        try {
            // Uses the core's trust managers and no key managers, so no client certificate is
            // offered; setup errors are rethrown as RuntimeException.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, AiolosCore.getInstance().getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 列表中的主机直接拒绝，其余按默认规则校验主机名
     */
    private HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (TextUtils.isEmpty(hostname)) {
                    return false;
                }
                // A host passes only if it is absent from trustedHosts and the platform default
                // verifier also accepts it for this session.
                return !Arrays.asList(trustedHosts).contains(hostname)
                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    private PersistentCookieJar createCookieJar() {
        LogUtil2.info("设置cookiejar");
        // Uses the Application from AiolosCore rather than the context field, so the jar can be
        // built before setContext is called.
        Application application = AiolosCore.getInstance().getApplication();
        return new PersistentCookieJar(application, new SetCookieCache(), new SharedPrefsCookiePersistor(application));
    }

    private String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            initUserAgent();
        }
        return userAgent;
    }

    private void initUserAgent() {
        String appName = AiolosConfig.appName;
        String appVersion = AiolosConfig.appVersion;
        String model = "";
        try {
            model = Build.MODEL; //手机型号
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each missing part gets a fixed placeholder word, so the agent always keeps its model,
        // release and country slots.
        if (TextUtils.isEmpty(model)) {
            model = "model";
        }
        String buildVersion = Build.VERSION.RELEASE; //设备的软件版本号
        if (TextUtils.isEmpty(buildVersion)) {
            buildVersion = "buildVersion";
        }
        String country = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(country)) {
            country = "country";
        }
        try {
            // URL-encoded as a whole: app App, version 1.0, model X1, release 13 and country US
            // turn App/1.0(X1;android 13;US) into App%2F1.0%28X1%3Bandroid+13%3BUS%29.
            userAgent = URLEncoder.encode(appName + "/"
                    + appVersion + "(" + model + ";"
                    + "android " + buildVersion
                    + ";" + country + ")", "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            userAgent = "errorAgent";
        }
        LogUtil2.info("【请求】:User-Agent = " + userAgent);
    }

    public static synchronized HttpManager getInstance() {
        return instance;
    }

    /**
     * The interceptor passes this to HeaderUtils on every request; requests made before the first
     * call pass null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns at once and the outcome reaches callback on an OkHttp dispatcher thread; a null or
     * empty map sends an empty form.
     */
    public void postForm(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            if (params.size() > 0) {
                for (Map.Entry<String, String> item : params.entrySet()) {
                    builder.add(item.getKey(), item.getValue());
                }
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        okHttpClient.newCall(request).enqueue(callback);
    }


    /**
     * When encryption is enabled, the body sent is the result of AesCipher.encrypt. Any exception
     * is printed and then passed to the callback's onFailure with a null call.
     */
    public void postData(String url, String data, Callback callback) {
        try {
            if (AiolosConfig.getInstance().isEnCodeRequestData()) {
                data = AesCipher.encrypt(data);
            }

            MediaType MEDIA_TYPE_MARKDOWN
                    = MediaType.parse("application/octet-stream; charset=utf-8");
            // The body is the string's UTF-8 bytes under application/octet-stream, whether or not
            // it was encrypted.
            RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, data);
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();

            okHttpClient.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(null, new IOException(e));
            }
        }
    }


    /**
     * Same as postForm plus an sve header holding headValue; the interceptor still adds the common
     * headers on top.
     */
    public void postFormWithHeader(String url, Map<String, String> params, Callback callback, String headValue) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            if (params.size() > 0) {
                for (Map.Entry<String, String> item : params.entrySet()) {
                    builder.add(item.getKey(), item.getValue());
                }
            }
        }
        Request request = new Request.Builder()
                .addHeader("sve", headValue)
                .url(url)
                .post(builder.build())
                .build();
        okHttpClient.newCall(request).enqueue(callback);
    }
}

package com.ralbetec.jalnoren.network;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.SSLUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * The network stack behind BBNetwork. The default instance uses the shared HttpClient and
 * RetrofitClient; a named instance gets its own. Requests whose dynamic-header names a BaseHeader
 * class get that header's encrypted ClientHeaderInfo and signature parameters.
 */
class BBNetworkImpl implements IBBNetwork {
    static final String DYNAMIC_HEADER = "dynamic-header";

    private final HttpClient mHttpClient;
    private final RetrofitClient mRetrofitClient;
    private final String mCustomId;
    /** Header class used for requests that carry no dynamic-header; null for none. */
    private final String mDefaultHeaderName;
    private final Map<String, BaseHeader> mHeaders = new ConcurrentHashMap<>();
    private volatile EncryptTypeEnum mEncryptType = EncryptTypeEnum.XXTEA;
    private volatile boolean mDebug;

    BBNetworkImpl() {
        this(null, null, HttpClient.getInstance(), RetrofitClient.getInstance());
    }

    BBNetworkImpl(String customId) {
        this(customId, null);
    }

    BBNetworkImpl(String customId, String customHeaders) {
        this(customId, customHeaders, new HttpClient(), RetrofitClient.getNewInstance());
    }

    private BBNetworkImpl(String customId, String customHeaders, HttpClient httpClient, RetrofitClient retrofitClient) {
        mCustomId = customId;
        mDefaultHeaderName = customHeaders;
        mHttpClient = httpClient;
        mRetrofitClient = retrofitClient;
        // Answers of enqueued calls come on the main thread, as Retrofit's Android platform hands
        // them over on a device (elsewhere Retrofit calls back on OkHttp's thread).
        Handler mainThread = new Handler(Looper.getMainLooper());
        mRetrofitClient.getRetrofitBuilder().callbackExecutor(mainThread::post);
        mHttpClient.setHeaderInterceptor(new HeaderInterceptor());
    }

    @Override
    public IBBNetwork setBaseUrl(String baseUrl) {
        mRetrofitClient.setBaseUrl(baseUrl);
        return this;
    }

    @Override
    public IBBNetwork setConnectTimeout(long timeout) {
        mHttpClient.setConnectTimeout(timeout);
        return this;
    }

    @Override
    public IBBNetwork setReadTimeout(long timeout) {
        mHttpClient.setReadTimeout(timeout);
        return this;
    }

    @Override
    public IBBNetwork setWriteTimeout(long timeout) {
        mHttpClient.setWriteTimeout(timeout);
        return this;
    }

    @Override
    public IBBNetwork addInterceptor(Interceptor interceptor) {
        mHttpClient.addInterceptor(interceptor);
        return this;
    }

    @Override
    public IBBNetwork addNetworkInterceptor(Interceptor interceptor) {
        mHttpClient.addNetworkInterceptor(interceptor);
        return this;
    }

    @Override
    public IBBNetwork setCookie(boolean isUse) {
        mHttpClient.setCookie(isUse, null);
        return this;
    }

    @Override
    public IBBNetwork setCookie(boolean isUse, SharedPreferences sharedPreferences) {
        mHttpClient.setCookie(isUse, sharedPreferences);
        return this;
    }

    @Override
    public IBBNetwork setSslSocketFactory(InputStream... certificates) {
        mHttpClient.setSslParams(SSLUtils.getSslSocketFactory(certificates));
        return this;
    }

    @Override
    public IBBNetwork setSslSocketFactory(InputStream bksFile, String password, InputStream... certificates) {
        mHttpClient.setSslParams(SSLUtils.getSslSocketFactory(bksFile, password, certificates));
        return this;
    }

    @Override
    public IBBNetwork setSslSocketFactory() {
        mHttpClient.setSslParams(SSLUtils.getSslSocketFactory());
        return this;
    }

    @Override
    public IBBNetwork hostnameVerifier(HostnameVerifier hostnameVerifier) {
        mHttpClient.setHostnameVerifier(hostnameVerifier);
        return this;
    }

    @Override
    public IBBNetwork addCustomHeader(BaseHeader header) {
        if (header != null) {
            mHeaders.put(header.getClass().getName(), header);
        }
        return this;
    }

    @Override
    public IBBNetwork setHeaders(Map<String, String> headers) {
        BaseHeader.setCommonHeaders(headers);
        return this;
    }

    @Override
    public IBBNetwork setCacheTime(long cacheTime) {
        mHttpClient.setCacheTime(cacheTime);
        return this;
    }

    @Override
    public long getCacheTime() {
        return mHttpClient.getCacheTime();
    }

    @Override
    public IBBNetwork setCacheMaxSize(long cacheMaxSize) {
        mHttpClient.setCacheMaxSize(cacheMaxSize);
        return this;
    }

    @Override
    public long getCacheMaxSize() {
        return mHttpClient.getCacheMaxSize();
    }

    @Override
    public IBBNetwork setCacheVersion(int cacheVersion) {
        mHttpClient.setCacheVersion(cacheVersion);
        return this;
    }

    @Override
    public IBBNetwork setCacheDirectory(File directory) {
        mHttpClient.setCacheDirectory(directory);
        return this;
    }

    @Override
    public File getCacheDirectory() {
        return mHttpClient.getCacheDirectory();
    }

    @Override
    public IBBNetwork setCacheMode(CacheMode cacheMode) {
        mHttpClient.setCacheMode(cacheMode);
        return this;
    }

    @Override
    public IBBNetwork addConverterFactory(Converter.Factory factory) {
        mRetrofitClient.addConverterFactory(factory);
        return this;
    }

    @Override
    public IBBNetwork addCallAdapterFactory(CallAdapter.Factory factory) {
        mRetrofitClient.addCallAdapterFactory(factory);
        return this;
    }

    @Override
    public IBBNetwork setLog(boolean log) {
        mHttpClient.setLog(log);
        return this;
    }

    @Override
    public IBBNetwork setDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    @Override
    public boolean isDebug() {
        return mDebug;
    }

    @Override
    public IBBNetwork shieldedInformationAcquisition(boolean shield) {
        BaseHeader.setShieldedInformation(shield);
        return this;
    }

    @Override
    public IBBNetwork setEncryptType(EncryptTypeEnum encryptType) {
        if (encryptType != null) {
            mEncryptType = encryptType;
        }
        return this;
    }

    @Override
    public EncryptTypeEnum getEncryptTypeEnum() {
        return mEncryptType;
    }

    @Override
    public <T> T create(Class<T> service) {
        return mRetrofitClient.getRetrofit(null, mHttpClient).create(service);
    }

    @Override
    public <T> T create(Class<T> service, OkHttpClient okHttpClient) {
        return mRetrofitClient.getRetrofit(okHttpClient, mHttpClient).create(service);
    }

    /**
     * The header named by the request's dynamic-header: one registered with addCustomHeader, else
     * a new instance of that class (kept for later requests). Null when the class can't be made.
     */
    BaseHeader findHeader(String className) {
        BaseHeader header = mHeaders.get(className);
        if (header != null) {
            return header;
        }
        try {
            Class<?> clazz = Class.forName(className);
            if (BaseHeader.class.isAssignableFrom(clazz)) {
                header = (BaseHeader) clazz.getDeclaredConstructor().newInstance();
                BaseHeader old = mHeaders.putIfAbsent(className, header);
                return old != null ? old : header;
            }
        } catch (Exception | LinkageError e) {
            Log.e("bbnetwork", "[" + mCustomId + "] header class not usable: " + className, e);
        }
        return null;
    }

    /**
     * Replaces the dynamic-header marker by the headers and signature of the BaseHeader it names.
     */
    class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String headerName = request.header(DYNAMIC_HEADER);
            if (TextUtils.isEmpty(headerName)) {
                headerName = mDefaultHeaderName;
            }
            if (TextUtils.isEmpty(headerName)) {
                return chain.proceed(request);
            }
            Request plain = request.newBuilder().removeHeader(DYNAMIC_HEADER).build();
            BaseHeader header = findHeader(headerName.trim());
            if (header == null) {
                return chain.proceed(plain);
            }
            Request signed;
            try {
                signed = header.getHeaderStr(plain);
            } catch (RuntimeException e) {
                // Missing keys or signature module: the request fails instead of crashing the call
                // thread.
                throw new IOException("header " + headerName + " failed", e);
            }
            return chain.proceed(signed);
        }
    }
}

package com.ralbetec.jalnoren.network;

import android.content.SharedPreferences;
import android.util.Log;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.network.persistentcookiejar.PersistentCookieJar;
import com.ralbetec.jalnoren.network.persistentcookiejar.cache.SetCookieCache;
import com.ralbetec.jalnoren.network.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.ralbetec.jalnoren.network.util.SSLUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the OkHttp settings of one network instance and builds its OkHttpClient. The client is
 * built on first use and again after any setting changes; clients already handed out keep the
 * settings they were built with.
 */
public class HttpClient {
    private static final String TAG = "bbnetwork";
    private static volatile HttpClient instance;

    private final OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();
    private final List<Interceptor> mInterceptors = new CopyOnWriteArrayList<>();
    private final List<Interceptor> mNetworkInterceptors = new CopyOnWriteArrayList<>();
    private Interceptor mHeaderInterceptor;
    private OkHttpClient mOkHttpClient;
    private Cache mCache;

    private File mCacheDirectory;
    private long mCacheMaxSize;
    private long mCacheTime;
    private int mCacheVersion;
    private CacheMode mCacheMode = CacheMode.DEFAULT;
    private boolean mLog;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    HttpClient() {
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = build();
        }
        return mOkHttpClient;
    }

    private OkHttpClient build() {
        OkHttpClient.Builder builder = mBuilder;
        builder.interceptors().clear();
        builder.networkInterceptors().clear();
        if (mLog) {
            builder.addInterceptor(new LogInterceptor());
        }
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        // The header interceptor runs after every added interceptor, so it sees the dynamic-header
        // that those may have set.
        if (mHeaderInterceptor != null) {
            builder.addInterceptor(mHeaderInterceptor);
        }
        if (mCacheDirectory != null && mCacheMaxSize > 0) {
            File cacheDir = new File(mCacheDirectory, String.valueOf(mCacheVersion));
            if (mCache == null || !mCache.directory().equals(cacheDir) || mCache.maxSize() != mCacheMaxSize) {
                mCache = new Cache(cacheDir, mCacheMaxSize);
            }
            builder.cache(mCache);
            if (mCacheMode == CacheMode.DEFAULT && mCacheTime > 0) {
                builder.addInterceptor(new CacheFallbackInterceptor(mCacheTime));
            }
        } else {
            builder.cache(null);
        }
        for (Interceptor interceptor : mNetworkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        return builder.build();
    }

    private synchronized void changed() {
        mOkHttpClient = null;
    }

    synchronized void setHeaderInterceptor(Interceptor interceptor) {
        mHeaderInterceptor = interceptor;
        changed();
    }

    synchronized void setConnectTimeout(long seconds) {
        mBuilder.connectTimeout(seconds, TimeUnit.SECONDS);
        changed();
    }

    synchronized void setReadTimeout(long seconds) {
        mBuilder.readTimeout(seconds, TimeUnit.SECONDS);
        changed();
    }

    synchronized void setWriteTimeout(long seconds) {
        mBuilder.writeTimeout(seconds, TimeUnit.SECONDS);
        changed();
    }

    synchronized void addInterceptor(Interceptor interceptor) {
        if (interceptor != null && !mInterceptors.contains(interceptor)) {
            mInterceptors.add(interceptor);
            changed();
        }
    }

    synchronized void addNetworkInterceptor(Interceptor interceptor) {
        if (interceptor != null && !mNetworkInterceptors.contains(interceptor)) {
            mNetworkInterceptors.add(interceptor);
            changed();
        }
    }

    /**
     * With sharedPreferences null the cookies go to the library's own preferences file.
     */
    synchronized void setCookie(boolean use, SharedPreferences sharedPreferences) {
        if (!use) {
            mBuilder.cookieJar(CookieJar.NO_COOKIES);
        } else {
            SharedPrefsCookiePersistor persistor = sharedPreferences != null
                    ? new SharedPrefsCookiePersistor(sharedPreferences)
                    : new SharedPrefsCookiePersistor(BBModuleManager.getContext());
            mBuilder.cookieJar(new PersistentCookieJar(new SetCookieCache(), persistor));
        }
        changed();
    }

    synchronized void setSslParams(SSLUtils.SSLParams sslParams) {
        if (sslParams != null && sslParams.sslSocketFactory != null && sslParams.trustManager != null) {
            mBuilder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
            changed();
        }
    }

    synchronized void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        if (hostnameVerifier != null) {
            mBuilder.hostnameVerifier(hostnameVerifier);
            changed();
        }
    }

    synchronized void setCacheDirectory(File directory) {
        mCacheDirectory = directory;
        changed();
    }

    synchronized File getCacheDirectory() {
        return mCacheDirectory;
    }

    synchronized void setCacheMaxSize(long bytes) {
        mCacheMaxSize = bytes;
        changed();
    }

    synchronized long getCacheMaxSize() {
        return mCacheMaxSize;
    }

    synchronized void setCacheTime(long seconds) {
        mCacheTime = seconds;
        changed();
    }

    synchronized long getCacheTime() {
        return mCacheTime;
    }

    synchronized void setCacheVersion(int version) {
        mCacheVersion = version;
        changed();
    }

    synchronized void setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode == null ? CacheMode.DEFAULT : cacheMode;
        changed();
    }

    synchronized void setLog(boolean log) {
        mLog = log;
        changed();
    }

    /**
     * When a GET fails for lack of network, answers from the HTTP cache if the stored copy is not
     * older than cacheTime seconds; otherwise the failure stands.
     */
    static class CacheFallbackInterceptor implements Interceptor {
        private final long cacheTime;

        CacheFallbackInterceptor(long cacheTime) {
            this.cacheTime = cacheTime;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (!"GET".equals(request.method())) {
                    throw e;
                }
                Request cacheRequest = request.newBuilder()
                        .cacheControl(new CacheControl.Builder()
                                .onlyIfCached()
                                .maxStale((int) Math.min(Integer.MAX_VALUE, cacheTime), TimeUnit.SECONDS)
                                .build())
                        .build();
                Response cached = chain.proceed(cacheRequest);
                // OkHttp answers 504 when only-if-cached finds nothing usable.
                if (cached.code() == 504) {
                    cached.close();
                    throw e;
                }
                return cached;
            }
        }
    }

    static class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            try {
                Response response = chain.proceed(request);
                Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
                        + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                return response;
            } catch (IOException e) {
                Log.d(TAG, "<-- FAILED " + request.url() + ": " + e);
                throw e;
            }
        }
    }
}

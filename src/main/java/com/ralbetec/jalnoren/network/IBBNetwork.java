package com.ralbetec.jalnoren.network;

import android.content.SharedPreferences;

import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.header.BaseHeader;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * One configured network stack (OkHttp client + Retrofit) as handed out by BBNetwork. Setters
 * return the same instance so they can be chained; timeouts and cache times are in seconds.
 */
public interface IBBNetwork {

    IBBNetwork setBaseUrl(String baseUrl);

    IBBNetwork setConnectTimeout(long timeout);

    IBBNetwork setReadTimeout(long timeout);

    IBBNetwork setWriteTimeout(long timeout);

    IBBNetwork addInterceptor(Interceptor interceptor);

    IBBNetwork addNetworkInterceptor(Interceptor interceptor);

    IBBNetwork setCookie(boolean isUse);

    IBBNetwork setCookie(boolean isUse, SharedPreferences sharedPreferences);

    IBBNetwork setSslSocketFactory(InputStream... certificates);

    IBBNetwork setSslSocketFactory(InputStream bksFile, String password, InputStream... certificates);

    IBBNetwork setSslSocketFactory();

    IBBNetwork hostnameVerifier(HostnameVerifier hostnameVerifier);

    /**
     * Registers a header for the requests whose dynamic-header names its class.
     */
    IBBNetwork addCustomHeader(BaseHeader header);

    /**
     * Common fields added to the header map of every request.
     */
    IBBNetwork setHeaders(Map<String, String> headers);

    IBBNetwork setCacheTime(long cacheTime);

    long getCacheTime();

    IBBNetwork setCacheMaxSize(long cacheMaxSize);

    long getCacheMaxSize();

    IBBNetwork setCacheVersion(int cacheVersion);

    IBBNetwork setCacheDirectory(File directory);

    File getCacheDirectory();

    IBBNetwork setCacheMode(CacheMode cacheMode);

    IBBNetwork addConverterFactory(Converter.Factory factory);

    IBBNetwork addCallAdapterFactory(CallAdapter.Factory factory);

    IBBNetwork setLog(boolean log);

    IBBNetwork setDebug(boolean debug);

    boolean isDebug();

    /**
     * With true, device identifiers (Android id, MAC, IMEI, serial, device name) are left out of
     * the request headers.
     */
    IBBNetwork shieldedInformationAcquisition(boolean shield);

    IBBNetwork setEncryptType(EncryptTypeEnum encryptType);

    EncryptTypeEnum getEncryptTypeEnum();

    /**
     * @throws IllegalStateException when no base URL is set
     */
    <T> T create(Class<T> service);

    /**
     * Same as create(Class) but the requests go through the given client.
     */
    <T> T create(Class<T> service, OkHttpClient okHttpClient);
}

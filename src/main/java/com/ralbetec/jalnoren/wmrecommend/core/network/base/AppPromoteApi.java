/*
 * Creates the app-promotion service object once and builds the full URLs of the three
 * app-promotion endpoints from the configured domain. getService configures the shared BBNetwork
 * singleton, adding a converter and, in demo-header mode, encryption and cache settings, plus an
 * optional logging interceptor, then creates the service with an OkHttp client. Later calls reuse
 * the volatile field. The URL getters choose a development or production host from the debug flag,
 * switch to http in HTTP mode and pass the result through BBNetWorkHelper.resolveUrl.
 * HttpLogInterceptor uses these getters as its match prefixes.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.wmrecommend.base.WMRBaseConfig;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMREncryptUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRStringUtil;
import com.ralbetec.jalnoren.wmrecommend.core.WMRCoreImpl;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;

import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClientByCloned;

/**
 * AppPromote服务封装的Api
 */
public final class AppPromoteApi {
    /**
     * Every PatchProxy.proxy call in this class receives this field; when the proxy reports a
     * supported result, that result is returned instead of the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked lock in getService hands a fully created service to
     * other threads.
     */
    public static volatile AppPromoteService service;
    public static String decodedValue = "";

    static {
        try {
            // Decodes a base64 constant as UTF-8 text; a failure only prints the stack trace and
            // leaves the field as the empty string.
            decodedValue = new String(WMREncryptUtil.base64Decode("MDcwYjhiZTg4ZjA1NDM0YjkxMGVjYTU2YWFmODkxNTQ=".getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static AppPromoteService getService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], AppPromoteService.class);
        if (proxy.isSupported) {
            return (AppPromoteService) proxy.result;
        }
        // The outer check skips the lock once the service exists; the inner check ensures only one
        // thread configures BBNetwork and creates the service.
        if (service == null) {
            synchronized (AppPromoteApi.class) {
                if (service == null) {
                    if (!TextUtils.isEmpty(WMRCoreImpl.getInstance().getConfig().getHeadInDemoMode())) {
                        BBNetwork.getInstance().setEncryptType(EncryptTypeEnum.AES).addConverterFactory(new EncryptConverterFactory(new Gson())).hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier()).setCookie(true).setCacheMode(CacheMode.DEFAULT).setCacheMaxSize(10485760L).setCacheTime(2592000L).setCacheVersion(WMRStringUtil.getVersionCode("4.2.0")).setBaseUrl(BBNetWorkHelper.resolveUrl("http://appmange." + NetworkImpl.getInstance().getConfig().getDomainInfo()));
                    } else {
                        BBNetwork.getInstance().addConverterFactory(new EncryptConverterFactory(new Gson()));
                    }
                    // Constructing the interceptor calls the three URL getters below, so they read
                    // the config at this point.
                    if (NetworkImpl.getInstance().getConfig().isDebug() || WMRBaseConfig.isShowLog()) {
                        BBNetwork.getInstance().addInterceptor(new HttpLogInterceptor());
                    }
                    new OkHttpClientByCloned();
                    // Uses the cloned builder when one is available and falls back to a fresh
                    // builder when it is null.
                    OkHttpClient.Builder builder = OkHttpClientByCloned.getBuilder();
                    if (builder == null) {
                        builder = new OkHttpClient.Builder();
                    }
                    // If create throws IllegalStateException, the base URL is set to the appmange
                    // host and creation is tried once more; a second failure leaves service null,
                    // so the next call starts over.
                    try {
                        service = BBNetwork.getInstance().create(AppPromoteService.class, builder.build());
                    } catch (IllegalStateException e1) {
                        BBNetwork.getInstance().setBaseUrl(BBNetWorkHelper.resolveUrl("http://appmange." + NetworkImpl.getInstance().getConfig().getDomainInfo()));
                        service = BBNetwork.getInstance().create(AppPromoteService.class, builder.build());
                        e1.printStackTrace();
                    }
                }
            }
        }
        return service;
    }

    public static String getPromoteRecommendsUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String baseUrl = new StringBuilder(NetworkImpl.getInstance().getConfig().isDebug() ? "https://apppromoteapi.development.platform." : "https://apppromoteapi.").append(NetworkImpl.getInstance().getConfig().getDomainInfo()).append("/").toString();
        return BBNetWorkHelper.resolveUrl(new StringBuilder().append(WMRCoreImpl.getInstance().isHttpMode() ? baseUrl.replace("https:", "http:") : baseUrl).append("AppPromote/Recommends").toString());
    }

    public static String getPromoteStatsUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Production uses a separate apppromotestats host, while debug shares the development
        // apppromoteapi host with the other two endpoints.
        String baseUrl = new StringBuilder(NetworkImpl.getInstance().getConfig().isDebug() ? "https://apppromoteapi.development.platform." : "https://apppromotestats.").append(NetworkImpl.getInstance().getConfig().getDomainInfo()).append("/").toString();
        return BBNetWorkHelper.resolveUrl(new StringBuilder().append(WMRCoreImpl.getInstance().isHttpMode() ? baseUrl.replace("https:", "http:") : baseUrl).append("AppPromote/Stats").toString());
    }

    public static String getAgdDataUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Uses the same hosts as the recommends URL and differs only in the appended path.
        String baseUrl = new StringBuilder(NetworkImpl.getInstance().getConfig().isDebug() ? "https://apppromoteapi.development.platform." : "https://apppromoteapi.").append(NetworkImpl.getInstance().getConfig().getDomainInfo()).append("/").toString();
        return BBNetWorkHelper.resolveUrl(new StringBuilder().append(WMRCoreImpl.getInstance().isHttpMode() ? baseUrl.replace("https:", "http:") : baseUrl).append("AppPromote/GetAppAgdData").toString());
    }
}

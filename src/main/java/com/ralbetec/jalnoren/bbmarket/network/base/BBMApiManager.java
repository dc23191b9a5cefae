package com.ralbetec.jalnoren.bbmarket.network.base;

import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.bbmarket.network.SourceAppRequester;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.VersionUtil2;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;

import java.nio.charset.StandardCharsets;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClientByCloned;

/**
 * Builds the two endpoint URLs from the configured domain and lazily creates the single shared
 * BBMProtocol.
 */
public final class BBMApiManager {
    /**
     * Stays "" if the decoding in the static block throws, because the exception is only printed.
     */
    public static String decodedString = "";

    static {
        try {
            byte[] bytes = "MDcwYjhiZTg4ZjA1NDM0YjkxMGVjYTU2YWFmODkxNTQ=".getBytes(StandardCharsets.UTF_8);
            bytes = Base64.decode(bytes, Base64.NO_WRAP);
            decodedString = new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String buildPromoteUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        if (SourceAppRequester.INSTANCE.config.isDebug()) {
            urlBuilder.append("https://apppromoteapi.development.platform.");
        } else {
            urlBuilder.append("https://apppromoteapi.");
        }
        urlBuilder.append(SourceAppRequester.INSTANCE.config.getDomainInfo()).append("/");
        urlBuilder.append("AppPromote/GetAppAgdData");
        return BBNetWorkHelper.resolveUrl(urlBuilder.toString());
    }


    public static String buildAppDataUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        if (SourceAppRequester.INSTANCE.config.isDebug()) {
            urlBuilder.append("https://appdataconfig.development.platform.");
        } else {
            urlBuilder.append("https://appdataconfig.");
        }
        urlBuilder.append(SourceAppRequester.INSTANCE.config.getDomainInfo()).append("/");
        urlBuilder.append("AppData/GetAppData");
        return BBNetWorkHelper.resolveUrl(urlBuilder.toString());
    }

    /**
     * Must stay volatile for the double-checked locking in getProtocol, so other threads never see
     * a half-built instance.
     */
    public static volatile BBMProtocol instance;

    public static BBMProtocol getProtocol() {
        if (instance == null) {
            synchronized (BBMApiManager.class) {
                if (instance == null) {
                    // AES, cookies, cache and base URL are set only when the demo-mode head is
                    // non-empty. Otherwise only the header converter is added. The cache size is
                    // 1024*1024*10 = 10 MiB. The cache time is 2,592,000, which is thirty days if
                    // counted in seconds.
                    if (!TextUtils.isEmpty(BBMCoreUtil.getHeadInDemoMode())) {
                        BBNetwork.getInstance()
                                .setEncryptType(EncryptTypeEnum.AES)
                                .addConverterFactory(new BBMHeaderConverterFactory(new Gson()))
                                .hostnameVerifier(new HostnameVerifier() {
                                            @Override
                                            public boolean verify(String hostname, SSLSession session) {
                                                // Delegates to the platform default verifier, so
                                                // hostnames are checked exactly as
                                                // HttpsURLConnection checks them.
                                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                                            }
                                        }
                                )
                                .setCookie(true)
                                .setCacheMode(CacheMode.DEFAULT)
                                .setCacheMaxSize(1024 * 1024 * 10)
                                .setCacheTime(60 * 60 * 24 * 30)
                                .setCacheVersion(VersionUtil2.getVersionCode())
                                .setBaseUrl(BBNetWorkHelper.resolveUrl("http://appmange." + SourceAppRequester.INSTANCE.config.getDomainInfo()));
                    } else {
                        BBNetwork.getInstance()
                                .addConverterFactory(new BBMHeaderConverterFactory(new Gson()));
                    }

                    if (BBMCoreUtil.isDebug()) {
                        BBNetwork.getInstance().addInterceptor(new EncryptionLogInterceptor());
                    }

                    OkHttpClientByCloned apiManagerCloned = new OkHttpClientByCloned();
                    OkHttpClient.Builder apiManagerBuilder = apiManagerCloned.getBuilder();

                    // Falls back to a fresh builder when the cloned client gives none.
                    if (apiManagerBuilder == null) {
                        apiManagerBuilder = new OkHttpClient.Builder();
                    }
                    try {
                        instance = BBNetwork.getInstance().create(BBMProtocol.class, apiManagerBuilder.build());
                    } catch (IllegalStateException e) {
                        BBNetwork.getInstance().setBaseUrl(BBNetWorkHelper.resolveUrl("http://appmange." + SourceAppRequester.INSTANCE.config.getDomainInfo()));
                        instance = BBNetwork.getInstance().create(BBMProtocol.class, apiManagerBuilder.build());
                        e.printStackTrace();
                    }

                }
            }
        }

        return instance;
    }
}

/*
 * An OkHttp interceptor that normalises every request URL before sending. checkSlash collapses
 * repeated slashes before the query or fragment, then checkHttps moves plain-http URLs containing
 * either of two marker substrings to https. Both the incoming and the rewritten URL are logged,
 * and the request proceeds with the rewritten one.
 */
package com.ralbetec.jalnoren.bbnetwork.interceptor;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbnetwork.util.NetLog;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 链接校验：合并多余的"/"并将相关链接改为https
 */
public class UrlValidationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        Request newRequest;
        HttpUrl httpUrl = originRequest.url();
        NetLog.i("httpUrl = " + httpUrl);

        String curUrl = checkSlash(httpUrl.toString(), httpUrl.scheme());
        curUrl = checkHttps(curUrl);

        NetLog.i("curUrl = " + curUrl);
        newRequest = originRequest.newBuilder().url(curUrl).build();
        return chain.proceed(newRequest);
    }

    /**
     * 检查Url中重复的"/".
     *
     * @param curUrl 链接
     * @param scheme http / https协议。
     * @return 返回正确的url
     */
    private String checkSlash(String curUrl, String scheme) {
        String urlScheme = scheme + "://";
        curUrl = curUrl.startsWith(urlScheme) ? curUrl.substring(urlScheme.length()) : curUrl;
        int end = curUrl.replaceAll("[?#].*", "").length();
        return urlScheme + curUrl.substring(0, end).replaceAll("/+", "/") + curUrl.substring(end);
    }

    /**
     * 检查Https，将相关的链接都改为https
     */
    private String checkHttps(String curUrl) {
        // Only a leading http: is replaced. This happens when either marker appears anywhere in
        // the URL, including its query.
        if(!TextUtils.isEmpty(curUrl) && curUrl.startsWith("http:") && (curUrl.contains("sample-vendor") || curUrl.contains("samplevendor"))){
            curUrl = curUrl.replaceFirst("http:","https:");
        }
        return curUrl;
    }
}

/*
 * An OkHttp interceptor that rewrites a request URL starting with http: so that it starts with
 * https: before passing it down the chain. Other URLs keep their value.
 */
package com.ralbetec.jalnoren.wmrecommend.core.download;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 将 http 请求改写为 https
 */
public final class HttpsRedirectInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, "intercept(Interceptor$Chain)", new Class[]{Chain.class}, Response.class);
        if (proxyResult.isSupported) {
            return (Response) proxyResult.result;
        }
        Request request = chain.request();
        String url = request.url().toString();
        if (!TextUtils.isEmpty(url) && url.startsWith("http:")) {
            url = url.replaceFirst("http:", "https:");
        }
        // A new request is built in every case, and it keeps the original headers, such as the
        // range header.
        Request newRequest = request.newBuilder().url(url).build();
        return chain.proceed(newRequest);
    }
}

/*
 * An OkHttp interceptor that sends Retrofit calls whose method carries @NetworkCache through
 * InterfaceCacheManger. setCacheHeader adjusts the request before it proceeds, and disposeResponse
 * handles the response. Requests without a Retrofit Invocation tag, or without the annotation,
 * proceed unchanged.
 */
package com.ralbetec.jalnoren.bbnetwork.interceptor;

import com.ralbetec.jalnoren.bbnetwork.annotation.NetworkCache;
import com.ralbetec.jalnoren.bbnetwork.manager.InterfaceCacheManger;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Invocation;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        if (invocation == null) {
            return chain.proceed(request);
        }

        // Only annotations on the method itself are checked, not those on its interface. The first
        // match returns, so proceed runs exactly once either way.
        for (Annotation annotation : invocation.method().getAnnotations()) {
            if (annotation instanceof NetworkCache) {
                Request cacheRequest = InterfaceCacheManger.get().setCacheHeader(request);
                Response proceed = chain.proceed(cacheRequest);
                return InterfaceCacheManger.get().disposeResponse(proceed);
            }
        }
        return chain.proceed(request);
    }
}

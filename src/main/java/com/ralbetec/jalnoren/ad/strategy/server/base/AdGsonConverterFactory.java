/*
 * Builds Retrofit converters that write request bodies and read response bodies with Gson, but
 * only for service methods whose @Headers values contain the fully qualified name of the class
 * given at creation. For a matching method, the factory gets a Gson TypeAdapter for the declared
 * type and wraps it in the request or response converter, which adds the encryption step. For any
 * other method it returns null. Each public method first offers the call to PatchProxy, and a
 * supported result is returned in place of the normal body.
 */
package com.ralbetec.jalnoren.ad.strategy.server.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

/**
 * Converter factory that only handles methods whose {@link Headers} mention the given class name.
 */
public final class AdGsonConverterFactory extends Converter.Factory {
    /**
     * Redirect hook read by PatchProxy.proxy; while it is null or declines a call, each method
     * here runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static AdGsonConverterFactory create(Class<?> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, "create(Class)", new Class[]{Class.class}, AdGsonConverterFactory.class);
        if (result.isSupported) {
            return (AdGsonConverterFactory) result.result;
        }
        // Delegates with a fresh default Gson, so no custom type adapters or naming policies
        // apply.
        return create(new Gson(), clazz);
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static AdGsonConverterFactory create(Gson gson, Class<?> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gson, clazz}, null, changeQuickRedirect, true, "create(Gson,Class)", new Class[]{Gson.class, Class.class}, AdGsonConverterFactory.class);
        if (result.isSupported) {
            return (AdGsonConverterFactory) result.result;
        }
        return new AdGsonConverterFactory(gson, clazz);
    }

    private final Gson gson;
    /**
     * Stored as Class.getName(), so the header text must contain the binary name; for example, an
     * inner class appears as Outer$Inner.
     */
    private final String clsName;

    private AdGsonConverterFactory(Gson gson, Class<?> clazz) {
        this.gson = gson;
        clsName = clazz.getName();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit}, this, changeQuickRedirect, false, "requestBodyConverter(Type,Annotation[],Annotation[],Retrofit)", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
        if (result.isSupported) {
            return (Converter) result.result;
        }

        // The match is a substring test on each header string: with clsName "a.b.Api", a header
        // "X-Target: a.b.Api" matches, and so would "a.b.ApiV2", because contains is used.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Headers) {
                String[] cls = ((Headers) annotation).value();
                for (String cl : cls) {
                    if (cl.contains(clsName)) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new AdGsonRequestBodyConverter<>(gson, adapter);
                    }
                }
            }
        }
        // Null means not handled, and Retrofit falls through to later converter factories in
        // registration order.
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect, false, "responseBodyConverter(Type,Annotation[],Retrofit)", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
        if (result.isSupported) {
            return (Converter) result.result;
        }

        // Responses use the same header rule on the method annotations, so one @Headers entry opts
        // a method into both directions.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                String[] cls = ((Headers) annotation).value();
                for (String cl : cls) {
                    if (cl.contains(clsName)) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new AdGsonResponseBodyConverter<>(adapter);
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Supplies Retrofit with Gson-backed converters only for service methods whose @Headers annotation
 * mentions the AccountXXTeaHeader class name. For those methods, AccountGsonRequestBodyConverter
 * serializes and encrypts request objects, and AccountGsonResponseBodyConverter decrypts and
 * parses response bodies. Every other method gets null, so Retrofit moves on to the next
 * registered factory. Each method first offers the call to the patch proxy and returns the patch's
 * value when it reports support.
 */
package com.ralbetec.android.account.base.newrok.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.header.AccountXXTeaHeader;
import com.ralbetec.jalnoren.network.converter.BaseConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

/**
 * Converter Factory
 */
public final class AccountConverterFactory extends BaseConverterFactory {
    /**
     * Hot-patch hook passed to PatchProxy.proxy by every method here. Only when the returned
     * result reports isSupported does its value replace the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static AccountConverterFactory create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "create()",
                new Class[0], AccountConverterFactory.class);
        if (result.isSupported) {
            return (AccountConverterFactory) result.result;
        }
        // Delegates to create(Gson) with a new default Gson, so the null check there cannot fire
        // on this path.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static AccountConverterFactory create(Gson gson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gson}, null, changeQuickRedirect, true, "create(Gson)",
                new Class[]{Gson.class}, AccountConverterFactory.class);
        if (result.isSupported) {
            return (AccountConverterFactory) result.result;
        }
        // Rejects a null Gson here, at creation time, rather than later inside requestConverter or
        // responseConverter, where getAdapter would be called on it.
        if (gson == null) throw new NullPointerException("gson == null");
        return new AccountConverterFactory(gson);
    }

    /**
     * One instance is shared by every converter this factory creates; both the request and the
     * response converters receive it.
     */
    private final Gson gson;

    private AccountConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestConverter(Type type, Annotation[] parameterAnnotations,
                                                      Annotation[] methodAnnotations, Retrofit retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, parameterAnnotations, methodAnnotations, retrofit},
                this, changeQuickRedirect, false, "requestConverter(Type,Annotation[],Annotation[],Retrofit)",
                new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
        if (result.isSupported) {
            return (Converter<?, RequestBody>) result.result;
        }

        // Scans the method annotations, not parameterAnnotations, because @Headers sits on the
        // service method. For @Headers({"Accept: a", "X: ...AccountXXTeaHeader"}), the first
        // string does not match and the second does, so a converter is returned at once. The first
        // match wins and later annotations are never checked.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Headers) {
                final String[] headers = ((Headers) annotation).value();
                for (String h : headers) {
                    if (h.contains(AccountXXTeaHeader.class.getName())) {
                        // Resolves the adapter for the body parameter's declared type on each
                        // call, so every marked method gets an adapter for its own parameter type.
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new AccountGsonRequestBodyConverter<>(gson, adapter);
                    }
                }
            }
        }
        // Null tells Retrofit that this factory declines the type. A method with no @Headers, or
        // with no matching header string, ends up here.
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseConverter(Type type, Annotation[] annotations,
                                                        Retrofit retrofit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, annotations, retrofit}, this, changeQuickRedirect,
                false, "responseConverter(Type,Annotation[],Retrofit)",
                new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
        if (result.isSupported) {
            return (Converter<ResponseBody, ?>) result.result;
        }
        // The same header test as requestConverter runs on the method's annotations. A marked
        // method therefore gets encrypted requests and decrypted responses together, never just
        // one of the two.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                final String[] headers = ((Headers) annotation).value();
                for (String h : headers) {
                    if (h.contains(AccountXXTeaHeader.class.getName())) {
                        // For a method returning Call<Foo>, Retrofit passes Foo as the type here,
                        // so the adapter parses the decrypted body into Foo.
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new AccountGsonResponseBodyConverter<>(gson, adapter);
                    }
                }
            }
        }

        // Same fallback as requestConverter: unmarked methods are left to later converter
        // factories.
        return null;
    }
}

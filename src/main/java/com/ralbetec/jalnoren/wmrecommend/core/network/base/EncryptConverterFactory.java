/*
 * Retrofit converter factory that switches on encrypted request bodies and decrypted responses
 * only for service methods whose @Headers annotation has a value containing WMRHeader's class
 * name. For any other method both factory methods return null, so Retrofit asks the next
 * registered factory. Both directions use the same Gson adapter for the declared type, so the JSON
 * shape is the same whether encrypted or not.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

/**
 * 加密/解密转换器工厂
 */
public final class EncryptConverterFactory extends Converter.Factory {
    public final Gson gson;
    public final String headerClassName;
    public static final int DEFAULT_FLAG = 0;

    public EncryptConverterFactory(Gson gson) {
        this.gson = gson;
        // The fully qualified class name is matched as a substring, so a header value such as "X:
        // " followed by this name selects encryption.
        headerClassName = WMRHeader.class.getName();
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only method-level annotations are checked; a @Headers annotation on a parameter has no
        // effect.
        for (Annotation methodAnnotation : methodAnnotations) {
            if (methodAnnotation instanceof Headers) {
                String[] classNames = ((Headers) methodAnnotation).value();
                for (String className : classNames) {
                    // The first @Headers value containing the name decides; other values are
                    // ignored.
                    if (className.contains(headerClassName)) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new EncryptRequestBodyConverter<>(gson, adapter);
                    }
                }
            }
        }
        // Null tells Retrofit to fall through to later factories, such as a plain Gson converter.
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                String[] classNames = ((Headers) annotation).value();
                for (String className : classNames) {
                    if (className.contains(headerClassName)) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new DecryptResponseBodyConverter<>(adapter);
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Retrofit converter factory that turns on encryption only for service methods whose @Headers
 * annotation has a value containing BBMHeader's class name. For those methods, request bodies are
 * serialized by Gson and then AES-encrypted, and response bodies are AES-decrypted and then
 * parsed. For any other method both lookups return null, which lets Retrofit fall through to the
 * next registered converter factory.
 */
package com.ralbetec.jalnoren.bbmarket.network.base;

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
 * 只对Headers注解中带有BBMHeader类名的接口做加解密转换
 */
public final class BBMHeaderConverterFactory extends Converter.Factory {

    public final Gson gson;
    public final String headerTag;

    public BBMHeaderConverterFactory(Gson gson) {
        this.gson = gson;
        // Computed from the class itself, so it follows a package rename. A header value only has
        // to contain this name as a substring to match.
        headerTag = BBMHeader.class.getName();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Only method annotations are scanned and parameter annotations are ignored; the first
        // matching header value decides.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Headers) {
                Headers headerAnnotation = (Headers) annotation;
                String[] headers = headerAnnotation.value();
                for (String header : headers) {
                    if (header.contains(headerTag)) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new EncryptedRequestBodyConverter<>(gson, adapter);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                Headers headerAnnotation = (Headers) annotation;
                String[] headers = headerAnnotation.value();
                for (String header : headers) {
                    if (header.contains(headerTag)) {
                        // Only the adapter is needed here, because decryption happens on the raw
                        // body string before Gson reads it.
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new DecryptedResponseBodyConverter<>(adapter);
                    }
                }
            }
        }
        return null;
    }

    public final static int DEFAULT_FLAG = 0;
}

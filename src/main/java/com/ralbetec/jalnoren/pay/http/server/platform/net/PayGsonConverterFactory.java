package com.ralbetec.jalnoren.pay.http.server.platform.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Headers;

public final class PayGsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static PayGsonConverterFactory create() {
        // A default Gson has no custom adapters, so only the @SerializedName keys shape the JSON.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and decoding from
     * JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static PayGsonConverterFactory create(Gson gson) {


        return new PayGsonConverterFactory(gson);
    }

    private final Gson gson;

    private PayGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    /**
     * 请求
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {


        // Only method annotations are checked. Parameter annotations are ignored. The test uses
        // contains(), so a header value qualifies if the class name appears anywhere in it.
        // CoreConst.HEADER_CLASS_NAME spells the same name. If PlatformHeader is renamed or moved,
        // update that constant too, or the match fails.
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Headers) {
                Headers headers = (Headers) annotation;
                for (String value : headers.value()) {
                    if (value.contains(PlatformHeader.class.getName())) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new PayGsonRequestBodyConverter<>(gson, adapter);
                    }
                }
            }
        }
        // Returning null means "not mine." Register this factory before any general Gson factory,
        // which would otherwise claim every type and skip the encryption.
        return null;
    }

    /**
     * 返回
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                Headers headers = (Headers) annotation;
                for (String value : headers.value()) {
                    if (value.contains(PlatformHeader.class.getName())) {
                        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
                        return new PayGsonResponseBodyConverter<>(adapter);
                    }
                }

            }
        }
        return null;
    }
}

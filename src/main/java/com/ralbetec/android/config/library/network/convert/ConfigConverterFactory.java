/*
 * Tells Retrofit which converters to use for the config service's methods. For each method it
 * scans the @Headers values for a config header class name and returns the matching converter.
 * ConfigXXTeaHeader maps to the business-key Gson converters, and ConfigNestedProjuctXXTeaHeader
 * maps to the fixed-key AES converters. The first matching header string wins, and within one
 * string ConfigXXTeaHeader is tested first. A method with no match gets null, so Retrofit falls
 * through to the next registered factory.
 */
package com.ralbetec.android.config.library.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.config.library.head.ConfigNestedProjuctXXTeaHeader;
import com.ralbetec.android.config.library.head.ConfigXXTeaHeader;
import com.ralbetec.jalnoren.network.converter.BaseConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 配置项 网络访问 转换工厂
 */

public final class ConfigConverterFactory extends BaseConverterFactory {
    /**
     * One Gson instance supplies the type adapters for every converter this factory creates.
     */
    private final Gson gson;

    public static ConfigConverterFactory create() {
        return create(new Gson());
    }

    public static ConfigConverterFactory create(Gson gson) {
        // Fails fast at creation, rather than with a later NullPointerException inside getAdapter.
        if (gson == null) throw new NullPointerException("gson == null");
        return new ConfigConverterFactory(gson);
    }

    private ConfigConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestConverter(Type type,
                                                      Annotation[] parameterAnnotations,
                                                      Annotation[] methodAnnotations,
                                                      Retrofit retrofit) {
        // Only method annotations are checked, because @Headers is declared on the method;
        // parameter annotations such as @Body are ignored.
        for (Annotation annotation : methodAnnotations) {
            if (!(annotation instanceof retrofit2.http.Headers)) {
                continue;
            }
            String[] headersStrArray = ((retrofit2.http.Headers) annotation).value();
            for (String headersStr : headersStrArray) {
                //全局配置接口加密
                if (headersStr.contains(ConfigXXTeaHeader.class.getName())) {
                    // The adapter is for the declared body type, for example JsonObject in
                    // getNewAppConfig.
                    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                    return new ConfigGsonRequestBodyConverter<>(gson, adapter);
                } else if (headersStr.contains(ConfigNestedProjuctXXTeaHeader.class.getName())) {
                    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                    return new ConfigNestedProductRequestBodyConverter<>(gson, adapter);
                }
            }
        }
        // Returning null lets later factories handle this type, so unmarked methods keep their
        // default conversion.
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseConverter(Type type,
                                                        Annotation[] annotations,
                                                        Retrofit retrofit) {
        // Retrofit passes the method's annotations here, so the same header strings select the
        // response converter.
        for (Annotation annotation : annotations) {
            if (!(annotation instanceof retrofit2.http.Headers)) {
                continue;
            }
            String[] headersStrArray = ((retrofit2.http.Headers) annotation).value();
            for (String headersStr : headersStrArray) {
                //全局配置接口加密
                if (headersStr.contains(ConfigXXTeaHeader.class.getName())) {
                    // The type is the payload type the call adapter unwraps, for example
                    // BaseResponse<ServerData> from Observable<BaseResponse<ServerData>>.
                    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                    return new ConfigGsonResponseBodyConverter<>(gson, adapter);
                } else if (headersStr.contains(ConfigNestedProjuctXXTeaHeader.class.getName())) {
                    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
                    return new ConfigNestedProductResponseBodyConverter<>(gson, adapter);
                }
            }
        }
        return null;
    }
}

/*
 * Decides per Retrofit method, from its @Headers annotations, whether Gson converts its bodies. A
 * method with no dynamic-header entry, or with one naming either business header class, gets the
 * wrapped Gson factory. Any other method gets null, so Retrofit moves on to the next registered
 * factory. Request parameters typed exactly JSONObject or JSONArray skip Gson and are sent as
 * their own text.
 */
package com.ralbetec.jalnoren.bbnetwork.factory;

import com.ralbetec.jalnoren.bbnetwork.common.Constant;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Headers;

/**
 * @desc 通过全局标记自动识别是否使用该Gson转换工具，可以对特定接口特殊处理，例如传递JSONObject等
 */
public class GlobalGsonConverterFactory extends Converter.Factory {

    /**
     * Built once per factory instance; every accepted type is delegated to it.
     */
    private final GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();

    public static GlobalGsonConverterFactory create() {
        return new GlobalGsonConverterFactory();
    }

    private GlobalGsonConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        if (converterByGlobal(methodAnnotations)) {
            // Compared by exact class, so a subclass of JSONObject still goes to Gson.
            if (type == JSONObject.class || type == JSONArray.class) {
                return new GlobalJSONObjectRequestBodyConverter<>();
            }
            return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
        return null;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (converterByGlobal(annotations)) {
            return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        }
        return null;
    }

    // 未声明dynamic-header，或声明了业务Header时使用全局转换；声明了其它dynamic-header时不处理
    public static boolean converterByGlobal(Annotation[] annotations) {
        boolean hasOtherDynamicHeader = false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                Headers headers = (Headers) annotation;
                for (String header : headers.value()) {
                    if (header.startsWith("dynamic-header")) {
                        if (header.contains(Constant.APP_BUSINESS_HEADER)
                                || header.contains(Constant.BUSINESS_HEADER)) {
                            return true;
                        }
                        hasOtherDynamicHeader = true;
                    }
                }
            }
        }
        return !hasOtherDynamicHeader;
    }
}

/*
 * Retrofit response converter that reads the whole body as text, AES-decodes it with
 * WMREncryptUtil, and parses the resulting JSON with the Gson adapter chosen by
 * EncryptConverterFactory.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import com.google.gson.TypeAdapter;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMREncryptUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 解密转换器
 */
public final class DecryptResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final TypeAdapter<T> adapter;

    public DecryptResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody value) throws IOException {
        // string() reads the entire body into memory and consumes it.
        String body = WMREncryptUtil.deCodeAes(value.string());
        return adapter.fromJson(body);
    }
}

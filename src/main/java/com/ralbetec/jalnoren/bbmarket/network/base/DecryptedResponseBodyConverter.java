/*
 * Converts an encrypted Retrofit response body into T. It reads the whole body as a string,
 * AES-decrypts it with the key from the BaseBB signature, and parses the resulting JSON with the
 * adapter chosen by BBMHeaderConverterFactory.
 */
package com.ralbetec.jalnoren.bbmarket.network.base;

import com.google.gson.TypeAdapter;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class DecryptedResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public DecryptedResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the entire body into memory and closes it, so the body cannot be read a
        // second time.
        String decodeStr = value.string();
        decodeStr = BaseBB.getSignature().decryptByAes(decodeStr, BaseBB.getSignature().getAesKey(BBMCoreUtil.getContext(), ""));
        return adapter.fromJson(decodeStr);
    }

    public final TypeAdapter<T> adapter;
}

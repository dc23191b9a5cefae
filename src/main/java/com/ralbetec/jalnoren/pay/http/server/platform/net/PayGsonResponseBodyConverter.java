/*
 * The reverse of the request converter: it reads the whole body as text, AES-decrypts it with
 * PlatformNetApi.aes_key, and parses the plain JSON with the adapter chosen by the factory.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.net;

import com.google.gson.TypeAdapter;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformNetApi;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class PayGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    PayGsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // ResponseBody.string() buffers the full body and closes it, so the body cannot be read
        // again.
        String responseStr = EncryptHelper.decryptWith(EncryptTypeEnum.AES, PlatformNetApi.aes_key, value.string());
        return adapter.fromJson(responseStr);
    }
}

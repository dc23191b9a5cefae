/*
 * Turns a Retrofit request argument into an encrypted body. The argument is written as JSON with
 * the TypeAdapter picked by PayGsonConverterFactory, AES-encrypted with PlatformNetApi.aes_key,
 * then sent as raw bytes. The factory builds this converter only for methods whose @Headers value
 * contains PlatformHeader's class name.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformNetApi;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class PayGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * The body carries ciphertext rather than JSON, hence a generic byte-stream type.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream;");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    PayGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // 序列化为 JSON 后用 AES 加密作为请求体
    @Override
    public RequestBody convert(T value) throws IOException {

        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the buffered OutputStreamWriter. Reading the buffer
        // before this step could miss the end of the JSON.
        jsonWriter.close();
        String json = new String(buffer.readByteArray(), StandardCharsets.UTF_8);
        json = EncryptHelper.encryptWith(EncryptTypeEnum.AES, PlatformNetApi.aes_key,json);
        return RequestBody.create(MEDIA_TYPE, json.getBytes());

    }
}

/*
 * Retrofit request converter that writes the value as JSON into an okio Buffer through a Gson
 * writer, so Gson's writer settings apply. It then AES-encodes that JSON text with WMREncryptUtil
 * and sends the encoded string's bytes as an application/octet-stream body.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMREncryptUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 加密转换器
 */
public final class EncryptRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream;");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public EncryptRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the JsonWriter and the OutputStreamWriter beneath it; without this,
        // characters still held in the writer would never reach the buffer and the JSON would be
        // cut short.
        jsonWriter.close();
        // readByteArray drains the buffer, so the JSON is read exactly once, just before encoding.
        return RequestBody.create(MEDIA_TYPE, WMREncryptUtil.enCodeAes(new String(buffer.readByteArray())).getBytes());
    }
}

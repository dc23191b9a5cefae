/*
 * Serializes a Retrofit request value to JSON with the Gson adapter, AES-encrypts the text with
 * the key from the BaseBB signature, and sends it as an application/octet-stream body. It is the
 * request half of the converter pair that BBMHeaderConverterFactory installs.
 */
package com.ralbetec.jalnoren.bbmarket.network.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.ralbetec.android.base.BaseBB;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class EncryptedRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public EncryptedRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the writer flushes the OutputStreamWriter into the buffer; reading the buffer
        // before this could give partial JSON.
        jsonWriter.close();
        // readByteArray drains the buffer, so from here on the JSON text exists only in content.
        String content = new String(buffer.readByteArray());
        String encrypted = BaseBB.getSignature().encryptByAes(content, BaseBB.getSignature().getAesKey(BBMCoreUtil.getContext(), ""));
        // 加密失败时发送明文
        return RequestBody.create(OCTET_STREAM_TYPE, (encrypted != null ? encrypted : content).getBytes());
    }

    /**
     * Used for both encrypted bodies and plaintext fallback bodies, so the media type does not
     * tell the server which kind arrived.
     */
    public static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream;");

    public final Gson gson;
    public final TypeAdapter<T> adapter;
}

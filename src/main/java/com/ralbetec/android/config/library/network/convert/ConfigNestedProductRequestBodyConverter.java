/*
 * Encrypts outgoing request bodies for methods marked with the nested-product header. The value is
 * serialised to JSON through the Gson adapter into an in-memory buffer as UTF-8, and that JSON
 * text is AES-encrypted with a fixed key literal. The encrypted string's bytes are then sent as
 * application/octet-stream.
 */
package com.ralbetec.android.config.library.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 配置项 网络访问 请求 转换器
 */

public final class ConfigNestedProductRequestBodyConverter<T> implements Converter<T, RequestBody> {

  private static final MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream;");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;

  ConfigNestedProductRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = gson.newJsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing flushes the JsonWriter and the OutputStreamWriter, so the buffer holds every byte
    // before readByteArray runs.
    jsonWriter.close();
    byte[] data = buffer.readByteArray();
    // The bytes are decoded with the platform default charset, although they were written as
    // UTF-8.
    String source = new String(data);
    // Uses the same literal key as ConfigNestedProductResponseBodyConverter, not the business key
    // that ConfigGsonResponseBodyConverter uses.
    source = EncryptHelper.encryptWith(EncryptTypeEnum.AES, "AES_KEY_PLACEHOLDER", source);
    return RequestBody.create(MEDIA_TYPE, source.getBytes());
  }
}

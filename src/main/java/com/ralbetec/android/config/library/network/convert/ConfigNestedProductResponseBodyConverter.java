/*
 * Counterpart of ConfigNestedProductRequestBodyConverter for responses. It reads the whole body as
 * text, AES-decrypts it with the same fixed key literal the request side uses, logs the plaintext,
 * and parses it into the target type with the Gson adapter.
 */
package com.ralbetec.android.config.library.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.network.encrypt.EncryptTypeEnum;
import com.ralbetec.jalnoren.network.util.EncryptHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 配置项 网络访问 响应 转换器
 */

public final class ConfigNestedProductResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  ConfigNestedProductResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    // The algorithm and key are fixed here rather than read from BBNetwork, so this path is
    // unaffected by the global encryption type.
    String data = EncryptHelper.decryptWith(EncryptTypeEnum.AES, "AES_KEY_PLACEHOLDER", value.string());
    L.e("config", "data: " + data);
    return adapter.fromJson(data);
  }
}

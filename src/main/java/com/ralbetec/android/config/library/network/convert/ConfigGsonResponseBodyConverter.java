/*
 * Turns an encrypted response body into the target type. It reads the whole body as text, decrypts
 * it with the business key and with the encryption type of the global BBNetwork instance, logs the
 * plaintext, and parses it with the Gson adapter. The global instance is used even when
 * AppConfigModel was given another network.
 */
package com.ralbetec.android.config.library.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.util.EncryptHelper;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 配置项 网络访问 响应 转换器
 */

public final class ConfigGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final TypeAdapter<T> adapter;

  ConfigGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    String encryptedKey = ProjectHelper.getBusinessXxteaKey();
    // string() reads the full body into memory, and the decrypted text is expected to be the
    // complete JSON document.
    String data = EncryptHelper.decryptWith(BBNetwork.getInstance().getEncryptTypeEnum(), encryptedKey, value.string());
    L.e("config", "data: " + data);
    return adapter.fromJson(data);
  }
}

/*
 * Sends any value as UTF-8 JSON by writing value.toString(), which for JSONObject and JSONArray is
 * their JSON text.
 */
package com.ralbetec.jalnoren.bbnetwork.factory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * JSON序列化为请求报文
 *
 */
public final class GlobalJSONObjectRequestBodyConverter<T> implements Converter<T, RequestBody> {
  private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

  GlobalJSONObjectRequestBodyConverter() {
  }

  @Override public RequestBody convert(T value) {
    return RequestBody.create(MEDIA_TYPE, value.toString());
  }
}

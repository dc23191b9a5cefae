package com.jalnoren.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.safe.BBSafe;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 网络状态（com.ralbetec.jalnoren.utils.NetUtil），另有 JSON 请求体与 SIM 卡判断
 */
public class NetUtil extends com.ralbetec.jalnoren.utils.NetUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 逐个添加参数的 JSON 请求体
     */
    public static RequestBodyBuilder createRequestBody() {
        return new RequestBodyBuilder();
    }

    /**
     * 对象序列化为 JSON 请求体
     */
    public static RequestBody createRequestBody(Object bean) {
        return RequestBody.create(JSON, new Gson().toJson(bean));
    }

    /**
     * 是否插有可用的 SIM 卡
     */
    public static boolean hasSimCard(Context context) {
        return BBSafe.hasSimCard(context);
    }

    public static class RequestBodyBuilder {
        private final JSONObject params = new JSONObject();

        public RequestBodyBuilder addParameter(String key, Object value) {
            try {
                params.put(key, value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public RequestBody build() {
            return RequestBody.create(JSON, params.toString());
        }
    }
}

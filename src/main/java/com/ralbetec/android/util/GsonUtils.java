package com.ralbetec.android.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 序列化工具，共用一个 Gson 实例
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}

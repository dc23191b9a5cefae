package com.ralbetec.jalnoren.base.route;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 路由参数的读写
 */
public interface IParamInterface {

    String getStringParam(String key, String defaultValue);

    int getIntParam(String key, int defaultValue);

    long getLongParam(String key, long defaultValue);

    boolean getBooleanParam(String key, boolean defaultValue);

    double getDoubleParam(String key, double defaultValue);

    <T> List<T> getListParam(String key, Type type);

    <T> Map<String, T> getMapParam(String key, Type type);

    JsonObject getJsonObjectParam(String key);

    String getUrlParam(String key);

    boolean hasParam(String key);

    IParamInterface addParam(String key, int value);

    IParamInterface addParam(String key, long value);

    IParamInterface addParam(String key, boolean value);

    IParamInterface addParam(String key, double value);

    IParamInterface addParam(String key, String value);
}

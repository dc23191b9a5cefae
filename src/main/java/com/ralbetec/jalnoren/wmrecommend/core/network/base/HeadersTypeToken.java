package com.ralbetec.jalnoren.wmrecommend.core.network.base;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

/**
 * 解析ClientHeaderInfo头信息的类型
 */
public final class HeadersTypeToken extends TypeToken<TreeMap<String, String>> {
}

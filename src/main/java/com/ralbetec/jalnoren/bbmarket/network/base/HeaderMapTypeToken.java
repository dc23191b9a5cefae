package com.ralbetec.jalnoren.bbmarket.network.base;

import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

/**
 * 解析ClientHeaderInfo头信息的类型
 */
public final class HeaderMapTypeToken extends TypeToken<TreeMap<String, String>> {
}

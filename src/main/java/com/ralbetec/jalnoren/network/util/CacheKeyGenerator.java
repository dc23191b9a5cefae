package com.ralbetec.jalnoren.network.util;

import com.ralbetec.jalnoren.login.internal.MD5;

import java.util.Map;
import java.util.TreeMap;

/**
 * Cache keys for Transformer.switchCache: the same url and parameters always give the same key.
 */
public class CacheKeyGenerator {

    /**
     * MD5 of the url followed by its parameters in key order, e.g. url?a=1&b=2.
     */
    public static String getDefaultCacheKeyForGet(String url, Map<String, Object> params) {
        StringBuilder builder = new StringBuilder(url == null ? "" : url);
        if (params != null && !params.isEmpty()) {
            builder.append('?');
            boolean first = true;
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                if (!first) {
                    builder.append('&');
                }
                first = false;
                builder.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return MD5.MD5Encode(builder.toString());
    }
}

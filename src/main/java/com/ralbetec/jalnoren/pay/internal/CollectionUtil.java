package com.ralbetec.jalnoren.pay.internal;

import java.util.Map;

/**
 * 集合工具：参数表转日志文本
 */
public class CollectionUtil {

    public static String mapToString(Map<String, ?> map) {
        if (map == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (builder.length() > 1) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.append('}').toString();
    }
}

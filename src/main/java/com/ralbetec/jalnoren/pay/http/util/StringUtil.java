package com.ralbetec.jalnoren.pay.http.util;

import java.util.Map;

/**
 * 字符串工具：参数表转日志文本
 */
public class StringUtil {

    public static String mapToString(Map<?, ?> map) {
        if (map == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append(';');
        }
        return builder.toString();
    }
}

/*
 * Pulls the first dotted number out of text and flattens arrays, iterables and maps into
 * comma-separated strings. objectToString recurses into array and iterable elements, skips null
 * entries and turns a null argument into "".
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 返回字符串中的数值
     */
    public static String extractNumberAdvanced(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Matches digits followed by any number of "." plus digit groups and takes only the
            // first match. For example, "v1.2.3beta" gives "1.2.3", and "1.2." gives "1.2".
            Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)*)(?=\\D|$)");
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                String regStr = matcher.group(1);
                if (regStr.endsWith(".")) {
                    return regStr.substring(0, regStr.length() - 1);
                }
                return regStr;
            }
        }
        return "";
    }

    /**
     * Each non-null element is converted through objectToString and followed by a comma, including
     * the last one. For example, {"a", null, {"b"}} gives "a,b,,".
     */
    private static String arrayToString(Object[] objects) {
        String s = "";
        for (Object o : Arrays.asList(objects)) {
            if (o != null) s = s + objectToString(o) + ",";
        }
        return s;
    }

    private static String iterableToString(Iterable objects) {
        String s = "";
        if (objects == null) {
            return "";
        }
        for (Object o : objects) {
            if (o != null) s = s + objectToString(o) + ",";
        }
        return s;
    }

    /**
     * Keys and values are joined with string concatenation, not objectToString, so nested
     * collections are not flattened and null values print as "null". For example, {k=1} gives
     * "k:1,".
     */
    private static String mapToString(Map objects) {
        String s = "";
        if (objects == null) {
            return "";
        }
        for (Object o : objects.entrySet()) {
            if (o != null)
                s = s + ((Map.Entry) o).getKey() + ":" + ((Map.Entry) o).getValue() + ",";
        }
        return s;
    }

    // 数组、集合和Map逐项拼接，其他对象使用toString，null返回空串
    public static String objectToString(Object obj) {
        if (obj instanceof String) return (String) obj;
        if (obj instanceof Object[]) return arrayToString((Object[]) obj);
        if (obj instanceof Iterable) return iterableToString((Iterable) obj);
        if (obj instanceof Map) return mapToString((Map) obj);
        if (obj instanceof Activity
                || obj instanceof BroadcastReceiver
                || obj instanceof Service
                || obj instanceof ContentProvider)
            return obj.toString();
        // Any other non-null object uses its own toString.
        return obj != null ? obj.toString() : "";
    }
}

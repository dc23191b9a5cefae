package com.jalnoren.aiolos.util;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存文件的每一行都是一个json对象或json数组；读到损坏的行时整个文件作废
 */
public class LineValidator {

    public boolean isValid(String line) {
        if (TextUtils.isEmpty(line)) {
            return false;
        }
        String trimmed = line.trim();
        try {
            if (trimmed.startsWith("{")) {
                new JSONObject(trimmed);
                return true;
            }
            if (trimmed.startsWith("[")) {
                new JSONArray(trimmed);
                return true;
            }
        } catch (Exception e) {
            LogUtil2.error("缓存数据损坏:" + line);
        }
        return false;
    }
}

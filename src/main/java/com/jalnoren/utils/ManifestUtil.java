package com.jalnoren.utils;

import android.os.Bundle;

import com.jalnoren.app.App;

/**
 * 清单 meta-data
 */
public class ManifestUtil {

    /**
     * meta-data 的值（数字也按文本返回），没有时为空串
     */
    public static String getValueWithSubString(String key) {
        Bundle meta = App.getMetaData();
        Object value = meta.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }
}

package com.ralbetec.jalnoren.persist.core.sp;

import java.util.List;

/**
 * 键值存储后端；写入方法的最后一个参数表示是否立即提交
 */
public interface SpStorage {

    boolean clear(boolean commitNow);

    boolean remove(String key, boolean commitNow);

    List<String> allKeys();

    boolean contains(String key);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, Boolean value, boolean commitNow);

    float getFloat(String key, float defaultValue);

    void putFloat(String key, Float value, boolean commitNow);

    int getInt(String key, int defaultValue);

    void putInt(String key, Integer value, boolean commitNow);

    long getLong(String key, long defaultValue);

    void putLong(String key, Long value, boolean commitNow);

    String getString(String key, String defaultValue);

    void putString(String key, String value, boolean commitNow);
}

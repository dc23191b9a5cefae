package com.ralbetec.jalnoren.base.interfaces;

import java.util.List;

/**
 * 键值持久化实例
 */
public interface ISharePreference {

    boolean clearAll();

    boolean contains(String key);

    boolean getBoolean(String key, boolean defValue);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    /**
     * @param useEncrypt 值是否以加密形式保存
     */
    String getString(String key, String defValue, boolean useEncrypt);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);

    /**
     * @param useEncrypt 是否加密保存
     */
    void putString(String key, String value, boolean useEncrypt);

    boolean remove(String key);

    List<String> allKeys();

    /**
     * @return 写入立即提交的实例
     */
    ISharePreference useCommit();
}

package com.jalnoren.aiolos.interfaces;

/**
 * SDK的本地持久化；默认由MMKV实现，宿主可通过AiolosConfigBuild提供自己的实现
 */
public interface IAiolosLocalPersistent {

    boolean contains(String key);

    boolean clearAll();

    boolean remove(String key);

    boolean getBoolean(String key, boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putString(String key, String value);
}

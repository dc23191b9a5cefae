package com.ralbetec.android.base.module;

import android.os.Parcelable;

import java.util.Set;

/**
 * 持久化组件接口：以 persist_avatars 模块登记，按文件名取得持久化实例后读写键值
 */
public interface IPersistAvatars {

    /**
     * @param name 持久化文件名
     * @return 该文件的持久化实例
     */
    IPersistAvatars obtainPersist(String name);

    boolean has(String key);

    int get(String key, int defValue);

    boolean set(String key, int value);

    long get(String key, long defValue);

    boolean set(String key, long value);

    float get(String key, float defValue);

    boolean set(String key, float value);

    double get(String key, double defValue);

    boolean set(String key, double value);

    String get(String key, String defValue);

    boolean set(String key, String value);

    byte[] get(String key, byte[] defValue);

    boolean set(String key, byte[] value);

    Parcelable get(String key, Parcelable defValue);

    boolean set(String key, Parcelable value);

    boolean get(String key, boolean defValue);

    boolean set(String key, boolean value);

    Set<String> get(String key, Set<String> defValue);

    boolean set(String key, Set<String> value);

    void clear();

    String[] allKeys();

    void delete(String key);
}

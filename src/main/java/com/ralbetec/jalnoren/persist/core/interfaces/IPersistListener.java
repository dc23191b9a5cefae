package com.ralbetec.jalnoren.persist.core.interfaces;

/**
 * 经平台持久化实例写入或删除数据时的通知
 */
public interface IPersistListener {

    /**
     * @param key   键
     * @param name  持久化文件名
     * @param value 写入的值
     */
    void onSetData(String key, String name, Object value);

    void onRemoveData(String key, String name);
}

package com.jalnoren.plugins.interfaces;

/**
 * Describe：远程配置插件
 */
public interface IFireBaseRemoteConfig {

    Boolean getBooleanConfig(String key);

    Long getLongConfig(String key);

    Double getDoubleConfig(String key);

    String getStringConfig(String key);

    void addRemoteConfigCallback(String key, FirebaseRemoteConfigCallback callback);

    void removeRemoteConfigCallback(String key);

    /**
     * 远程配置回调
     */
    interface FirebaseRemoteConfigCallback {
    }
}

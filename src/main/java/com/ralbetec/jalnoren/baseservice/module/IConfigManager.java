package com.ralbetec.jalnoren.baseservice.module;

import java.util.List;

/**
 * Description: 全局在线配置接口，ConfigManager 为其门面，PracticalConfigImpl 为其实现
 */
public interface IConfigManager {

    /**
     * 请求全部分类的配置
     */
    void requestData();

    /**
     * 当前时间是否在 key 对应配置的开始与结束时间之间
     */
    boolean isEffectiveTime(String key, long time);

    long getStartTime(String key);

    long getEndTime(String key);

    String getJsonConfig(String key, String defaultValue);

    <T> T getConfig(String key, T defaultValue, Class<T> clazz);

    <T> List<T> getConfigList(String key, Class<T> clazz);

    List<String> getAllJsonConfig(String key, List<String> defaultValue);

    <T> List<T> getAllConfig(String key, Class<T> clazz);

    <T> T getConfig(String key, String param, T defaultValue, Class<T> clazz);

    <T> List<T> getConfigList(String key, String param, Class<T> clazz);

    String getConfig(String key, String param, String defaultValue);

    int getConfig(String key, String param, int defaultValue);

    float getConfig(String key, String param, float defaultValue);

    long getConfig(String key, String param, long defaultValue);

    boolean getConfig(String key, String param, boolean defaultValue);

    String getFullConfig(String key);

    String getFullConfigList(String key);

    boolean containKey(String key);

    String getABValue(String key);

    void addRequestCallback(RequestCallback callback);

    void removeRequestCallback(RequestCallback callback);

    void requestCategoryData(String category, RequestCallback callback);

    void requestCategoryData(String category, boolean filterExpire, RequestCallback callback);

    void recordShowEvent(String key);

    void recordClickEvent(String key);

    int getConfigId(String key);

    /**
     * 配置请求结果回调
     */
    interface RequestCallback {
        /**
         * @param allConfigReady 请求是否成功
         */
        void onResult(boolean allConfigReady);
    }
}

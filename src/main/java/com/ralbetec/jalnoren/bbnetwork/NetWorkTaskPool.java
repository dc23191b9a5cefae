/*
 * Lazily created process-wide singleton that maps string tags to INetwork instances, so configured
 * clients can be stored and looked up by tag.
 */
package com.ralbetec.jalnoren.bbnetwork;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络请求任务对象池
 */
@SuppressWarnings("unused")
public class NetWorkTaskPool {
    private Map<String, INetwork> networkTaskMap = new ConcurrentHashMap<>();

    private NetWorkTaskPool() {

    }

    /**
     * JVM class initialization creates the instance once, on the first getInstance() call, even
     * under concurrent callers.
     */
    private static class SingletonHolder {
        private static final NetWorkTaskPool instance = new NetWorkTaskPool();
    }

    /**
     * 单例网络请求任务对象池
     *
     * @return 请求任务对象池实例
     */
    public static NetWorkTaskPool getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 添加请求任务对象
     *
     * @param tag         Tag标签
     * @param networkTask 请求任务对象
     */
    public void add(String tag, INetwork networkTask) {
        if (networkTaskMap == null) {
            networkTaskMap = new ConcurrentHashMap<>();
        }
        // A repeated tag replaces the earlier entry; ConcurrentHashMap throws on a null tag or
        // value.
        networkTaskMap.put(tag, networkTask);
    }

    /**
     * 获取相同tag的请求任务对象
     *
     * @param tag Tag标签
     * @return 相同tag的请求任务对象
     */
    public INetwork get(String tag) {
        return networkTaskMap == null || networkTaskMap.isEmpty() ? null
                : networkTaskMap.get(tag);
    }

    /**
     * 获取当前所有请求任务
     *
     * @return 全部请求任务
     */
    public Map<String, INetwork> getAllTask() {
        // Returns the live map, not a copy, so callers' changes alter the pool.
        return networkTaskMap;
    }
}

package com.jalnoren.plugin.videocache.proxy;

/**
 * 视频缓存的参数检查
 */
public class ProxyCacheManager {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkAllNotNull(Object... references) {
        for (Object reference : references) {
            if (reference == null) {
                throw new NullPointerException();
            }
        }
    }
}

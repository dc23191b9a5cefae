package com.jalnoren.aiolos.util;

/**
 * 会话等标识的生成
 */
public class IdUtil {

    /**
     * 去掉横线的随机UUID
     */
    public static String getRandomUuid() {
        return DeviceInfo.getRandomUuid();
    }
}

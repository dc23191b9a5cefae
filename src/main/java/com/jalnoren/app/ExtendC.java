package com.jalnoren.app;

import com.ralbetec.jalnoren.baseservice.BaseServiceConfig;

/**
 * 扩展常量
 */
public class ExtendC {
    /**
     * 框架版本：与通用服务 base-service 的版本一致
     */
    public static String frameworkVersion = BaseServiceConfig.getVersionName();
}

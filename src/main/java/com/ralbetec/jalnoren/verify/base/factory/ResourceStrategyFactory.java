/*
 * Callers of getResConfig receive null for every platform name and type, so any use of its result
 * must handle null.
 */
package com.ralbetec.jalnoren.verify.base.factory;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;

public class ResourceStrategyFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取资源配置策略，当前固定返回 null
     */
    public static IVerifyResConfig getResConfig(String platformName, int type) {

        return null;

    }
}

package com.ralbetec.jalnoren.verify.base.adapter;

import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;

/**
 * Description : 按验证类型取资源配置
 */
public interface UiAdapter {
    <T extends IVerifyResConfig> T getResConfig(int verifyType, boolean vertical);
}

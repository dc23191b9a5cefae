package com.ralbetec.jalnoren.verify.base.config.age;

import com.ralbetec.jalnoren.verify.base.config.IVerifyUiConfig;

/**
 * Description : 年龄验证UI配置
 */
public interface IAgeVerifyConfig extends IVerifyUiConfig {
}

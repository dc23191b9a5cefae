/*
 * Adds the set-or-modify password layout id and the password title to the layout config.
 */
package com.ralbetec.jalnoren.verify.base.config.password;

import com.ralbetec.jalnoren.verify.base.config.IVerifyUiConfig;

/**
 * Description : 密码空间配置
 */
public interface IPwdUiConfig extends IVerifyUiConfig {
    int getSetModPwdLayoutId(boolean isSet);

    PasswordTitle getTitle();
}

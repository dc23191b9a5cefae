/*
 * Supplies NumberBean styling for number verification. getConfig must be implemented.
 */
package com.ralbetec.jalnoren.verify.base.config.number;

import com.ralbetec.jalnoren.verify.base.config.IVerifyUiConfig;

/**
 * Description : 数字验证UI配置
 */
public interface INumberUiConfig extends IVerifyUiConfig {

    default NumberBean getForgetConfig() {
        // Built fresh on each call, so a caller changing the returned bean does not affect later
        // calls.
        NumberBean numberBean = new NumberBean();
        numberBean.normalColor = "#3E59BE";
        numberBean.selectColor = "#FF8F3D";
        numberBean.needScale = false;
        numberBean.questionTxtSize = -1.0f;
        return numberBean;
    }

    NumberBean getConfig();
}

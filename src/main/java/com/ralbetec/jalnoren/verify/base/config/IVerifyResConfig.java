/*
 * Declares the resources a verification screen uses: number images, title strings, colors, sounds,
 * and a layout chosen by lib type and orientation. Implementers must supply these five; the
 * password UI config, image drawables and resource prefix have defaults.
 */
package com.ralbetec.jalnoren.verify.base.config;

import com.ralbetec.jalnoren.verify.base.config.password.IPwdUiConfig;
import com.ralbetec.jalnoren.verify.base.data.VerifyImageDrawableBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyColorBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifySoundConfigBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleStringBean;

/**
 * Description : 父资源文件配置
 */
public interface IVerifyResConfig {

    //数字题目对应的图片
    int[] getNumberArray();

    //标题配置
    VerifyTitleStringBean getTitleStringConfig();

    //布局文件Id布局(横竖屏)
    int getLayoutId(int libType, boolean isVct);

    //配色
    VerifyColorBean getColorConfig();

    //声音配置
    VerifySoundConfigBean getSoundConfig();

    /**
     * Returns null unless overridden, so no password UI config exists by default.
     */
    default IPwdUiConfig getPwdUiConfig() {
        return null;
    }

    default VerifyImageDrawableBean getImageDrawableConfig(){
        // Builds a new bean on every call rather than sharing one.
        return new VerifyImageDrawableBean();
    }

    default String getResPrefix() {
        // Default prefix is empty.
        return "";
    }

}

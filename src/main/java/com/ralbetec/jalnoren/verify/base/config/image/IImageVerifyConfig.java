/*
 * Adds image arrays for direct-click verification to the layout config. Both arrays default to
 * empty, and each call for drawables returns a new bean.
 */
package com.ralbetec.jalnoren.verify.base.config.image;

import com.ralbetec.jalnoren.verify.base.config.IVerifyUiConfig;
import com.ralbetec.jalnoren.verify.base.data.VerifyImageDrawableBean;

/**
 * Description : 直接点击验证时的 图片数组
 */
public interface IImageVerifyConfig extends IVerifyUiConfig {

    //选中的图片数组
    default int[] getSelectedArray() {
        // A new empty array on each call, so callers never share or mutate a common default.
        return new int[0];
    }

    //正确答案对应的 图片数组
    default int[] getAnswerArray() {
        return new int[0];
    }

    default VerifyImageDrawableBean getImageDrawableConfig(){
        return new VerifyImageDrawableBean();
    }
}

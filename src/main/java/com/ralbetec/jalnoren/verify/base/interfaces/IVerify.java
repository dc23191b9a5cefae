package com.ralbetec.jalnoren.verify.base.interfaces;

import android.app.Activity;

import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;

public interface IVerify {
    /**
     * @return 默认不限制当前宿主是否支持本验证组件
     **/
    default boolean isSupport() {
        // Every host counts as supported unless an implementation overrides this.
        return true;
    }

    /**
     * @return 验证类型，默认 0
     **/
    default int getVerifyType() {
        return 0;
    }

    /**
     * @return 获取目标ACT，需要验证本组件的ACT
     **/
    Class<? extends Activity> getTargetAct();

    /**
     * @param activity 传入当前界面的Activity
     * @param builder
     * @return 目标验证弹窗，默认 null
     **/
    default BaseDialog getTargetDialog(Activity activity, IVerifyForm.Builder builder) {
        // Null unless overridden, so callers relying on the default get no dialog.
        return null;
    }
}

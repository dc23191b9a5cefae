/*
 * Lazily created singleton that reports verify type 1 and MultiVerifyActivity as the screen to
 * launch. get uses double-checked locking on the volatile instance, so concurrent first calls
 * still end up with one object.
 */
package com.ralbetec.jalnoren.verify.ui.multiple.helper;

import android.app.Activity;

import com.ralbetec.jalnoren.verify.base.interfaces.IMultiVerify;
import com.ralbetec.jalnoren.verify.ui.multiple.activity.MultiVerifyActivity;

/**
 * Description :验证助手 Multiple方式
 */
public class MultipleVerifyHelper implements IMultiVerify {

    public volatile static MultipleVerifyHelper instance;

    public static MultipleVerifyHelper get() {
        if (instance == null) {
            synchronized (MultipleVerifyHelper.class) {
                if (instance == null) {
                    instance = new MultipleVerifyHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public int getVerifyType() {
        return 1;
    }

    @Override
    public Class<? extends Activity> getTargetAct() {
        return MultiVerifyActivity.class;
    }

}

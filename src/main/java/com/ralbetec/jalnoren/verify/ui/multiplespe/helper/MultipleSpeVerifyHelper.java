/*
 * Provides a lazily created shared instance that reports this check as type 2 and names
 * MultiSpeVerifyActivity as the screen to open.
 */
package com.ralbetec.jalnoren.verify.ui.multiplespe.helper;

import android.app.Activity;

import com.ralbetec.jalnoren.verify.base.interfaces.IMultiSpeVerify;
import com.ralbetec.jalnoren.verify.ui.multiplespe.activity.MultiSpeVerifyActivity;

public class MultipleSpeVerifyHelper implements IMultiSpeVerify {
    /**
     * volatile lets the double-checked locking in get publish a fully built instance, so at most
     * one is created across threads.
     */
    private volatile static MultipleSpeVerifyHelper instance = null;

    public static MultipleSpeVerifyHelper get() {
        if (instance == null) {
            synchronized (MultipleSpeVerifyHelper.class) {
                if (instance == null) {
                    instance = new MultipleSpeVerifyHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public int getVerifyType() {
        return 2;
    }

    @Override
    public Class<? extends Activity> getTargetAct() {
        return MultiSpeVerifyActivity.class;
    }
}

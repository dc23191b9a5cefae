/*
 * A singleton that tells the verification framework which screen handles the number check and
 * which type code it reports, here NumberVerifyActivity and 4. Both methods return constants, so
 * the instance holds no state.
 */
package com.ralbetec.jalnoren.verify.ui.number.helper;

import android.app.Activity;

import com.ralbetec.jalnoren.verify.base.interfaces.INumberVerify;
import com.ralbetec.jalnoren.verify.ui.number.activity.NumberVerifyActivity;

/**
 * Description:获取目标Activity
 * <p/>
 */
public class NumberVerifyHelper implements INumberVerify {

    private static volatile NumberVerifyHelper INSTANCE;

    /**
     * Uses double-checked locking on the volatile field, so only one instance is ever created even
     * if several threads call this at the same time.
     */
    public static NumberVerifyHelper get() {
        if (INSTANCE == null) {
            synchronized (NumberVerifyHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NumberVerifyHelper();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Class<? extends Activity> getTargetAct() {
        return NumberVerifyActivity.class;
    }

    @Override
    public int getVerifyType() {
        return 4;
    }


}

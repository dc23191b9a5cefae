/*
 * A singleton that links the password check to its screens. It tells callers to open
 * PasswordVerifyActivity for verifying and to use PasswordSetDialog for setting a password, and it
 * reports type code 5. The instance holds no state beyond itself.
 */
package com.ralbetec.jalnoren.verify.ui.password.helper;

import android.app.Activity;

import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.interfaces.IPasswordVerify;
import com.ralbetec.jalnoren.verify.ui.password.ui.PasswordSetDialog;
import com.ralbetec.jalnoren.verify.ui.password.ui.PasswordVerifyActivity;

/**
 * Description:获取目标Activity
 * <p/>
 */
public class PasswordVerifyHelper implements IPasswordVerify {

    private static volatile PasswordVerifyHelper INSTANCE;

    /**
     * Double-checked locking on the volatile field ensures only one instance is created even when
     * several threads call this at once.
     */
    public static PasswordVerifyHelper get() {
        if (INSTANCE == null) {
            synchronized (PasswordVerifyHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PasswordVerifyHelper();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Class<? extends Activity> getTargetAct() {
        return PasswordVerifyActivity.class;
    }

    @Override
    public BaseDialog getTargetDialog(Activity activity, IVerifyForm.Builder builder) {
        return new PasswordSetDialog(activity, builder);
    }

    @Override
    public int getVerifyType() {
        return 5;
    }

}

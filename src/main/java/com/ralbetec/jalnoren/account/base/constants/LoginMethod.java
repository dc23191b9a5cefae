/*
 * An int-backed annotation that restricts a parameter or field to the eleven login-method codes
 * declared inside it.
 */
package com.ralbetec.jalnoren.account.base.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the annotation is dropped at compile time. Only lint and IDE checks see
 * it, and nothing at runtime can read it.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({LoginMethod.UNKNOWN_LOGIN, LoginMethod.PASSWORD_LOGIN,
        LoginMethod.SMS_LOGIN, LoginMethod.QRCODE_LOGIN, LoginMethod.PHONE_LOGIN,
        LoginMethod.HUAWEI_LOGIN, LoginMethod.XIAOMI_LOGIN, LoginMethod.HONOR_LOGIN,
        LoginMethod.LENOVO_LOGIN, LoginMethod.VIVO_LOGIN, LoginMethod.SHARE_LOGIN})
public @interface LoginMethod {
    // The codes run without gaps from 0 to 10, with 0 as the fallback when the method is not
    // known.
    int UNKNOWN_LOGIN = 0;
    int PASSWORD_LOGIN = 1;
    int SMS_LOGIN = 2;
    int QRCODE_LOGIN = 3;
    int PHONE_LOGIN = 4;
    int HUAWEI_LOGIN = 5;
    int XIAOMI_LOGIN = 6;
    int HONOR_LOGIN = 7;
    int LENOVO_LOGIN = 8;
    int VIVO_LOGIN = 9;
    int SHARE_LOGIN = 10;
}

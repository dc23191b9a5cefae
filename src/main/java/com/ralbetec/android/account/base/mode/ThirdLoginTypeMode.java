/*
 * Defines integer codes for the sources an account can log in through, limits them at compile time
 * with the Type annotation, and maps each code to a display label. The codes are not contiguous:
 * they run 0 to 7, then jump to 11 and then to 32 through 34, so they must not be used as array
 * indices or ranges. thirdPlatformDesc is a stateless lookup, and all twelve listed constants have
 * a branch.
 */
package com.ralbetec.android.account.base.mode;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe: 第三方登录类型
 */
public class ThirdLoginTypeMode {
    //原生
    public static final int DEFAULT = 0;

    //新浪微博
    public static final int SINA    = 1;

    //QQ登录
    public static final int QQ      = 2;

    //微信登录
    public static final int WECHAT  = 3;

    //小程序登录
    public static final int WECHAT_APP  = 4;

    //小米登录
    public static final int MI  = 5;

    //手机登录
    public static final int SMS  = 6;

    //华为联合登录
    public static final int JOINT_HUAWEI  = 7;

    //小米联合登录
    public static final int JOINT_MI  = 11;

    //联想联合登录
    public static final int JOINT_LENOVO  = 32;

    //荣耀联合登录
    public static final int JOINT_HONOR  = 33;

    //VIVO联合登录
    public static final int JOINT_VIVO  = 34;

    /**
     * 第三方带来的账号类型
     */
    @IntDef(value = {
            DEFAULT,
            SINA,
            QQ,
            WECHAT,
            WECHAT_APP,
            MI,
            SMS,
            JOINT_HUAWEI,
            JOINT_MI,
            JOINT_LENOVO,
            JOINT_HONOR,
            JOINT_VIVO
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 根据第三方渠道ID 返回渠道名称
     * @param type 第三方登录类型
     * @return 渠道名称，未知类型返回空字符串
     */
    public static String thirdPlatformDesc(@Type int type){
        // Starts empty so that any code with no matching branch returns the empty string.
        String platform = "";
        // The codes are distinct, so at most one branch matches and the order of the checks does
        // not change the result.
        if (type == ThirdLoginTypeMode.SINA) {
            platform = "新浪";
        } else if (type == ThirdLoginTypeMode.QQ) {
            platform = "QQ";
        } else if (type == ThirdLoginTypeMode.WECHAT) {
            platform = "微信";
        } else if(type == ThirdLoginTypeMode.MI){
            platform = "小米";
        } else if(type == ThirdLoginTypeMode.SMS){
            platform = "手机";
        } else if(type == ThirdLoginTypeMode.JOINT_HUAWEI){
            platform = "华为帐号";
        } else if(type == ThirdLoginTypeMode.JOINT_MI){
            platform = "小米帐号";
        } else if(type == ThirdLoginTypeMode.JOINT_LENOVO) {
            platform = "联想帐号";
        } else if(type == ThirdLoginTypeMode.JOINT_HONOR) {
            platform = "荣耀账号";
        } else if(type == ThirdLoginTypeMode.JOINT_VIVO) {
            platform = "Vivo账号";
        }else if(type == ThirdLoginTypeMode.DEFAULT){
            platform = "原生";
        } else if(type == ThirdLoginTypeMode.WECHAT_APP){
            platform = "小程序";
        }else {
            platform = "";
        }
        return platform;
    }

}

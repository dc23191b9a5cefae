/*
 * Process-wide account settings: overwritable static flags, QR payment scene strings, and two
 * integer code tables for UI style and login-or-bind entry points.
 */
package com.ralbetec.jalnoren.account.base;

public class AccountConfig {
    public static String appId = "";
    public static String productid = "";
    public static String isSupportUnionPay = "0";

    public static final String QRWCHAT_SCENE_NORMAL = "normal";
    public static final String QRWCHAT_SCENE_VIP = "vip_center_pay";

    /**
     * There are only two distinct values. NORMAL and BLUE are 1, and the other four are 2, so an
     * equality check cannot tell names in the same group apart.
     */
    public interface Style {
        int NORMAL = 1;
        int BLUE = 1;
        int GOLDEN = 2;
        int MEMBER = 2;
        int HQY = 2;
        int HQY_MEMBER = 2;
    }

    /**
     * Odd codes are logins, and the next even code is the phone-binding step for the same entry,
     * e.g. HOME_LOGIN 7 pairs with HOME_BIND 8.
     */
    public interface ShanyanLoginStyle {
        int PC_LOGIN = 1;                   //PC登录
        int PC_BIND = 2;                    //PC绑定手机号
        int SUBSCRIPTION_LOGIN = 3;         //订阅服务登录
        int SUBSCRIPTION_BIND = 4;          //订阅服务绑定手机号
        int ACTIVITY_LOGIN = 5;             //活动登录
        int ACTIVITY_BIND = 6;              //活动绑定手机号
        int HOME_LOGIN = 7;                 //首页登录
        int HOME_BIND = 8;                  //首页绑定手机号
        int MEMBER_LOGIN = 9;               //会员登录
        int MEMBER_BIND = 10;               //会员绑定手机号
    }

    public static boolean enableMoreBaby = false;
}

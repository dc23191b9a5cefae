/*
 * Sends every login request, from app screens and from games, through one builder call on the
 * account module. login and gameToLogin both go through loginToStyle, which picks a page style
 * from the caller's type and adds an analytics bean only when a non-empty key is given. It then
 * starts the flow with a wrapped listener, so callers may pass null. Type codes also map to
 * statistics labels and an entrance label, and the entrance label is static state that
 * setEntranceName overwrites for every later call. Login state and phone are read from
 * AccountManager's user data.
 */
package com.jalnoren.plugin.account.manager;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.callback.LoginGameCallback;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;

public class LoginManager {
    /**
     * Shared mutable label that getEntranceName returns for every type except remind and member
     * login; it keeps whatever setEntranceName last stored.
     */
    public static String entranceName= LoginManager.WELCOME_PAGE;

    public final static String WELCOME_PAGE="欢迎页面";
    public final static String REST_PAGE="休息页面";

    /**
     * Caller type codes for login and loginToStyle; only MEMBER_LOGIN_TYPE changes the page style,
     * and the others matter only to the label lookups below.
     */
    public final static int EYEREST_TYPE = 1;
    public final static int MYACCOUNT_TYPE = 2;
    public final static int LEARNINGREPORT_TYPE = 3;
    public final static int MINIPROGRAM_TYPE = 4;
    public final static int BABY_CLASS_TYPE = 5;
    public final static int LITE_VERSION_HOMEPAGE_TYPE = 6;
    public final static int REMIND_LOGIN_TYPE = 7;
    public final static int MEMBER_LOGIN_TYPE = 8;
    public final static int APPLY_REFUND_TYPE = 9;

    /** 获取title名称 */
    public static String getStatisticalName(int type) {
        // Types without a case, such as APPLY_REFUND_TYPE (9) or the 0 that gameToLogin passes,
        // fall to default and get an empty label.
        switch (type) {
            case EYEREST_TYPE:
                return "护眼休息";
            case MYACCOUNT_TYPE:
                return "我的账号";
            case LEARNINGREPORT_TYPE:
                return "学习日志";
            case MINIPROGRAM_TYPE:
                return "入口";
            case BABY_CLASS_TYPE:
                return "成长中心";
            case LITE_VERSION_HOMEPAGE_TYPE:
                return "首页";
            case REMIND_LOGIN_TYPE:
                return "提醒登录";
            case MEMBER_LOGIN_TYPE:
                return "点击登录";
            default:
                return "";
        }
    }

    public static String getEntranceName(int type){
        // Remind and member login always report the member detail page; type 3, for example,
        // returns whatever entranceName currently holds.
        if (type==REMIND_LOGIN_TYPE||type==MEMBER_LOGIN_TYPE){
            return "会员详情页面";
        }
        return entranceName;
    }

    public static void  setEntranceName(String entranceName){
        LoginManager.entranceName=entranceName;
    }

    /**
     * 跳转登录界面 仅仅跳转
     */
    public static void login(Context curAct, int type) {
        loginToStyle(curAct,type,null,"");
    }

    /**
     * 跳转登录界面(包含结果回调)
     */
    public static void login(Context curAct, int type, ILoginListener listener) {
        loginToStyle(curAct,type,listener,"");
    }

    /**
     * 游戏跳转登录界面仅仅跳转(包含三方回调结果)
     */
    public static void gameToLogin(String statisticalKey) {
        // Type 0 keeps style 1. On success the user info JSON is read and handed to the game
        // callback singleton, cancel is forwarded there too, and onStart and onEnd do nothing.
        loginToStyle(App.get().getCurAct(), 0, new ILoginListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void success() {
                LoginGameCallback.INSTANCE.loginSuccess(AccountManager.getUserData().getUserInfoJson());
            }

            @Override
            public void cancel() {
                LoginGameCallback.INSTANCE.loginCancel();
            }
        }, statisticalKey);
    }

    /**
     * 跳转到账号统一登录模块
     */
    public static void loginToStyle(Context curAct, int type, ILoginListener listener, String statisticalKey) {
        // Style 1 is the default; only type 8 switches to style 2, so login(ctx,
        // MEMBER_LOGIN_TYPE) reaches setStyle(2).
        int style = 1;
        switch (type) {
            case MEMBER_LOGIN_TYPE:
                style = 2;
                break;
            default:
                break;
        }

        LoginAnalyticsBean loginAnalyticsBean = null;
        // Null and empty keys both leave analytics null, so the plain login overloads, which pass
        // an empty key, send no analytics bean.
        if (!TextUtils.isEmpty(statisticalKey)) {
            loginAnalyticsBean = new LoginAnalyticsBean(statisticalKey);
        }
        // The flow starts on the activity that App reports as current, with the wrapper from
        // getLoginListener as its listener.
        AccountManager.login().setStyle(style).setListener(getLoginListener(listener, type)).setAnalytics(loginAnalyticsBean).start(App.get().getCurAct());
    }

    /**
     * 包装一次登陆后的接口回调
     */
    public static ILoginListener getLoginListener(final ILoginListener listener, int type) {
        // Each callback forwards only when listener is non-null, so the account module always gets
        // a non-null listener even when the caller passed none.
        return new ILoginListener() {
            @Override
            public void onStart() {
                if (listener!=null){
                    listener.onStart();
                }
            }

            @Override
            public void onEnd() {
                if (listener!=null){
                    listener.onEnd();
                }
            }

            @Override
            public void success() {
                if (listener != null) {
                    listener.success();
                }
            }

            @Override
            public void cancel() {
                if (listener != null) {
                    listener.cancel();
                }
            }

            @Override
            public void onChangeConfig(int type, boolean isLogin) {
                if (listener != null) {
                    listener.onChangeConfig(type, isLogin);
                }
            }
        };
    }

    public static boolean isLogin() {
       return AccountManager.getUserData().isLogin();
    }

    public static String getUserPhone() {
        return AccountManager.getUserData().getPhone();
    }

    /** 判断登陆状态，如果没登陆就提示 */
    public static boolean isLoginAndTip() {
        if (LoginManager.isLogin()){
            return true;
        }
        // The toast appears only on the not-logged-in path, so callers need no prompt of their
        // own.
        ToastUtil.showToastShort("请先登录");
        return false;
    }

    public static String getDsn(){
        String dsn = UIUtil.getDsn();
        // When UIUtil returns null or an empty string, a fixed default is used instead, so callers
        // never get an empty value.
        if (TextUtils.isEmpty(dsn)) {
            dsn = "000000";
        }
        return dsn;
    }
}

/*
 * Starts the account login flow for parent-center screens and reports the signed-in user's state.
 * Both login overloads reach loginToStyle, which maps the int source constant to an entrance label
 * through getEntranceName. It wraps that label in a LoginAnalyticsBean and starts
 * AccountManager.login with a fixed style and QR scene. Listeners go through getLoginListener,
 * whose wrapper forwards each callback only when a listener was given, so callers may pass null.
 * isLogin and getUserPhone read AccountManager.getUserData on each call.
 */
package com.ralbetec.jalnoren.pc.core.manager;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;

public class LoginManager {

    /**
     * Shared by the PatchProxy checks of the static methods; the anonymous listener below declares
     * its own field with the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 来源：我的账号管理
    public static final int FROM_MY_ACCOUNT = 1;

    // 来源：自律管理-护眼模式
    public static final int FROM_EYE_REST = 2;

    // 来源：自律管理-使用时间控制
    public static final int FROM_TIME_CONTROL = 3;

    // 来源：客服中心-申请退款
    public static final int FROM_APPLY_REFUND = 4;

    // 来源：客服中心-产品反馈
    public static final int FROM_FEEDBACK = 5;

    // 来源：客服中心-联系客服
    public static final int FROM_CUSTOM_SERVICE = 6;

    // 来源：客服中心-禁用清单
    public static final int FROM_BLACKLIST = 7;


    /**
     * Reads the login flag from the current user data on every call, so the result is never cached
     * here.
     */
    public static boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isLogin()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return AccountManager.getUserData().isLogin();
    }

    /**
     * Returns the phone held by the current user data at the time of the call.
     */
    public static String getUserPhone() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getUserPhone()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return AccountManager.getUserData().getPhone();
    }


    /**
     * 数据埋点
     */
    public static String getEntranceName(int type) {
        String result;
        // Values outside 1 to 7, including 0 and negatives, fall to 未知; e.g. FROM_FEEDBACK (5)
        // yields 家长中心-帮助反馈.
        switch (type) {
            case FROM_BLACKLIST:
                result = "家长中心-禁用清单";
                break;
            case FROM_CUSTOM_SERVICE:
                result = "家长中心-联系客服";
                break;
            case FROM_FEEDBACK:
                result = "家长中心-帮助反馈";
                break;
            case FROM_APPLY_REFUND:
                result = "家长中心-退款申请";
                break;
            case FROM_TIME_CONTROL:
                result = "家长中心-使用时间控制";
                break;
            case FROM_EYE_REST:
                result = "家长中心-护眼模式";
                break;
            case FROM_MY_ACCOUNT:
                result = "家长中心-账号中心";
                break;
            default:
                result = "未知";
                break;
        }
        return result;
    }

    /**
     * 登录方法 - 为登录接口增加埋点功能
     */
    public static void login(Activity activity, int type) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type)}, null, changeQuickRedirect, true, "login(Activity,int)", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes a null listener, which getLoginListener turns into a wrapper that ignores every
        // callback.
        loginToStyle(activity, type, null);
    }

    public static void login(Activity activity, int type, ILoginListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), listener}, null, changeQuickRedirect, true, "login(Activity,int,ILoginListener)", new Class[]{Activity.class, Integer.TYPE, ILoginListener.class}, Void.TYPE).isSupported) {
            return;
        }
        loginToStyle(activity, type, listener);
    }

    public static void loginToStyle(Activity activity, int type, ILoginListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(type), listener}, null, changeQuickRedirect, true, "loginToStyle(Activity,int,ILoginListener)", new Class[]{Activity.class, Integer.TYPE, ILoginListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // type is used only for this label, which goes into the analytics bean handed to the
        // builder; e.g. type 2 yields 家长中心-护眼模式.
        String result = getEntranceName(type);
        LoginAnalyticsBean analyticsBean = new LoginAnalyticsBean(result);
        // The builder is given style 1, the parent_center_pay QR scene, the wrapped listener and
        // the analytics bean, and start then launches the flow from activity.
        AccountManager.login()
                .setStyle(1)
                .setQrWchatScene("parent_center_pay")
                .setListener(getLoginListener(listener))
                .setAnalytics(analyticsBean)
                .start(activity);
    }


    /**
     * 包装登录监听，传入的监听为空时忽略回调
     */
    public static ILoginListener getLoginListener(final ILoginListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{listener}, null, changeQuickRedirect, true, "getLoginListener(ILoginListener)", new Class[]{ILoginListener.class}, ILoginListener.class);
        if (proxy.isSupported) {
            return (ILoginListener) proxy.result;
        }
        // A new wrapper is built on every call and captures only the given listener, which all
        // five forwarding methods below read.
        return new ILoginListener() {
            // The anonymous class has its own patch hook; its checks pass this as the target and
            // false as the static flag.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cancel()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Each callback checks for null on its own, so a null listener turns the wrapper
                // into a no-op instead of throwing.
                if (listener != null) listener.cancel();
            }

            @Override
            public void success() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "success()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) listener.success();
            }

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStart()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) listener.onStart();
            }

            @Override
            public void onChangeConfig(int state, boolean trigger) {
                // trigger is boxed as Byte 1 or 0 only for the patch check, and state and trigger
                // are forwarded unchanged.
                if (PatchProxy.proxy(new Object[]{new Integer(state), new Byte(trigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onChangeConfig(int,boolean)", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) listener.onChangeConfig(state, trigger);
            }

            @Override
            public void onEnd() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onEnd()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) listener.onEnd();
            }
        };
    }
}

/*
 * Opens the account module's login, modify-password and setup-password screens on the UI thread
 * over the current activity, and passes each screen event on to the game through
 * GameCallbackManager under a fixed callback key. Callers pass a numeric style, and each method
 * maps it to a Style constant before showing the screen. The full showLogin also records a go-to
 * URL in a shared concurrent map. getGoToUrlData later reads that entry by tag, and
 * removeGoToUrlData clears it.
 */
package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener;
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonLoginManager {
    /**
     * Callback key and event names that the login listener sends to the game; the two password
     * dialogs use their own literal keys.
     */
    public static final String loginCallbackKey = "LoginCallback";
    public static final String successCallback = "success";
    public static final String cancelCallback = "cancel";
    public static final String startCallback = "onStart";
    public static final String endCallback = "onEnd";

    /**
     * Annotation that marks int parameters and locals; its two constants are the style values
     * handed to the account UI.
     */
    public @interface Style {
        public final static int MemberCenterStyle = 1;
        public final static int ParentCenterStyle = 2;
    }

    /**
     * showLogin writes here on the caller's thread before it posts its UI task; the two methods
     * below read or clear entries by tag.
     */
    public static Map<String, String> contextTagGoToUrlMap = new ConcurrentHashMap<>();

    /**
     * Returns an empty string when the map has no entries at all, but null when entries exist and
     * none is stored under contextTag; with a non-empty map, a null tag makes ConcurrentHashMap
     * throw NullPointerException.
     */
    public static String getGoToUrlData(String contextTag) {
        if (contextTagGoToUrlMap != null && !contextTagGoToUrlMap.isEmpty()) {
            String goToUrl = contextTagGoToUrlMap.get(contextTag);
            BBLogUtil.webView("getGoToUrlData:" + contextTag + "," + goToUrl);
            return goToUrl;
        }
        return "";
    }

    /**
     * Does nothing when the map is empty; reading an entry leaves it in place, and only this
     * method removes one.
     */
    public static void removeGoToUrlData(String contextTag) {
        if (contextTagGoToUrlMap != null && !contextTagGoToUrlMap.isEmpty()) {
            contextTagGoToUrlMap.remove(contextTag);
            BBLogUtil.webView("remove:" + contextTag);
        }
    }

    /**
     * Short form with no title layout, no repayment scene and no analytics; because content1 is
     * empty, the go-to URL is never stored.
     */
    public static void showLogin(String value, @Style int style, String goToUrl, String contextTag) {
        showLogin(value, style, goToUrl, contextTag, false, "", false, "");
    }

    public static void showModifyPasswordDialog(int style) {
        // Posted to the UI thread, so the current activity is looked up when the task runs, not
        // when the method is called.
        UIUtil.postTaskSafely(() -> {

            @Style int tempStyle;
            // Incoming codes are swapped relative to the constants: 1 selects ParentCenterStyle
            // (value 2), 2 selects MemberCenterStyle (value 1), and any other code, such as 0,
            // falls back to ParentCenterStyle.
            if (style == 1) {
                tempStyle = Style.ParentCenterStyle;
            } else if (style == 2) {
                tempStyle = Style.MemberCenterStyle;
            } else {//默认
                tempStyle = Style.ParentCenterStyle;
            }
            //显示修改密码界面
            AccountManager.getAccountUI().showModifyPasswordDialog(App.get().getCurAct(),
                    tempStyle,
                    new IModifyPasswordListener() {

                        // Each override runs the base implementation first, then forwards the
                        // event to the game under ModifyPasswordCallback.
                        @Override
                        public void show() {
                            super.show();
                            GameCallbackManager.gameCallback("ModifyPasswordCallback", "show");
                        }

                        @Override
                        public void success() {
                            super.success();
                            GameCallbackManager.gameCallback("ModifyPasswordCallback", "success");
                        }

                        @Override
                        public void fail(String msg) {
                            // Sends the failure message itself as the event value instead of a
                            // fixed event name.
                            super.fail(msg);
                            GameCallbackManager.gameCallback("ModifyPasswordCallback", msg);
                        }

                        @Override
                        public void dismiss() {
                            super.dismiss();
                            GameCallbackManager.gameCallback("ModifyPasswordCallback", "dismiss");
                        }
                    });
        });
    }

    public static void showSetupPasswordDialog(int style) {
        // Same flow and style mapping as the modify-password dialog; events are reported under
        // SetupPasswordCallback.
        UIUtil.postTaskSafely(() -> {

            @Style int tempStyle;
            if (style == 1) {
                tempStyle = Style.ParentCenterStyle;
            } else if (style == 2) {
                tempStyle = Style.MemberCenterStyle;
            } else {//默认
                tempStyle = Style.ParentCenterStyle;
            }
            //显示设置密码界面
            AccountManager.getAccountUI().showSetupPasswordDialog(App.get().getCurAct(),
                    tempStyle,
                    new ISetupPasswordListener() {

                        @Override
                        public void show() {
                            super.show();
                            GameCallbackManager.gameCallback("SetupPasswordCallback", "show");
                        }

                        @Override
                        public void success() {
                            super.success();
                            GameCallbackManager.gameCallback("SetupPasswordCallback", "success");
                        }

                        @Override
                        public void fail(String msg) {
                            super.fail(msg);
                            GameCallbackManager.gameCallback("SetupPasswordCallback", msg);
                        }

                        @Override
                        public void dismiss() {
                            super.dismiss();
                            GameCallbackManager.gameCallback("SetupPasswordCallback", "dismiss");
                        }
                    });
        });
    }

    public static void showLogin(String value, @Style int style, String goToUrl, String contextTag,
                                 final boolean hasSeniorMembership, final String content1, final boolean hasRePayment, final String content2) {
        // the go-to url is stored under content1, not contextTag
        if (!TextUtils.isEmpty(goToUrl) && !TextUtils.isEmpty(content1)) {
            // Stored only when both the URL and content1 are non-empty; a later call with the same
            // content1 overwrites the entry.
            contextTagGoToUrlMap.put(content1, goToUrl);
            BBLogUtil.webView("add:" + content1 + "," + goToUrl);
        }
        UIUtil.postTaskSafely(() -> {
            @Style int tempStyle;
            if (style == 1) {
                tempStyle = Style.ParentCenterStyle;
            } else if (style == 2) {
                tempStyle = Style.MemberCenterStyle;
            } else {//默认
                tempStyle = Style.ParentCenterStyle;
            }
            // The QR scene is web_pay only when value is exactly "3" and hasRePayment is true; for
            // example, value "3" with hasRePayment false passes an empty scene.
            boolean isEnablePluginWechatOpenAccount = "3".equals(value) && hasRePayment;
            // Analytics stay null unless content2 is non-empty, in which case the bean is built
            // from that string.
            LoginAnalyticsBean loginAnalyticsBean = null;
            if (!TextUtils.isEmpty(content2)) {
                loginAnalyticsBean = new LoginAnalyticsBean(content2);
            }
            //显示登录界面
            AccountManager.login().setStyle(tempStyle)
                    .setAnalytics(loginAnalyticsBean)
                    .setShowTitleLayout(hasSeniorMembership)
                    .setQrWchatScene(isEnablePluginWechatOpenAccount ? "web_pay" : "")//传入支付场景
                    .setListener(new ILoginListener() {
                        // Login events go to the game under LoginCallback as onStart, success,
                        // onEnd or cancel, each sent after the base implementation runs.
                        @Override
                        public void onStart() {
                            super.onStart();
                            GameCallbackManager.gameCallback(loginCallbackKey, startCallback);
                        }

                        @Override
                        public void success() {
                            super.success();
                            GameCallbackManager.gameCallback(loginCallbackKey, successCallback);
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            GameCallbackManager.gameCallback(loginCallbackKey, endCallback);
                        }

                        @Override
                        public void cancel() {
                            super.cancel();
                            GameCallbackManager.gameCallback(loginCallbackKey, cancelCallback);
                        }
                    })
                    .start(App.get().getCurAct());
        });
    }
}

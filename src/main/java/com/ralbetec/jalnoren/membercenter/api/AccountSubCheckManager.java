/*
 * Answers asynchronously, through a Consumer<Boolean>, whether the current account has a
 * subscription. checkHasSub picks the route from pay availability, membership and Huawei pay
 * support: Huawei channels go to queryHuaweiSub, while other members are either counted as
 * subscribed from their subscribe type or sent to querySub. Both queries call the pay business's
 * checkIsSubscription once and cache the answer in PayPromptConfig.maxAttempts, which later calls
 * read instead. init() must run first, or checkHasSubWithSynAccountDataLogic never refreshes
 * account data after the app has been in the background.
 */
package com.ralbetec.jalnoren.membercenter.api;

import androidx.core.util.Consumer;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal;
import com.ralbetec.jalnoren.membercenter.core.manager.PayPromptConfig;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

/**
 * Description: 账号订阅检查管理器,用来检查账号是否已经订阅。
 */
public class AccountSubCheckManager {
    private static final String TAG = "AccountSubCheckManager";

    /**
     * Set by the listener installed in init() when the app leaves the foreground, then read and
     * cleared by checkHasSubWithSynAccountDataLogic.
     */
    private static boolean isIntoBackground = false;

    /**
     * 华为联运检查
     */
    public static void queryHuaweiSub(Consumer<Boolean> callback, boolean checkFirst) {
        IPayBusiness iPayBusiness = MemberPayHelper.getPayBusiness();
        // Without a pay business the callback is never invoked.
        if (iPayBusiness == null) {
            return;
        }
        PayPromptConfig instance = PayPromptConfig.getInstance();
        // maxAttempts serves as a three-state cache: 2 means not queried yet, 1 means subscribed
        // and 0 means not subscribed. Nothing in this class sets it back to 2, so after the first
        // answer every call reuses it.
        if (instance.maxAttempts == 2) {
            //值为2说明还没有请求过订阅接口，需要调用请求订阅接口
            showLog("华为联运渠道，还未请求过订阅信息，重新请求");
            iPayBusiness.checkIsSubscription(BBHelper.getCurActivity(), checkFirst, hasSub -> {
                showLog("华为联运渠道，服务端是否有订阅：" + hasSub);
                //保存&显示
                instance.maxAttempts = hasSub ? 1 : 0;
                postResult(hasSub, callback);
            });
        } else { //使用已缓存的结果
            showLog("已经请求过了，直接用缓存就好");
            boolean hasSub = instance.maxAttempts == 1;
            postResult(hasSub, callback);
        }
    }

    /**
     * 非华为联运 检查
     *
     * @param userBean 用户信息
     */
    public static void querySub(Consumer<Boolean> callback, boolean checkFirst, UserBean userBean) {

        IPayBusiness iPayBusiness = MemberPayHelper.getPayBusiness();
        if (iPayBusiness == null) {
            return;
        }
        // Example: subscribeType 0 with isSubscribe 0 answers false at once without touching the
        // cache, while subscribeType 0 with isSubscribe 1 still goes on to the query.
        if (userBean.getSubscribeType() == 0 && userBean.getIsSubscribe() != 1) {
            showLog("非华为联运渠道，用户信息非订阅，直接返回false");
            postResult(false, callback);
            return;
        }
        //处理非华为联运逻辑
        PayPromptConfig instance = PayPromptConfig.getInstance();

        // Uses the same cached value as queryHuaweiSub, so whichever path queries first decides
        // the answer for both.
        if (instance.maxAttempts == 2) {
            //值为2说明还没有请求过订阅接口，需要调用一下请求订阅接口
            showLog("非华为联运渠道，还未请求过订阅信息，重新请求");
            iPayBusiness.checkIsSubscription(BBHelper.getCurActivity(), checkFirst, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean hasSub) {
                    showLog("非联运渠道，服务端是否有订阅：" + hasSub);
                    instance.maxAttempts = hasSub ? 1 : 0;
                    postResult(hasSub, callback);
                }
            });
        } else {//使用已缓存的结果
            showLog("已经请求过了，直接用缓存就好");
            boolean hasSub = instance.maxAttempts == 1;
            postResult(hasSub, callback);
        }
    }

    /**
     * 判断当前是否有订阅
     */
    public static void checkHasSub(Consumer<Boolean> callback) {
        checkHasSub(callback, false);
    }

    /**
     * 判断当前是否有订阅
     */
    public static void checkHasSub(Consumer<Boolean> callback, boolean checkFirst) {
        try {
            boolean payAvailable = MemberPayHelper.isPayAvailable();

            if (!payAvailable) { //无订阅支持，直接不处理，不回调callback
                return;
            }
            //能走到这里，肯定是支持订阅的

            IPayBusiness iPayBusiness = MemberPayHelper.getPayBusiness();
            // These early answers call the callback directly on the current thread, not through
            // the UI thread as postResult does.
            if (iPayBusiness == null) {
                callback.accept(false);
                return;
            }
            IPayBusinessObtainExternal external = MemberPayHelper.getPayBusinessObtainExternal();
            if (external == null) {
                callback.accept(false);
                return;
            }

            UserBean userInfo = (UserBean) AccountManager.getAccountData().getUserData().getUserInfo();
            // When there is no user info, nothing else runs and the callback is never called.
            if (userInfo != null) {
                showLog("用户订阅信息：" + userInfo.getSubscribeType());
                showLog("用户是否已经订阅：" + userInfo.getIsSubscribe());
                //当前账号是否是会员
                if (!AccountManager.getMemberData().isMembers()) {
                    //处理非会员状态
                    if (external.isSupportHuaweiPay()) {
                        showLog("华为渠道 检查华为账号是否订阅");
                        //检查华为账号是否订阅
                        queryHuaweiSub(callback, checkFirst);
                    } else {
                        // Non-members on a channel without Huawei pay get false without any query.
                        callback.accept(false);
                    }
                } else {
                    if (external.isSupportHuaweiPay()) {
                        showLog("华为渠道 检查华为账号是否订阅 1");
                        //检查华为账号是否订阅
                        queryHuaweiSub(callback, checkFirst);
                    } else {
                        //是否是联运支付方式
                        if (isUnionSubScribe(userInfo)) {
                            showLog("当前订阅方式是联运的订阅，但是渠道可能是非联运的渠道");
                            // Subscription types counted as union give true from account data
                            // alone, with no query and no cache update.
                            postResult(true, callback);
                        } else {
                            showLog("非联运渠道 检查是否订阅");
                            querySub(callback, checkFirst, userInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only printed, and the callback is not called in that case.
            e.printStackTrace();
        }
    }

    /**
     * 同 checkHasSub(callback, checkFirst)
     */
    public static void checkHasSubFix(Consumer<Boolean> callback, boolean checkFirst) {
        checkHasSub(callback, checkFirst);
    }

    /**
     * 是否去查询订阅逻辑
     * 1.再次回到app内，从后台回到app时，先刷新账号信息，然后判断账号是否订阅过。
     * 2.在app内，判断账号是否订阅过
     */
    public static void checkHasSubWithSynAccountDataLogic(Consumer<Boolean> callback) {
        // Clearing the flag before syncing means only the first call after returning from the
        // background triggers a refresh.
        if (isIntoBackground) {
            isIntoBackground = false;
            //从后台返回app，刷新account账号信息
            AccountManager.getAccountCore().synAccountData(() -> {
                showLog("刷新用户信息成功");
                checkHasSub(callback);
                return null;
            }, () -> {
                showLog("刷新用户信息失败");
                checkHasSub(callback);
                return null;
            });
        } else {
            //从app内部进来
            checkHasSub(callback);
        }
    }

    public static void init() {
        //记录应用是否进入过后台，回到前台时先刷新账号信息
        ForegroundStateManager.getInstance().addForegroundStateChangeListener(new ForegroundStateManager.ForegroundStateChangeListener() {
            @Override
            public void onAppForegroundStateChange(boolean isForeground) {
                // Only the move to the background is recorded; coming back to the foreground
                // leaves the flag set until it is consumed.
                if (!isForeground) {
                    isIntoBackground = true;
                }
                showLog("是否进入后台：" + !isForeground);
            }

            @Override
            public void onProcessForegroundStateChange(boolean isForeground) {

            }
        });
    }

    /**
     * 是否是联运订阅方式
     */
    private static boolean isUnionSubScribe(UserBean userInfo) {
        // 用户的订阅方式：0 未订阅，5 阿里支付，6 微信

        if (userInfo == null) {
            return false;
        }
        // Example: type 4 or 7 with isSubscribe 1 gives true, as does any unlisted type; type 5 or
        // 6 gives false; any type with isSubscribe other than 1 gives false.
        int type = userInfo.getSubscribeType();
        if (type == 0) {
            return false;
        } else {
            int isSubscribe = userInfo.getIsSubscribe();
            if (isSubscribe != 1) {
                return false;
            } else {
                switch (type) {
                    case 5:
                        showLog("阿里订阅，不走联运订阅逻辑");
                        return false;
                    case 6:
                        showLog("微信订阅，不走联运订阅逻辑");
                        return false;
                    case 7:
                        return true;
                    case 4:
                    default:
                        return true;
                }
            }
        }
    }


    private static void postResult(boolean hasSub, Consumer<Boolean> callback) {
        // Delivers the result on the UI thread, whatever thread checkIsSubscription answers on.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLog("是否有订阅信息：" + hasSub);
                callback.accept(hasSub);
            }
        });
    }

    private static void showLog(String msg) {
        // Messages are logged only in debug builds, at error level.
        if (BBHelper.isDebug()) {
            LogUtil.e(TAG, msg);
        }
    }
}

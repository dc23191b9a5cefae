/*
 * Decides whether payment is restricted after login and, when it is and the user is not a member,
 * runs a countdown of five ticks that ends by showing the pay business's confirm dialog with a
 * PayConfirmDialogListener built without arguments. isPayLimitedAfterLogin combines a remote
 * config switch with the account's login method. startCountdown checks that result, then checks
 * membership and whether a countdown is already running. countdownDisposable and countdownActive
 * are the shared state: pauseCountdown disposes the subscription, and the disposal and dialog
 * paths clear the flag.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @Description 功能：登录后的支付限制
 * 说明：
 * 后台配置开关「登录后支付限制」开启（json配置中有个switchOfQrLogin字段为true），
 * 且登录方式为 3 时，限制支付
 */
public final class LoginToPayManager {

    public static volatile LoginToPayManager instance;

    public Disposable countdownDisposable;
    /**
     * Starts true and is set false when the restriction does not apply, when the user is a member,
     * or when the countdown is disposed or reaches its end; this class writes it but never reads
     * it.
     */
    public boolean countdownActive = true;

    public LoginToPayManager() {
    }

    /**
     * LoginToPayManager 单例获取
     *
     * @return LoginToPayManager 实例
     */
    public static LoginToPayManager getInstance() {
        // Double-checked locking; the volatile field makes the unsynchronized first read see a
        // fully built instance.
        if (instance == null) {
            synchronized (LoginToPayManager.class) {
                if (instance == null) {
                    instance = new LoginToPayManager();
                }
            }
        }
        return instance;
    }

    public static void log(String msg) {
        MemberCenterLogTag.INSTANCE.showLog(msg, "LoginToPayManager");
    }

    /**
     * 登录后是否限制支付
     *
     * @return true，限制；false，不限制
     */
    public static boolean isPayLimitedAfterLogin() {
        //默认关闭
        boolean switchOfQrLogin = ConfigManager.getInstance().getConfig(
                "matrix_ToPay_After_Login",
                "switchOfQrLogin",
                false
        );
        log("全局配置「登录后支付限制」开关：" + switchOfQrLogin);
        log("登录方式：" + AccountManager.getUserData().getLoginMethod());

        // Both conditions must hold: a switch of true with login method 2 gives false. The login
        // method is read again here instead of reusing the value just logged.
        boolean isLimited = switchOfQrLogin
                && AccountManager.getUserData().getLoginMethod() == 3;
        log("限制支付=" + isLimited);
        return isLimited;
    }

    /**
     * 启动后台倒计时
     */
    public void startCountdown() {
        if (!isPayLimitedAfterLogin()) {
            countdownActive = false;
            return;
        }
        // Members skip the countdown entirely, even when the restriction applies.
        if (AccountManager.getMemberData().isMembers()) {
            log("已经是会员了，不需要");
            countdownActive = false;
            return;
        }

        log("登录之后倒计时");
        countdownActive = true;
        try {
            // Calling startCountdown again while a timer is live keeps that timer instead of
            // starting a second one, though countdownActive is still reset to true.
            if (countdownDisposable == null || countdownDisposable.isDisposed()) {
                // interval(1, 1, SECONDS) emits 0, 1, 2, 3, 4 one second apart after a one-second
                // delay, and take(5) stops after 4, so the final check runs about five seconds
                // after the call.
                countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                        .take(5L)  //5秒后判定
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(() -> {
                            log("取消倒计时");
                            countdownActive = false;
                        })
                        .doOnError(throwable -> log(throwable.getMessage()))
                        .subscribe(aLong -> {
                            log("倒计时：" + aLong);
                            // Only the last value, 4, passes; the earlier ticks only log.
                            if (aLong >= 4) {
                                // 倒计时结束，展示支付确认弹窗
                                HandlerUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            PayManager.getPayBusiness().showConfirmDialog(new PayConfirmDialogListener());
                                            log("展示【是否已完成支付弹窗】");
                                            // Nulling the field lets the next startCountdown build
                                            // a fresh timer, and the flag is cleared here directly
                                            // as well.
                                            if (countdownDisposable != null) {
                                                countdownDisposable.dispose();
                                                countdownDisposable = null;
                                                countdownActive = false;
                                            }
                                        } catch (Exception e) {
                                            MemberCenterLogTag.INSTANCE.showLog(e);
                                        }
                                    }
                                });

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 暂停后台倒计时
     */
    public void pauseCountdown() {
        // Only a live subscription is disposed. Disposing it runs the doOnDispose hook, which
        // clears countdownActive, and the field is nulled so a later startCountdown begins again
        // from zero.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                countdownDisposable = null;
            }
            log("滚动，finish.onStop时，暂停计时");
        }
    }
}

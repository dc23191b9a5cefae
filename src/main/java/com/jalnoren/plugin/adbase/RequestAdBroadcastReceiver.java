/*
 * Lets any code in the app ask, through a package-scoped broadcast, for the ad configuration to be
 * fetched again or for every banner to be removed. The two static send methods build an Intent
 * carrying the shared action and a key_message extra. A receiver instance set up by register()
 * gets that Intent in onReceive and picks the work from the extra. register() has to run before a
 * send, because the only listener for this action here is the one it registers at runtime. Each
 * method first offers the call to the Robust PatchProxy and returns early when a patch reports it
 * as handled.
 */
package com.jalnoren.plugin.adbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugin.adbase.banner.BannerHelper;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * Function : 广播接收器,用于接收请求广告的广播.
 */

public class RequestAdBroadcastReceiver extends BroadcastReceiver {
    /**
     * Single action used by the filter in register(), by both senders and by the check in
     * onReceive; changing it in only one of these places stops messages from arriving.
     */
    private static final String ACTION_MESSAGE_REQUEST_AD = "COM.BABY_BUS.ACTION_MESSAGE_REQUEST_AD";

    /**
     * Extra key whose string value chooses what onReceive does; the senders put either
     * MESSAGE_REQUEST_AD or MESSAGE_REMOVE_BANNER under it.
     */
    private static final String KEY_MESSAGE = "key_message";
    private static final String MESSAGE_REQUEST_AD = "requestAd";
    private static final String MESSAGE_REMOVE_BANNER = "removeBanner";
    /**
     * Robust patch hook consulted by every method below; when a patch sets it and reports a call
     * as supported, that method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 注册广播接收器
     */
    public static void register() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "register()", new Class[0], void.class).isSupported) {
            return;
        }
        // A new receiver is created on each call, so calling register() twice leaves two
        // receivers, and each broadcast then runs its action twice.
        RequestAdBroadcastReceiver adBroadcastReceiver = new RequestAdBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_MESSAGE_REQUEST_AD);
        // Registered on the App instance from App.get(), with a filter that matches only
        // ACTION_MESSAGE_REQUEST_AD.
        App.get().registerReceiver(adBroadcastReceiver, intentFilter);
    }

    /**
     * 发送移除banner的广播
     */
    public static void sendBroadcastForRemoveBanner() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sendBroadcastForRemoveBanner()",
                new Class[0], void.class).isSupported) {
            return;
        }
        showLog("sendBroadcastForRemoveBanner");
        // The Intent is built and sent inside a Runnable handed to UIUtil.postTaskSafely, so the
        // broadcast goes out when that task runs, not during this call.
        UIUtil.postTaskSafely(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(ACTION_MESSAGE_REQUEST_AD);
                intent.putExtra(KEY_MESSAGE, MESSAGE_REMOVE_BANNER);
                // 为广播指定包名
                intent.setPackage(App.get().packName);
                App.get().sendBroadcast(intent);
            }
        });
    }

    /**
     * 发送请求广告的广播
     */
    public static void sendBroadcastForRequestAd() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sendBroadcastForRequestAd()",
                new Class[0], void.class).isSupported) {
            return;
        }
        // Follows the same path as sendBroadcastForRemoveBanner, except that the extra is
        // MESSAGE_REQUEST_AD, which makes onReceive fetch the ad config after its delay.
        showLog("sendBroadcastForRequestAd");
        UIUtil.postTaskSafely(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(ACTION_MESSAGE_REQUEST_AD);
                intent.putExtra(KEY_MESSAGE, MESSAGE_REQUEST_AD);
                // 为广播指定包名
                intent.setPackage(App.get().packName);
                App.get().sendBroadcast(intent);
            }
        });
    }

    /**
     * 仅在debug模式下输出日志
     *
     * @param msg 日志信息
     */
    private static void showLog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "showLog(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The message goes to BBLogUtil.ad only when BBHelper.isDebug() is true; otherwise it is
        // dropped.
        if (BBHelper.isDebug()) {
            BBLogUtil.ad(msg);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false,
                "onReceive(Context,Intent)", new Class[]{Context.class, Intent.class}, void.class).isSupported) {
            return;
        }
        showLog("BroadcastReceiver, onReceive");
        // A null intent, or any action other than ours, ends handling right after the first log
        // line; TextUtils.equals also handles a null action without throwing.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!TextUtils.equals(action, ACTION_MESSAGE_REQUEST_AD)) {
            return;
        }
        // If the extra is absent this is null, which matches neither constant below, so only the
        // two log lines run.
        String message = intent.getStringExtra(KEY_MESSAGE);
        showLog("BroadcastReceiver, onReceive message = " + message);

        if (TextUtils.equals(message, MESSAGE_REQUEST_AD)) {
            // 延时2s后请求广告配置
            UIUtil.postTaskDelay(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    // Runs 2000 after the broadcast arrives; two request broadcasts inside that
                    // window each schedule their own call, and the false argument is passed
                    // straight to AdBaseManager.requestAdConfig.
                    AdBaseManager.INSTANCE.requestAdConfig(false);
                }
            }, 2000);
        } else if (TextUtils.equals(message, MESSAGE_REMOVE_BANNER)) {
            //  主动移除banner
            BannerHelper.INSTANCE.removeAllBanner();
        }

        showLog("BroadcastReceiver, onReceive 结束");
    }
}

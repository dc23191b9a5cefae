/*
 * Routes app log messages to LogUtil, and most entry points first check isShowLog, which follows
 * BBHelper.isDebug(), so their output appears only when that flag is true. Business helpers such
 * as homeLog or startupFlow pin a fixed tag and delegate to d(tag, msg). Ad helpers funnel through
 * adLog, which prefixes the ad type and attaches caller tags to LogUtil.ad(). Callback and
 * stack-trace helpers build structured output first: an ordered map logged as JSON, or a list of
 * caller frames.
 */
package com.jalnoren.utils;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

/**
 * 描述：日志输出工具类
 */
public class BBLogUtil {

    /**
     * Fixed tag under which every gameCallBack map is logged as JSON.
     */
    private final static String GAME_CALLBACK_TAG = "GameCallback_TAG";
    /**
     * Used only by the one-argument ad(msg); the other ad helpers go through LogUtil.ad() instead.
     */
    private final static String AD_TAG = "JalnoRenAd";

    /**
     * 是否输出log
     *
     * @return
     */
    public static boolean isShowLog() {
        // Single switch for every gated method below; it is read on each call rather than cached.
        return BBHelper.isDebug();
    }


    public static boolean isDebug() {
        BBHelper.isDebugMode();
        return BBHelper.isDebug();
    }


    public static boolean isAutoDebug() {
        return BBHelper.isAutoDebugMode();
    }

    //----------------------------业务相关---------------------
    public static void homeLog(String msg) {
        // Business loggers each pin one fixed tag and reuse d(tag, msg), so they inherit its debug
        // gate.
        d("home_log_tag", msg);
    }

    public static void sound(String msg) {
        d("sound_tag", msg);
    }

    public static void rate(String msg) {
        d("rate_tag", msg);
    }

    public static void webView(String msg) {
        d("webView_tag", msg);
    }


    /**
     * 合作内购-统一log打印
     *
     * @param tag
     */
    public static void gameLog(String log, String object, String tag) {
        if (!isShowLog()) {
            return;
        }
        // Argument order differs from this method's signature: object is passed ahead of log.
        LogUtil.game().addTags(tag).log(object, log);
    }


    /**
     * 合作内购-打印回调日志相关
     */
    public static void gameCallBack(String lifeCycle, String code, String information) {
        if (isShowLog()) {
            // LinkedHashMap keeps insertion order, so the JSON always lists name, key, then
            // callback.
            AbstractMap<String, String> map = new LinkedHashMap<>();
            map.put("name", lifeCycle);
            map.put("key", code);
            map.put("callback", information);
            LogUtil.json(GAME_CALLBACK_TAG, map);
        }
    }

    public static void rvAd(String msg) {
        // Passing "" gives the varargs overload a one-element tag array holding an empty string,
        // not an empty array.
        rvAd(msg, "");
    }

    public static void rvAd(String msg, String... tag) {
        adLog(msg, "RewardedVideo", tag);
    }

    public static void ad(String msg) {
        LogUtil.d(AD_TAG, msg);
    }

    public static void ad(String msg, String... tag) {
        adLog(msg, "AD", tag);
    }

    public static void inAd(String msg) {
        // Same one-empty-tag call as rvAd(msg).
        inAd(msg, "");
    }

    public static void inAd(String msg, String... tag) {
        adLog(msg, "Interstitial", tag);
    }

    public static void baAd(String msg) {
        baAd(msg, "");
    }

    public static void baAd(String msg, String... tag) {
        adLog(msg, "Banner", tag);
    }

    public static void spAd(String msg) {
        // Uses the splash logger directly, without the "Splash: " prefix that spAd(msg, tag) adds
        // through adLog.
        LogUtil.ad_Splash().log(msg);
    }

    public static void spAd(String msg, String... tag) {
        adLog(msg, "Splash", tag);
    }

    private static void adLog(String msg, String type, String... tag) {
        if (isShowLog()) {
            // The type label is prefixed to the message, e.g. baAd("loaded") logs "Banner: loaded"
            // with the caller's tags attached.
            LogUtil.ad().addTags(tag).log(type + ": " + msg);
        }
    }


    public static void umeng(String msg, String... tag) {
    }


    public static void aiolos(String msg, String... tag) {
    }

    public static void e(Throwable e) {
        // This and the level wrappers below share one pattern: check the gate, then forward
        // unchanged to the LogUtil method of the same name.
        if (!isShowLog()) {
            return;
        }
        LogUtil.e(e);
    }

    public static void d(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.d(msg);
    }

    public static void d(String tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.d(tag, msg);
    }

    public static void i(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.i(msg);
    }

    public static void i(String tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.i(tag, msg);
    }

    public static void v(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.v(msg);
    }

    public static void v(String tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.v(tag, msg);
    }

    public static void e(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.e(msg);
    }

    public static void e(String tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.e(tag, msg);
    }

    public static void w(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.w(msg);
    }

    public static void w(String tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.w(tag, msg);
    }

    /**
     * 打印启动流程
     *
     * @param msg
     */
    public static void startupFlow(String msg) {
        d("startup_flow", msg);
    }


    /**
     * 打印堆栈信息
     */
    public static void showStackTraceLog(String tag) {
        // Returns before capturing the stack, so new Throwable() is only paid for when logging is
        // on.
        if (!isShowLog()) {
            return;
        }
        //取得当前线程的所有栈信息
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        // 输出日志信息时用到的字符串拼接器
        StringBuffer sb = new StringBuffer("\n");
        // 把信息拼到sb中
        for (int i = 1; i <= stackTraceElements.length - 1; i++) {
            // 获取当前正在执行的类名称
            sb.append("at ").append(stackTraceElements[i].getClassName()).append(" ");
            // 获取当前类中正在执行的方法名
            sb.append(stackTraceElements[i].getMethodName()).append("\n");
        }
        // A null or empty tag falls back to "StackTraceTAG"; the text has one "at Class method"
        // line per frame, skipping frame 0 (this method itself), e.g. a call from Foo.bar starts
        // with "at Foo bar".
        d(TextUtils.isEmpty(tag) ? "StackTraceTAG" : tag, sb.toString());
    }
}

/*
 * Records analytics events through static methods that share static timing fields. For launch
 * timing, startLaunch stamps a start time, and the first intoWelcomeScenes sends the elapsed time
 * as a range label together with a free-memory range label. For the privacy dialog,
 * sendPrivateExploreEvent stamps when the dialog is shown, and sendPrivateClickEvent sends the
 * choice plus the time since that stamp. collectDeviceInfo sends the CPU architecture, the rounded
 * RAM size, the CPU frequency and a memory-limit flag. Both timing paths turn durations into
 * labels through getTimeString.
 */
package com.jalnoren.managers;

import android.app.ActivityManager;
import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 数据统计
 */
public class AnalyticsManager {
    /**
     * Passed to every PatchProxy.proxy call here; a redirected call skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event under which the launch-duration label and the free-memory label are sent together.
     */
    private final static String EVENT_KEY_LAUNCH_TIME = "SE983A9D4_14B1_E62B_01E1_17B2825C4C01";

    //记录开屏启动的耗时
    private static boolean mHasSendLaunchEvent = false;
    /**
     * Stays zero until startLaunch runs. If it never runs, intoWelcomeScenes measures from the
     * epoch and the label becomes "300秒以上".
     */
    private static long mLaunchTime = 0;

    /**
     * 开始计时
     */
    public static void startLaunch() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "startLaunch()", new Class[0],
                void.class).isSupported) {
            return;
        }
        mLaunchTime = System.currentTimeMillis();
    }

    public static void intoWelcomeScenes() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "intoWelcomeScenes()", new Class[0],
                void.class).isSupported) {
            return;
        }
        if (mHasSendLaunchEvent) {
            return;
        }
        // The flag is set before the negative check, so a dropped measurement still uses up the
        // single send.
        mHasSendLaunchEvent = true;
        long launchTime = System.currentTimeMillis() - mLaunchTime;
        // The difference is negative only if the wall clock moved backwards between the two calls,
        // and then nothing is recorded.
        if (launchTime < 0) return;
        AnalysisManager.recordEvent(EVENT_KEY_LAUNCH_TIME, getTimeString(launchTime), getAvailMemoryString());
    }

    /**
     * 运行中可用内存
     */
    private static long getAvailMemory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getAvailMemory()",
                new Class[0], long.class);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        ActivityManager am = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // Without the system service the method reports 0 bytes, which getAvailMemoryString maps
        // to "500MB以下".
        if(am == null) {
            return 0;
        }
        // getMemoryInfo fills mi, and availMem is in bytes.
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 运行中可用内存
     */
    private static String getAvailMemoryString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getAvailMemoryString()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Integer division gives whole mebibytes, and each lower bound is inclusive. For example,
        // 2,147,483,648 bytes gives 2048, which maps to "1-3G", and exactly 500 maps to
        // "500MB-1G".
        long availMemory = getAvailMemory() / (1024 * 1024);
        if (availMemory < 500) {
            return "500MB以下";
        } else if (availMemory < 1024) {
            return "500MB-1G";
        } else if (availMemory < 3 * 1024) {
            return "1-3G";
        } else if (availMemory < 6 * 1024) {
            return "3G-6G";
        } else {
            return "6G以上";
        }
    }

    /**
     * 获取耗时描述
     */
    private static String getTimeString(long time) {
        // The division truncates, so 59,999 ms becomes 59 s and maps to "20-60秒", while 60,000 ms
        // maps to "60-120秒".
        long seconds = time / 1000;
        if (seconds < 20) {
            return "0-20秒";
        } else if (seconds < 60) {
            return "20-60秒";
        } else if (seconds < 120) {
            return "60-120秒";
        } else if (seconds < 300) {
            return "120-300秒";
        } else {
            return "300秒以上";
        }
    }

    /**
     * Event that records whether the privacy agreement was accepted or declined.
     */
    private final static String EVENT_KEY_PRIVATE_CLICK = "J38AD3FF8_69FA_E31A_86D7_B42BFBF79CDF";

    public static void sendPrivateClickEvent(boolean agree) {
        if (PatchProxy.proxy(new Object[]{new Byte(agree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "sendPrivateClickEvent(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Sends "确认" when agree is true and "取消" otherwise, then the duration event follows.
        AnalysisManager.recordEvent(EVENT_KEY_PRIVATE_CLICK,(agree ? "确认" : "取消"));
        // The duration is measured from sendPrivateExploreEvent's stamp. If that never ran, the
        // stamp is 0 and the label is "300秒以上".
        sendPrivateExploreTimeEvent();
    }

    private final static String EVENT_KEY_PRIVATE_EXPLORE = "EAA289913_89F2_9D6F_7CBB_36DA997D2D8F";
    public static void sendPrivateExploreEvent() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sendPrivateExploreEvent()", new Class[0],
                void.class).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(EVENT_KEY_PRIVATE_EXPLORE);
        // The stamp is taken after the exposure event, and a second call restarts the duration.
        mPrivateAgreementTime = System.currentTimeMillis();
    }

    private final static String EVENT_KEY_PRIVATE_DURATION = "FD33C4B45_C85E_CD57_F635_81D4CE420272";
    private static long mPrivateAgreementTime;
    private static void sendPrivateExploreTimeEvent() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sendPrivateExploreTimeEvent()",
                new Class[0], void.class).isSupported) {
            return;
        }
        long time = System.currentTimeMillis() - mPrivateAgreementTime;
        // A negative difference means the wall clock moved backwards, and the event is dropped.
        if (time < 0) return;
        AnalysisManager.recordEvent(EVENT_KEY_PRIVATE_DURATION, getTimeString(time));
    }

    public static void collectDeviceInfo() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "collectDeviceInfo()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Events are sent in order. An exception at any step skips the remaining events and is
        // printed rather than rethrown.
        try {
            // cpu架构
            AiolosAnalysisManager.getInstance().recordEvent("S235A6C52_E371_91AA_916F_322CF1AB98CA", DeviceUtil.getCpuArch(DeviceUtil.getDeviceCpuArchitecture()));

            // 内存大小
            float ramGb = (BBAppHelper.getAppConfig().ram * 1024f * 1024f) / 1000000000f;
            // The ram value is multiplied by 1024² and divided by 10⁹, then rounded half-up to a
            // whole number. For example, 3800 gives 3.98, which is sent as "4g".
            DecimalFormat decimalFormat1 = new DecimalFormat("#");
            decimalFormat1.setRoundingMode(RoundingMode.HALF_UP);
            String displaySize = decimalFormat1.format(ramGb);
            AiolosAnalysisManager.getInstance().recordEvent("P7E304125_C5A5_D005_C3D1_6B25A39BEC98", displaySize + "g");

            // The value is divided by 10⁶ and shown with one decimal, rounded half-up. For
            // example, 2,841,600 gives 2.84, sent as "2.8GHZ". With the "#.0" pattern, a value
            // under 1 such as 0.8 prints as ".8".
            float cpuMaxFreqGhz = BBAppHelper.getAppConfig().cpuMaxFreqKHz / 1000000f;
            DecimalFormat decimalFormat2 = new DecimalFormat("#.0");
            decimalFormat2.setRoundingMode(RoundingMode.HALF_UP);
            String displayFreq = decimalFormat2.format(cpuMaxFreqGhz);
            AiolosAnalysisManager.getInstance().recordEvent("K89068DD9_54AD_8792_795E_E70029A5540A", displayFreq + "GHZ");

            // Sends "1" when UIUtil.needLimitMemoryUsage() is true and "0" otherwise.
            AiolosAnalysisManager.getInstance().recordEvent("EC51CE878_C409_D47F_5E23_EE77C9C5DE01",
                    UIUtil.needLimitMemoryUsage() ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * event 事件ID:R6BDE905F_FCF1_5A29_C87A_905AE3BD6F43
     * “会员中心”曝光
     */
    public static final String MEMBER_CENTER_EXPOSURE = "R6BDE905F_FCF1_5A29_C87A_905AE3BD6F43";

    /**
     * event 事件ID:BAF2962CF_6F96_2577_61A0_BEC986266FB0
     * “会员中心”点击
     */
    public static final String MEMBER_CENTER_CLICK = "BAF2962CF_6F96_2577_61A0_BEC986266FB0";
}

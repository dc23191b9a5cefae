/*
 * Base activity for the exit popups. On creation it kills the process if the main activity is
 * gone; otherwise it reports how long the popup took to load, bucketed from a stored timestamp.
 * Subclasses supply the content view and call dismissExitDialog, confirmExit or closeShutdownAd.
 * Both finish and dismissExitDialog set PluginShutdown.isDismiss, so other popups can be shown
 * again. Setup failures go through exitWithReason, which records the error, finishes, then calls
 * the exit manager's double-click handling.
 */
package com.jalnoren.plugin.shutdown.activity;

import android.os.Bundle;
import android.os.Process;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.managers.MainViewActivatingManager;
import com.jalnoren.plugin.shutdown.PluginShutdown;
import com.jalnoren.plugin.shutdown.analysis.ShutdownAnalysis;
import com.jalnoren.plugin.shutdown.manager.ShutdownExitManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.TimerPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * 自定义弹窗 - 基类
 */
public class BaseShutdownActivity extends BaseAppActivity {

    public void exitWithReason(String error) {
        // The event label is prefixed with shutdown_activity_; a null exception message becomes
        // shutdown_activity_null through string concatenation.
        AnalysisManager.recordEvent("N3B898D84_2D37_1F3F_3DD1_7228629173B8", "shutdown_activity_" + error);
        finish();
        ShutdownExitManager.getInstance().handleDoubleClickExit();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so every close path marks the popup as dismissed, including fold
        // changes and exitWithReason.
        PluginShutdown.isDismiss = true;
    }

    /**
     * 关闭游戏退出系统
     */
    public void exitApp() {
        TimerPao.stopTime();
        App.get().exit();
    }

    /**
     * 初始化 Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Without a main activity the whole process is killed and no load time is reported.
            if (App.get().mainActivity == null) {
                Process.killProcess(Process.myPid());
                return;
            }
            // Falls back to 0 when nothing was stored, so the elapsed time becomes the full
            // current time and lands in the last bucket.
            long oldTime = SpUtil.getLong("SHUT_DOWN_LOAD", 0L);
            long currentTime = System.currentTimeMillis();
            // A stored time equal to or later than now skips reporting, which avoids zero or
            // negative durations.
            if (currentTime > oldTime) {
                long time = currentTime - oldTime;
                String title;
                // Buckets include their upper bound: 500 ms gives 0-0.5s, 501 ms gives 0.6-1s,
                // 2000 ms gives 1-2s and 4001 ms gives 4s以上.
                if (time <= 500) {
                    title = "0-0.5s";
                } else if (time <= 1000) {
                    title = "0.6-1s";
                } else if (time <= 2000) {
                    title = "1-2s";
                } else if (time <= 3000) {
                    title = "2-3s";
                } else if (time <= 4000) {
                    title = "3-4s";
                } else {
                    title = "4s以上";
                }
                UmengAnalytics.get().sendEventWithMap("B31831BAB1CD0EA81E12D71A12B7FC59", NetUtil.getNetString(), title);
            }
        } catch (Exception e) {
            // Any failure while checking or reporting closes the popup through exitWithReason.
            exitWithReason(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdaptFold() {
        return true;
    }

    @Override
    public View initContentView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shutdown ad is closed on destroy whichever path finished the activity.
        AdBasePao.Companion.closeShutdown(App.get());
    }

    @Override
    public void onFoldChange(boolean isOnFold) {
        // A fold change closes the popup instead of laying it out again.
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        SoundUtil.get().releaseEffect();
    }

    /**
     * 使退出面板消失，并重置标志位使得其他弹窗可调用
     */
    public void dismissExitDialog(boolean removeView) {
        MainViewActivatingManager.exitCurrentScene();
        PluginShutdown.isDismiss = true;// 重置标志位
        SoundUtil.get().releaseEffect();
        // confirmExit passes false, so the activity is not finished here and the app exit follows
        // directly.
        if (removeView) {
            finish();// 关闭
        }
        BBLogUtil.e("adExitDialog dismiss");
    }

    /**
     * 确认按钮执行的动作(执行退出)
     */
    public void confirmExit() {
        // The order is record the event, reset the dismiss state without finishing, then stop the
        // timer and exit the app.
        ShutdownAnalysis.affirmExitGame(); // 经典退出弹框：确认退出
        dismissExitDialog(false);
        exitApp();
    }

    /**
     * 关闭第三方关机弹窗
     */
    public void closeShutdownAd(boolean isManual) {
        AdBasePao.Companion.closeShutdown(App.get(), isManual);
    }
}

/*
 * Uploads pending analytics and ad data on exit, then ends the process with System.exit. sendData
 * starts both uploads and a 4000 ms fallback timer. Each completion callback sets its flag and
 * calls exit, which quits only once both flags are set. The timer sets both flags itself, so the
 * process ends even if an upload never reports back.
 */
package com.jalnoren.app;

import com.jalnoren.plugins.interfaces.IADSendDataCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

/**
 * 退出时发送分析埋点与广告数据，全部发送结束或兜底倒计时结束后退出进程
 */

public class SendDataWhenExitLogic {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SendDataWhenExitLogic_TAG";
    //是否分析已经sendData
    private boolean sendAiolosAnalysisOver = false;
    //是否广告数据已经sendData
    private boolean sendAdDataOver = false;
    /**
     * Kept in a field so that exit can destroy the fallback timer when both uploads finish first.
     */
    private CountTimeHelp countTimeHelp;
    //是否已经结束
    private boolean isExit = false;

    public void sendData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendData()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        //1、分析数据退出时上传
        AiolosAnalysisManager.getInstance().onExit(new IAiolosAnalysis.OnExitListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onExit() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onExit()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showLog("发送经分数据结束");
                // Example: if the ad callback arrives first, only sendAdDataOver is true and exit
                // does nothing; this call then sees both flags set and exits.
                sendAiolosAnalysisOver = true;
                exit();
            }
        });

        //2、广告上传
        AdBasePao.Companion.sendDataWhenExit(new IADSendDataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onFinish()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showLog("发送广告数据结束");
                sendAdDataOver = true;
                exit();
            }
        });

        //3、兜底倒计时退出
        countTimeHelp = CountTimeHelp.newCountDownHelp(4000);
        // onCount ticks are ignored; only onFinish matters.
        countTimeHelp.setOnCountListener(new CountTimeHelp.OnCountListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCount(long time, long millisUntilFinished, long totalMillis, float rate) {

            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onFinish()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showLog("兜底倒计时结束");
                // Forces both flags true so that exit proceeds no matter which uploads have
                // finished; if exit already ran, isExit makes this call do nothing.
                sendAiolosAnalysisOver = true;
                sendAdDataOver = true;
                exit();
            }
        });
        countTimeHelp.start();
    }

    private void exit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "exit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The lock makes the check and the isExit update a single step, so concurrent callbacks
        // cannot both reach System.exit.
        synchronized (this) {
            if (sendAiolosAnalysisOver && sendAdDataOver && !isExit) {
                // The flags are cleared and isExit is set before exiting, so any later callback
                // finds the condition false.
                sendAiolosAnalysisOver = false;
                sendAdDataOver = false;
                isExit = true;
                if (null != countTimeHelp) {
                    countTimeHelp.destory();
                }
                showLog("app 执行退出");
                System.exit(0);
            }
        }
    }

    private void showLog(String log) {
        if (PatchProxy.proxy(new Object[]{log}, this, changeQuickRedirect, false, "showLog(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        BBLogUtil.d(TAG, log);
    }
}

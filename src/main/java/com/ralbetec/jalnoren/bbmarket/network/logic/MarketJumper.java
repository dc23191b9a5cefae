package com.ralbetec.jalnoren.bbmarket.network.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.network.bean.RequestSilentDownloadBean;
import com.ralbetec.jalnoren.bbmarket.network.base.BBMApiManager;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.HandlerHolder;
import com.ralbetec.jalnoren.bbmarket.util.LoadingToastTask;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.RunnableTimerTask;

public abstract class MarketJumper {
    public abstract String getMarketPackageName();

    public abstract String getMarketPackage();

    public abstract void openMarket(String callerPkgName, String installPkgName, String marketPackageName);

    public abstract String getMarketName();

    /**
     * At most one request is in flight, guarded by LaunchState status 1. Empty market code or
     * package names return before any callback exists, so no fallback jump happens.
     */
    public final void requestDeepLinkDownload(int autoDownType, int installAppId, String callerPkgName, String installPkgName) {
        if (TextUtils.isEmpty(getMarketPackage()) || TextUtils.isEmpty(callerPkgName) || TextUtils.isEmpty(installPkgName)) {
            LogUtil2.logMessage("i", "BBM_请求", "method:requestSilentDownload,content:" + "未发起请求 params error");
            return;
        }

        RequestSilentDownloadBean bean = new RequestSilentDownloadBean();
        bean.setMarketCode(getMarketPackage());
        bean.setCallerPkgName(callerPkgName);
        bean.setInstallAppID(installAppId);
        bean.setInstallpkgName(installPkgName);
        bean.setAutoDownType(autoDownType);
        bean.setCallerProductID(BBMCoreUtil.getBusinessId());

        FallbackJumpCallback downloadCallback = new FallbackJumpCallback(this, callerPkgName, installPkgName);

        // 状态 1 表示请求中
        LaunchState state = LaunchState.instance;
        // While a request is pending, repeat calls only post a loading toast on the main thread.
        if (state.status == 1) {
            LogUtil2.logMessage("i", "BBM_请求", "跳转应用市场还在请求中。。。");
            Context context = BBMCoreUtil.getContext();
            Runnable task = new LoadingToastTask(context);
            if (HandlerHolder.mainHandler == null) {
                HandlerHolder.mainHandler = new Handler(Looper.getMainLooper());
            }
            HandlerHolder.mainHandler.post(task);
            return;
        }
        // Set before the timer and enqueue, so a call arriving in between is turned away.
        state.status = 1;

        // 启动定时器
        JumpTimeoutTask timeoutTask = new JumpTimeoutTask(downloadCallback);
        // 1000 ms timeout. JumpTimeoutTask cancels the call if it is still pending by then.
        if (HandlerHolder.timer != null) {
            HandlerHolder.timer.schedule(new RunnableTimerTask(timeoutTask), 1000L);
        }

        // 发起请求
        state.call = BBMApiManager.getProtocol()
                .requestSilentDownload(BBMApiManager.buildPromoteUrl(), bean.getMarketCode(), bean.getCallerPkgName(), bean.getInstallAppID(), bean.getInstallpkgName(), bean.getAutoDownType(), bean.getCallerProductID());
        // state.call is assigned before enqueue so the timeout task can find and cancel it.
        state.call.enqueue(new SilentDownloadCallback(downloadCallback));

    }

    public final void logJump(String message) {
        LogUtil2.logMessage("i", "BBM_跳转市场", getMarketName() + ":" + message);
    }
}

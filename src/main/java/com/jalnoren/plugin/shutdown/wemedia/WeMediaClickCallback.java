/*
 * Handles clicks on a self-media exit ad. actionState receives an action type, key-value pairs and
 * two runnables, and stores the runnables. It then finishes at once, shows a toast, checks network
 * and traffic before a download, or routes a market jump through a market-tip dialog, depending on
 * the type. runSuccess and runFailure run the stored runnable and then post CLOSE_SHUTDOWN with
 * true on RxBus. They are public so WeMediaExitManager can finish a click when a result arrives
 * later.
 */
package com.jalnoren.plugin.shutdown.wemedia;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.interfaces.IWeMediaClickCallback;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugin.shutdown.manager.ShutdownExitManager;
import com.jalnoren.plugins.pao.MarketTipPao;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import java.util.Map;

/**
 * 描述：自媒体点击回调
 */
public class WeMediaClickCallback implements IWeMediaClickCallback {

    /**
     * Fixed at construction; actionState does nothing while it is null.
     */
    private ADMediaBean adMediaBean;
    /**
     * Overwritten on every actionState call, so later runSuccess and runFailure calls use the most
     * recent pair.
     */
    private Runnable successRunnable;
    private Runnable failRunnable;

    public WeMediaClickCallback(ADMediaBean adMediaBean) {
        this.adMediaBean = adMediaBean;
    }

    @Override
    public void actionState(int type, Map<String, String> pairs, Runnable successRunnable, Runnable failRunnable) {
        // Returns before the runnables are stored, so neither of them runs and no close event is
        // posted.
        if (this.adMediaBean == null) {
            LogUtil.e(ShutdownExitManager.logTag, "mADMediaBean == null");
            return;
        }
        LogUtil.e(ShutdownExitManager.logTag, "map:" + new Gson().toJson(pairs));
        this.successRunnable = successRunnable;
        this.failRunnable = failRunnable;
        // Any type other than 1 to 5 only stores the runnables and runs nothing.
        switch (type) {
            case 3: // 打开app
                LogUtil.e(ShutdownExitManager.logTag, "打开app");
                runSuccess();
                break;
            case 2: // 安装app
                LogUtil.e(ShutdownExitManager.logTag, "安装app");
                runSuccess();
                break;
            case 5: // 下载中
                LogUtil.e(ShutdownExitManager.logTag, "下载中");
                // Only a toast is shown here; the runnables stay stored but unrun, and no close
                // event is posted.
                showDownloadingToast();
                break;
            case 4: // 下载
                LogUtil.e(ShutdownExitManager.logTag, "下载");
                verifyAndDownload();
                break;
            case 1: // 跳转市场
                LogUtil.e(ShutdownExitManager.logTag, "跳转市场");
                handleMarketJump(pairs);
                break;
        }
    }

    /**
     * 校验网络与流量后再执行回调
     */
    private void verifyAndDownload() {
        // Without a network the click ends after the toast; neither runnable runs.
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort(UIUtil.getString(R.string.no_wifi_tips));
            return;
        }
        // The verify dialog appears only on a metered connection when FlowVerifyLogic asks for it.
        // On success it records the verification before runSuccess; on failure it runs runFailure.
        // Otherwise the click succeeds immediately.
        if (NetUtil.isUseTraffic() && FlowVerifyLogic.INSTANCE.isShowVerify()) {
            BaseVerifyManager.verify().setTitleKind(6).setRequestCode(8002).setPlace("退屏")
                    .addSuccessListener(result -> {
                        FlowVerifyLogic.INSTANCE.flowVerifySucceed();
                        runSuccess();
                    })
                    .addFailListener(result -> {
                        runFailure();
                    })
                    .show(App.get().getCurAct());
        } else {
            runSuccess();
        }
    }

    /**
     * 显示下载中的 提示语
     */
    private void showDownloadingToast() {
        ToastUtil.showToastShort("下载中...");
    }


    /**
     * 此方法中不需要写入任何代码
     */
    @Override
    public boolean filterCallback() {
        return false;
    }

    /**
     * 成功结果
     */
    public void runSuccess() {
        if (this.successRunnable != null) {
            this.successRunnable.run();
        }
        // Posted even when no success runnable was stored.
        RxBus.get().post("CLOSE_SHUTDOWN", true);
    }

    /**
     * 失败结果
     */
    public void runFailure() {
        if (this.failRunnable != null) {
            this.failRunnable.run();
        }
        RxBus.get().post("CLOSE_SHUTDOWN", true);
    }

    /**
     * 处理跳转逻辑
     */
    private void handleMarketJump(Map<String, String> pairs) {
        // A missing or empty map cannot name a market, so the click is let through as a success.
        if (pairs == null || pairs.isEmpty()) {
            runSuccess();
            return;
        }
        // 支持静默下载时直接回调成功
        if ("1".equals(pairs.get("isSupportSilentDownload"))) {
            runSuccess();
            return;
        }

        // 根据市场标识获取渠道
        String marketNameEn = BusinessAdUtil.getChannelWithMarketTag(pairs.get("marketTag"));
        // The channel comes from mapping the marketTag value.
        if (TextUtils.isEmpty(marketNameEn)) {
            //市场找不到时不拦截点击回调，正常回调
            runSuccess();
            return;
        }

        // When the tip dialog is shown, neither runnable runs in this path and no close event is
        // posted.
        if (MarketTipPao.INSTANCE.isShowForNewWeMediaLogic(marketNameEn, "2")) {
            // 弹窗提示
            MarketTipPao.INSTANCE.show(pairs.get("appKey"), pairs.get("appName"), marketNameEn, "2");
        } else {
            runSuccess();
        }
    }

}

/*
 * Handles each state the recommendation core reports for a clicked app. It stores that report's
 * success and failure actions, posts a click record holding the appKey and the state to the
 * platform callback manager, then decides by state whether to continue. A market jump may show a
 * market tip instead of continuing. A download first checks the network and may require a traffic
 * verification dialog, while install and open continue at once. The stored actions stay callable
 * through runSuccess and runFailure, which AdManager.handleWeMedia uses later, and each new
 * actionState replaces them.
 */
package com.jalnoren.plugin.babybusad.logic;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.WeMediaCallbackInfo;
import com.jalnoren.interfaces.IWeMediaClickCallback;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.pao.MarketTipPao;
import com.jalnoren.utils.BusinessAdUtil;
import com.ralbetec.jalnoren.utils.BBCollectionUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.NetUtil;

import java.util.Map;

public class WeMediaClickCallback implements IWeMediaClickCallback {
    private static final String TAG = "WebBusWeMediaClickCallbackImpl";

    private Runnable successAction;
    private Runnable failAction;
    /**
     * Kept in a field so that postWeMediaInfo2 reports the current state, including when it is
     * called later from the verification success listener.
     */
    private int clickType;
    /**
     * Passed as the place both to the market tip and to the traffic verification.
     */
    private String placeCode = "7";

    @Override
    public boolean filterCallback() {
        return false;
    }

    /**
     * 点击cell后的状态：点击上报
     *
     * @param clickType      1：市场  2：安装  3：打开  4：下载  5：下载中  6：下载完成   7：安装成功
     * @param eventData      打点信息
     * @param successRunable 接下来调用的方法
     * @param failRunable    接下来调用的方法
     */
    @Override
    public void actionState(int clickType, Map<String, String> eventData, Runnable successRunable, Runnable failRunable) {

        // Overwritten on every report, so runSuccess and runFailure always act on the latest
        // report only.
        this.successAction = successRunable;
        this.failAction = failRunable;

        this.clickType = clickType;
        //上报点击信息
        if (4 != clickType) {
            postWeMediaInfo2(eventData);
        }

        switch (clickType) {
            case 1:     //市场
                LogUtil.i(TAG, "跳转市场");
                //判断isSupportSilentDownload是否为true，如果为true，直接走正常链接跳转
                handleMarketJump(eventData);
                break;
            case 2:         //安装
                LogUtil.i(TAG, "安装app");
                runSuccess();
                break;
            case 3:         //打开
                LogUtil.i(TAG, "打开app");
                runSuccess();
                break;
            case 4:         //下载
                LogUtil.i(TAG, "下载");
                downloadApp(eventData);
                break;
            case 5:         //下载中
                LogUtil.i(TAG, "下载中");
                showDownloading();
                break;
            // Download finished and install finished only log, and leave the stored actions unrun.
            case 6:         //下载完成
                LogUtil.i(TAG, "下载完成");
                break;
            case 7:         //安装完成
                LogUtil.i(TAG, "安装完成");
                break;
            default:
                break;
        }
    }

    //跳转市场
    private void handleMarketJump(Map<String, String> eventData) {
        // Missing or empty event data falls back to the normal jump.
        if (eventData == null || eventData.isEmpty()) {
            runSuccess();
            return;
        }

        if ("1".equals(eventData.get("isSupportSilentDownload"))) {
            //走正常链接跳转
            runSuccess();
            return;
        }

        String channel = BusinessAdUtil.getChannelWithMarketTag(eventData.get("marketTag"));

        if (TextUtils.isEmpty(channel)) {
            //走正常链接跳转
            runSuccess();
            return;
        }

        final MarketTipPao marketTipPao = MarketTipPao.INSTANCE;
        // When the tip is shown, neither action runs; the click stays pending until runSuccess or
        // runFailure is called, for example through AdManager.handleWeMedia.
        if (marketTipPao.isShowForNewWeMediaLogic(channel, placeCode))
            marketTipPao.show(eventData.get("appKey"), eventData.get("appName"), channel, placeCode);
        else
            runSuccess();

    }

    /**
     * 下载处理
     */
    private void downloadApp(Map<String, String> eventData) {
        // With no network the user gets a toast, and the method returns without reporting the
        // click or running either action.
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort("网络不给力，请检查网络设置");
            return;
        }
        if (NetUtil.isUseTraffic()) {//使用流量
            if (FlowVerifyLogic.INSTANCE.isShowVerify()) {//需要验证流量
                // Verification success marks the flow check as passed, reports the click and
                // continues; failure runs the fail action instead.
                BaseVerifyManager.verify()
                        .setTitleKind(6)
                        .setRequestVoice(false)
                        .setPlace(String.valueOf(placeCode))
                        .setRequestCode(276)
                        .addSuccessListener(isForce -> {
                            FlowVerifyLogic.INSTANCE.flowVerifySucceed();
                            postWeMediaInfo2(eventData);
                            runSuccess();
                        })
                        .addFailListener(isForce -> {
                            //验证失败
                            runFailure();
                        })
                        .show(App.get().getCurAct());
            } else {
                //上报点击信息
                postWeMediaInfo2(eventData);
                runSuccess();
            }
        } else {//没有流量
            //上报点击信息
            postWeMediaInfo2(eventData);
            runSuccess();
        }
    }

    /**
     * 显示下载中
     */
    private void showDownloading() {
        // Only a toast is shown; neither stored action runs for this state.
        ToastUtil.showToastShort("下载中...");
    }

    private void postWeMediaInfo2(Map<String, String> eventData) {
        // A map that BBCollectionUtil.isEmpty reports as empty skips reporting, since no appKey
        // can be read from it.
        if (BBCollectionUtil.isEmpty(eventData)) {
            LogUtil.i(TAG, "postWeMediaInfo map is null or empty");
            return;
        }
        String appKey = eventData.get("appKey");
        // Uses the clickType field, which actionState has already set. For example, an appKey
        // reported in state 3 is sent as a WeMediaCallbackInfo with that key and 3, serialized to
        // JSON.
        final WeMediaCallbackInfo weMediaCallbackInfo = new WeMediaCallbackInfo(appKey, clickType);
        final String data = JsonUtil.toJson(weMediaCallbackInfo);
        GlobalPlatformCallbackManager.get().postWeMediaInfo(data);
    }

    public void runSuccess() {
        // Before the first actionState no action is stored, so this does nothing.
        if (successAction != null) {
            successAction.run();
        }
    }

    public void runFailure() {
        if (failAction != null) {
            failAction.run();
        }
    }
}

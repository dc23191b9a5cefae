/*
 * Reacts to the action state reported for a we-media click by continuing, cancelling, or first
 * showing a prompt. actionState stores the caller's next and cancel runnables, then dispatches:
 * open and install continue at once, a market jump may first show a market tip, a download may
 * first need mobile-data verification, and the in-progress state only shows a toast. The stored
 * runnables remain after dispatch, so doWeMediaNext and doWeMediaCancel can also be called later
 * from outside, as WeMediaClickCallbackManager does. They run the runnables from the latest
 * actionState call.
 */
package com.jalnoren.plugin.adbase.wemedia;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaClickCallback;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.pao.MarketTipPao;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.NetUtil;

import java.util.Map;

public class NormalWeMediaClickCallbackImpl implements IWeMediaClickCallback {
    public NormalWeMediaClickCallbackImpl(WeMediaData weMediaData) {
        // The market and download paths call getPlaces on this data, so it has to be non-null for
        // those states.
        mWeMediaData = weMediaData;
    }

    private WeMediaData mWeMediaData;
    /**
     * Replaced on every actionState call and possibly null; only doWeMediaNext and doWeMediaCancel
     * run them.
     */
    private Runnable mNextRunnable;
    private Runnable mCancelRunnable;
    public static ChangeQuickRedirect changeQuickRedirect;

    public void doWeMediaNext() {
        if (PatchProxy.proxy(new Object[0], this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "doWeMediaNext()", new Class[0], void.class).isSupported) {
            return;
        }
        // With no stored runnable this is a no-op, for example before the first actionState call.
        if (mNextRunnable != null) {
            mNextRunnable.run();
        }
    }

    public void doWeMediaCancel() {
        if (PatchProxy.proxy(new Object[0], this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "doWeMediaCancel()", new Class[0], void.class).isSupported) {
            return;
        }
        if (mCancelRunnable != null) {
            mCancelRunnable.run();
        }
    }

    @Override
    public boolean filterCallback() {
        return false;
    }

    @Override
    public void actionState(int actionState, Map<String, String> paramMap, Runnable nextRunnable, Runnable cancelRunnable) {
        if (PatchProxy.proxy(new Object[]{new Integer(actionState), paramMap, nextRunnable, cancelRunnable}, this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "actionState(int,Map,Runnable,Runnable)", new Class[]{int.class, Map.class, Runnable.class, Runnable.class}, void.class).isSupported) {
            return;
        }
        // Stored before the switch because every branch, and any later outside call, reaches them
        // through doWeMediaNext or doWeMediaCancel. A state outside 1 to 5 hits default and runs
        // neither.
        mNextRunnable = nextRunnable;
        mCancelRunnable = cancelRunnable;
        switch (actionState) {
            // 打开app
            case 3:
                LogUtil.e("WeMediaClickCallbackImpl", "打开app");
                doWeMediaNext();
                break;
            // 安装app
            case 2:
                LogUtil.e("WeMediaClickCallbackImpl", "安装app");
                doWeMediaNext();
                break;
            // 跳转市场
            case 1:
                LogUtil.e("WeMediaClickCallbackImpl", "跳转市场");
                turnToMarket(paramMap);
                break;
            //下载
            case 4:
                LogUtil.e("WeMediaClickCallbackImpl", "下载");
                downloadApp();
                break;
            // 下载中
            case 5:
                LogUtil.e("WeMediaClickCallbackImpl", "下载中");
                downloadIng();
                break;
            default:
                break;
        }
    }

    // 跳转市场
    private void turnToMarket(Map<String, String> paramMap) {
        if (PatchProxy.proxy(new Object[]{paramMap}, this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "turnToMarket(Map)", new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // Without parameters there is nothing to check, so the flow continues at once.
        if (paramMap == null || paramMap.isEmpty()) {
            doWeMediaNext();
            return;
        }

        // Only the exact string "1" counts; a missing key or any other value falls through to the
        // market check.
        boolean isSupportSilentDownload = "1".equals(paramMap.get("isSupportSilentDownload"));
        if (isSupportSilentDownload) {
            doWeMediaNext();
            return;
        }

        String marketTag = paramMap.get("marketTag");
        String marketName = BusinessAdUtil.getChannelWithMarketTag(marketTag);
        // When no channel name maps from marketTag, the tip is skipped and the flow continues.
        if (TextUtils.isEmpty(marketName)) {
            doWeMediaNext();
            return;
        }
        MarketTipPao mtp = MarketTipPao.INSTANCE;
        // When the tip is shown, neither runnable is run here; otherwise the flow continues
        // directly.
        if (mtp.isShowForNewWeMediaLogic(marketName, mWeMediaData.getPlaces())) {
            mtp.show(paramMap.get("appKey"), paramMap.get("appName"), marketName, mWeMediaData.getPlaces());
        } else {
            doWeMediaNext();
        }
    }

    //下载
    private void downloadApp() {
        if (PatchProxy.proxy(new Object[0], this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "downloadApp()", new Class[0], void.class).isSupported) {
            return;
        }
        // Offline: a toast is shown and neither runnable runs, so the flow stops here.
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort("网络不给力，请检查网络设置");
            return;
        }
        // Data whose places equals "16" skips the data-usage check and continues at once.
        if ("16".equals(mWeMediaData.getPlaces())) {
            doWeMediaNext();
            return;
        }
        boolean isUseTraffic = NetUtil.isUseTraffic();
        // Verification appears only on mobile data when FlowVerifyLogic asks for it. On success
        // the pass is recorded with flowVerifySucceed before continuing, and on failure the flow
        // is cancelled.
        if (isUseTraffic && FlowVerifyLogic.INSTANCE.isShowVerify()) {

            BaseVerifyManager.verify()
                    .setTitleKind(6)
                    .setRequestVoice(false)
                    .addSuccessListener(isDirectVerification1 -> {
                        if (PatchProxy.proxy(new Object[]{new Byte(isDirectVerification1 ? (byte) 1 : (byte) 0)}, this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "lambda$downloadApp$0(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
                            return;
                        }
                        FlowVerifyLogic.INSTANCE.flowVerifySucceed();
                        doWeMediaNext();
                    })
                    .addFailListener(isDirectVerification1 -> {
                        if (PatchProxy.proxy(new Object[]{new Byte(isDirectVerification1 ? (byte) 1 : (byte) 0)}, this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "lambda$downloadApp$1(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
                            return;
                        }
                        doWeMediaCancel();
                    })
                    .show(App.get().getCurAct());

        } else {
            doWeMediaNext();
        }
    }

    //下载中
    private void downloadIng() {
        if (PatchProxy.proxy(new Object[0], this, NormalWeMediaClickCallbackImpl.changeQuickRedirect, false, "downloadIng()", new Class[0], void.class).isSupported) {
            return;
        }
        // No runnable is run for the in-progress state; only the toast appears.
        ToastUtil.showToastShort("下载中...");
    }
}

/*
 * Loads self-media recommendations for one place and drives the show and click reporting for the
 * chosen entry. Subclass constructors must fill placeConfig, because getPageCode and the place id
 * are read from it throughout. loadWeMediaData fetches entries through WMRCoreManager, picks the
 * first as selectedData and hands a mapped WeMediaData list to the caller. The show and click
 * methods only act once selectedData is set. A click lets the entry's callback report an action
 * code. That code routes to a market jump (with optional parental verification and a market tip),
 * to a download gated by network and mobile-data checks, or straight to the callback's next().
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.MarketTipPao;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Desc: 数据源模型
 */
public abstract class BaseRecommend {

    /**
     * Package-private so subclass constructors can assign it; it must be non-null before any
     * method here runs.
     */
    PlaceConfig placeConfig;
    /**
     * The entry that show and click act on; while it is null, reportShow, onRecommendClick,
     * showNext and cancelRecommend do nothing.
     */
    public RecommendsData selectedData;

    public PlaceConfig getPlaceConfig() {
        return placeConfig;
    }

    public String getPageCode() {
        return placeConfig.getPageCodeStr();
    }

    /**
     * 子类可覆盖
     */
    public void setRecommends(List<RecommendsData> recommends) {
    }

    /**
     * 上报自媒体展示
     */
    public void reportShow() {
        // Only the selected entry is reported here; ListRecommend overrides this to report every
        // entry.
        if (selectedData != null) {
            selectedData.getIRecommendsAppCallback().onShow(selectedData.getRecommendsBean());
        }
    }


    /**
     * 点击自媒体
     */
    public void onRecommendClick() {
        if (selectedData != null) {
            // The entry's own callback decides what the click means and reports back through
            // actionState with an action code and a string bundle.
            selectedData.getIRecommendsAppCallback().onClick(selectedData.getRecommendsBean(), new IClickActionCallback() {
                @Override
                public boolean filterCallback() {
                    return false;
                }

                @Override
                public void actionState(int action, Map<String, String> bundle) {
                    // Codes are handled as their logs say: 1 goes to the market flow, 2 (install)
                    // and 3 (open) advance with next(), 4 goes through the download checks, 5 only
                    // shows a toast, and any other code is ignored.
                    switch (action) {
                        case 1: {
                            LogUtil.e(getPageCode(), "跳转市场");
                            jumpToMarket(bundle);
                        }
                        break;
                        case 3:
                            LogUtil.e(getPageCode(), "打开app");
                            showNext();
                            break;
                        case 4: {
                            LogUtil.e(getPageCode(), "下载");
                            startDownload();
                        }
                        break;
                        case 5: {
                            LogUtil.e(getPageCode(), "下载中");
                            showDownloading();
                        }
                        break;
                        case 2:
                            LogUtil.e(getPageCode(), "安装app");
                            showNext();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void jumpToMarket(Map<String, String> bundle) {
        // Verification is shown only when the global flag and the subclass hook are both true;
        // otherwise the market tip logic runs at once.
        if (AppGlobal.isVerifyForOpenMarket() &&
                needVerifyForMarket()) {
            // Only a success listener is added, so if verification does not succeed neither next()
            // nor cancel() is called on this path.
            BaseVerifyManager.verify()
                    .setTitleKind(2)
                    .setRequestVoice(false)
                    .setRequestCode(273)
                    .addSuccessListener(new IVerifySuccessListener() {
                        @Override
                        public void onVerifySuccess(boolean isNewSuccess) {
                            handleMarketTip(bundle);
                        }
                    })
                    .setPlace("家长中心")
                    .setVertical(App.get().isScreenVertical)
                    .show(App.get().getCurAct());
        } else {
            handleMarketTip(bundle);
        }
    }

    private void handleMarketTip(Map<String, String> bundle) {
        // Each early exit advances with next(); next() is skipped only when the market tip is
        // shown.
        if (bundle == null || bundle.isEmpty()) {
            showNext();
            return;
        }
        // Entries that support silent download never show the tip.
        if ("1".equals(bundle.get("isSupportSilentDownload"))) {
            showNext();
            return;
        }
        // An empty channel means the bundle's market tag gave no channel, so no tip can be shown.
        String channel = BusinessAdUtil.getChannelWithMarketTag(bundle.get("marketTag"));
        if (TextUtils.isEmpty(channel)) {
            showNext();
            return;
        }
        // Whether to show the tip is decided per channel and per place id as a string, e.g.
        // "10007" for CompanionMediaRecommend.
        if (MarketTipPao.INSTANCE.isShowForNewWeMediaLogic(channel, String.valueOf(placeConfig.getPlaceId()))) {
            MarketTipPao.INSTANCE.show(bundle.get("appKey"),
                    bundle.get("appName"),
                    channel, String.valueOf(placeConfig.getPlaceId()));
        } else {
            showNext();
        }
    }

    /**
     * 子类可覆盖该方法，决定跳转市场时是否需要询问家长
     */
    public boolean needVerifyForMarket() {
        // Default is to verify; PaySuccessRecommend returns false.
        return true;
    }

    private void startDownload() {
        // Without a network the user gets a toast and the entry is neither advanced nor cancelled.
        if (!NetUtil.isNetActive()) {
            ToastUtil.toastShort("网络不给力，请检查网络设置");
            return;
        }
        // On mobile data, when flow verification is due, a dialog gates the download: success
        // records the pass and advances, failure cancels; otherwise it advances directly.
        if (NetUtil.isUseTraffic() && FlowVerifyLogic.INSTANCE.isShowVerify()) {
            BaseVerifyManager.verify()
                    .setTitleKind(6)
                    .setPlace(String.valueOf(placeConfig.getPlaceId()))
                    .setRequestCode(276)
                    .addSuccessListener(isNewSuccess -> {
                        FlowVerifyLogic.INSTANCE.flowVerifySucceed();
                        showNext();
                    })
                    .addFailListener(isScreenVertical -> cancelRecommend())
                    .show(App.get().getCurAct());
        } else {
            showNext();
        }
    }

    private void showDownloading() {
        // Only a toast; selectedData and the entry state are left unchanged.
        ToastUtil.showToastShort("下载中...");
    }

    private void showNext() {
        if (selectedData != null) {
            selectedData.getIRecommendsAppCallback().next();
        }
    }

    private void cancelRecommend() {
        if (selectedData != null) {
            selectedData.getIRecommendsAppCallback().cancel();
        }
    }

    /**
     * 加载自媒体数据
     */
    public void loadWeMediaData(IWeMediaGetDataCallback callback) {
        //数据异常时不加载自媒体
        if (AdBasePao.Companion.isErrorData()) {
            return;
        }
        // The fetch is asynchronous; a failure and an empty result are only logged, so the
        // caller's callback is never told about them.
        WMRCoreManager.getInstance().getData(placeConfig, new IGetDataCallback() {
            @Override
            public void fail(int code, String msg) {
                WMRLog.i("WMR_在线数据", "fail");
                WMRLog.i("WMR_在线数据", "code:" + code);
                WMRLog.i("WMR_在线数据", "msg:" + msg);
            }

            @Override
            public void success(List<RecommendsData> recommendsDataList) {
                try {
                    if (WMRCollectionUtil.isEmpty(recommendsDataList)) {
                        WMRLog.i(getPageCode(), "无数据");
                        return;
                    }
                    if (callback == null) {
                        WMRLog.i(getPageCode(), "IWeMediaGetDataCallback == null");
                        return;
                    }
                    // 保存自媒体数据以便后续使用
                    setRecommends(recommendsDataList);
                    // setRecommends runs first so ListRecommend keeps the whole list; the first
                    // entry then becomes the default target of reportShow and onRecommendClick.
                    selectedData = recommendsDataList.get(0);

                    // One WeMediaData per entry, in the same order, so index i in the callback
                    // list matches entry i of recommendsDataList.
                    List<WeMediaData> budgeDataList = new ArrayList<>();
                    for (RecommendsData data : recommendsDataList) {
                        WeMediaData budge = new WeMediaData();
                        budge.setAppKey(data.getRecommendsBean().getPackageNameKey());
                        budge.setLocalImagePath(data.getRecommendsBean().getLocalImagePath());
                        budge.setAppName(data.getRecommendsBean().getAppName());
                        budge.setJumpMarketPackageName(data.getRecommendsBean().getCurJumpMarketPackageName());
                        budgeDataList.add(budge);
                    }
                    callback.success(budgeDataList);
                } catch (Exception e) {
                    // Any exception while mapping or inside callback.success is printed and
                    // swallowed, so the caller may get no result at all.
                    e.printStackTrace();
                }
            }
        });
    }
}

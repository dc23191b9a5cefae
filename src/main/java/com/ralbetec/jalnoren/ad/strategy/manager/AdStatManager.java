/*
 * Collects ad statistics in memory and uploads them in batches. Event and tracking calls find or
 * create placement and ad-source entries in the shared mAdStatBean, bump counters or counted
 * buckets, and schedule a debounced database save. That save may call send once the batch interval
 * has passed, and a counted click forces an immediate save followed by a send 8 s later. send
 * swaps in a fresh bean and uploads the old one. sendAll flushes the current bean, merges every
 * stored row into one bean, splits it when it is too large, deletes the rows and uploads,
 * re-inserting a bean whose upload fails. The volatile mSending flag keeps the send paths from
 * overlapping, and callbacks that arrive in the meantime are queued and released by onFinish.
 */
package com.ralbetec.jalnoren.ad.strategy.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IThirdAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.bean.AdEventBean;
import com.ralbetec.jalnoren.ad.core.bean.AdMediaBean;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.bean.GlobalParam;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdStatBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material.MaterialInfoBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.AdErrorStatDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.AdStatDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.EncryptUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.NetworkUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.api.ISendDataCallback;
import com.ralbetec.jalnoren.ad.strategy.common.Const;
import com.ralbetec.jalnoren.ad.strategy.server.NetManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reached through getInstance. The counting methods change the single mAdStatBean without locking,
 * while work-thread tasks read it and may replace it.
 */
public class AdStatManager {
    /**
     * Accepted by addAdTrackingInfoFromGetAds; each value selects one of the bean's three
     * top-level request counters.
     */
    public static final int STATUS_GETADS_REQUEST = 0;
    public static final int STATUS_GETADS_REQUEST_SUCCESS = 1;
    public static final int STATUS_GETADS_REQUEST_FAIL = 2;
    private static final String TAG = "Send";
    /**
     * Created lazily by getInstance.
     */
    private static AdStatManager sIntance;
    /**
     * Current accumulation bean. send and sendAll replace it, so a posted task that reads this
     * field later may see a newer bean than the one current when it was posted.
     */
    protected AdStatBean mAdStatBean;
    protected String mOldAdStatBeanString;
    /**
     * In minutes. With the default 10, saveToDbRunable sends once more than 10 * 60 * 1000 =
     * 600000 ms have passed since mLastSendTime.
     */
    private float mBatchSendInterval = 10;
    /**
     * Volatile because upload callbacks and work-thread tasks write it outside the synchronized
     * send and sendAll.
     */
    private volatile boolean mSending = false;
    /**
     * Stays 0 until send or sendAll starts an upload; while it is 0, both the interval check in
     * saveToDbRunable and the 3-minute throttle in sendAll are skipped.
     */
    private long mLastSendTime;
    /**
     * Click tags registered when an ad is shown. A click is counted only if its tag is present,
     * except for the OWN provider, and counting it removes the tag.
     */
    private Set<String> mClickSet = new HashSet<>();
    /**
     * Callbacks from sendAll calls rejected as busy or throttled; onFinish calls and clears them.
     */
    private List<ISendDataCallback> mSendDataCallbackList = new ArrayList<>();

    public AdStatManager() {
        this.mAdStatBean = new AdStatBean();
        // Logs the id the new bean was given at construction.
        LogUtil.i(TAG, () -> "AdStatManager id : " + mAdStatBean.id);
    }

    /**
     * 广告操作日志
     *
     * @param event
     * @param adTrackInfo
     */
    public void addAdEvent(AdEventBean event, AdTrackInfo adTrackInfo) {
        // A null event is ignored and nothing is saved.
        if (event == null) return;
        int reason = event.reason;
        //获取广告位属性
        AdStatBean.AdPlacementStat placeStat = this.getPlacement(adTrackInfo);
        if (placeStat == null) {
            placeStat = new AdStatBean.AdPlacementStat(adTrackInfo);  //第一次保存广告位
            mAdStatBean.adPlaces.add(placeStat);
        }
        // Reasons below 11 are counted on the ad-source entry and 11 and above on the placement.
        // adSourceStat stays null for the latter, which is why the switch only touches placeStat
        // for 11, 12, 13 and 19.
        AdStatBean.AdSourceStat adSourceStat = null;
        //针对广告操作的情况
        if (reason < 11) {
            adSourceStat = this.getSource(adTrackInfo);
            if (adSourceStat == null) {
                adSourceStat = new AdStatBean.AdSourceStat(adTrackInfo);  //第一次保存广告
                mAdStatBean.adSources.add(adSourceStat);
            }
            // Timestamps are whole seconds, truncated: 12345 ms becomes 12.
            adSourceStat.lastTimeStamp = System.currentTimeMillis() / 1000;
        } else {
            placeStat.lastTimeStamp = System.currentTimeMillis() / 1000;
        }
        // A reason outside the listed cases, such as 6 or 20, changes no counter but still
        // refreshes a timestamp and schedules a save.
        switch (reason) {
            case 2:
                adSourceStat.showLimitDayCount++;
                break;
            case 3:
                adSourceStat.showLimitHourCount++;
                break;
            case 11:
                placeStat.showLimitDayCount++;
                break;
            case 12:
                placeStat.showLimitHourCount++;
                break;
            case 4:
                adSourceStat.showIntervalCount++;
                break;
            case 13:
                placeStat.showIntervalCount++;
                break;
            case 5:
                adSourceStat.adVertiserErrorCount++;
                break;
            case 7: //每小时请求限制，上报广告商数据
                adSourceStat.requestFailureLimitHourCount++;
                break;
            case 19: //请求限制，上报广告位数据
                placeStat.requestFailureLimitHourCount++;
                break;
            case 8: {//每小时展示限制，上报广告商数据
                adSourceStat.showFailureLimitHourCount++;
                break;
            }
        }
        LogUtil.i(TAG, () -> "reason:" + reason + "\n" + JsonUtil.getJsonFormatStringFromObject(JsonUtil.toJson(mAdStatBean)));
        // Debounced save; a burst of events within 3 s ends in a single write.
        saveToDbDelay(false);
    }

    /**
     * 广告展示时先将可点击的广告加入到 mClickSet，点击时只有在 mClickSet 中的广告才记录点击
     *
     * @param adTrackInfo
     */
    public void addClickableItemsImmediatelyOnShow(AdTrackInfo adTrackInfo) {
        // A null track info registers nothing.
        if (adTrackInfo == null) return;
        // getSource only looks up and does not create. If no source entry exists yet for this ad,
        // clickTag is null and nothing is registered, so a later click is counted only for the OWN
        // provider.
        AdStatBean.AdSourceStat adSourceStat = this.getSource(adTrackInfo);
        String clickTag = getClickTag(adSourceStat);
        if (clickTag != null) {
            // The set holds each tag at most once, so repeated shows of the same ad still allow
            // only one counted click until the ad is shown again.
            mClickSet.add(clickTag);
        }
    }

    /**
     * 广告跟踪信息
     *
     * @param adTrackInfo
     * @param materialInfoBean
     */
    public void addAdTrackingInfo(AdTrackInfo adTrackInfo, MaterialInfoBean materialInfoBean) {
        // A null track info is ignored and nothing is saved.
        if (adTrackInfo == null) return;
        int trackingType = adTrackInfo.getTrackingType();
        //获取广告位属性
        AdStatBean.AdPlacementStat placeStat = this.getPlacement(adTrackInfo);
        if (placeStat == null) {
            placeStat = new AdStatBean.AdPlacementStat(adTrackInfo);  //第一次保存广告位
            mAdStatBean.adPlaces.add(placeStat);
        }

        // Types below 100 are ad-source events and create the source entry if it is missing. For
        // 100 and above adSourceStat stays null, so only the placement-level cases from 101 on
        // touch the stats for them.
        AdStatBean.AdSourceStat adSourceStat = null;
        //小于 100 的类型按广告源统计，其余按广告位统计
        if (trackingType < 100) {
            adSourceStat = this.getSource(adTrackInfo);
            if (adSourceStat == null) {
                adSourceStat = new AdStatBean.AdSourceStat(adTrackInfo);  //第一次保存广告
                mAdStatBean.adSources.add(adSourceStat);
            }
            adSourceStat.lastTimeStamp = System.currentTimeMillis() / 1000;
        } else {
            placeStat.lastTimeStamp = System.currentTimeMillis() / 1000;
        }

        // Set only by a counted click (type 6); it selects the immediate save-and-send path at the
        // end.
        boolean needImmediatelySave = false;
        switch (trackingType) {
            case 1: {  //广告请求量
                adSourceStat.requestCount++;
                break;
            }
            case 2: {  //广告响应量
                adSourceStat.fillCount++;
                // Fill times are bucketed through List.indexOf, which matches by the bucket's
                // equals: a matching bucket has its count bumped, otherwise the new bucket is
                // added with count 1. The same find-or-add pattern is used below for statuses,
                // prices, errors, loss reasons and scene reasons.
                AdStatBean.FillTime fillTime = new AdStatBean.FillTime(adTrackInfo.getFillTime());
                int index = adSourceStat.fillTimes.indexOf(fillTime);
                if (index == -1) {
                    fillTime.count = 1;
                    adSourceStat.fillTimes.add(fillTime);
                } else {
                    adSourceStat.fillTimes.get(index).count++;
                }

                AdStatBean.FillStatus fillStatus = new AdStatBean.FillStatus(adTrackInfo.getLoadStatus());
                int indexFillStatus = adSourceStat.fillStatus.indexOf(fillStatus);
                if (indexFillStatus == -1) {
                    fillStatus.count = 1;
                    adSourceStat.fillStatus.add(fillStatus);
                } else {
                    adSourceStat.fillStatus.get(indexFillStatus).count++;
                }

                //统计拿到的有效的广告价格
                if (adTrackInfo.isFromHB() && adTrackInfo.getPrice() > 0) {
                    AdStatBean.PriceInfo priceInfo = new AdStatBean.PriceInfo(adTrackInfo.getPrice());
                    int indexPrice = adSourceStat.priceInfo.indexOf(priceInfo);
                    if (indexPrice == -1) {
                        priceInfo.count = 1;
                        adSourceStat.priceInfo.add(priceInfo);
                    } else {
                        adSourceStat.priceInfo.get(indexPrice).count++;
                    }
                }
                break;
            }
            case 3: {  //广告响应失败量
                // getErrorKeyAndMessage gives a key that groups equivalent errors into one bucket,
                // and addErrorMessage stores the readable message at most once per key.
                adSourceStat.requestFailCount++;
                if (adTrackInfo.getAdError() != null) {
                    Pair<String, String> pair = getErrorKeyAndMessage(adTrackInfo.getAdError());

                    AdStatBean.ErrorInfo errorInfo = new AdStatBean.ErrorInfo(pair.first);
                    int index = adSourceStat.errorInfo.indexOf(errorInfo);
                    if (index == -1) {
                        errorInfo.count = 1;
                        adSourceStat.errorInfo.add(errorInfo);
                    } else {
                        adSourceStat.errorInfo.get(index).count++;
                    }
                    addErrorMessage(errorInfo.key, pair.second);
                }
                break;
            }
            case 4: {  //调用广告显示请求量
                adSourceStat.showRequestCount++;
                break;
            }
            case 5: {  //调用广告显示量
                adSourceStat.showCount++;

                // One material entry is appended per show, with no check for duplicates.
                if (mAdStatBean != null && materialInfoBean != null) {
                    mAdStatBean.adSourceMaterials.add(materialInfoBean);
                }

                // The anonymous Runnable needs a final reference to the entry.
                final AdStatBean.AdSourceStat finalAdSourceStat = adSourceStat;
                // Revenue is read 5000 ms later on a work thread and scaled by one million, so
                // 0.0025 becomes about 2500. It is added to the source entry captured here, even
                // if send has moved that entry to another bean by then.
                ThreadHelper.postWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        //统计展示后的广告价格
                        if (finalAdSourceStat != null && adTrackInfo != null && adTrackInfo.getShowRevenue() != 0) {
                            AdStatBean.PriceInfo priceInfo = new AdStatBean.PriceInfo(adTrackInfo.getShowRevenue() * 1E06F);
                            int indexPriceInfo = finalAdSourceStat.showRevenue.indexOf(priceInfo);
                            if (indexPriceInfo == -1) {
                                priceInfo.count = 1;
                                finalAdSourceStat.showRevenue.add(priceInfo);
                            } else {
                                finalAdSourceStat.showRevenue.get(indexPriceInfo).count++;
                            }
                        }
                    }
                }, 5000);

                // Overwritten on every show, so it holds the hierarchy of the latest show.
                adSourceStat.showLevel = adTrackInfo.getCurrentHierarchy();
                placeStat.showCount++;
                // showCount counts every show, while showAdCount leaves out the OWN and WEMEDIA
                // providers.
                if (!AdProviderType.OWN.name().equals(adTrackInfo.getAdProviderType()) && !AdProviderType.WEMEDIA.name().equals(adTrackInfo.getAdProviderType())) {
                    placeStat.showAdCount++;
                }
                break;
            }
            case 6: {  //广告实际点击量(需响应成功)
                String clickTag = getClickTag(adSourceStat);
                // && binds tighter than ||, so this reads as (tag registered) or (provider OWN).
                // OWN clicks are counted without any prior registration on show.
                if (clickTag != null && mClickSet.contains(clickTag)
                        || AdProviderType.OWN.name().equals(adTrackInfo.getAdProviderType())) {
                    needImmediatelySave = true;
                    adSourceStat.clickCount++;

                    //记录并保存本地点击的广告媒体信息
                    AdConfig.IApiClickCallBack apiClickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                    if (apiClickCallBack != null) {
                        AdMediaBean adMediaBean = apiClickCallBack.getAdMediaBean(Integer.parseInt(adTrackInfo.getPlacementId()));
                        LogUtil.i(TAG, () -> "addAdTrackingInfo AD_CLICK_TYPE adMediaBean:" + (adMediaBean != null ? adMediaBean.toString() : ""));
                        if (adMediaBean != null) {
                            adSourceStat.objectType = adMediaBean.getTypeString();
                            adSourceStat.objectID = adMediaBean.getAlbumId();
                            adSourceStat.objectTwoID = adMediaBean.getSingleId();
                        }
                    }
                    placeStat.clickCount++;
                    // The tag is removed, so a second click before the next show is not counted
                    // for non-OWN providers.
                    mClickSet.remove(clickTag);
                }
                break;
            }
            case 7: {  //调用广告显示失败量
                // Same error handling as case 3, but counted as a show failure; both cases share
                // the source's errorInfo list.
                adSourceStat.showFailCount++;
                if (adTrackInfo.getAdError() != null) {
                    Pair<String, String> pair = getErrorKeyAndMessage(adTrackInfo.getAdError());

                    AdStatBean.ErrorInfo errorInfo = new AdStatBean.ErrorInfo(pair.first);
                    int index = adSourceStat.errorInfo.indexOf(errorInfo);
                    if (index == -1) {
                        errorInfo.count = 1;
                        adSourceStat.errorInfo.add(errorInfo);
                    } else {
                        adSourceStat.errorInfo.get(index).count++;
                    }
                    addErrorMessage(errorInfo.key, pair.second);
                }
                break;
            }
            case 8: { //HB广告竞价获胜
                // Winning prices and second prices go into separate buckets, and each is recorded
                // only when positive.
                adSourceStat.winCount++;
                //统计广告价格
                if (adTrackInfo.getPrice() > 0) {
                    AdStatBean.PriceInfo priceInfo = new AdStatBean.PriceInfo(adTrackInfo.getPrice());
                    int index = adSourceStat.winPriceInfo.indexOf(priceInfo);
                    if (index == -1) {
                        priceInfo.count = 1;
                        adSourceStat.winPriceInfo.add(priceInfo);
                    } else {
                        adSourceStat.winPriceInfo.get(index).count++;
                    }
                }

                if (adTrackInfo.getSecondPrice() > 0) {//竞价胜利的次价
                    AdStatBean.PriceInfo priceInfo = new AdStatBean.PriceInfo(adTrackInfo.getSecondPrice());
                    int index = adSourceStat.secondPriceInfo.indexOf(priceInfo);
                    if (index == -1) {
                        priceInfo.count = 1;
                        adSourceStat.secondPriceInfo.add(priceInfo);
                    } else {
                        adSourceStat.secondPriceInfo.get(index).count++;
                    }
                }

                break;
            }
            case 9: { //HB广告竞价失败
                // The loss reason is bucketed even when the price is 0 and no loss price is
                // recorded.
                adSourceStat.lossCount++;
                //统计广告价格
                if (adTrackInfo.getPrice() > 0) {
                    AdStatBean.PriceInfo priceInfo = new AdStatBean.PriceInfo(adTrackInfo.getPrice());
                    int index = adSourceStat.lossPriceInfo.indexOf(priceInfo);
                    if (index == -1) {
                        priceInfo.count = 1;
                        adSourceStat.lossPriceInfo.add(priceInfo);
                    } else {
                        adSourceStat.lossPriceInfo.get(index).count++;
                    }
                }

                //统计竞价失败的原因
                AdStatBean.LossReasonInfo lossReasonInfo = new AdStatBean.LossReasonInfo(adTrackInfo.getLossReason());
                int index = adSourceStat.lossReasonInfo.indexOf(lossReasonInfo);
                if (index == -1) {
                    lossReasonInfo.count = 1;
                    adSourceStat.lossReasonInfo.add(lossReasonInfo);
                } else {
                    adSourceStat.lossReasonInfo.get(index).count++;
                }

                break;
            }
            case 11: { //用于记录请求 HB 价格的次数
                // Counts requests for HB prices; case 12 below counts the successes and case 13
                // the failures.
                adSourceStat.requestPriceCount++;
                break;
            }
            case 12: { //用于记录请求 HB 价格成功的次数
                adSourceStat.requestPriceSuccessCount++;
                //统计已经拿到的有效的 HB 广告价格
                if (adTrackInfo.isFromHB() && adTrackInfo.getPrice() > 0) {
                    AdStatBean.PriceInfo priceInfo = new AdStatBean.PriceInfo(adTrackInfo.getPrice());
                    int index = adSourceStat.priceInfo.indexOf(priceInfo);
                    if (index == -1) {
                        priceInfo.count = 1;
                        adSourceStat.priceInfo.add(priceInfo);
                    } else {
                        adSourceStat.priceInfo.get(index).count++;
                    }
                }
                break;
            }
            case 13: { //用于记录请求 HB 价格失败的次数
                // A failed price request records its reason in requestPriceLossReasonInfo and its
                // error in the shared errorInfo list.
                adSourceStat.requestPriceFailCount++;

                //记录请求 HB 价格失败的原因
                AdStatBean.LossReasonInfo lossReasonInfo = new AdStatBean.LossReasonInfo(adTrackInfo.getLossReason());
                int index = adSourceStat.requestPriceLossReasonInfo.indexOf(lossReasonInfo);
                if (index == -1) {
                    lossReasonInfo.count = 1;
                    adSourceStat.requestPriceLossReasonInfo.add(lossReasonInfo);
                } else {
                    adSourceStat.requestPriceLossReasonInfo.get(index).count++;
                }

                //请求 HB 价格失败的错误信息
                if (adTrackInfo.getAdError() != null) {
                    Pair<String, String> pair = getErrorKeyAndMessage(adTrackInfo.getAdError());

                    AdStatBean.ErrorInfo errorInfo = new AdStatBean.ErrorInfo(pair.first);
                    int index2 = adSourceStat.errorInfo.indexOf(errorInfo);
                    if (index2 == -1) {
                        errorInfo.count = 1;
                        adSourceStat.errorInfo.add(errorInfo);
                    } else {
                        adSourceStat.errorInfo.get(index2).count++;
                    }
                    addErrorMessage(errorInfo.key, pair.second);
                }
                break;
            }
            case 10: {  //调用广告显示量(HB)
                adSourceStat.showAfterWinCount++;
                break;
            }
            case 14: {
                adSourceStat.manualCloseCount++;
                break;
            }
            case 15: {
                adSourceStat.rewardVideoCompleteCount++;
                placeStat.rewardVideoCompleteCount++;
                break;
            }
            case 16: {
                // Assigned rather than added, so the latest report replaces earlier values.
                placeStat.rewardVideoSkipCloseCount = adTrackInfo.rewardVideoSkipCloseCount;
                placeStat.rewardVideoSkipCloseTime = adTrackInfo.rewardVideoSkipCloseTime;
                break;
            }
            case 101: //（广告平台）广告请求
                // Counts ad requests on the placement itself; per-source requests are counted
                // under case 1.
                placeStat.trafficRequestCount++;
                break;
            case 102: {//（广告平台）广告响应
                placeStat.trafficFillCount++;
                // Like showAdCount in case 5, this fill count leaves out the OWN and WEMEDIA
                // providers.
                if (!AdProviderType.OWN.name().equals(adTrackInfo.getAdProviderType()) && !AdProviderType.WEMEDIA.name().equals(adTrackInfo.getAdProviderType())) {
                    placeStat.trafficFillAdCount++;
                }

                AdStatBean.FillTime fillTime = new AdStatBean.FillTime(adTrackInfo.getFillTime());
                int index = placeStat.trafficTimes.indexOf(fillTime);
                if (index == -1) {
                    fillTime.count = 1;
                    placeStat.trafficTimes.add(fillTime);
                } else {
                    placeStat.trafficTimes.get(index).count++;
                }
                break;
            }
            case 103: {//（广告平台）广告响应失败
                placeStat.requestFailCount++;

                if (adTrackInfo.getAdError() != null) {
                    Pair<String, String> pair = getErrorKeyAndMessage(adTrackInfo.getAdError());

                    AdStatBean.ErrorInfo errorInfo = new AdStatBean.ErrorInfo(pair.first);
                    int index = placeStat.errorInfo.indexOf(errorInfo);
                    if (index == -1) {
                        errorInfo.count = 1;
                        placeStat.errorInfo.add(errorInfo);
                    } else {
                        placeStat.errorInfo.get(index).count++;
                    }
                    addErrorMessage(errorInfo.key, pair.second);
                }
                break;
            }
            case 104: {//（广告平台）广告展示请求
                placeStat.showRequestCount++;
                break;
            }
            case 105: {//（广告平台）广告展示失败
                // No counter is bumped for this type; only the error bucket and the message are
                // recorded.
                if (adTrackInfo.getAdError() != null) {
                    Pair<String, String> pair = getErrorKeyAndMessage(adTrackInfo.getAdError());

                    AdStatBean.ErrorInfo errorInfo = new AdStatBean.ErrorInfo(pair.first);
                    int index = placeStat.errorInfo.indexOf(errorInfo);
                    if (index == -1) {
                        errorInfo.count = 1;
                        placeStat.errorInfo.add(errorInfo);
                    } else {
                        placeStat.errorInfo.get(index).count++;
                    }
                    addErrorMessage(errorInfo.key, pair.second);
                }
                break;
            }
            case 106: {//（广告平台）手动关闭广告
                placeStat.manualCloseCount++;
                break;
            }
            case 200: {// （APP统计）记录进入某触发场景的次数
                placeStat.entryAdScene++;
                break;
            }
            case 201: {// （APP统计）记录触发某触发场景后广告展示成功的次数
                placeStat.entryAdSceneShowed++;
                break;
            }
            case 202: {//（APP统计）退出场景的原因
                // A null reason is grouped under "Unknown".
                String reason = adTrackInfo.getAppStatShowSceneReason();
                if (reason == null) {
                    reason = "Unknown";
                }
                AdStatBean.EntryAdSceneInfo entryAdSceneInfo = new AdStatBean.EntryAdSceneInfo(reason);
                int index = placeStat.entryAdSceneInfo.indexOf(entryAdSceneInfo);
                if (index != -1) {
                    placeStat.entryAdSceneInfo.get(index).count++;
                } else {
                    entryAdSceneInfo.count = 1;
                    placeStat.entryAdSceneInfo.add(entryAdSceneInfo);
                }
                break;
            }
            case 210: {//（广告平台）可展示时长，单位秒
                // The fill time field carries a duration in ms here and is truncated to seconds:
                // 2500 ms adds 2.
                placeStat.adCanShowTime += (int) (adTrackInfo.getFillTime() / 1000L);
                break;
            }
            case 211: {//（广告平台）已展示时长，单位秒
                placeStat.adShowedTime += (int) (adTrackInfo.getFillTime() / 1000L);
                break;
            }
        }

        // Only a counted click takes the immediate path; an uncounted click falls back to the
        // debounced save.
        if (trackingType == 6 && needImmediatelySave) {
            saveToDbDelay(true);
        } else {
            saveToDbDelay(false);
        }
    }

    /**
     * An unrecognised type changes no counter but still schedules a save.
     */
    public void addAdTrackingInfoFromGetAds(int type) {
        if (type == STATUS_GETADS_REQUEST) {//getads 请求
            mAdStatBean.requestCount++;
        } else if (type == STATUS_GETADS_REQUEST_SUCCESS) {//getads 请求回调成功
            mAdStatBean.requestSuccessCount++;
        } else if (type == STATUS_GETADS_REQUEST_FAIL) {//getads 返回失败
            mAdStatBean.requestFailCount++;
        }
        saveToDbDelay(false);
    }

    /**
     * 设置批量发送广告数据间隔时间
     *
     * @param batchSendInterval 单位为分钟
     */
    public void setBatchSendInterval(float batchSendInterval) {
        // In minutes, with no range check. With 0, any save after the first send finds elapsed
        // time above the threshold and calls send.
        this.mBatchSendInterval = batchSendInterval;
    }

    /**
     * @return 批量发送广告数据间隔时间，单位为分钟
     */
    public float getBatchSendInterval() {
        return mBatchSendInterval;
    }

    /**
     * Synchronized, so concurrent first calls share one instance.
     */
    public static synchronized AdStatManager getInstance() {
        if (null == sIntance) {
            sIntance = new AdStatManager();
        }
        return sIntance;
    }

    /**
     * Kept as one Runnable instance so that removeWorkHandleThread can cancel a pending save
     * before a new one is posted.
     */
    Runnable saveToDbRunable = new Runnable() {
        @Override
        public void run() {
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    // The write is done in a further task posted to the work thread rather than on
                    // the handle thread that ran this Runnable.
                    AdStatDao.getInstance(BaseDBHelper.getInstance(BBAdPlatform.getInstance().getContext())).insertOrUpdate(mAdStatBean);
                    //距上次发送超过批量发送间隔时发送广告数据，避免 app 一直运行着没有合适时机发送广告数据
                    if (mLastSendTime > 0 && System.currentTimeMillis() - mLastSendTime > getBatchSendInterval() * 60.0F * 1000.0F) {
                        LogUtil.i(TAG, () -> "saveToDbRunable send >= 10 * 60 * 1000L");
                        send();
                    }
                }
            });
        }
    };

    /**
     * 延时保存，只保存最后一次数据
     *
     * @param sendEventImmediately 为 true 时立即保存并在 8s 后发送，否则延时 3s 保存
     */
    private void saveToDbDelay(boolean sendEventImmediately) {
        // Cancels the pending save, so events at 0, 1 and 2 s lead to one save about 3 s after the
        // last one, holding the latest state.
        ThreadHelper.removeWorkHandleThread(saveToDbRunable);
        if (sendEventImmediately) {
            // The immediate path queues the write at once and send only 8000 ms later. send
            // uploads only a bean whose id already exists in the database, so the write must run
            // first.
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    AdStatDao.getInstance(BaseDBHelper.getInstance(BBAdPlatform.getInstance().getContext())).insertOrUpdate(mAdStatBean);
                }
            });
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    send();
                }
            }, 8 * 1000);
        } else {
            // Uses the handle-thread queue, the one the removal above cancels from.
            ThreadHelper.postWorkHandleThread(saveToDbRunable, 3 * 1000);
        }
    }

    /**
     * 广告请求时判断广告位是否存在
     *
     * @param adTrackInfo
     * @return
     */
    public AdStatBean.AdPlacementStat getPlacement(AdTrackInfo adTrackInfo) {
        // A temporary stat is built only to derive the key. The scan over adPlaces is linear,
        // skips null entries and returns null when none matches.
        AdStatBean.AdPlacementStat adPlacementStat = new AdStatBean.AdPlacementStat(adTrackInfo);
        String key = adPlacementStat.getStatPlacementKey();
        for (AdStatBean.AdPlacementStat place : mAdStatBean.adPlaces) {
            if (place != null && key.equals(place.getStatPlacementKey())) {
                return place;
            }
        }
        return null;
    }

    /**
     * 广告请求时判断广告是否存在
     *
     * @param adTrackInfo
     * @return
     */
    public AdStatBean.AdSourceStat getSource(AdTrackInfo adTrackInfo) {
        // Same lookup as getPlacement, by source key over adSources; null means the ad has not
        // been recorded yet.
        AdStatBean.AdSourceStat adSourceStat = new AdStatBean.AdSourceStat(adTrackInfo);
        String key = adSourceStat.getStatSourceKey();
        for (AdStatBean.AdSourceStat source : mAdStatBean.adSources) {
            if (source != null && key.equals(source.getStatSourceKey())) {
                return source;
            }
        }
        return null;
    }

    /**
     * 发送广告统计类，成功后会删除发送成功的数据
     */
    public synchronized void send() {
        // synchronized only orders callers of send and sendAll; the flag also turns send away
        // while a sendAll runs on the work thread.
        if (mSending) {
            LogUtil.i(TAG, () -> "send sending is true");
            return;
        }
        mSending = true;
        mLastSendTime = System.currentTimeMillis();
        // The swap comes before the upload, so new events collect in a fresh bean while the old
        // one is being sent.
        final AdStatBean tempAdStatBean = mAdStatBean;
        mAdStatBean = new AdStatBean();
        // An empty old bean is dropped, and the fresh bean stays current.
        if (!tempAdStatBean.adSources.isEmpty()
                || !tempAdStatBean.adPlaces.isEmpty()
                || !tempAdStatBean.errorMessage.isEmpty()
                || tempAdStatBean.requestCount != 0
                || tempAdStatBean.requestSuccessCount != 0
                || tempAdStatBean.requestFailCount != 0) {// 如果需要上报,则上报
            // Only a bean already saved under its id is uploaded. Otherwise it is put back as the
            // current bean and the flag is cleared, so the data waits for the next save.
            if (!AdStatDao.getInstance(BaseDBHelper.getInstance(BBAdPlatform.getInstance().getContext())).exists(tempAdStatBean.id)) {
                mAdStatBean = tempAdStatBean;
                mSending = false;
                return;
            }

            NetManager.getInstance().uploadStats(tempAdStatBean, new NetManager.IPostStatsCallback() {
                @Override
                public void onSuccess() {
                    // On success the stored row is deleted. onFail deletes nothing, so the row
                    // remains for a later sendAll to read.
                    mSending = false;
                    ThreadHelper.postWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            int deleteResult = AdStatDao.getInstance(BaseDBHelper.getInstance(BBAdPlatform.getInstance().getContext())).delete(tempAdStatBean);
                            LogUtil.i(TAG, () -> "onSuccess deleteResult :" + deleteResult);
                        }
                    });
                }

                @Override
                public void onFail() {
                    mSending = false;
                }
            });
        } else {
            mSending = false;
        }
    }

    /**
     * 批量发送所有广告数据
     *
     * @param deleteAnyWay        上传失败时是否不再还原数据
     * @param sendDataTimeoutTime 开始发送前的延迟时间，单位 ms
     * @param sendDataCallback    发送广告数据的执行结果回调
     * @param isTimerUp           发送广告数据后台线程内部计时是否完毕
     * @param fromStart           是否为启动时发送
     */
    public synchronized void sendAll(final Context context, final boolean deleteAnyWay, long sendDataTimeoutTime, final ISendDataCallback sendDataCallback, final boolean[] isTimerUp, final boolean fromStart) {
        // While busy, the caller's callback is queued and gets called by a later onFinish.
        if (mSending) {
            LogUtil.i(TAG, () -> "sendAll sending is true");
            if (sendDataCallback != null) {
                mSendDataCallbackList.add(sendDataCallback);
            }
            return;
        }
        // Calls other than startup ones within 180000 ms of the last send are turned away.
        // Example: a send 2 minutes ago rejects this call, while fromStart skips the check.
        if (!fromStart && mLastSendTime > 0 && System.currentTimeMillis() - mLastSendTime < 3 * 60 * 1000L) {
            LogUtil.i(TAG, () -> "sendAll sending interrupt ：Not meeting the 3-minute time requirement");
            if (sendDataCallback != null) {
                mSendDataCallbackList.add(sendDataCallback);
            }
            return;
        }
        // Set before posting, so a second call during the delay finds the manager busy.
        mSending = true;
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the work thread after the delay. This path posts the callback
                // straight to the UI thread, ignoring isTimerUp and leaving queued callbacks in
                // place.
                if (context == null || !NetworkUtils.isNetActive()) {
                    LogUtil.i(TAG, () -> "sendAll context is null or !NetworkUtils.isConnected");
                    mSending = false;

                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (sendDataCallback != null) {
                                sendDataCallback.onFinish();
                            }
                        }
                    });
                    return;
                }
                LogUtil.i(TAG, () -> "sendAll enter send");
                try {
                    // At startup an empty database ends the call early, without flushing the
                    // in-memory bean.
                    if (fromStart) {
                        List<AdStatBean> listTemp = AdStatDao.getInstance(BaseDBHelper.getInstance(context)).queryAll();
                        if (listTemp == null || listTemp.isEmpty()) {
                            LogUtil.i(TAG, () -> "sendAll fromStart queryAll is Empty");
                            onFinish(isTimerUp, sendDataCallback);
                            mSending = false;
                            return;
                        }
                    }
                    // The current bean is written to the database if it holds anything and then
                    // replaced, so the queryAll below includes its data.
                    if (mAdStatBean == null
                            || !mAdStatBean.adPlaces.isEmpty()
                            || !mAdStatBean.adSources.isEmpty()
                            || !mAdStatBean.errorMessage.isEmpty()
                            || mAdStatBean.requestCount != 0
                            || mAdStatBean.requestSuccessCount != 0
                            || mAdStatBean.requestFailCount != 0) {// 如果需要上报,则上报
                        AdStatDao.getInstance(BaseDBHelper.getInstance(context)).insertOrUpdate(mAdStatBean);
                        mAdStatBean = new AdStatBean();
                    }

                    final List<AdStatBean> list = AdStatDao.getInstance(BaseDBHelper.getInstance(context)).queryAll();
                    if (list == null || list.isEmpty()) {
                        LogUtil.i(TAG, () -> "sendAll queryAll is Empty");
                        onFinish(isTimerUp, sendDataCallback);
                        mSending = false;
                        return;
                    }
                    AdStatBean needSendAdStatBean = null;
                    // Rows are merged into the first non-null row: counters are summed, for
                    // example requestCount 3 and 4 gives 7, and lists are concatenated without
                    // matching keys, so a placement stored in two rows appears twice.
                    for (AdStatBean adStatBean : list) {
                        if (adStatBean == null) {
                            continue;
                        }
                        if (needSendAdStatBean == null) {
                            needSendAdStatBean = adStatBean;
                            continue;
                        }
                        needSendAdStatBean.requestCount += adStatBean.requestCount;
                        needSendAdStatBean.requestSuccessCount += adStatBean.requestSuccessCount;
                        needSendAdStatBean.requestFailCount += adStatBean.requestFailCount;
                        needSendAdStatBean.adPlaces.addAll(adStatBean.adPlaces);
                        needSendAdStatBean.adSources.addAll(adStatBean.adSources);
                        needSendAdStatBean.adSourceMaterials.addAll(adStatBean.adSourceMaterials);
                        needSendAdStatBean.errorMessage.addAll(adStatBean.errorMessage);
                    }
                    final List<AdStatBean> sendList = new ArrayList<>();
                    if (needSendAdStatBean != null) {
                        // The merged bean is split only when adSources, adPlaces or errorMessage
                        // exceed the maximum. adSourceMaterials is not checked here but is split
                        // along with the rest when splitting happens.
                        int batchSendMaxCount = GlobalParam.batchSendMaxCount;
                        if (needSendAdStatBean.adSources.size() <= batchSendMaxCount
                                && needSendAdStatBean.adPlaces.size() <= batchSendMaxCount
                                && needSendAdStatBean.errorMessage.size() <= batchSendMaxCount) {
                            sendList.add(needSendAdStatBean);
                        } else {
                            List<AdStatBean> bigSendList = processBatchesTogether(needSendAdStatBean, GlobalParam.batchSendMaxCount);
                            // A split that yields a single piece falls back to the merged bean.
                            if (bigSendList != null && bigSendList.size() > 1) {
                                sendList.addAll(bigSendList);
                            } else {
                                sendList.add(needSendAdStatBean);
                            }
                            bigSendList.clear();
                        }
                        // Every queried row is deleted after merging; failed uploads come back
                        // through the re-insert in onFail.
                        ThreadHelper.postWorkThread(new Runnable() {
                            @Override
                            public void run() {
                                for (AdStatBean adStatBean2 : list) {
                                    if (adStatBean2 == null) {
                                        continue;
                                    }
                                    AdStatDao.getInstance(BaseDBHelper.getInstance(context)).delete(adStatBean2);
                                }
                            }
                        });
                    }

                    if (sendList.isEmpty()) {
                        onFinish(isTimerUp, sendDataCallback);
                        mSending = false;
                        return;
                    }
                    // Restarts the 3-minute throttle and the batch interval.
                    mLastSendTime = System.currentTimeMillis();
                    final IThirdAnalyticsEventRecorder thirdAnalyticsEventRecorder = BBAdPlatform.getInstance().getThirdAnalyticsEventRecorder();
                    boolean hasUploaded = false;
                    // Each non-empty bean is uploaded on its own. The first callback to return
                    // clears mSending, even while other uploads are still running.
                    for (final AdStatBean adStatBean : sendList) {
                        if (adStatBean == null
                                || (adStatBean.adSources.isEmpty()
                                && adStatBean.adPlaces.isEmpty()
                                && adStatBean.errorMessage.isEmpty()
                                && adStatBean.requestCount == 0
                                && adStatBean.requestSuccessCount == 0
                                && adStatBean.requestFailCount == 0)) {// 如果不需要上报,则跳过
                            continue;
                        }
                        NetManager.getInstance().uploadStats(adStatBean, new NetManager.IPostStatsCallback() {
                            @Override
                            public void onSuccess() {
                                mSending = false;
                                if (thirdAnalyticsEventRecorder != null && adStatBean != null) {
                                    int placeStatSize = adStatBean.adPlaces.size();
                                    if (placeStatSize > 0) {
                                        Bundle bundle = new Bundle();
                                        // Records under a fixed event name how many placements the
                                        // successful upload carried.
                                        bundle.putLong("value", placeStatSize);
                                        thirdAnalyticsEventRecorder.logEvent("AD_SENDEVENT_0B9302025AA", bundle);
                                    }
                                }
                            }

                            @Override
                            public void onFail() {
                                mSending = false;
                                // Unless deleteAnyWay is set, the failed bean is inserted as a new
                                // row carrying the id that a newly constructed bean receives.
                                if (!deleteAnyWay) {
                                    ThreadHelper.postWorkThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                adStatBean.id = new AdStatBean().id;
                                                AdStatDao.getInstance(BaseDBHelper.getInstance(context)).insertOrUpdate(adStatBean);
                                                LogUtil.i(TAG, () -> "onFail 还原数据");
                                            } catch (Throwable throwable) {
                                                try {
                                                    LogUtil.i(TAG, () -> "onFail 还原数据失败，这里再次重试");
                                                    // If that insert throws, the bean is split into
                                                    // pieces of 25 entries, each inserted with its own
                                                    // new id; a second failure is only logged.
                                                    List<AdStatBean> bigSendList = processBatchesTogether(adStatBean, 25);
                                                    if (bigSendList != null && !bigSendList.isEmpty()) {
                                                        for (AdStatBean adStatBean2 : bigSendList) {
                                                            if (adStatBean2 == null) {
                                                                continue;
                                                            }
                                                            adStatBean2.id = new AdStatBean().id;
                                                            AdStatDao.getInstance(BaseDBHelper.getInstance(context)).insertOrUpdate(adStatBean2);
                                                        }
                                                    }
                                                } catch (Throwable throwable2) {
                                                    LogUtil.i(TAG, () -> "onFail 还原数据失败");
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        hasUploaded = true;
                    }
                    // Called once the uploads have been started, not when they complete.
                    onFinish(isTimerUp, sendDataCallback);
                    //没有发起任何上传时，不会有回调重置发送状态
                    if (!hasUploaded) {
                        mSending = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mSending = false;
                }
            }
        }, sendDataTimeoutTime);
    }

    private void onFinish(final boolean[] isTimerUp, final ISendDataCallback sendDataCallback) {
        // The direct callback is gated by the flag array shared with the 3-second timer; with a
        // null array it is not called here at all.
        boolean needOnFinishCallBack = isTimerUp != null && !isTimerUp[0];
        boolean needHistorySendDataCallback = mSendDataCallbackList != null && !mSendDataCallbackList.isEmpty();
        if (needOnFinishCallBack || needHistorySendDataCallback) {
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again on the UI thread because the timer may have fired since the
                    // check above. Whichever of the two sets the flag first calls the callback,
                    // and the other skips it.
                    if (needOnFinishCallBack && !isTimerUp[0]) {
                        isTimerUp[0] = true;
                        if (sendDataCallback != null) {
                            sendDataCallback.onFinish();
                        }
                    }
                    //通知发送期间积压的其他回调
                    if (needHistorySendDataCallback) {
                        for (ISendDataCallback historySendDataCallback : mSendDataCallbackList) {
                            // Skips an entry equal to the current callback, which the branch above
                            // or the timer handles.
                            if (historySendDataCallback != null && !historySendDataCallback.equals(sendDataCallback)) {
                                LogUtil.i(TAG, () -> "mSendDataCallbackList onFinish");
                                historySendDataCallback.onFinish();
                            }
                        }
                        // Cleared after the calls, so each queued callback is called once.
                        mSendDataCallbackList.clear();
                    }
                }
            });
        }
    }

    /**
     * 退出应用时发送广告数据
     *
     * @param context
     * @param sendDataCallback
     */
    public void sendAllWhenExit(final Context context, final ISendDataCallback sendDataCallback) {
        // Without a context or a network connection, the callback is called right away and nothing
        // is sent.
        if (context == null || !NetworkUtils.isNetActive()) {
            if (sendDataCallback != null) {
                sendDataCallback.onFinish();
            }
            return;
        }
        // A one-element array serves as a shared mutable flag for the timer, sendAll and onFinish.
        final boolean[] isTimerUp = new boolean[1];
        //3 秒后若还未回调则直接回调，避免一直等待
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTimerUp != null && !isTimerUp[0]) {
                    isTimerUp[0] = true;
                    if (sendDataCallback != null) {
                        sendDataCallback.onFinish();
                    }
                }
            }
        }, 3000);
        LogUtil.i(TAG, () -> "sendAllWhenExit");
        // Passes the platform context instead of the argument, with no delay and fromStart false,
        // so the 3-minute throttle applies.
        sendAll(BBAdPlatform.getInstance().getContext(), false, 0L, sendDataCallback, isTimerUp, false);
    }

    /**
     * 获取唯一标识，用于本地点击数统计
     *
     * @return
     */
    private String getClickTag(AdStatBean.AdSourceStat adSourceStat) {
        if (adSourceStat == null) return null;
        // Example: placement p, advertiser v, app a and ad x give "p_v_a_x"; a null field appears
        // as "null".
        return adSourceStat.adPlaceID + "_" + adSourceStat.adVertiserID + "_" + adSourceStat.adAppID + "_" + adSourceStat.adID;
    }

    /**
     * 获取标识和错误信息
     *
     * @param adError
     * @return
     */
    private Pair<String, String> getErrorKeyAndMessage(AdError adError) {
        // Three cases: a platform code, an SDK code, or neither. Neither gives the key
        // "-1$unknown" with the message "unknown".
        String key = "";
        String msg = "unknown";
        if (adError != null) {
            if (!TextUtils.isEmpty(adError.getPlatformCode())) {
                msg = adError.getPlatformMSG();
                String strippedMsg = stripErrorMessage(msg);
                // The key hashes the filtered message, so messages that differ only in filtered
                // parts share one bucket, while msg keeps the full platform text.
                key = adError.getPlatformCode() + "$" + EncryptUtils.encryptMD5ToString(strippedMsg).toLowerCase();
            } else if (!TextUtils.isEmpty(adError.getCode())) {
                String code = adError.getCode();
                String msgPrefix = "sdk:";
                //314、312、315 使用 sdk_show 前缀
                if ("314".equals(code) || "312".equals(code) || "315".equals(code)) {
                    msgPrefix = "sdk_show" + ":";
                }
                msg = msgPrefix + adError.getDesc();
                String strippedMsg = stripErrorMessage(msg);
                key = adError.getCode() + "$" + EncryptUtils.encryptMD5ToString(strippedMsg).toLowerCase();
            } else {
                key = "-1" + "$" + msg;
            }
        }
        return new Pair<>(key, msg);
    }

    /**
     * 将列表按固定大小拆分为多个子列表
     *
     * @param list
     * @param batchSize
     * @param <T>
     * @return
     */
    private <T> List<List<T>> splitListIntoBatches(List<T> list, int batchSize) {
        // Example: 7 items with batchSize 3 give slices [0,3), [3,6) and [6,7), sizes 3, 3 and 1.
        // An empty or null list gives an empty result. batchSize must be positive.
        List<List<T>> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        int totalSize = list.size();
        for (int i = 0; i < totalSize; i += batchSize) {
            int end = Math.min(i + batchSize, totalSize);
            // Copied into a new ArrayList so that each batch is independent of the source list's
            // subList view.
            result.add(new ArrayList<>(list.subList(i, end)));
        }
        return result;
    }

    /**
     * 将一个 AdStatBean 数据按批次大小拆分为多个 AdStatBean
     *
     * @param originalBean
     * @param batchSize
     * @return
     */
    private List<AdStatBean> processBatchesTogether(AdStatBean originalBean, int batchSize) {
        // 处理 adPlaces
        List<List<AdStatBean.AdPlacementStat>> placeBatches = splitListIntoBatches(originalBean.adPlaces, batchSize);
        // 处理 adSources
        List<List<AdStatBean.AdSourceStat>> sourceBatches = splitListIntoBatches(originalBean.adSources, batchSize);
        // 处理 errorMessage
        List<List<String>> errorBatches = splitListIntoBatches(originalBean.errorMessage, batchSize);
        // 处理 adSourceMaterials
        List<List<MaterialInfoBean>> materialBeanBatches = splitListIntoBatches(originalBean.adSourceMaterials, batchSize);
        // The four lists are batched independently and then zipped: the i-th output bean takes the
        // i-th batch of each list.
        Iterator<List<AdStatBean.AdPlacementStat>> placeIter = placeBatches.iterator();
        Iterator<List<AdStatBean.AdSourceStat>> sourceIter = sourceBatches.iterator();
        Iterator<List<String>> errorIter = errorBatches.iterator();
        Iterator<List<MaterialInfoBean>> materialBeanIter = materialBeanBatches.iterator();

        List<AdStatBean> batchedBeans = new ArrayList<>();

        boolean isFirstAdStatBean = true;
        // Runs as many times as the longest batched list has batches, and shorter lists add empty
        // lists. Example: 5 places and 2 sources with batch 2 give 3 beans holding 2+2, 2+0 and
        // 1+0 entries.
        while (placeIter.hasNext() || sourceIter.hasNext() || errorIter.hasNext() || materialBeanIter.hasNext()) {
            List<AdStatBean.AdPlacementStat> placeBatch = placeIter.hasNext() ? placeIter.next() : Collections.emptyList();
            List<AdStatBean.AdSourceStat> sourceBatch = sourceIter.hasNext() ? sourceIter.next() : Collections.emptyList();
            List<String> errorBatch = errorIter.hasNext() ? errorIter.next() : Collections.emptyList();
            List<MaterialInfoBean> materialBeanBatch = materialBeanIter.hasNext() ? materialBeanIter.next() : Collections.emptyList();

            AdStatBean newBean = new AdStatBean();

            if (isFirstAdStatBean) {
                //只有第一个 newBean 才有原始 originalBean 的 requestCount，requestSuccessCount，requestFailCount 的信息，后面不用了
                newBean.requestCount = originalBean.requestCount;
                newBean.requestSuccessCount = originalBean.requestSuccessCount;
                newBean.requestFailCount = originalBean.requestFailCount;
                isFirstAdStatBean = false;
            }

            newBean.adPlaces.addAll(placeBatch);
            newBean.adSources.addAll(sourceBatch);
            newBean.errorMessage.addAll(errorBatch);
            newBean.adSourceMaterials.addAll(materialBeanBatch);

            // Every piece keeps the original id and timestamp; callers that store pieces
            // separately assign new ids.
            newBean.id = originalBean.id;
            newBean.lastTimeStamp = originalBean.lastTimeStamp;

            batchedBeans.add(newBean);
        }
        return batchedBeans;
    }

    /**
     * errorinfo 的过滤
     *
     * @param errorInfo
     * @return
     */
    private String stripErrorMessage(String errorInfo) {
        // A null filter list leaves the message unchanged.
        CopyOnWriteArrayList<String> errorInfoRegexFilters = GlobalParam.errorInfoRegexFilters;
        if (errorInfoRegexFilters == null) {
            return errorInfo;
        } else {
            for (String regex : errorInfoRegexFilters) {
                if (regex != null)
                    try {
                        // Each non-null pattern removes its matches. An invalid pattern's
                        // exception is printed and skipped, and the remaining filters still apply.
                        errorInfo = errorInfo.replaceAll(regex, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }
        return errorInfo;
    }

    /**
     * 记录本地错误
     *
     * @param key
     * @param errorInfo
     */
    private void addErrorMessage(String key, String errorInfo) {
        // Runs 20 ms later on a work thread and reads mAdStatBean then, so the message goes into
        // whichever bean is current at that moment.
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                // The message is added only the first time its key appears in AdErrorStatDao, so
                // repeated errors with the same key add it once while the key stays stored.
                if (!AdErrorStatDao.getInstance(BaseDBHelper.getInstance(BBAdPlatform.getInstance().getContext())).exists(key)) {
                    AdErrorStatDao.getInstance(BaseDBHelper.getInstance(BBAdPlatform.getInstance().getContext())).insert(key, errorInfo);
                    mAdStatBean.errorMessage.add(errorInfo);
                }
            }
        }, 20);
    }

    /**
     * 生成跟踪类型及当前统计数据的日志文本
     *
     * @param trackType
     */
    private String buildTrackingDescription(int trackType) {
        // Builds a log text from the track type's description and the current bean as formatted
        // JSON.
        return "trackingType:" + Const.TrackType.getTrackTypeDesc(trackType) + "\n" + JsonUtil.getJsonFormatStringFromObject(JsonUtil.toJson(mAdStatBean));
    }

    /**
     * 生成差异日志文本
     */
    private static String buildDiffDescription(String diff) {
        // Prefixes the given diff text with "diff:".
        return "diff:" + diff;
    }
}

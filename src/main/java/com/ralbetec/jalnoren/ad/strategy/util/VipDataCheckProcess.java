/*
 * Keeps one shared snapshot of the user's membership state and checks freshly loaded ad placements
 * against it. updateVipData pulls that snapshot from the platform's vip listener, or resets it
 * when there is none, so it has to run before checkAdDataForVIPStatusAndReportSharjah for the
 * check to see current values. When a member's placements hold any ad unit whose advertiser ID is
 * not 0, 999 or 888, the check logs it and sends an analytics event. addErrorDataInterceptor
 * installs an OkHttp interceptor that stores the URL of matching CDN responses in cdnUrl, which
 * the event then carries. Every method except restData first asks PatchProxy, and when the result
 * is supported it returns that result instead of running its body.
 */
package com.ralbetec.jalnoren.ad.strategy.util;

import android.text.TextUtils;

import androidx.core.util.Supplier;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.UserVipData;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.network.BBNetwork;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

public class VipDataCheckProcess {public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created lazily by the first getInstance call and shared by every caller after that.
     */
    private static VipDataCheckProcess instance;

    //1表示是会员，0表示非会员
    private int curIsMember = 0;
    /**
     * Copied as-is from UserVipData by updateVipData and zeroed by restData; they are only joined
     * into the reported vipInfo string.
     */
    private long vipStartTime = 0;
    private long vipEndTime = 0;

    /**
     * Holds the last matching CDN request URL seen by the interceptor. It keeps that value until a
     * newer match or restData replaces it, and an empty value is reported as "".
     */
    private String cdnUrl;

    /**
     * Creates the instance on first use and returns the same object on every later call.
     */
    public static VipDataCheckProcess getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()", new Class[0], VipDataCheckProcess.class);
        if (result.isSupported) {
            return (VipDataCheckProcess) result.result;
        }
        if (instance == null) {
            instance = new VipDataCheckProcess();
        }
        return instance;
    }

    /**
     * 检查是vip并且当前数据中存在第三方广告
     */
    private boolean isVipAndGetThirdAdData(Map<String, AdPlacement> newAdMap) {
        // Returns true as soon as it finds the first ad unit that is not one of the allowed
        // advertiser IDs. It returns false, and logs why, for a non-member, for a null or empty
        // map, or after a full scan finds nothing.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newAdMap}, this, changeQuickRedirect, false, "isVipAndGetThirdAdData(Map)", new Class[]{Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Supplier<String> logMsgProvider;
        if (curIsMember == 0) {
            logMsgProvider = () -> "非会员，不检查";
        } else if (newAdMap == null || newAdMap.isEmpty()) {
            logMsgProvider = () -> "adMap isNullOrEmpty";
        } else {
            for (AdPlacement adPlacement : newAdMap.values()) {
                // A placement with a null unit list is skipped, and the scan moves on to the next one.
                if (adPlacement.getAdUnitList() == null) {
                    continue;
                }
                for (AdPlacement.AdUnit adUnit : adPlacement.getAdUnitList()) {
                    // IDs 0, 999 and 888 pass. For example, placement A with IDs 0 and 888 and
                    // placement B with ID 5 makes the method log B's unit and return true.
                    if (!(adUnit.getAdVertiserID() == 0 || adUnit.getAdVertiserID() == 999 || adUnit.getAdVertiserID() == 888)) {
                        LogUtil.e(() -> {
                            PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{adUnit}, null, changeQuickRedirect, true, "lambda$isVipAndGetThirdAdData$4(AdPlacement$AdUnit)", new Class[]{AdPlacement.AdUnit.class}, String.class);
                            if (lambdaResult.isSupported) {
                                return (String) lambdaResult.result;
                            }
                            return "vip下存在第三方广告,当前广告数据：" + JsonUtil.toJson(adUnit);
                        });
                        return true;
                    }
                }
            }
            logMsgProvider = () -> "全部遍历完成，newAdMap不存在第三方广告";
        }
        LogUtil.e(logMsgProvider);
        return false;
    }

    /**
     * Sends the event only when the platform exposes a recorder. Without one, the call does
     * nothing.
     */
    private void reportAdDataToSharjah(String vipInfo) {
        if (PatchProxy.proxy(new Object[]{vipInfo}, this, changeQuickRedirect, false, "reportAdDataToSharjah(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        IAnalyticsEventRecorder analyticsEventRecorder = BBAdPlatform.getInstance().getAnalyticsEventRecorder();
        if (analyticsEventRecorder != null) {
            Map<String, String> map = new HashMap<>();
            map.put("vipInfo", vipInfo);
            map.put("cdnInfo", TextUtils.isEmpty(cdnUrl) ? "" : cdnUrl);
            analyticsEventRecorder.reportEventDataToSharjah("广告-VIP用户广告数据异常", map);
        }
    }

    /**
     * Also clears cdnUrl, so a CDN URL captured before a reset is not reported afterwards.
     */
    private void restData() {
        this.curIsMember = 0;
        this.vipStartTime = 0L;
        this.vipEndTime = 0L;
        this.cdnUrl = "";
    }

    /**
     * Only a successful response whose request URL contains both the CDN host fragment and the
     * CdnPath marker replaces cdnUrl. Any other response leaves the previous value untouched.
     */
    private void setCndUrl(Response response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, "setCndUrl(Response)", new Class[]{Response.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response != null && response.request() != null && response.isSuccessful() && response.request().url() != null) {
            String url = response.request().url().url().toString();
            if (url.contains("areadataapicdn-cn.example") && url.contains("CdnPath=ad_getplacesdata")) {
                this.cdnUrl = url;
                LogUtil.e(() -> {
                    PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$setCndUrl$6()", new Class[0], String.class);
                    if (lambdaResult.isSupported) {
                        return (String) lambdaResult.result;
                    }
                    return "cdnUrl:" + cdnUrl;
                });
            }
        }
    }

    public void addErrorDataInterceptor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "addErrorDataInterceptor()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every request made through BBNetwork then passes through setCndUrl once its response
        // arrives.
        BBNetwork.getInstance().addInterceptor(new AdCdnDataINterceptor());
    }

    /**
     * Returns whether a member received third-party ad data. The vip listener is told the same
     * answer in every case, including when the scan or report throws.
     */
    public boolean checkAdDataForVIPStatusAndReportSharjah(Map<String, AdPlacement> newAdMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newAdMap}, this, changeQuickRedirect, false, "checkAdDataForVIPStatusAndReportSharjah(Map)", new Class[]{Map.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean existThirdAdDataForVip = false;
        try {
            if (isVipAndGetThirdAdData(newAdMap)) {
                // Joins membership flag, start and end time with underscores. For example, a
                // member with start 100 and end 200 gives "1_100_200".
                String vipInfo = this.curIsMember + "_" + this.vipStartTime + "_" + this.vipEndTime;
                LogUtil.e(() -> {
                    PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[]{vipInfo}, null, changeQuickRedirect, true, "lambda$checkAdDataForVIPStatusAndReportSharjah$0(String)", new Class[]{String.class}, String.class);
                    if (lambdaResult.isSupported) {
                        return (String) lambdaResult.result;
                    }
                    return "是vip且存在第三方广告，需要上报排查数据：" + vipInfo;
                });
                reportAdDataToSharjah(vipInfo);
                // This is set only after the report returns. An exception inside
                // reportAdDataToSharjah therefore leaves the result false.
                existThirdAdDataForVip = true;
            } else {
                LogUtil.e(() -> "不需要上报排查数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try block, so it runs even after an exception was caught and
        // printed.
        AdConfig.IUserVipDataListener userVipDataListener = BBAdPlatform.getInstance().getUserVipDataListener();
        if (userVipDataListener != null) {
            userVipDataListener.existThirdAdDataForVip(existThirdAdDataForVip);
        }
        return existThirdAdDataForVip;
    }

    /**
     * Null listener data resets every field, including cdnUrl. Otherwise the flag and both times
     * are overwritten from the latest UserVipData.
     */
    public void updateVipData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "updateVipData()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AdConfig.IUserVipDataListener userVipDataListener = BBAdPlatform.getInstance().getUserVipDataListener();
        UserVipData userVipData = userVipDataListener != null ? userVipDataListener.getUserVipData() : null;
        if (userVipData == null) {
            restData();
            return;
        }
        // The flag is cleared before the isVip test, so a user who is no longer a member drops
        // back from 1 to 0.
        this.curIsMember = 0;
        if (userVipData.isVip()) {
            this.curIsMember = 1;
        }
        this.vipStartTime = userVipData.getVipStartTime();
        this.vipEndTime = userVipData.getVipEndTime();
    }

    /**
     * Lets the request proceed first and inspects the response afterwards, then returns that
     * response unchanged to the chain.
     */
    private class AdCdnDataINterceptor implements Interceptor {public static ChangeQuickRedirect changeQuickRedirect;
        private AdCdnDataINterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, "intercept(Interceptor$Chain)", new Class[]{Chain.class}, Response.class);
            if (result.isSupported) {
                return (Response) result.result;
            }
            Response response = chain.proceed(chain.request());
            VipDataCheckProcess.this.setCndUrl(response);
            return response;
        }
    }
}

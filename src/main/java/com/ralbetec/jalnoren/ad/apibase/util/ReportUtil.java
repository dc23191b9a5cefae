/*
 * Fills placeholder tokens in ad tracking URLs with device, playback, size and timing values, and
 * fires the resulting report requests. getAdUrl chains getXMAdUrl and then getXWUAdUrl,
 * getShuChuanAdUrl handles a larger token set using the Context for battery and network data, and
 * getXMAppAdUrl fills a click id in a list of URLs. reportAd splits a comma-separated string, runs
 * each piece through getAdUrl with zero size and sends it through ApiBaseModel. No state is shared
 * between calls.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.apibase.net.ApiBaseModel;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.network.util.DeviceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Only static helpers; each call reads the clock, battery, network and device values afresh, and
 * nothing is cached.
 */
public class ReportUtil {
    /**
     * @param adUrl 广告上报地址
     */
    public static String getAdUrl(String adUrl, int width, int height) {
        // Order matters only for overlapping tokens: getXMAdUrl already replaces __WIDTH__ and the
        // coordinate tokens, so getXWUAdUrl finds only {REQWIDTH}/{REQHEIGHT} left; e.g.
        // "w=__WIDTH__&h={REQHEIGHT}" with 320, 50 becomes "w=320&h=50".
        String tempUrl = getXMAdUrl(adUrl, width, height);
        tempUrl = getXWUAdUrl(tempUrl, width, height);
        return tempUrl;
    }

    /**
     * @param playedTime 上次视频播放到多少秒了
     */
    public static String getShuChuanAdUrl(Context context, String adUrl, int width, int height, String creativeId, int playedTime, int duration) {
        // Null or empty input yields "", so callers never receive null from this method.
        if (TextUtils.isEmpty(adUrl)) {
            return "";
        }
        // Each contains check only skips work; String.replace swaps every occurrence. Every
        // timestamp token reads the clock separately, so values in one URL may differ by a few
        // milliseconds.
        if (adUrl.contains("__TS__")) {
            adUrl = adUrl.replace("__TS__", String.valueOf(System.currentTimeMillis()));
        }
        // 点击坐标相关的宏统一替换为0
        if (adUrl.contains("__AUX__")) {
            adUrl = adUrl.replace("__AUX__", String.valueOf(0));
        }
        if (adUrl.contains("__AUY__")) {
            adUrl = adUrl.replace("__AUY__", String.valueOf(0));
        }
        if (adUrl.contains("__ADX__")) {
            adUrl = adUrl.replace("__ADX__", String.valueOf(0));
        }
        if (adUrl.contains("__ADY__")) {
            adUrl = adUrl.replace("__ADY__", String.valueOf(0));
        }
        if (adUrl.contains("__SDX__")) {
            adUrl = adUrl.replace("__SDX__", String.valueOf(0));
        }
        if (adUrl.contains("__SDY__")) {
            adUrl = adUrl.replace("__SDY__", String.valueOf(0));
        }
        if (adUrl.contains("__SUX__")) {
            adUrl = adUrl.replace("__SUX__", String.valueOf(0));
        }
        if (adUrl.contains("__SUY__")) {
            adUrl = adUrl.replace("__SUY__", String.valueOf(0));
        }
        if (adUrl.contains("__VD__")) {
            adUrl = adUrl.replace("__VD__", String.valueOf(playedTime));
        }
        if (adUrl.contains("__UTS__")) {
            adUrl = adUrl.replace("__UTS__", String.valueOf(System.currentTimeMillis()));
        }
        if (adUrl.contains("__SW__")) {
            adUrl = adUrl.replace("__SW__", String.valueOf(width));
        }
        if (adUrl.contains("__SH__")) {
            adUrl = adUrl.replace("__SH__", String.valueOf(height));
        }
        if (adUrl.contains("__DTS__")) {
            adUrl = adUrl.replace("__DTS__", String.valueOf(System.currentTimeMillis()));
        }
        if (adUrl.contains("__STS__")) {
            adUrl = adUrl.replace("__STS__", String.valueOf(System.currentTimeMillis()));
        }
        if (adUrl.contains("__ETS__")) {
            adUrl = adUrl.replace("__ETS__", String.valueOf(System.currentTimeMillis()));
        }
        // 电量 网络状态 运营商 坐标 尺寸
        int batteryLevel = 0;
        try {
            // Registering a null receiver for the battery action returns the last sticky broadcast
            // without keeping a receiver; this runs even when __BL__ is absent.
            Intent batteryIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // EXTRA_LEVEL is the raw level, not divided by EXTRA_SCALE, so it is a percentage only
            // on devices whose scale is 100.
            batteryLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        } catch (Exception e) {
            // Any failure here, including a null sticky intent, leaves batteryLevel at 0, which is
            // what __BL__ then reports.
            e.printStackTrace();
        }
        if (adUrl.contains("__BL__")) {
            adUrl = adUrl.replace("__BL__", String.valueOf(batteryLevel));
        }
        if (adUrl.contains("__NT__")) {
            // Network type and carrier come from NetworkUtil; String.valueOf turns a null carrier
            // into the text "null".
            adUrl = adUrl.replace("__NT__", String.valueOf(NetworkUtil.getNetworkType(context)));
        }
        if (adUrl.contains("__CA__")) {
            adUrl = adUrl.replace("__CA__", String.valueOf(NetworkUtil.getProvider2(context)));
        }
        if (adUrl.contains("__DX__")) {
            adUrl = adUrl.replace("__DX__", String.valueOf(0));
        }
        if (adUrl.contains("__DY__")) {
            adUrl = adUrl.replace("__DY__", String.valueOf(0));
        }
        if (adUrl.contains("__UX__")) {
            adUrl = adUrl.replace("__UX__", String.valueOf(0));
        }
        if (adUrl.contains("__UY__")) {
            adUrl = adUrl.replace("__UY__", String.valueOf(0));
        }
        if (adUrl.contains("__RW__")) {
            adUrl = adUrl.replace("__RW__", String.valueOf(width));
        }
        if (adUrl.contains("__RH__")) {
            adUrl = adUrl.replace("__RH__", String.valueOf(height));
        }
        if (adUrl.contains("__CID__")) {
            // creativeId must be non-null whenever the URL holds __CID__, because String.replace
            // rejects a null replacement.
            adUrl = adUrl.replace("__CID__", creativeId);
        }

        // The combined coordinate tokens are removed outright rather than zeroed like the
        // single-axis ones above.
        if (adUrl.contains("__ABCOORD__")) {
            adUrl = adUrl.replace("__ABCOORD__", "");
        }

        if (adUrl.contains("__RECOORD__")) {
            adUrl = adUrl.replace("__RECOORD__", "");
        }
        // 设备号 经纬度 当前时间
        if (adUrl.contains("__UUID__")) {
            // The OAID callback is optional in the ad config; a missing callback or empty result
            // becomes "" so the replace below never gets null.
            AdConfig.IOaidCallBack oaidCallBack = BBAdPlatform.getInstance().getAdConfig().getOaidCallBack();
            String oaid = null != oaidCallBack ? oaidCallBack.getOaid() : null;
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
            // A non-empty IMEI takes precedence; otherwise the OAID (possibly "") fills __UUID__.
            adUrl = adUrl.replace("__UUID__", TextUtils.isEmpty(DeviceHelper.getIMEI()) ? oaid : DeviceHelper.getIMEI());
        }
        if (adUrl.contains("__LONGITUDE__")) {
            adUrl = adUrl.replace("__LONGITUDE__", "");
        }
        if (adUrl.contains("__LATITUDE__")) {
            adUrl = adUrl.replace("__LATITUDE__", "");
        }
        if (adUrl.contains("__DTSEC__")) {
            adUrl = adUrl.replace("__DTSEC__", String.valueOf(System.currentTimeMillis()));
        }
        //【视频总时长】
        if (adUrl.contains("__VIDEO_TIME__")) {
            adUrl = adUrl.replace("__VIDEO_TIME__", String.valueOf(duration));
        }
        //【视频播放区间—播放器打开时刻】
        if (adUrl.contains("__BEGIN_TIME__")) {
            // The playback window is reported as starting at 0 and ending at playedTime, both in
            // seconds.
            adUrl = adUrl.replace("__BEGIN_TIME__", String.valueOf(0));
        }
        //【视频播放区间—播放器关闭时刻】
        if (adUrl.contains("__END_TIME__")) {
            adUrl = adUrl.replace("__END_TIME__", String.valueOf(playedTime));
        }
        //【视频播放首帧】
        if (adUrl.contains("__PLAY_FIRST_FRAME__")) {
            adUrl = adUrl.replace("__PLAY_FIRST_FRAME__", "1");
        }
        //【视频播放尾帧】
        if (adUrl.contains("__PLAY_LAST_FRAME__")) {
            // A last frame is claimed only with a known duration: duration 30 and playedTime 30
            // give "1", playedTime 12 gives "0", and duration 0 always gives "0".
            boolean isLast = duration != 0 && playedTime >= duration;
            adUrl = adUrl.replace("__PLAY_LAST_FRAME__", isLast ? "1" : "0");
        }
        //【视频播放场景】
        if (adUrl.contains("__PLAY_SCENE__")) {
            adUrl = adUrl.replace("__PLAY_SCENE__", "1");
        }

        //【视频播放类型】
        if (adUrl.contains("__PLAY_TYPE__")) {
            adUrl = adUrl.replace("__PLAY_TYPE__", "1");
        }
        //【视频播放行为】
        if (adUrl.contains("__PLAY_BEAVIOR__")) {
            adUrl = adUrl.replace("__PLAY_BEAVIOR__", "1");
        }
        //【视频播放状态】
        if (adUrl.contains("__PLAY_STATUS__")) {
            adUrl = adUrl.replace("__PLAY_STATUS__", "0");
        }

        return adUrl;
    }

    /**
     * Returns "" for null or empty input; size tokens get the given width and height, press and
     * release coordinates get 0.
     */
    public static String getXMAdUrl(String adUrl, int width, int height) {
        if (TextUtils.isEmpty(adUrl)) {
            return "";
        }
        if (adUrl.contains("__WIDTH__")) {
            adUrl = adUrl.replace("__WIDTH__", String.valueOf(width));
        }
        if (adUrl.contains("__HEIGHT__")) {
            adUrl = adUrl.replace("__HEIGHT__", String.valueOf(height));
        }
        if (adUrl.contains("__DOWN_X__")) {
            adUrl = adUrl.replace("__DOWN_X__", String.valueOf(0));
        }
        if (adUrl.contains("__DOWN_Y__")) {
            adUrl = adUrl.replace("__DOWN_Y__", String.valueOf(0));
        }
        if (adUrl.contains("__UP_X__")) {
            adUrl = adUrl.replace("__UP_X__", String.valueOf(0));
        }
        if (adUrl.contains("__UP_Y__")) {
            adUrl = adUrl.replace("__UP_Y__", String.valueOf(0));
        }
        // One clock reading serves both event tokens, so start and end times in the URL are
        // identical.
        String time = String.valueOf(System.currentTimeMillis());
        if (adUrl.contains("__EVENT_TIME_START__")) {
            adUrl = adUrl.replace("__EVENT_TIME_START__", time);
        }
        if (adUrl.contains("__EVENT_TIME_END__")) {
            adUrl = adUrl.replace("__EVENT_TIME_END__", time);
        }

        return adUrl;
    }

    /**
     * @param clickId 用于替换上报地址里的__CLICK_ID__
     */
    public static List<String> getXMAppAdUrl(List<String> trackingUrl, String clickId) {
        // Returns null, not an empty list, when there is nothing to fill.
        if (trackingUrl == null || trackingUrl.isEmpty()) {
            return null;
        }
        // The caller's list is modified in place and the same instance is returned; elements
        // without __CLICK_ID__ are left untouched.
        for (int i = 0; i < trackingUrl.size(); i++) {
            String clickUrl = trackingUrl.get(i);
            if (clickUrl.contains("__CLICK_ID__")) {
                // A null or empty clickId removes the token rather than inserting "null".
                clickUrl = clickUrl.replace("__CLICK_ID__", TextUtils.isEmpty(clickId) ? "" : clickId);
                trackingUrl.set(i, clickUrl);
            }
        }
        return trackingUrl;
    }

    /**
     * 支持的宏替换：
     * {REQWIDTH}、__WIDTH__ - 宽度
     * {REQHEIGHT}、__HEIGHT__ - 高度
     * __DOWN_X__、__DOWN_Y__、__UP_X__、__UP_Y__ - 坐标，替换为0
     */
    public static String getXWUAdUrl(String adUrl, int width, int height) {
        // Repeats the __WIDTH__/__HEIGHT__ and coordinate handling of getXMAdUrl so this method
        // also works alone; when chained after it, those branches find nothing.
        if (TextUtils.isEmpty(adUrl)) {
            return "";
        }
        if (adUrl.contains("{REQWIDTH}")) {
            adUrl = adUrl.replace("{REQWIDTH}", String.valueOf(width));
        }
        if (adUrl.contains("{REQHEIGHT}")) {
            adUrl = adUrl.replace("{REQHEIGHT}", String.valueOf(height));
        }
        if (adUrl.contains("__WIDTH__")) {
            adUrl = adUrl.replace("__WIDTH__", String.valueOf(width));
        }
        if (adUrl.contains("__HEIGHT__")) {
            adUrl = adUrl.replace("__HEIGHT__", String.valueOf(height));
        }
        if (adUrl.contains("__DOWN_X__")) {
            adUrl = adUrl.replace("__DOWN_X__", String.valueOf(0));
        }
        if (adUrl.contains("__DOWN_Y__")) {
            adUrl = adUrl.replace("__DOWN_Y__", String.valueOf(0));
        }
        if (adUrl.contains("__UP_X__")) {
            adUrl = adUrl.replace("__UP_X__", String.valueOf(0));
        }
        if (adUrl.contains("__UP_Y__")) {
            adUrl = adUrl.replace("__UP_Y__", String.valueOf(0));
        }
        return adUrl;
    }

    /**
     * 上报下载，多个地址以逗号分隔
     */
    public static void reportAd(String adUrlList) {
        if (TextUtils.isEmpty(adUrlList)) {
            LogUtil.i("API", () -> "下载上报Null");
            return;
        }
        // Empty pieces from input such as "a,,b" are skipped by the loop; pieces are not trimmed,
        // so spaces after commas stay in the URL.
        String[] urls = adUrlList.split(",");
        LogUtil.i("API", () -> "下载上报size: " + urls.length);
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                // No view size is known here, so size tokens become 0, as do coordinates.
                url = getAdUrl(url, 0, 0);
                // Each URL is a separate request; the subscription is not stored and both
                // consumers ignore their input, so results and errors are dropped and nothing is
                // retried.
                new ApiBaseModel().reportAd(url).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                    }
                });
            }
        }
    }
}

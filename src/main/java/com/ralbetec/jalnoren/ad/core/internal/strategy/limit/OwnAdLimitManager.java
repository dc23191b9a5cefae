/*
 * Keeps per-device click and show counters for own ads in the "babybusadsdk" preferences store and
 * filters an ad unit's own-ad list before use. chooseOwnAdInRecommend removes recommended ads that
 * don't match the current media, as well as ads outside their validity window. It stores the
 * survivors as the unit's filtered list. saveOwnAdClick and saveOwnAdShow write the counters that
 * the limit checks read. Each counter key is built from a fixed prefix, the placement id and the
 * ad id. A unit-level check reports the limit as reached only when every ad in the list has
 * reached its own limit.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.limit;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.bean.AdMediaBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.DateUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *自有广告限制数据管理类
 */
public class OwnAdLimitManager {

    private static final String KEY = "OwnAdLimitManager";
    private static OwnAdLimitManager sInstance;
    /**
     * Produces an eight-digit year-month-day stamp in the default time zone; equal stamps mean a
     * stored daily count belongs to today.
     */
    private static final SimpleDateFormat dailyShowValueDateFormat = new SimpleDateFormat(
            "yyyyMMdd", Locale.US);

    private static String dailyShowValueDate() {
        return dailyShowValueDateFormat.format(new Date(System.currentTimeMillis()));
    }

    public static OwnAdLimitManager getInstance() {
        if (sInstance == null) {
            sInstance = new OwnAdLimitManager();
        }
        return sInstance;
    }

    /**
     * 根据推荐配置和有效期对自有广告进行筛选
     * @param context
     * @param placementId
     * @param adUnit
     */
    public void chooseOwnAdInRecommend(Context context, String placementId, AdPlacement.AdUnit adUnit) {
        // On a null or empty list the method returns early and leaves the unit's filtered list
        // unchanged.
        List<AdPlacement.AdUnit.AdOwnData> adList = adUnit.getAdOwnDataList();
        LogUtil.iP(placementId, "Limit", () -> {
            return "chooseOwnAdInRecommend list:"+StringUtil.objectToString(adList);
        });
        if(null == adList || adList.isEmpty()){
            return;
        }

        List<AdPlacement.AdUnit.AdOwnData> delList = new ArrayList<>();

        // The match filter runs only when the host has registered a callback and that callback
        // returns media data; otherwise only the validity-window check applies.
        AdConfig.IApiClickCallBack iApiClickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
        if (null != iApiClickCallBack) {
            // placementId must be numeric, or parseInt throws NumberFormatException.
            final AdMediaBean adMediaBean = iApiClickCallBack.getAdMediaBean(Integer.parseInt(placementId));
            LogUtil.iP(placementId, "Limit", () -> {
                return "chooseOwnAdInRecommend adMediaBean:"+(adMediaBean != null? adMediaBean.toString():"");
            });

            //有业务数据的情况下
            if(null != adMediaBean){

                for (final AdPlacement.AdUnit.AdOwnData data : adList) {
                    //标识了推荐但与当前内容不匹配的
                    if(null != data && 1 == data.isRecommend && !inRecommend(data,adMediaBean)){
                        LogUtil.iP(placementId, "Limit", () -> {
                            return "chooseOwnAdInRecommend delete:"+data.toString();
                        });
                        delList.add(data);
                    }
                }

            }

        }

        for (final AdPlacement.AdUnit.AdOwnData data : adList) {
            //有效期验证
            long currentTime = System.currentTimeMillis();
            // Both window bounds are inclusive epoch millis. An ad that fails both filters is
            // added to delList twice, which does no harm because removeAll drops every equal
            // element.
            if(null != data && (currentTime < data.startDate || currentTime > data.endDate)){
                LogUtil.iP(placementId, "Limit", () -> {
                    return "chooseOwnAdInRecommend currentTime:"+ DateUtil.getTimeString(currentTime)+",not in period of validity :"+data.toString();
                });
                delList.add(data);
            }
        }

        // Filtering works on a copy, so the unit's unfiltered list is not changed. Null entries
        // pass both filters and stay in the result.
        List<AdPlacement.AdUnit.AdOwnData> endList = new ArrayList<>();
        endList.addAll(adList);
        if(!delList.isEmpty()){
            endList.removeAll(delList);
        }

        adUnit.setFilterAdOwnDatatList(endList);
    }

    /**
     * Returns true on the first match, checked in this order: album id in the album id list, album
     * name containing any album keyword, single id in the single id list, single name containing
     * any single keyword. For example, albumID "12,34" with media album id "34" gives true.
     */
    public boolean inRecommend(AdPlacement.AdUnit.AdOwnData data, AdMediaBean adMediaBean) {
        // Null fields become "", so the emptiness checks below skip them and split is never called
        // on null.
        final String albumIDs = TextUtils.isEmpty(data.albumID) ? "" : data.albumID;
        final String albumKeys = TextUtils.isEmpty(data.albumKey) ? "" : data.albumKey;
        final String singleIDs = TextUtils.isEmpty(data.singleID) ? "" : data.singleID;
        final String singleKeys = TextUtils.isEmpty(data.singleKey) ? "" : data.singleKey;

        if(!TextUtils.isEmpty(albumIDs)) {
            String[] list = albumIDs.split(",");
            // Split entries are not trimmed, so "12, 34" yields " 34", which does not equal "34".
            List<String> idList = Arrays.asList(list);
            if(!TextUtils.isEmpty(adMediaBean.getAlbumId()) && idList.contains(adMediaBean.getAlbumId())) {
                return true;
            }
        }

        if(!TextUtils.isEmpty(albumKeys)) {
            String[] list = albumKeys.split(",");
            if(!TextUtils.isEmpty(adMediaBean.getAlbumName())) {
                for (String key: list) {
                    // This is a case-sensitive substring test: the keyword "cat" matches "bobcat"
                    // but not "Catalog".
                    if(adMediaBean.getAlbumName().contains(key)) {
                        return true;
                    }
                }
            }

        }

        if(!TextUtils.isEmpty(singleIDs)) {
            String[] list = singleIDs.split(",");
            List<String> idList = Arrays.asList(list);
            if(!TextUtils.isEmpty(adMediaBean.getSingleId()) && idList.contains(adMediaBean.getSingleId())) {
                return true;
            }
        }

        if(!TextUtils.isEmpty(singleKeys)) {
            String[] list = singleKeys.split(",");
            if(!TextUtils.isEmpty(adMediaBean.getSingleName())) {
                for (String key: list) {
                    if(adMediaBean.getSingleName().contains(key)) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * 是否达到自有广告点击限制
     */
    public boolean isOwnAdClickInLimit(Context context, String placementId, int adId, int deviceClickCount) {
        // A zero or negative limit means no limit, so the method reports false.
        if(deviceClickCount <= 0){
            return false;
        }
        // Reads the same key that saveOwnAdClick writes. For example, placement "5" and ad 7 give
        // "OwnAdLimitManager_click_5_7".
        int count = SPUtil.getInt(context, "babybusadsdk",KEY +"_click_"+placementId+"_"+adId, 0);
        return count >= deviceClickCount;
    }

    /**
     * 到达自有广告点击限制
     */
    public boolean isOwnAdInClickLimit(Context context, String placementId, AdPlacement.AdUnit adUnit) {
        List<AdPlacement.AdUnit.AdOwnData> adList = adUnit.getAdOwnDataList();
        if (adList == null || adList.isEmpty()) {
            return false;
        }
        // One ad below its limit, or one ad with no limit, makes the whole unit count as not
        // limited.
        for (AdPlacement.AdUnit.AdOwnData adOwnData:adList) {
            if (!isOwnAdClickInLimit(context, placementId, adOwnData.adID, adOwnData.deviceClickCount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 达到自有广告展示上限
     */
    public boolean isOwnAdInShowLimit(Context context, String placementId, AdPlacement.AdUnit adUnit) {
        List<AdPlacement.AdUnit.AdOwnData> adList = adUnit.getAdOwnDataList();
        if (adList == null || adList.isEmpty()) {
            return false;
        }
        // Applies the same every-ad-must-be-limited rule, using the lifetime show counters.
        for (AdPlacement.AdUnit.AdOwnData adOwnData:adList) {
            if (!isOwnAdShowInLimit(context, placementId, adOwnData.adID, adOwnData.deviceViewCount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否达到自有广告每日展示限制
     */
    public boolean isOwnAdShowDailyInLimit(Context context, String placementId, int adId, int deviceDayViewCount) {
        if(deviceDayViewCount <= 0){
            return false;
        }
        // The builder receives the storage key, which this check does not use.
        StringBuilder maybeOldDailyShowKeyBuilder = new StringBuilder();
        int count = readOldDailyShowLimit(context, placementId, adId, maybeOldDailyShowKeyBuilder);
        return count >= deviceDayViewCount;
    }

    /**
     * 达到自有广告每日展示上限
     */
    public boolean isOwnAdShowDailyInLimit(Context context, String placementId, AdPlacement.AdUnit adUnit) {
        List<AdPlacement.AdUnit.AdOwnData> adList = adUnit.getAdOwnDataList();
        if (adList == null || adList.isEmpty()) {
            return false;
        }

        // A unit is limited for the day only when each ad has used up its daily quota.
        for (AdPlacement.AdUnit.AdOwnData adOwnData:adList) {
            if (!isOwnAdShowDailyInLimit(context, placementId, adOwnData.adID, adOwnData.deviceDayViewCount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否达到自有广告展示限制
     */
    public boolean isOwnAdShowInLimit(Context context, String placementId, int adId, int deviceViewCount) {
        if (deviceViewCount <= 0) {
            return false;
        }

        // The lifetime show total is never reset, unlike the daily value.
        int count = SPUtil.getInt(context, "babybusadsdk",KEY + "_show_" + placementId+"_"+adId, 0);
        return count >= deviceViewCount;
    }

    /**
     *保存自有广告点击数据
     */
    public void saveOwnAdClick(Context context, String placementId, int adId) {
        String key = KEY+"_click_"+placementId+"_"+adId;
        // A missing key reads as 0, so the first click stores 1.
        int count = SPUtil.getInt(context, "babybusadsdk", key, 0);
        SPUtil.putInt(context, "babybusadsdk", key, count + 1);
    }

    /**
     *保存自有广告展示数据
     */
    public void saveOwnAdShow(Context context, String placementId, int adId) {
        String key = KEY+"_show_"+placementId+"_"+adId;
        int count = SPUtil.getInt(context, "babybusadsdk", key, 0);
        SPUtil.putInt(context, "babybusadsdk", key, count + 1);

        StringBuilder maybeOldDailyShowKeyBuilder = new StringBuilder();
        // The daily count read here is 0 when the stored day is not today. For example, a value
        // from a previous day of "…:4" is replaced by today's stamp with count 1.
        int dailyShow = readOldDailyShowLimit(context, placementId, adId, maybeOldDailyShowKeyBuilder);
        SPUtil.putString(context, "babybusadsdk", maybeOldDailyShowKeyBuilder.toString(),
                dailyShowValueDate() + ":" + (dailyShow + 1));
    }

    /**
     * 读取当天已展示次数，存储值格式为"日期:次数"，并把存储键写入传入的builder
     */
    private int readOldDailyShowLimit(Context context, String placementId, int adId, StringBuilder maybeOldDailyShowKeyBuilder) {
        // Appends to the caller's builder, so the caller must pass an empty builder for the key to
        // be correct.
        maybeOldDailyShowKeyBuilder.append(KEY).append("_daily_show_")
                .append(placementId).append("_")
                .append(adId);
        // The stored value has the form "stamp:count"; a missing key reads as "".
        String maybeOldDailyShowValue = SPUtil.getString(context, "babybusadsdk",
                maybeOldDailyShowKeyBuilder.toString(), "");
        String todayDateString = dailyShowValueDate();
        int dailyShow = 0;
        if (maybeOldDailyShowValue != null) {
            String[] strings = maybeOldDailyShowValue.split(":");
            // "" splits into a single element, so an absent or malformed value leaves the count at
            // 0.
            if (strings.length == 2) {
                String oldDailyShowDateString = strings[0];
                String oldDailyShowString = strings[1];
                if (oldDailyShowDateString.compareTo(todayDateString) == 0) {
                    try {
                        // A count that does not parse also leaves the count at 0.
                        dailyShow = Integer.parseInt(oldDailyShowString);
                    } catch (NumberFormatException ignore) {

                    }
                }
            }
        }
        return dailyShow;
    }
}

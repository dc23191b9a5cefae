/*
 * Holds a single recommended entry fetched from the ad system and decides whether it may be shown.
 * loadRecommendData fills the cached recommendData asynchronously. isRecommendReady then checks
 * that the entry and its downloaded image file exist, and shouldShowToday compares a stored
 * timestamp with the current date. showRecommend and onRecommendClicked report the exposure and
 * the click back to the ad system. All callers share the one eagerly created instance and its
 * cached entry, so data must be loaded before readiness can be true.
 */
package com.jalnoren.plugin.littlefriend.recommendapp;

import android.text.TextUtils;

import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;
import com.jalnoren.plugin.littlefriend.common.LittleFriendUtil;
import com.jalnoren.plugins.pao.BBAdSystemPao;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LittleFriendRecommendManager {

    public static final String SHOW_RECOMMEND_KEY = "show_little_friends_recommend_app";

    private WeMediaData recommendData;

    /**
     * Created when the class is loaded, so every getInstance call returns this same object and its
     * cached entry.
     */
    private static final LittleFriendRecommendManager INSTANCE =
            new LittleFriendRecommendManager();

    private LittleFriendRecommendManager() {

    }

    public static LittleFriendRecommendManager getInstance() {
        return INSTANCE;
    }

    /**
     * 加载数据
     * 1 广告系统数据接口返回成功后，获取这个广告系统的推荐数据
     * 2 数据接口返回错误后
     */
    public void loadRecommendData() {
        LittleFriendUtil.logDebug("loadRecommendData");
        BBAdSystemPao.loadLittleFriendRecommend(new IWeMediaGetDataCallback() {

            @Override
            public void success(List<WeMediaData> list) {
                // A null or empty list, like a failure, leaves any previously loaded entry in
                // place instead of clearing it.
                if (list == null || list.isEmpty()) {
                    LittleFriendUtil.logDebug("陪伴式推荐 list is empty");
                } else {
                    // 只显示广告系统数据接口返回的第一个数据
                    recommendData = list.get(0);
                    LittleFriendUtil.logDebug("imagePath:" + recommendData.getLocalImagePath());
                    LittleFriendUtil.logDebug("appKey:" + recommendData.getAppKey());
                }
            }

            /**
             * 数据接口返回错误后
             */
            @Override
            public void fail(int code, String message) {
                LittleFriendUtil.logDebug("fail");
                LittleFriendUtil.logDebug("code:" + code);
                LittleFriendUtil.logDebug("msg:" + message);
            }
        });
    }

    /**
     * 展示陪伴式推荐入口
     */
    public void showRecommend() {
        // 广告系统的数据曝光
        BBAdSystemPao.showLittleFriendRecommend();
    }

    /**
     * 获取广告系统的推荐数据
     */
    public WeMediaData getRecommendData() {
        return recommendData;
    }

    /**
     * 判断是否准备好了
     */
    public boolean isRecommendReady() {
        // Checks run from cheapest to costliest: null entry, empty path, then a file-system
        // lookup. For example, an entry whose path is set but whose image file was deleted returns
        // false at the third check.
        if (recommendData == null) {
            LittleFriendUtil.logDebug("mWeMediaData = null");
            return false;
        }
        if (TextUtils.isEmpty(recommendData.getLocalImagePath())) {
            LittleFriendUtil.logDebug("本地图片路径为空");
            return false;
        }
        if (!new File(recommendData.getLocalImagePath()).exists()) {
            LittleFriendUtil.logDebug("图片不存在");
            return false;
        }

        return true;
    }

    /**
     * 判断今天是否要显示
     */
    public boolean shouldShowToday() {

        // Defaults to true, so a missing record means the recommendation is shown.
        boolean showToday = true;
        try {
            // The value is parsed as epoch milliseconds. The default "0" skips the date comparison
            // entirely and leaves showToday true.
            String findRecordTime = SpUtil.getString(SHOW_RECOMMEND_KEY, "0");
            long recommendDateTime = Long.parseLong(findRecordTime);
            // Year, month and day are all compared, so only a record from today blocks showing.
            if (recommendDateTime != 0) {

                // Calendar.getInstance uses the device's default time zone, so "today" is the
                // local calendar day. For example, a record from 23:30 yesterday checked at 00:10
                // today differs in day, so showing is allowed.
                Calendar calendar = Calendar.getInstance();

                calendar.setTime(new Date(recommendDateTime));
                // The +1 only makes the logged month human-readable; it does not change the
                // comparison.
                int recordMonth = calendar.get(Calendar.MONTH) + 1;
                int recordDay = calendar.get(Calendar.DAY_OF_MONTH);
                int recordYear = calendar.get(Calendar.YEAR);

                calendar.setTime(new Date(System.currentTimeMillis()));
                int nowMonth = calendar.get(Calendar.MONTH) + 1;
                int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
                int nowYear = calendar.get(Calendar.YEAR);


                if (recordYear == nowYear && recordMonth == nowMonth && recordDay == nowDay) {
                    LittleFriendUtil.logDebug(SHOW_RECOMMEND_KEY + "今天显示过了，不要再显示了");
                    LittleFriendUtil.logDebug("recordMonth:" + recordMonth);
                    LittleFriendUtil.logDebug("nowMonth:" + nowMonth);
                    LittleFriendUtil.logDebug("recordDay:" + recordDay);
                    LittleFriendUtil.logDebug("nowDay:" + nowDay);
                    showToday = false;
                }
            }
        } catch (Exception e) {
            showToday = false;
            e.printStackTrace();
        }

        LittleFriendUtil.logDebug("是否要显示推荐应用动画:" + showToday);
        return showToday;
    }

    /**
     * 点击推荐出口
     */
    public void onRecommendClicked() {
        BBAdSystemPao.clickLittleFriendRecommend();
    }
}

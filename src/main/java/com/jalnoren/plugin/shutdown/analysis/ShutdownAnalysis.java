/*
 * Static helpers that report shutdown-screen events to Umeng, Aiolos or both. affirmExitGame reads
 * the pending exit-game bean held by PluginShutdown and routes it through sendAnalyticsEvent,
 * while cancleExitGame clears that shared bean so a later confirm reports nothing.
 * getUninstallAnalysisList builds a pair of install records for one app, and trafficTrack sends a
 * single key/value pair to Aiolos under AIOLO_ID.
 */
package com.jalnoren.plugin.shutdown.analysis;

import android.text.TextUtils;

import com.jalnoren.bean.AnalysisBean;
import com.jalnoren.bean.OpenAppBean;
import com.jalnoren.plugin.shutdown.PluginShutdown;
import com.jalnoren.umeng.UmengAnalytics;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 用户关闭点击日志统计上报处理类
 */
public class ShutdownAnalysis {


    /**
     * 统计用户点击确认退出游戏
     */
    public static void affirmExitGame() {
        // The bean is null when no exit event was prepared or after cancleExitGame cleared it;
        // then nothing is reported.
        ExitGameAnalysisBean bean = PluginShutdown.getExitGameAnalysisBean();
        if (bean == null) {
            return;
        }

        // 3：Umeng 和 Aiolos 同时上报
        if (bean.analysisType != 3) {
            // sendAnalyticsEvent acts only on type 1 or 2, so type 3 is split into two calls; any
            // other value, for example 5, reaches it and sends nothing.
            sendAnalyticsEvent(bean.analysisType, bean.analysisId, bean.secondParam, bean.thirdParam);
        } else {
            sendAnalyticsEvent(1, bean.analysisId, bean.secondParam, bean.thirdParam);
            sendAnalyticsEvent(2, bean.analysisId, bean.secondParam, bean.thirdParam);
        }

    }

    /**
     * 统计用户点击取消退出游戏
     */
    public static void cancleExitGame() {

        // Clearing the shared bean makes a following affirmExitGame return early without
        // reporting.
        PluginShutdown.setExitGameAnalysisBean(null);

    }

    /**
     * 生成自有应用日志列表
     */
    public static List<AnalysisBean> getUninstallAnalysisList(OpenAppBean openAppBean) {
        List<AnalysisBean> analysisBeans = new ArrayList<>();
        try {
            // A null openAppBean throws NullPointerException here, which the catch below does not
            // handle.
            AnalysisBean install = new AnalysisBean();
            install.status = "3";
            install.apiTag = "1";
            install.str1 = ShutdownUmKey.UNINSTALL_APK_INSTALL;
            install.str2 = openAppBean.appKey;
            // The second record is cloned from the first and then given status 4 and the
            // completion key, so only those two fields are set differently from the install
            // record.
            AnalysisBean installComplete = install.clone();
            installComplete.status = "4";
            installComplete.str1 = ShutdownUmKey.UNINSTALL_APK_INSTALL_COMPLETE;

            analysisBeans.add(install);
            analysisBeans.add(installComplete);

        } catch (CloneNotSupportedException e) {
            // Both adds come after the clone, so if cloning fails the returned list is empty.
            e.printStackTrace();
        }
        return analysisBeans;
    }

    /**
     * 方法描述：Umeng和Aiolos日志上报方法
     *
     * @param type   上报类型（1：Umeng，2：Aiolos）
     * @param key    事件 Id
     * @param param1 自定义key
     * @param param2 自定义value
     */
    private static void sendAnalyticsEvent(int type, String key, String param1, String param2) {
        // Picks the fullest call the arguments allow: key with both params, key with param1, or
        // key alone; a null or empty key sends nothing. Example: key set, param1 empty, param2 set
        // falls to the key-only branch and param2 is dropped.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(param1) && !TextUtils.isEmpty(param2)) {

            if (type == 1) {
                UmengAnalytics.get().sendEventWithMap(key, param1, param2);
            }
            if (type == 2) {
                AiolosAnalysisManager.getInstance().recordEvent(key, param1, param2);
            }

        } else if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(param1)) {

            if (type == 1) {
                UmengAnalytics.get().sendEvent(key, param1);
            }
            if (type == 2) {
                AiolosAnalysisManager.getInstance().recordEvent(key, param1);
            }

        } else if (!TextUtils.isEmpty(key)) {

            if (type == 1) {
                UmengAnalytics.get().sendEvent(key);
            }
            if (type == 2) {
                AiolosAnalysisManager.getInstance().recordEvent(key);
            }
        }
    }

    /**
     * 流量统计 Aiolos
     */
    public static void trafficTrack(String key, String value) {
        // Each call tracks exactly one pair; a fresh map per call keeps earlier pairs out of later
        // events.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(key, value);
        com.jalnoren.analytics.AiolosAnalytics.get().startTrack(ShutdownAiolosKey.AIOLO_ID, paramsMap);
    }


}

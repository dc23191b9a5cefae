/*
 * Holds analytics event keys and reports web click and exposure events. Infix lists shared key
 * strings. WebViewBusEntry chooses between a domestic and an overseas key using
 * ApkUtil.isInternationalApp(). It then records the event through AiolosAnalytics, passing a label
 * and the type as its two data values. On overseas builds the page label is replaced by a
 * local-image or downloaded-image label taken from type.
 */
package com.jalnoren.app;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe:Aiolos 点位、埋点数据分析key值静态类
 */
public interface AiolosKey {

    /**
     * Describe:Aiolos埋点前缀标识
     */
    public interface Infix{

        //Aiolos埋点-通用
        String AIOLO_ID="ZMT005";
        // 触发序列点位-探索
        String SEQUENCE_EXPLORE = "BA436F145_8495_58AA_5C86_04478BDF7D9D";
        //触发序列点位-点击
        String SEQUENCE_CLICK= "RC375B208_9AED_4A92_260E_340EE39FB959";
        // 点击
        String AIOLO_INFIX_CLICK ="67B93690-8309-0902-E8A7-450B7D5B8231";
        // 点击
        String CLICK_WITH_ACTIVATION_MODE = "AF278150-3410-C4DE-568C-BD1BB5C32412";
        // 自研广告曝光
        String SELFAD_EXPOSURE = "A61F8F1B-7EE7-AA6A-2A34-5F70B2FDF0F2";
    }

    /**
     * Describe：Web 埋点
     */
    public final class WebViewBusEntry {
        /**
         * Robust hotfix redirect: each method first asks PatchProxy, and when a loaded patch
         * reports isSupported the original body is skipped.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        //点击
        private static final String CLICK = "AEE0F6958_9174_1268_8160_4612D3780A5F";
        public static final String CLICK_OVERSEAS = "b464ffc7-85e7-4f43-aa3c-35315b593548";
        //曝光
        private static final String EXPOSURE = "RC653896D_2E04_D678_A42D_D83ACB743790";
        public static final String EXPOSURE_OVERSEAS = "5e65a6d9-350d-496a-a633-cd9fb5daa51a";
        //下载成功
        public static final String DOWNLOAD_SUCCESS = "FC737B786_9711_471F_16BA_3A5464D0AE0D";
        public static final String DOWNLOAD_SUCCESS_OVERSEAS = "EA01D5E44_D1B2_46F2_A512_A5BF96DEF1DD";

        /**
         * These source-retention annotations only document which string constants a parameter
         * should take; nothing checks them at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface FromPageType {
            String WELCOME = "欢迎页面";
            String MV = "MV";
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface FromType {
            String LOCAL = "本地图片";
            String DOWNLOAD = "下载图片";
        }

        /**
         * 上报点击埋点
         *
         * @param fromPageType 来源页面类型
         * @param type         类型
         */
        public static void reportClick(@FromPageType String fromPageType, String type) {
            if (PatchProxy.proxy(new Object[]{fromPageType, type}, null, changeQuickRedirect, true, "reportClick(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null or empty type becomes "0", so the event always carries a type value.
            type = TextUtils.isEmpty(type) ? "0" : type;
            boolean internationalApp = ApkUtil.isInternationalApp();
            String key = internationalApp ? CLICK_OVERSEAS : CLICK;
            // Worked case: on an overseas build, type "0" (or empty) gives FromType.LOCAL and any
            // other type, such as "3", gives FromType.DOWNLOAD, and fromPageType is ignored;
            // domestic builds pass fromPageType unchanged.
            String data2 = internationalApp ? ("0".equals(type) ? FromType.LOCAL : FromType.DOWNLOAD) : fromPageType;
            AiolosAnalytics.get().recordEvent(key, data2, type);
        }

        /**
         * 上报曝光埋点
         */
        public static void reportExposure(@FromPageType String fromPageType, String type) {
            if (PatchProxy.proxy(new Object[]{fromPageType, type}, null, changeQuickRedirect, true, "reportExposure(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }

            // Uses the same type normalization and key choice as reportClick, only with the
            // exposure keys.
            type = TextUtils.isEmpty(type) ? "0" : type;
            boolean internationalApp = ApkUtil.isInternationalApp();
            String key = internationalApp ? EXPOSURE_OVERSEAS : EXPOSURE;
            String data2 = internationalApp ? ("0".equals(type) ? FromType.LOCAL : FromType.DOWNLOAD) : fromPageType;
            AiolosAnalytics.get().recordEvent(key,data2,type);
        }

    }
}

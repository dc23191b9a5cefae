/*
 * Holds shared constants for ad loading: string keys for log entries, int codes for load-callback
 * timing, and int event codes for tracking reports. TrackType.getTrackTypeDesc turns a tracking
 * code into a short lowercase label. Codes without a label come back as their decimal text. The
 * only mutable state is the static changeQuickRedirect handle in TrackType, which is consulted
 * before the label switch runs.
 */
package com.ralbetec.jalnoren.ad.strategy.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 常用的common数据定义
 */
public class Const {

    /**
     * 日志类型
     */
    public static class LogKey {
        /**
         * Keys naming log entries. The first group names lifecycle events, from request through
         * video_complete. The next group names state flags, and their values start with is_. The
         * last key's value keeps the mixed-case spelling written here, so anything that matches on
         * it must use that exact text.
         */
        public static final String REQUEST = "request";
        public static final String SUCCESS = "success";
        public static final String FAIL = "fail";
        public static final String CLICK = "click";
        public static final String REWARD = "reward";
        public static final String CLOSE = "close";
        public static final String IMPRESSION = "impression";
        public static final String START = "start";
        public static final String VIDEO_COMPLETE = "video_complete";
        public static final String REQUEST_RESULT = "request_result";
        public static final String IS_LOADING = "is_loading";
        public static final String IS_LOADED = "is_loaded";
        public static final String IS_SHOWING = "is_showing";
        public static final String IS_WEMEDIASUCCESSANDOTHERFAIL = "isWeMediaSuccessAndOtherFail";
    }


    public static class LoadStatus {
        /**
         * Three callback timing outcomes, numbered 0 to 2. The field names are the only
         * description these values have in this class.
         */
        public static final int NORMAL_CALLBACK = 0;
        public static final int SHORT_OVERTIME_CALLBACK = 1;
        public static final int LONG_OVERTIME_ERROR_CALLBACK = 2;
    }

    /**
     * 埋点类型
     */
    public static class TrackType {
        /**
         * Static handle passed to PatchProxy.proxy inside getTrackTypeDesc. It is the only
         * non-final field in TrackType.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /* App层埋点开始 */
        /**
         * 请求广告
         */
        public final static int AD_REQUEST_TYPE = 1;
        /**
         * 广告加载成功
         */
        public final static int AD_REQUEST_SUCCESS_TYPE = 2;
        /**
         * 广告加载失败
         */
        public final static int AD_REQUEST_FAIL_TYPE = 3;
        /**
         * 广告请求展示
         */
        public final static int AD_REQUEST_SHOW_TYPE = 4;
        /**
         * 广告展示
         */
        public final static int AD_SHOW_TYPE = 5;
        /* SDK层埋点开始 */
        /**
         * 广告点击
         */
        public final static int AD_CLICK_TYPE = 6;
        /**
         * 广告展示失败，广告应用方获取不到的情况，广告SDK内部展示失败上报，
         * 注意是已经成功展示过后的展示失败上报，如果本身是加载失败走manager回调，不上报
         */
        public final static int AD_SHOW_FAIL_TYPE = 7;
        /**
         * S2S竞价成功
         */
        public final static int AD_WIN_TYPE = 8;
        /**
         * S2S竞价失败
         */
        public final static int AD_LOSS_TYPE = 9;
        /* S2S策略内竞价展示开始 */
        /**
         * 展示次低价广告
         */
        public final static int AD_SHOW_AFTER_WIN_TYPE = 10;
        /* S2S策略内竞价展示结束 */
        /* C2S竞价开始 */
        /**
         * 请求竞价
         */
        public final static int AD_GET_PRICE_TYPE = 11;
        /**
         * 成功获取竞价
         */
        public final static int AD_GET_PRICE_SUCCESS_TYPE = 12;
        /**
         * 失败获取竞价
         */
        public final static int AD_GET_PRICE_FAIL_TYPE = 13;
        /* C2S竞价结束 */
        /**
         * 广告手动关闭
         */
        public final static int AD_MANUAL_CLOSE_TYPE = 14;
        /**
         * 广告完整播放或者完整触发奖励
         */
        public final static int AD_REWARD_VIDEO_COMPLETE_TYPE = 15;
        /**
         * 广告未完整播放或者完整触发奖励的关闭
         */
        public final static int AD_REWARD_VIDEO_UN_COMPLETE_CLOSE_TYPE = 16;
        /* Waterfall上报开始 */
        /**
         * 初始化
         */
        public final static int AD_WATERFALL_INIT_TYPE = 100;
        /**
         * 开始加载
         */
        public final static int AD_WATERFALL_LOAD_TYPE = 101;
        /**
         * 加载成功
         */
        public final static int AD_WATERFALL_LOAD_SUCCESS_TYPE = 102;
        /**
         * 加载失败
         */
        public final static int AD_WATERFALL_LOAD_FAIL_TYPE = 103;
        /**
         * 页面显示，广告请求展示
         */
        public final static int AD_WATERFALL_REQUEST_SHOW_TYPE = 104;
        /**
         * 展示失败
         */
        public final static int AD_WATERFALL_SHOW_FAIL_TYPE = 105;
        /**
         * 手动关闭
         */
        public final static int AD_WATERFALL_MANUAL_CLOSE_TYPE = 106;
        /* Waterfall上报结束 */

        /* App层埋点结束 */
        /* Bannder专用上报开始 */
        /**
         * banner广告加载前，广告位场景已展示
         * charges:广告场景(show_scene)关联的广告抽成的数量
         */
        public final static int APP_AD_SHOW_SCENE_REACHED = 200;
        /**
         * banner广告加载前，广告场景(show_scene)已展示为true
         * charges: 广告场景(show_scene)关联的广告抽成的数量
         */
        public final static int APP_AD_SHOW_SCENE_SHOWED = 201;
        /**
         * banner广告加载前，广告场景(show_scene)已展示为false
         * charges:广告场景(show_scene)关联的广告抽成的数量
         */
        public final static int APP_AD_SHOW_SCENE_UNSHOWN = 202;
        /**
         * banner广告加载允许的时间点
         */
        public final static int APP_AD_BANNER_ALLOWED_TIME = 210;
        /**
         * banner广告展示的时间点
         */
        public final static int APP_AD_BANNER_SHOWN_TIME = 211;
        /* Bannder专用上报结束 */

        /**
         * 获取类型对应的描述
         *
         * @param type 埋点类型
         * @return 类型描述，未知类型返回数字本身
         */
        public static String getTrackTypeDesc(int type) {
            // PatchProxy.proxy is asked first. It receives the boxed argument, a null receiver
            // because the method is static, the signature string and the String return type. When
            // it reports isSupported, its result is returned and the switch below never runs.
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, "getTrackTypeDesc(int)", new Class[]{int.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
            // Only the codes listed here get a label. Codes 11 to 13, 16, and the banner codes 200
            // to 211 have no case. Every case returns, so their order has no effect.
            switch (type) {
                // App-layer request codes are labelled as loads: code 1 gives load, 2 gives
                // load_success and 3 gives load_fail.
                case AD_REQUEST_TYPE:
                    return "load";
                case AD_REQUEST_SUCCESS_TYPE:
                    return "load_success";
                case AD_REQUEST_FAIL_TYPE:
                    return "load_fail";
                case AD_CLICK_TYPE:
                    return "click";
                case AD_SHOW_FAIL_TYPE:
                    return "show_fail";
                case AD_REQUEST_SHOW_TYPE:
                    return "request_show";
                case AD_WIN_TYPE:
                    return "win";
                case AD_LOSS_TYPE:
                    return "loss";
                case AD_SHOW_AFTER_WIN_TYPE:
                    return "show_after_win";
                case AD_SHOW_TYPE:
                    return "show";
                case AD_MANUAL_CLOSE_TYPE:
                    return "manual_close";
                // Only the complete-reward code 15 is labelled. Its un-complete close counterpart,
                // 16, falls through to the default.
                case AD_REWARD_VIDEO_COMPLETE_TYPE:
                    return "reward_video_complete";
                // Waterfall codes 100 to 106 all carry a waterfall_ prefix. This keeps them
                // distinct from the App-layer labels for the same kind of event.
                case AD_WATERFALL_INIT_TYPE:
                    return "waterfall_init";
                case AD_WATERFALL_LOAD_TYPE:
                    return "waterfall_load";
                case AD_WATERFALL_LOAD_SUCCESS_TYPE:
                    return "waterfall_load_success";
                case AD_WATERFALL_LOAD_FAIL_TYPE:
                    return "waterfall_load_fail";
                case AD_WATERFALL_REQUEST_SHOW_TYPE:
                    return "waterfall_request_show";
                case AD_WATERFALL_SHOW_FAIL_TYPE:
                    return "waterfall_show_fail";
                case AD_WATERFALL_MANUAL_CLOSE_TYPE:
                    return "waterfall_manual_close";
                // Unlabelled codes come back as their decimal text. For example, AD_GET_PRICE_TYPE
                // (11) yields "11" and APP_AD_BANNER_SHOWN_TIME (211) yields "211", so the switch
                // never returns null.
                default:
                    return Integer.toString(type);

            }
        }
    }
}

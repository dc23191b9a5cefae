/*
 * Keeps the SDK's own numeric error codes, 50000 through 50034, as public int constants and turns
 * a code into a readable message. Callers pass a constant to getErrorMessage, with or without
 * extra detail. Both overloads go through the private getError lookup and put "source:" in front
 * of what it returns. No state is kept and nothing is cached, so call order does not matter.
 */
package com.ralbetec.jalnoren.ad.core;

/**
 * 这里定义了代码层面的错误码
 */
public class CoreErrorCode {

    /**
     * 广告源ID或者容器为空
     */
    public static final int adIdOrContainerIsNull = 50000;

    /**
     * 广告源ID为空
     */
    public static final int adIdIsNull = 50001;

    /**
     * 未接入广告
     */
    public static final int adNotImplement = 50002;

    /**
     * 广告类型不支持
     */
    public static final int adTypeNotSupport = 50003;

    /**
     * 自渲染广告展示异常
     */
    public static final int showNativeException = 50004;

    /**
     * 自渲染广告元素为空
     */
    public static final int nativeNotFill = 50005;

    /**
     * 展示超时
     */
    public static final int showTimeout = 50006;

    /**
     * 要求Context为Activity
     */
    public static final int contextIsNotActivity = 50007;

    /**
     * 渲染失败
     */
    public static final int renderFail = 50008;

    /**
     * nativeAd是空的
     */
    public static final int nativeAdIsNull = 50009;

    /**
     * 渲染成功但视图为空
     */
    public static final int renderViewIsNull = 50010;


    /**
     * 初始化失败
     */
    public static final int initFail = 50011;

    /**
     * 自渲染广告元素不满足广告位条件
     */
    public static final int nativeElementNotMeet = 50012;

    /**
     *  广告SDK中百度banner父容器当前仅支持RelativeLayout、FrameLayout、LinearLayout及其子类，当前容器为
     */
    public static final int containTypeNotMeet = 50013;

    /**
     * 自渲染广告布局根视图不是指定的视图类
     */
    public static final int rootViewWrong = 50014;

    /**
     * adId错误
     */
    public static final int adIdWrong = 50015;

    /**
     * 加载广告超时
     */
    public static final int loadTimeout = 50016;

    /**
     * 广告过期
     */
    public static final int notAvailable = 50017;

    /**
     * activity为空
     */
    public static final int activityIsNull = 50018;

    /**
     * 容器为空
     */
    public static final int containerIsNull = 50019;

    /**
     * 图片加载失败
     */
    public static final int loadImageFail = 50020;

    /**
     * showNative时数据为null
     */
    public static final int dataIsNull = 50021;

    /**
     * 初始化进行中
     */
    public static final int initing = 50022;

    /**
     * 屏幕暗的
     */
    public static final int screenOff = 50023;

    /**
     * 应用处于后台状态
     */
    public static final int inBackground = 50024;

    /**
     * 长或者宽为0
     */
    public static final int widthOrHeightIsZero = 50025;

    /**
     * 广告容器不可见
     */
    public static final int containerIsNotVisible = 50026;

    /**
     * loadManager对象为空
     */
    public static final int loadManagerIsNull = 50027;

    /**
     * activity已被销毁
     */
    public static final int activityIsDestroyed = 50028;


    /**
     * 自媒体参数为空
     */
    public static final int paramIsNull = 50029;

    /**
     * 穿山甲竖屏视频返回URL为空，联系穿山甲人员开通
     */
    public static final int csjVideoIsNull = 50030;

    /**
     * api接口确实必要参数
     */
    public static final int apiNoRequiredData = 50031;

    /**
     * 广告商竞价类型必须配置成bidding
     */
    public static final int biddingRequired = 50032;

    /**
     * 获取第一帧失败
     */
    public static final int frameAtFirstTimeException = 50033;

    /**
     * 广告对象为空
     */
    public static final int adObjectIsNull = 50034;

    /**
     * Maps a code to its Chinese message with a switch over the constants above; the case labels
     * compile because each constant is a compile-time int. Only four codes use extraErrorInfo:
     * showNativeException and nativeElementNotMeet append it after a full-width colon, initing
     * after an ASCII colon, and activityIsDestroyed after ", name:". Every other case ignores it.
     * A null extraErrorInfo becomes the text "null" through string concatenation, so
     * getError(initing, null) yields "初始化进行中:null". A new constant needs a matching case here, or
     * its message is "unknown".
     */
    private static String getError(int errorCode, String extraErrorInfo) {
        switch (errorCode) {
            case adIdOrContainerIsNull:
                return "广告源ID或者容器为空";
            case adIdIsNull:
                return "广告源ID为空";
            case adNotImplement:
                return "未接入广告";
            case adTypeNotSupport:
                return "广告类型不支持";
            // getErrorMessage(showNativeException) passes "" here, so its message ends at the bare
            // colon: "source:自渲染广告展示异常：".
            case showNativeException:
                return "自渲染广告展示异常：" + extraErrorInfo;
            case nativeNotFill:
                return "自渲染广告元素为空";
            case showTimeout:
                return "展示超时";
            case contextIsNotActivity:
                return "要求Context为Activity";
            case renderFail:
                return "渲染失败";
            case nativeAdIsNull:
                return "nativeAd是空的";
            case renderViewIsNull:
                return "渲染成功但视图为空";
            case initFail:
                return "初始化失败";
            case nativeElementNotMeet:
                return "自渲染广告元素不满足广告位条件，当前元素：" + extraErrorInfo;
            case containTypeNotMeet:
                return "广告SDK中百度banner父容器当前仅支持RelativeLayout、FrameLayout、LinearLayout及其子类，当前容器为";
            case rootViewWrong:
                return "自渲染广告布局根视图不是指定的视图类";
            case adIdWrong:
                return "adId错误";
            case loadTimeout:
                return "加载广告超时";
            case notAvailable:
                return "广告过期";
            case activityIsNull:
                return "activity为空";
            case containerIsNull:
                return "容器为空";
            case loadImageFail:
                return "图片加载失败";
            case dataIsNull:
                return "showNative时数据为null";
            case initing:
                return "初始化进行中:" + extraErrorInfo;
            case screenOff:
                return "屏幕暗的";
            case inBackground:
                return "应用处于后台状态";
            case widthOrHeightIsZero:
                return "长或者宽为0";
            case containerIsNotVisible:
                return "广告容器不可见";
            case loadManagerIsNull:
                return "loadManager对象为空";
            case activityIsDestroyed:
                // With extra info "MainActivity", the full message is "source:activity已被销毁,
                // name:MainActivity".
                return "activity已被销毁, name:" + extraErrorInfo;
            case paramIsNull:
                return "自媒体参数为空";
            case csjVideoIsNull:
                return "穿山甲竖屏视频返回URL为空，联系穿山甲人员开通";
            case apiNoRequiredData:
                return "api接口确实必要参数";
            case biddingRequired:
                return "广告商竞价类型必须配置成bidding";
            case frameAtFirstTimeException:
                return "获取第一帧失败";
            case adObjectIsNull:
                return "广告对象为空";
            // Any int outside 50000–50034, such as 0 or a negative code, falls through to here. So
            // getErrorMessage(0) returns "source:unknown" rather than throwing.
            default:
                return "unknown";
        }

    }

    /**
     * Single-argument form for codes without detail. It passes an empty string, so the four codes
     * that append extra info end right after their separator.
     */
    public static String getErrorMessage(int errorCode) {
        return "source:" + getError(errorCode, "");
    }

    /**
     * Detail-carrying form. The detail reaches the message only for the four codes that append it:
     * getErrorMessage(50022, "sdk") gives "source:初始化进行中:sdk", while getErrorMessage(50001, "sdk")
     * still gives "source:广告源ID为空".
     */
    public static String getErrorMessage(int errorCode, String extraErrorInfo) {
        return "source:" + getError(errorCode, extraErrorInfo);
    }




}

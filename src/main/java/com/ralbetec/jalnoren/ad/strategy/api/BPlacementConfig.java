/*
 * Turns one AdPlacement into a flat set of display settings for each ad format, which other ad
 * code reads as public fields. The constructor first copies the placement's common limits and the
 * shared GlobalParam banner settings. It then calls parseConfigValue, which picks a server bean by
 * the placement's format code, copies its values into fields, converts second counts to
 * milliseconds and clamps a few timings. Field defaults stay in place when no case matches the
 * format, the converter returns null, or parsing throws. The integer constants name the codes
 * those fields may hold.
 */
package com.ralbetec.jalnoren.ad.strategy.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.GlobalParam;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillBannerBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillFloatingBannerBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillInterstitialBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillNativeBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillSplashBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillVideoPatchBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.ConfigConverter;

import java.util.ArrayList;
import java.util.List;

public class BPlacementConfig {
    /**
     * Hook passed to PatchProxy.proxy at the start of parseConfigValue and toString; when the
     * proxy result reports supported, the method skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Codes for bannerShowDirection, copied unchanged from the banner bean's showDirection.
     */
    public static final int BANNER_SHOW_DIRECTION_NONE = 0;//不展示动效
    public static final int BANNER_SHOW_DIRECTION_RANDOM = 1;//随机动效
    public static final int BANNER_SHOW_DIRECTION_UP_TO_DOWN = 2;//上至下
    public static final int BANNER_SHOW_DIRECTION_LEFT_TO_RIGHT = 3;//左至右
    public static final int BANNER_SHOW_DIRECTION_UPSIDE_DOWN = 4;//上下镜像

    /**
     * Codes for splashFillStyle, copied unchanged from the splash bean's fillStyle.
     */
    public static final int SPLASH_FILLSTYLE_FULLSCREEN = 300; // 全屏模式
    public static final int SPLASH_FILLSTYLE_HYBRID = 301; // 半屏模式

    /**
     * Codes for closeButtonSize, filled from the banner bean.
     */
    public static final int CLOSE_BUTTON_SMALL = 0;//小号
    public static final int CLOSE_BUTTON_MEDIUM = 1;//中号
    public static final int CLOSE_BUTTON_BIG = 2;//大号
    /**
     * Codes for videoPatchShowScene; 3 covers both the big and the small video ending.
     */
    public static final int VIDEOPATCH_SCENE_BIG = 1;//大视频播放结束
    public static final int VIDEOPATCH_SCENE_SMALL = 2;//小视频播放结束
    public static final int VIDEOPATCH_SCENE_BIG_AND_SMALL = 3;//都播放

    /**
     * Codes for bannerClickButtonType and splashClickButtonType; both sets use 0 for no guide
     * button.
     */
    public static final int BANNER_CLICK_BUTTON_TYPE_NONE = 0;//无引导点击按钮
    public static final int BANNER_CLICK_BUTTON_TYPE_BREATHE = 1;//引导点击按钮
    public static final int SPLASH_CLICK_BUTTON_TYPE_NONE = 0;//无引导点击按钮
    public static final int SPLASH_CLICK_BUTTON_TYPE_BREATHE = 1;//呼吸小手点击按钮
    public static final int SPLASH_CLICK_BUTTON_TYPE_FINGER = 2;//手指滑动按钮

    /**
     * Codes for bannerClickButtonShow, which decides whether the button appears before or after
     * the entry animation.
     */
    public static final int BANNER_CLICK_BUTTON_HIDDEN = 0;//入场动画结束之后再显示按钮
    public static final int BANNER_CLICK_BUTTON_SHOW = 1;//入场动画开始之前就显示按钮

    public static final int BG_ID_YELLOW = 0;//黄色背景
    public static final int BG_ID_GRAY = 1;//灰色背景
    public static final int BG_ID_BLUE = 2;//蓝色背景

    /**
     * Codes for nativeClickAction, which the banner bean supplies.
     */
    public static final int CLICK_ACTION_DOWN_OR_WEB = 0;//直接取下推或者web
    public static final int CLICK_ACTION_WEB = 1;//web
    public static final int CLICK_ACTION_DOWN = 2;//下推

    /**
     * Codes for nativeClickAvailableView, also supplied by the banner bean.
     */
    public static final int CLICK_AVAILABLE_VIEW_BTN_ONLY = 0;//仅按钮
    public static final int CLICK_AVAILABLE_VIEW_BTN_IMG = 1;//按钮和icon
    public static final int CLICK_AVAILABLE_VIEW_ALL_ = 2;//全部

    /**
     * Of these four limits, only showAdAfteractivatedMinite is assigned in this class, by the
     * placement constructor; the others keep their initial values here.
     */
    public long canShowByShowInterval = 0;//最小间隔
    public int canShowTimesByHour = -1;//每小时最大展示次数
    public int canShowTimesByDay = -1;//每天最大展示次数
    public float showAdAfteractivatedMinite = 0;//激活多久后开始展示广告

    /**
     * Banner fields are filled only when the placement format is 0 and the banner bean parses.
     */
    public int bannerShowDirection;  //0 不展示动效 1:随机动效
    public int bannerHeightScale;
    public boolean bannerShowCloseButton;//是否展示关闭按钮
    public boolean bannerCloseActionVip;//点击关闭按钮是否弹出vip页面
    /**
     * Starts as an empty list, so readers see an empty list rather than null when no banner bean
     * was parsed; parsing replaces it with a fresh list.
     */
    public List<BannerBackground> bannerBackgroundList = new ArrayList<>();//背景样式
    /**
     * Milliseconds, capped at 10000 during parsing: a bean value of 2.5 seconds gives 2500, and 15
     * seconds gives 10000.
     */
    public int bannerShowDelayTime;//毫秒

    /**
     * Splash arouse time and timeout are stored in milliseconds, taken from second counts in the
     * splash bean.
     */
    public int splashArouseTime;
    public boolean splashFullScreenClick;
    public int splashFillStyle;
    public int splashArouseLoadTimeout;

    public int interstitialFirstTime;
    public boolean interstitialFullViewClick;
    public int interstitialStandbyTime;

    public int videoPatchFirstTime;
    public int videoPatchShowScene;
    public boolean videoPatchFullViewClick;

    /**
     * Native fields are filled only for format 5.
     */
    public int natvieShowPlaceID;
    public boolean nativeFullScreenClick;
    public boolean nativeShowClose;

    public boolean floatingBannerIsShowOnMV;
    public int floatingBannerFirstTime;


    public int bannerClickButtonType = 0;//引导点击按钮 1：展示点击按钮
    public int bannerClickButtonShow = 0;//0：入场动画结束之后再显示  1:入场动画开始之前就显示
    public int nativeClickAvailableView;//0：仅按钮
    public int nativeClickAction;//0：下推或web  1：web  2：下推
    public int closeButtonSize;//0：小号 1:中号 2:大号
    public int sceneShowDelayTime;
    public int launchBannerShowTime;
    public int splashClickButtonType = 0;//开屏按钮提示 0：无提示 1：呼吸小手 2：手指滑动
    public boolean isShowCloseButtonForNormal;//false不展示  true展示
    public boolean isShowCloseButtonForNative;//false不展示  true展示


    /**
     * Taken from the placement in milliseconds; the native case may reset it to 30000.
     */
    public int refreshInterval;//刷新时间，毫秒
    /**
     * Set only for format 0 placements, from GlobalParam rather than from the placement itself.
     */
    public boolean bannerInvalidEnable;
    public int bannerInvalidMinute;
    public int showIntervalLimit;//单个广告位的最小展示间隔，毫秒

    /**
     * True when the placement lists no ad units.
     */
    public boolean isEmptyAdSource;

    /**
     * Both mvFloat timings come from the native bean's second counts and are stored in
     * milliseconds.
     */
    public int mvFloatFirstTime;

    public int mvFloatShowTime;

    public int bannerWidthScale;


    /**
     * Leaves every field at its declared default and parses nothing.
     */
    public BPlacementConfig() {

    }

    /**
     * refreshInterval must be assigned before parseConfigValue runs, because the native case
     * compares mvFloatShowTime against it and may overwrite it.
     */
    public BPlacementConfig(AdPlacement placement) {
        showAdAfteractivatedMinite = placement.getShowAdAfteractivatedMinite();
        refreshInterval = placement.getAutoRefreshIntervalMs();
        if (placement.getFormat() == 0) {
            // Both conditions must hold: a global minute count of 0 gives false even when the
            // global flag is true.
            bannerInvalidEnable = GlobalParam.bannerInvalidMinute > 0 && GlobalParam.bannerInvalidEnable;
            bannerInvalidMinute = GlobalParam.bannerInvalidMinute;
        }
        showIntervalLimit = placement.getShowIntervalLimitMs();
        isEmptyAdSource = placement.getAdUnitList().isEmpty();
        parseConfigValue(placement);
    }

    private void parseConfigValue(AdPlacement placement) {
        // If the patch proxy handles this call, none of the format fields below are touched.
        if (PatchProxy.proxy(new Object[]{placement}, this, changeQuickRedirect, false, "parseConfigValue(AdPlacement)", new Class[]{AdPlacement.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception is caught and printed, so fields assigned before the failing step keep
        // their new values while later ones keep their defaults.
        try {
            // The format code selects the converter: 0 banner, 1 splash, 2 interstitial, 3 full
            // video, 4 rewarded video, 5 native, 6 video patch, 7 floating banner; any other code
            // changes nothing.
            switch (placement.getFormat()) {
                case 0:
                    AdFillBannerBean adFillBannerBean = ConfigConverter.getAdFillBannerBean(placement.getConfigValue());
                    if (adFillBannerBean != null) {
                        bannerShowDirection = adFillBannerBean.showDirection;
                        bannerWidthScale = adFillBannerBean.width;
                        bannerHeightScale = adFillBannerBean.height;
                        bannerShowCloseButton = adFillBannerBean.dislikeButton == 1;
                        bannerCloseActionVip = adFillBannerBean.closeAction == 1;
                        bannerBackgroundList = new ArrayList<>();
                        // Adds one BannerBackground for each bgId entry, in order, copying color
                        // and weight unchanged.
                        for (AdFillBannerBean.AdFillBannerBgBean adFillBannerBgBean : adFillBannerBean.bgId) {
                            BannerBackground background = new BannerBackground();
                            background.color = adFillBannerBgBean.color;
                            background.weight = adFillBannerBgBean.weight;
                            bannerBackgroundList.add(background);
                        }
                        //时间单位为毫秒，最多10秒
                        bannerShowDelayTime = adFillBannerBean.showDelayTime > 10 ? 10 * 1000 : (int) (adFillBannerBean.showDelayTime * 1000);
                        bannerClickButtonType = adFillBannerBean.clickButtonType;
                        bannerClickButtonShow = adFillBannerBean.clickButtonShow;
                        nativeClickAvailableView = adFillBannerBean.nativeClickAvailableView;
                        nativeClickAction = adFillBannerBean.nativeClickAction;
                        closeButtonSize = adFillBannerBean.closeButtonSize;
                        isShowCloseButtonForNormal = adFillBannerBean.isShowCloseButtonForNormal == 1;
                        isShowCloseButtonForNative = adFillBannerBean.isShowCloseButtonForNative == 1;
                        launchBannerShowTime = adFillBannerBean.showTime;
                    }
                    break;
                case 1:
                    AdFillSplashBean adFillSplashBean = ConfigConverter.getAdFillSplashBean(placement.getConfigValue());
                    if (adFillSplashBean != null) {
                        // Seconds are multiplied by 1000, so an arouseTime of 3 becomes 3000.
                        splashArouseTime = adFillSplashBean.arouseTime * 1000;
                        splashFullScreenClick = adFillSplashBean.isFullScreenClick == 1;
                        splashFillStyle = adFillSplashBean.fillStyle;
                        splashArouseLoadTimeout = adFillSplashBean.arouseTimeout * 1000;
                        splashClickButtonType = adFillSplashBean.clickButtonType;
                    }
                    break;
                case 2:
                    AdFillInterstitialBean adFillInterstitialBean = ConfigConverter.getAdFillInterstitialBean(placement.getConfigValue());
                    if (adFillInterstitialBean != null) {
                        // Both interstitial timings are converted from seconds to milliseconds.
                        interstitialFirstTime = adFillInterstitialBean.firstTime * 1000;
                        interstitialFullViewClick = adFillInterstitialBean.isFullViewClick == 1;
                        interstitialStandbyTime = adFillInterstitialBean.standbyTime * 1000;
                    }
                    break;
                case 3:
                    // For formats 3 and 4 the converter is called, but its result is not stored,
                    // so no field of this object changes.
                    ConfigConverter.getAdFillFullVideoBean(placement.getConfigValue());
                    break;
                case 4:
                    ConfigConverter.getAdFillRewardedVideoBean(placement.getConfigValue());
                    break;
                case 6:
                    // firstTime is converted to milliseconds; showScene is copied as a raw scene
                    // code.
                    AdFillVideoPatchBean adFillVideoPatchBean = ConfigConverter.getAdFillVideoPatchBean(placement.getConfigValue());
                    if (adFillVideoPatchBean != null) {
                        videoPatchFirstTime = adFillVideoPatchBean.firstTime * 1000;
                        videoPatchShowScene = adFillVideoPatchBean.showScene;
                        videoPatchFullViewClick = adFillVideoPatchBean.isFullViewClick == 1;
                    }
                    break;
                case 5:
                    AdFillNativeBean adFillNativeBean = ConfigConverter.getAdFillNativeBean(placement.getConfigValue());
                    if (adFillNativeBean != null) {
                        natvieShowPlaceID = adFillNativeBean.showPlaceID;
                        nativeShowClose = adFillNativeBean.dislikeButton == 1;
                        mvFloatFirstTime = adFillNativeBean.firstTime * 1000;
                        sceneShowDelayTime = adFillNativeBean.sceneShowDelayTime * 1000;
                        mvFloatShowTime = adFillNativeBean.showTime * 1000;
                        nativeFullScreenClick = adFillNativeBean.isFullViewClick == 1;
                        // 展示时长需小于刷新时间且两者都不少于5秒，否则使用默认值
                        if (mvFloatShowTime >= refreshInterval || mvFloatShowTime < 5000 || refreshInterval < 5000) {
                            mvFloatShowTime = 5000;
                            refreshInterval = 30000;
                        }

                    }
                    break;
                case 7:
                    AdFillFloatingBannerBean adFillFloatingBannerBean = ConfigConverter.getAdFillFloatingBannerBean(placement.getConfigValue());
                    if (adFillFloatingBannerBean != null) {
                        // isShowOnMV is already a boolean in the bean and is copied directly;
                        // firstTime becomes milliseconds.
                        floatingBannerIsShowOnMV = adFillFloatingBannerBean.isShowOnMV;
                        floatingBannerFirstTime = adFillFloatingBannerBean.firstTime * 1000;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Returns the proxy's string when the proxy reports supported; otherwise it prints only
        // the common, banner, splash, interstitial and video patch fields listed below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BPlacementConfig{" +
                "showAdAfteractivatedMinite=" + showAdAfteractivatedMinite +
                ", isEmptyAdSource=" + isEmptyAdSource +
                ", bannerShowDirection=" + bannerShowDirection +
                ", bannerWidthScale=" + bannerWidthScale +
                ", bannerHeightScale=" + bannerHeightScale +
                ", bannerShowCloseButton=" + bannerShowCloseButton +
                ", bannerCloseActionVip=" + bannerCloseActionVip +
                ", bannerBackgroundList=" + bannerBackgroundList +
                ", splashArouseTime=" + splashArouseTime +
                ", splashFullScreenClick=" + splashFullScreenClick +
                ", splashFillStyle=" + splashFillStyle +
                ", interstitialFirstTime=" + interstitialFirstTime +
                ", interstitialStandbyTime=" + interstitialStandbyTime +
                ", videoPatchFirstTime=" + videoPatchFirstTime +
                ", natvieShowPlaceID=" + natvieShowPlaceID +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to the enclosing config; parseConfigValue
     * creates one for each background entry, holding its raw color and weight.
     */
    public class BannerBackground {
        public int color;
        public int weight;
    }
}

/*
 * Loads the platform's own native ads from a JSON campaign payload carried in the request
 * parameters, turns them into AdNativeBean objects and hands rendering to OwnNativeViewRender.
 * load parses the payload on a worker thread and drops campaigns that have reached their show or
 * click limits. It picks one campaign by weight and expands its material configs through
 * getAdOwnMaterialConfigList, setMaterial and setAdNativeBean, starting background downloads for
 * video and audio files along the way. A UI-thread step may then create and preload WebViews for
 * web-page ads before the load callback fires. isLoaded, prepare and the pause, resume, close and
 * destroy hooks all work from the selected campaign, the material list and the WebView list that
 * load leaves behind.
 */
package com.ralbetec.jalnoren.ad.own.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.webkit.WebViewCompat;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.OkDownloadUtil;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoUtil;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.IMutedCallback;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdFillOwnBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.limit.OwnAdLimitManager;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.WeightHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.own.helper.render.OwnNativeViewRender;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnDownloadApp;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnMaterialConfig;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnMaterialConfigList;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnOpenWeb;
import com.ralbetec.jalnoren.ad.own.internal.bean.OwnBean;
import com.ralbetec.jalnoren.ad.own.internal.util.OwnUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 简介：自有广告
 */
public class OwnNativeHelper extends BaseNativeHelper {
    /**
     * Placed after the token "Kernel" at the end of the user agent string built by
     * getWebViewUserAgent.
     */
    public final static String KERNEL_VERSION = "1260";
    /**
     * Campaign chosen by the most recent load. isLoaded reads its material type, and the UI step
     * in load prefers its invokeTypeCode and adConfig. destroyAd clears it.
     */
    private AdPlacement.AdUnit.AdOwnData mAdOwnData;//自有广告活动数据
    /**
     * Set to true once the user presses the continue button in the SSL error dialog shown by a
     * preloaded WebView.
     */
    private boolean mHandlerProceed;
    /**
     * True from a successful load until the next prepare passes it to the renderer and resets it.
     * While it is true, a preloaded WebView's client releases all web resources after the user
     * continues past an SSL error.
     */
    private boolean mShouldStatisticsShow;
    /**
     * Every WebView created by load for web-page ads, kept so releaseWebResource can detach and
     * destroy them. It is created lazily on the first such ad.
     */
    private List<WebView> webViewList;
    /**
     * Material configs of the selected campaign. The worker thread in load writes this field and
     * isLoaded reads it, so volatile makes the new list visible across threads.
     */
    private volatile List<AdOwnMaterialConfig> mAdOwnMaterialConfigList;
    /**
     * Shared with each OwnNativeViewRender that prepare builds. The keys are weak references to
     * container views, so the map by itself does not keep those views alive.
     */
    private final Map<WeakReference<ViewGroup>, AdNativeBean> mViewBeanMap = new HashMap<>();

    public OwnNativeHelper(Context context) {
        super(context);
    }

    /**
     * Parses a campaign's selfConfigValue JSON into an AdFillOwnBean. Empty input returns null
     * without parsing, and a parse error is logged and also returns null, so callers must
     * null-check the result (setAdNativeBean does).
     */
    public static AdFillOwnBean getAdFillOwnBean(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        AdFillOwnBean adFillOwnBean;
        try {
            adFillOwnBean = JsonUtil.fromJson(content, new TypeToken<AdFillOwnBean>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(() -> "Core", e);
            adFillOwnBean = null;
        }
        return adFillOwnBean;
    }

    /**
     * 转化数据
     */
    private List<AdNativeBean> getAdNativeBean(Context context, AdPlacement.AdUnit.AdOwnData adOwnData,
                                               AdParam.Native adParam, IAdListener.NativeListener nativeListener) {
        // 转化数据
        List<AdNativeBean> tempAdList = new ArrayList<>();
        // Stored in the field so that isLoaded can later check that the file of every listed video
        // or audio config has finished downloading.
        mAdOwnMaterialConfigList = getAdOwnMaterialConfigList(adOwnData, adParam);
        // Produces one bean per config. A showType other than 4 yields at most one config and
        // showType 4 yields all of them. An empty config list gives an empty result, which load
        // still passes to callbackNativeLoad.
        for (AdOwnMaterialConfig adOwnMaterialConfig : mAdOwnMaterialConfigList) {
            if (adOwnMaterialConfig == null) {
                continue;
            }
            // setMaterial merges the campaign defaults with this config and queues any missing
            // downloads. setAdNativeBean then turns that merged data into the bean the listener
            // receives.
            OwnBean ownBean = setMaterial(context, adParam, adOwnData, adOwnMaterialConfig);
            // 添加所有素材数据
            AdNativeBean adNativeBean = setAdNativeBean(adOwnData, adParam, nativeListener, ownBean);
            tempAdList.add(adNativeBean);
        }
        return tempAdList;
    }

    /**
     * 取所有的自有数据中可用 的数据
     */
    private List<AdPlacement.AdUnit.AdOwnData> getAvailableData(Context context,
                                                                List<AdPlacement.AdUnit.AdOwnData> adDataList) {
        // A campaign is skipped when any of its three limits has been reached: total shows, shows
        // today, or clicks. Each is counted per placement id and campaign adID against the
        // matching count field of the campaign.
        List<AdPlacement.AdUnit.AdOwnData> availableList = new ArrayList<>();
        if (adDataList != null && !adDataList.isEmpty()) {
            for (AdPlacement.AdUnit.AdOwnData adData : adDataList) {
                if (OwnAdLimitManager.getInstance()
                        .isOwnAdShowInLimit(context, getPlacementId(), adData.adID, adData.deviceViewCount)
                        || OwnAdLimitManager.getInstance()
                        .isOwnAdShowDailyInLimit(context, getPlacementId(), adData.adID,
                                adData.deviceDayViewCount)
                        || OwnAdLimitManager.getInstance()
                        .isOwnAdClickInLimit(context, getPlacementId(), adData.adID,
                                adData.deviceClickCount)) {
                    continue;
                }
                availableList.add(adData);
            }
        }
        // When every campaign is over a limit, the unfiltered input is returned so that load still
        // has something to show. A null input list therefore also comes back as null.
        if (availableList.isEmpty()) {
            availableList = adDataList;
        }
        return availableList;
    }

    /**
     * Falls back to the platform context when the helper holds none, and keeps it in mContext,
     * which the SSL dialog builder also uses.
     */
    private String getStrResource(int resId) {
        if (mContext == null) {
            mContext = BBAdPlatform.getInstance().getContext();
        }
        return mContext.getString(resId);
    }

    /**
     * Builds a string that starts with a space, followed by the package name, "Leo/", the
     * versionCode, "/Kernel" and KERNEL_VERSION. For package p at versionCode 5 this gives "
     * pLeo/5/Kernel1260". load passes it to setUserAgentString, so it replaces the WebView's user
     * agent. A failed package lookup leaves the empty string.
     */
    private String getWebViewUserAgent(Context context) {
        String userAgent = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            userAgent = " " + packageInfo.packageName + "Leo/" + packageInfo.versionCode + "/" + "Kernel" +
                    KERNEL_VERSION;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userAgent;
    }

    /**
     * Reports whether the system WebView provider is installed and enabled. The provider must be
     * found, and its enabled setting must be none of the three disabled states; the default and
     * enabled states both pass. No provider or any exception gives false, and load then fails
     * OpenWeb ads that have picType 4.
     */
    private boolean isCheckWebViewEnabled(Context context) {
        boolean isWebViewEnable = false;
        try {
            PackageInfo webViewPackage = WebViewCompat.getCurrentWebViewPackage(context.getApplicationContext());
            // Stays -1 when no provider package is found, and the check below treats that as
            // unavailable.
            int appSetting = -1;
            if (null != webViewPackage) {
                appSetting = context.getPackageManager().getApplicationEnabledSetting(webViewPackage.packageName);
            }
            isWebViewEnable = webViewPackage != null && appSetting != -1 && appSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    appSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER && appSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
            if (!isWebViewEnable) {
                LogUtil.e(() -> "WebView is disabled failed to load");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWebViewEnable;
    }

    /**
     * Returns true when the JSON holds no usable list: a null result, a null or empty list, or any
     * exception while parsing. A malformed config therefore counts as empty, and
     * getAdOwnMaterialConfigList falls back to the other orientation.
     */
    public static boolean isEmptyMaterialConfig(String OwnMaterialConfigList) {
        try {
            AdOwnMaterialConfigList adOwnMaterialConfigList = JsonUtil.fromJson(OwnMaterialConfigList,
                    new TypeToken<AdOwnMaterialConfigList>() {
                    }.getType());
            return adOwnMaterialConfigList == null || adOwnMaterialConfigList.list == null ||
                    adOwnMaterialConfigList.list.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Base readiness check used by isLoaded. If beans exist and isForcePreloadResReady is false,
     * any non-empty list is enough. Otherwise at least one bean must report a non-empty ready
     * image list. A null or empty list always gives false.
     */
    private boolean isLoadedSuper() {
        List<AdNativeBean> adNativeBeanList = getAdNativeBeanList();
        if (adNativeBeanList != null) {
            if (!adNativeBeanList.isEmpty() && !isForcePreloadResReady) {
                return true;
            } else {
                for (AdNativeBean adNativeBean : adNativeBeanList) {
                    if (!adNativeBean.getContent()
                            .getReadyImgList().isEmpty()) {
                        return true;
                    }
                }
            }
        }
        // Logs why the check failed. The second message reads preLoadTotal from mNativeDataMap for
        // the first bean and prints "0" when no entry is recorded.
        LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () -> {
            if (adNativeBeanList == null) {
                return "mAds is null";
            } else if (adNativeBeanList.isEmpty()) {
                return "mAds.isEmpty()";
            } else {
                return "mAds is not empty";
            }
        });
        LogUtil.iP(mParam != null ? mParam.getPlacementId() : "", "Core", () -> "mAds:" + (adNativeBeanList == null || adNativeBeanList.isEmpty() ? "" :
                adNativeBeanList.size() + ",isForcePreloadResReady:" + isForcePreloadResReady + ",preLoadTotal:" +
                        (mNativeDataMap.get(adNativeBeanList.get(0)) != null ?
                                mNativeDataMap.get(adNativeBeanList.get(0)).preLoadTotal : "0")));
        return false;
    }

    /**
     * 下载视频
     */
    private OwnBean setMaterial(Context context, AdParam.Native nativeParam, AdPlacement.AdUnit.AdOwnData adOwnData,
                                AdOwnMaterialConfig adOwnMaterialConfig) {
        // Starts from the campaign fields and lets each non-empty field of the material config
        // override them. Downloads of video or audio files with no local copy are queued here, so
        // they can complete before isLoaded is asked. A null config keeps every campaign default,
        // with an empty image list and no material URL.
        OwnBean ownBean = new OwnBean();
        List<String> imagePathList = new ArrayList<>();
        String desc = adOwnData.desc;
        String btnText = adOwnData.btnText;
        String adConfig = adOwnData.adConfig;
        String btnPic = adOwnData.btnPic;
        String audioLink = adOwnData.audioLink;
        Boolean audioLinkIndependent = false;
        String invokeTypeCode = adOwnData.invokeTypeCode;
        int timeOut = 0;
        // Carousel interval used unless the config supplies a positive one.
        int interval = 3;
        int width = 0;
        int height = 0;
        // 默认从数据中取
        boolean isDownloadApp =
                !TextUtils.isEmpty(adConfig) && "DownLoadApp".equals(invokeTypeCode) && ((AdOwnDownloadApp) JsonUtil.fromJson(adOwnData.adConfig,
                        new TypeToken<AdOwnDownloadApp>() {
                        }.getType())).isDirectDownload == 1;
        // 如果轮播中有数据，再取轮播中数据
        if (adOwnMaterialConfig != null) {
            String materialUrl = adOwnMaterialConfig.materialUrl;
            if (!TextUtils.isEmpty(materialUrl)) {
                // The branches treat materialType 2 as video, 3 as audio and 1 as image, judging
                // by the download helpers each branch calls. Any other value adds nothing to the
                // image list.
                if (adOwnData.materialType == 2) {
                    // 视频
                    ownBean.materialUrl = materialUrl;
                    String videoPath = VideoUtil.getVideoDownloadPathOkHttp(context, adOwnMaterialConfig.materialUrl);
                    // An empty path means there is no finished local copy. The shared-preferences
                    // flag is set and a download is queued; video downloads pass 1 and audio
                    // downloads pass 2 to OkDownloadUtil.
                    if (TextUtils.isEmpty(videoPath)) {
                        // 如果不包含,开始视频下载
                        SPUtil.putBoolean(context, "babybusadsdk", "HAS_VIDEO_DOWNLOAD", true);
                        OkDownloadUtil.startDownload(context, materialUrl, 1);
                    }
                } else if (adOwnData.materialType == 3) {
                    // 音频
                    ownBean.materialUrl = materialUrl;
                    String audioPath =
                            OwnUtil.getAudioDownloadPath(context, adOwnMaterialConfig.materialUrl);
                    if (TextUtils.isEmpty(audioPath)) {
                        // 如果不包含,开始音频下载
                        SPUtil.putBoolean(context, "babybusadsdk", "HAS_VIDEO_DOWNLOAD", true);
                        OkDownloadUtil.startDownload(context, materialUrl, 2);
                    }
                } else if (adOwnData.materialType == 1) {
                    // 添加图片数据
                    imagePathList.add(adOwnMaterialConfig.materialUrl);
                }
            }
            ownBean.materialID = adOwnMaterialConfig.materialID;
            // materialDuration is in seconds and is converted to milliseconds: 15.0 becomes 15000
            // before the per-type adjustment below.
            timeOut = (int) (adOwnMaterialConfig.materialDuration * 1000.0f); // 视频/音频播放时长(s)
            // A config invokeTypeCode overrides the campaign's. The overridden value also decides
            // whether the config's adConfig is parsed as a download-app setting.
            invokeTypeCode =
                    !TextUtils.isEmpty(adOwnMaterialConfig.invokeTypeCode) ? adOwnMaterialConfig.invokeTypeCode : invokeTypeCode;
            // A non-empty config adConfig replaces the campaign's. If the effective invoke type is
            // DownLoadApp, it is also parsed to recompute isDownloadApp. Otherwise isDownloadApp
            // keeps its campaign-based value, which is true only for DownLoadApp with
            // isDirectDownload equal to 1.
            if (!TextUtils.isEmpty(adOwnMaterialConfig.adConfig)) {
                if ("DownLoadApp".equals(invokeTypeCode)) {
                    AdOwnDownloadApp adOwnDownloadApp =
                            JsonUtil.fromJson(adOwnMaterialConfig.adConfig, new TypeToken<AdOwnDownloadApp>() {
                            }.getType());
                    isDownloadApp = adOwnDownloadApp.isDirectDownload == 1;
                }
                adConfig = adOwnMaterialConfig.adConfig;
            }
            btnPic = !TextUtils.isEmpty(adOwnMaterialConfig.btnPic) ? adOwnMaterialConfig.btnPic : btnPic;
            // audioLinkIndependent becomes true only when the config supplies its own audio link,
            // never when the link comes from the campaign.
            if (!TextUtils.isEmpty(adOwnMaterialConfig.audioLink)) {
                audioLink = adOwnMaterialConfig.audioLink;
                audioLinkIndependent = true;
            }
            if (adOwnMaterialConfig.interval > 0) {
                interval = adOwnMaterialConfig.interval;
            }
            if (!TextUtils.isEmpty(adOwnMaterialConfig.name)) {
                ownBean.title = adOwnMaterialConfig.name;
            }
            // For video and audio materials, the cover picture becomes the icon and the background
            // picture is the only image. Image materials use the material URL itself as their
            // image.
            if (adOwnData.materialType != 1) {
                if (!TextUtils.isEmpty(adOwnMaterialConfig.coverPic)) {
                    ownBean.icon = adOwnMaterialConfig.coverPic;
                }
                if (!TextUtils.isEmpty(adOwnMaterialConfig.backgroundPic)) {
                    imagePathList.add(adOwnMaterialConfig.backgroundPic);
                }
            }
            if (adOwnMaterialConfig.width > 0) {
                width = adOwnMaterialConfig.width;
            }
            if (adOwnMaterialConfig.height > 0) {
                height = adOwnMaterialConfig.height;
            }
        }
        // Final duration in milliseconds. Video adds 1000 to the config duration, so 15 s becomes
        // 16000. Other types use audioDuration when it is non-negative, replacing the config
        // duration: 5 becomes 5300 and 0 becomes 300. A negative audioDuration keeps the config
        // duration, which is 0 when there was no config.
        if (adOwnData.materialType == 2) {
            timeOut = timeOut + 1000;
        } else if (adOwnData.audioDuration >= 0) {
            timeOut = (adOwnData.audioDuration * 1000) + 300;
        }
        // The parent request's timeout is set to the larger of the duration and this request's
        // timeout. For example, 16000 against a timeout of 5000 sets the parent to 16000.
        if (timeOut > 0) {
            int maxTimeOut = Math.max(timeOut, nativeParam.getTimeOut());
            if (nativeParam.getParentParam() != null) {
                nativeParam.getParentParam().setTimeOut(maxTimeOut);
            }
        }
        // A separate audio track, whether from the campaign or from the config, is downloaded
        // ahead of time unless own-audio autoplay is disabled for this request.
        if (!TextUtils.isEmpty(audioLink) && nativeParam != null && !nativeParam.isDisableOwnAudioAutoPlay()) {
            String audioPath = OwnUtil.getAudioDownloadPath(context, audioLink);
            if (TextUtils.isEmpty(audioPath)) {
                // 如果不包含,开始音频下载
                String audioUrl = audioLink;
                LogUtil.iP(getPlacementId(), "Core", () -> "OwnNativeHelper audioPath url:" + audioUrl);
                SPUtil.putBoolean(context, "babybusadsdk", "HAS_VIDEO_DOWNLOAD", true);
                OkDownloadUtil.startDownload(context, audioLink, 2);
            }
        }
        // 数据
        ownBean.desc = desc;
        ownBean.btnText = btnText;
        ownBean.isDownloadApp = isDownloadApp;
        ownBean.invokeTypeCode = invokeTypeCode;
        ownBean.btnPic = btnPic;
        ownBean.audioLink = audioLink;
        ownBean.audioLinkIndependent = audioLinkIndependent;
        ownBean.adConfig = adConfig;
        ownBean.interval = interval;
        ownBean.width = width;
        ownBean.height = height;
        ownBean.materialDuration = timeOut;
        ownBean.imgList = imagePathList;
        // 使用默认数据
        if (TextUtils.isEmpty(ownBean.title)) {
            ownBean.title = adOwnData.title;
        }
        if (TextUtils.isEmpty(ownBean.icon)) {
            ownBean.icon = adOwnData.icon;
        }
        ownBean.closeBtnPic = adOwnData.closeBtnPic;
        return ownBean;
    }

    /**
     * 由素材数据生成广告数据
     */
    private AdNativeBean setAdNativeBean(AdPlacement.AdUnit.AdOwnData adUnit, AdParam.Native nativeParam, IAdListener.NativeListener nativeListener,
                                         OwnBean ownBean) {
        // Copies the merged OwnBean into a new AdNativeBean of provider type OWN and attaches the
        // OwnBean itself to the content. Settings from the campaign's selfConfigValue are added
        // only when that JSON parses.
        String title = ownBean.title;
        String desc = ownBean.desc;
        String icon = ownBean.icon;
        String btnText = ownBean.btnText;
        List<String> imgList = ownBean.imgList;
        boolean isDownloadApp = ownBean.isDownloadApp;
        String invokeTypeCode = ownBean.invokeTypeCode;
        long timeOut = ownBean.materialDuration;
        String btnPic = ownBean.btnPic;
        String closeBtnPic = ownBean.closeBtnPic;
        int interval = ownBean.interval;
        int ownVideoWidth = ownBean.width;
        int ownVideoHeight = ownBean.height;
        AdFillOwnBean adFillOwnBean = getAdFillOwnBean(adUnit.selfConfigValue);
        AdNativeBean adNativeBean = new AdNativeBean();
        if (getAdUnit() != null) {
            adNativeBean.setAdId(getAdUnit().unitId);
        }
        adNativeBean.setAdProviderType(AdProviderType.OWN);
        int mode;
        // Maps materialType to the bean mode: 2 gives 4, 3 gives 7, and 1 or any other value gives
        // 1.
        if (adUnit.materialType == 1) {
            mode = 1;
        } else if (adUnit.materialType == 2) {
            mode = 4;
        } else if (adUnit.materialType == 3) {
            mode = 7;
        } else {
            mode = 1;
        }
        adNativeBean.setMode(mode);
        adNativeBean.setContentBean(title, desc, "", "", icon, imgList, btnText,
                ownVideoWidth, ownVideoHeight, adUnit);
        // Mode 4 sets the video width and height on the content again after setContentBean.
        if (adNativeBean.getMode() == 4) {
            adNativeBean.getContent()
                    .setVideoWidth(ownVideoWidth);
            adNativeBean.getContent()
                    .setVideoHeigth(ownVideoHeight);
        }
        adNativeBean.getContent()
                .setOwnBean(ownBean);
        adNativeBean.getContent()
                .setMaterialId(ownBean.materialID);
        // Ads with invoke type NoOperate get no button picture.
        if (!"NoOperate".equals(invokeTypeCode)) {
            adNativeBean.getContent()
                    .setBtnPic(btnPic);
        }
        adNativeBean.getContent()
                .setCloseBtnPic(closeBtnPic);
        adNativeBean.getContent()
                .setInvokeTypeCode(invokeTypeCode);
        adNativeBean.getContent()
                .setDownloadApp(isDownloadApp);
        adNativeBean.getContent()
                .setInterval(interval);
        adNativeBean.getContent()
                .setMaterialUrl(ownBean.materialUrl);
        adNativeBean.getContent()
                .setAudioLink(ownBean.audioLink);
        adNativeBean.getContent()
                .setAudioLinkIndependent(ownBean.audioLinkIndependent);
        // The callback reads the shared VideoHelper mute state each time it is asked, rather than
        // a value captured now.
        adNativeBean.getContent()
                .setMutedCallback(new IMutedCallback() {
                    @Override
                    public boolean isMuted() {
                        return VideoHelper.getDefault()
                                .isMute();
                    }
                });
        // The duration is raised to at least the request timeout: a 5300 ms audio with an 8000 ms
        // timeout gets an audio time of 8000. Image ads, and a duration of 0, set no time.
        if (timeOut > 0) {
            timeOut = Math.max(timeOut, nativeParam.getTimeOut());
            if (adUnit.materialType == 2) {
                adNativeBean.getContent()
                        .setVideoTime((int) timeOut);
            } else if (adUnit.materialType == 3) {
                adNativeBean.getContent()
                        .setAudioTime((int) timeOut);
            }
        }
        // picType 2 marks the image as irregular. An isShowBanner value other than 1 sets
        // closeBannerInRest. Without a parsable selfConfigValue the picType stays unset, so the
        // picType 4 web handling in load does not apply.
        if (adFillOwnBean != null) {
            adNativeBean.getContent()
                    .setIrregularImage(adFillOwnBean.picType == 2);
            adNativeBean.getContent()
                    .setOwnPicType(adFillOwnBean.picType);
            adNativeBean.getContent()
                    .setInAppH5ShowTime(adFillOwnBean.inAppH5ShowTime);
            adNativeBean.getContent()
                    .setCloseBannerInRest(adFillOwnBean.isShowBanner != 1);
        }
        return adNativeBean;
    }

    @Override
    public void callbackNativeClose(AdParam.Base param, IAdListener.NativeListener nativeListener) {
        // Runs the base close first, then releases this placement's video and audio players, then
        // every tracked WebView.
        super.callbackNativeClose(param, nativeListener);
        VideoHelper.getDefault()
                .release(getPlacementId());
        AudioHelper.getDefault()
                .release(getPlacementId());
        releaseWebResource();
    }

    @Override
    public void destroy() {
        // Releases this placement's players but does not call releaseWebResource, so tracked
        // WebViews remain in webViewList.
        super.destroy();
        VideoHelper.getDefault()
                .release(getPlacementId());
        AudioHelper.getDefault()
                .release(getPlacementId());
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Clearing the flag also stops a preloaded WebView's client from releasing resources after
        // an SSL continue.
        mAdOwnData = null;
        mShouldStatisticsShow = false;
        if (mAdOwnMaterialConfigList != null) {
            // The list is cleared before the field is nulled, so any holder of the old reference
            // sees it empty.
            mAdOwnMaterialConfigList.clear();
            mAdOwnMaterialConfigList = null;
        }
    }

    /**
     * Landscape requests try the landscape JSON first and portrait requests try the vertical one
     * first. If the preferred one counts as empty, the other is used even if it is empty too.
     * showType other than 4 keeps one config chosen by OwnUtil.getAdOwnImage. showType 4 keeps all
     * configs sorted by ascending materialValue, so 30, 10, 20 becomes 10, 20, 30. An empty or
     * missing config gives an empty list, not null.
     */
    public List<AdOwnMaterialConfig> getAdOwnMaterialConfigList(AdPlacement.AdUnit.AdOwnData adOwnData, AdParam.Native nativeParam) {
        List<AdOwnMaterialConfig> adOwnMaterialConfigList = new ArrayList<>();
        String configList1;
        String configList2;
        if (nativeParam.isLandscape()) {
            configList1 = adOwnData.materialLandscapeConfig;
            configList2 = adOwnData.materialVerticalConfig;
        } else {
            configList1 = adOwnData.materialVerticalConfig;
            configList2 = adOwnData.materialLandscapeConfig;
        }
        // 判断横/竖
        String OwnMaterialConfigList = isEmptyMaterialConfig(configList1) ? configList2 : configList1;
        if (!TextUtils.isEmpty(OwnMaterialConfigList)) {
            AdOwnMaterialConfigList configList = JsonUtil.fromJson(OwnMaterialConfigList,
                    new TypeToken<AdOwnMaterialConfigList>() {
                    }.getType());
            if (configList != null && configList.list != null && !configList.list.isEmpty()) {
                if (adOwnData.showType != 4) {
                    //取一条配置数据，轮播
                    AdOwnMaterialConfig materialConfig =
                            OwnUtil.getAdOwnImage(adOwnData.showType, configList.list); // 取素材
                    if (materialConfig != null) {
                        adOwnMaterialConfigList.add(materialConfig);
                    }
                } else {
                    adOwnMaterialConfigList.addAll(configList.list);
                    //取所有配置素材，轮播
                    //根据权重值大小排序，权重由小到大
                    Collections.sort(adOwnMaterialConfigList, new Comparator<AdOwnMaterialConfig>() {
                        @Override
                        public int compare(AdOwnMaterialConfig o1,
                                           AdOwnMaterialConfig o2) {
                            return o1.materialValue - o2.materialValue;
                        }
                    });
                }
            }
        }
        return adOwnMaterialConfigList;
    }

    @Override
    public boolean isLoaded() {
        // Readiness needs the base check plus, for video and audio campaigns, a local file for
        // every stored material config. Image campaigns, and state cleared by destroyAd, skip the
        // file check.
        if (!isLoadedSuper()) {
            return false;
        }
        // 判断素材是否已经下载完成
        if (mAdOwnData != null && (mAdOwnMaterialConfigList != null)) {
            // 视频和音频素材
            if (mAdOwnData.materialType == 2 || mAdOwnData.materialType == 3) {
                boolean isVideo = mAdOwnData.materialType == 2;
                for (AdOwnMaterialConfig materialConfig : mAdOwnMaterialConfigList) {
                    // 素材未下载完成
                    String path = isVideo ? VideoUtil.getVideoDownloadPathOkHttp(mContext,
                            materialConfig.materialUrl) :
                            OwnUtil.getAudioDownloadPath(mContext, materialConfig.materialUrl);
                    // A recorded path is not enough: the file must still exist on disk. One
                    // missing file makes the whole ad not ready.
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        LogUtil.iP(getPlacementId(), "Core", () -> "OwnNativeHelper video/audio is not exists,path:" + path);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void load(Context context, AdParam.Native nativeParam, IAdListener.NativeListener nativeListener) {
        // The request callback is sent before any validation, and the listener is stored for the
        // renderer and base class to use.
        super.load(context, nativeParam, nativeListener);
        callbackRequest(nativeParam, nativeListener);
        mNativeListener = nativeListener;
        // An empty payload fails at once on the calling thread. All later steps run on a worker
        // thread.
        if (TextUtils.isEmpty(nativeParam.getOwnData())) {
            callbackRequestFail(nativeParam, nativeListener, Integer.MIN_VALUE, "ownData is " +
                    "empty");
            return;
        }
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdPlacement.AdUnit unit = JsonUtil.fromJson(nativeParam.getOwnData(),
                            new TypeToken<AdPlacement.AdUnit>() {
                            }.getType());
                    // Every failure in load uses Integer.MIN_VALUE as the code, except the
                    // unmet-native-element case.
                    if (unit == null) {
                        callbackRequestFail(nativeParam, nativeListener, Integer.MIN_VALUE, "adUnit is null");
                        return;
                    }
                    List<AdPlacement.AdUnit.AdOwnData> adOwnDataList =
                            unit.getFilterAdOwnDatatList();
                    if (adOwnDataList == null || adOwnDataList.isEmpty()) {
                        callbackRequestFail(nativeParam, nativeListener, Integer.MIN_VALUE,
                                "adOwnData list is empty");
                        return;
                    }

                    // Only campaigns under their limits are kept, unless none are, in which case
                    // the full list comes back.
                    List<AdPlacement.AdUnit.AdOwnData> availableList =
                            getAvailableData(context, adOwnDataList);
                    if (availableList == null || availableList.isEmpty()) {
                        callbackRequestFail(nativeParam, nativeListener, Integer.MIN_VALUE,
                                "adOwnData availableList is empty");
                        return;
                    }
                    // One campaign is drawn at random, weighted among the available ones.
                    WeightHelper<AdPlacement.AdUnit.AdOwnData> weightHelper = new WeightHelper<>();
                    AdPlacement.AdUnit.AdOwnData adOwnData = weightHelper.getRandomWithWeight(availableList);

                    // Stored before the beans are built, so isLoaded and the UI step below can
                    // read it. The campaign adID is also written onto the helper's ad unit.
                    mAdOwnData = adOwnData;
                    if (getAdUnit() != null) {
                        getAdUnit().adID = adOwnData.adID;
                    }
                    List<AdNativeBean> adList = getAdNativeBean(context, adOwnData, nativeParam,
                            nativeListener);

                    // Only the first bean is checked against the elements the request requires. On
                    // failure, the fail callback is posted to the UI thread and load stops without
                    // a load callback.
                    final List<String> meetNativeElementList = new ArrayList<>();
                    if (!adList.isEmpty() && !meetNativeElement(nativeParam, adList.get(0),
                            meetNativeElementList)) {
                        ThreadHelper.postUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callbackRequestFail(nativeParam, nativeListener,
                                        CoreErrorCode.nativeElementNotMeet,
                                        CoreErrorCode.getErrorMessage(CoreErrorCode.nativeElementNotMeet,
                                                CoreErrorCode.getErrorMessage(CoreErrorCode.nativeElementNotMeet,
                                                        StringUtil.objectToString(meetNativeElementList))));
                            }
                        });
                        LogUtil.eP(getPlacementId(), "Core", () -> nativeParam.getAdProviderType() + " " + nativeParam.getAdUnitId() + " "
                                + getClass().getSimpleName() + ": nativeElementNotMeet：" + adList.get(0));
                        return;
                    }
                    // Armed here and consumed by the next prepare. While set, it also lets a
                    // preloaded WebView release resources after an SSL continue.
                    mShouldStatisticsShow = true;
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On the UI thread, only OWN-provider beans with picType 4 and an
                            // OpenWeb invoke type get web handling. Every other bean passes
                            // straight to callbackNativeLoad.
                            if (AdProviderType.OWN == nativeParam.getAdProviderType() && adList != null &&
                                    !adList.isEmpty()) {
                                boolean isCheckWebViewEnable = isCheckWebViewEnabled(context);
                                for (AdNativeBean adNativeBean : adList) {
                                    if (adNativeBean == null) {
                                        continue;
                                    }
                                    AdNativeContentBean content = adNativeBean.getContent();
                                    if (content != null && content.getOwnPicType()
                                            == 4) {
                                        AdPlacement.AdUnit.AdOwnData ownData =
                                                (AdPlacement.AdUnit.AdOwnData) content.getObject();
                                        // Prefers the invoke type of the campaign held in
                                        // mAdOwnData. It falls back to the campaign object held by
                                        // the content when that field is null or has no invoke
                                        // type.
                                        String invokeTypeCode = mAdOwnData != null && mAdOwnData.invokeTypeCode != null ?
                                                mAdOwnData.invokeTypeCode : ownData.invokeTypeCode;
                                        if ("OpenWeb".equals(invokeTypeCode)) {
                                            // This return leaves the whole runnable, so
                                            // callbackNativeLoad is skipped and only the fail
                                            // callback is sent.
                                            if (!isCheckWebViewEnable) {
                                                LogUtil.e(() -> "OwnNativeHelper check webview is unavailable, callback fail");
                                                callbackRequestFail(nativeParam, nativeListener,
                                                        Integer.MIN_VALUE,
                                                        "OwnNativeHelper load: webview is unavailable");
                                                return;
                                            }

                                            ownData =
                                                    mAdOwnData != null && mAdOwnData.adConfig != null ? mAdOwnData : ownData;
                                            String adConfig = ownData.adConfig;
                                            String link = "";
                                            if (!TextUtils.isEmpty(adConfig)) {
                                                AdOwnOpenWeb adOwnOpenWeb = null;
                                                try {
                                                    adOwnOpenWeb =
                                                            JsonUtil.fromJson(adConfig,
                                                                    new TypeToken<AdOwnOpenWeb>() {
                                                                    }.getType());
                                                } catch (Exception e) {
                                                    LogUtil.e(() -> "OwnNativeHelper", e);
                                                }
                                                // A missing or unparsable adConfig leaves the link
                                                // empty. With the SDK WebView enabled and an empty
                                                // link, nothing is set on the content.
                                                link = adOwnOpenWeb != null ? adOwnOpenWeb.link : "";
                                                // With the SDK WebView enabled and a link present, a
                                                // WebView is built on the platform context and
                                                // attached to the content. Otherwise only the link
                                                // is stored.
                                                if (mParam != null && mParam.isSdkWebViewEnable()) {
                                                    if (!TextUtils.isEmpty(link)) {
                                                        WebView webView = new WebView(BBAdPlatform.getInstance()
                                                                .getContext());
                                                        WebSettings ws = webView.getSettings();
                                                        ws.setJavaScriptEnabled(true);         //支持js
                                                        ws.setUseWideViewPort(true);
                                                        ws.setLoadWithOverviewMode(true);
                                                        ws.setDomStorageEnabled(true);
                                                        ws.setUserAgentString(getWebViewUserAgent(BBAdPlatform.getInstance().getContext()));
                                                        // 设置媒体播放是否需要手势
                                                        ws.setMediaPlaybackRequiresUserGesture(false);
                                                        // 允许第三方cookie
                                                        CookieManager.getInstance()
                                                                .setAcceptThirdPartyCookies(webView, true);
                                                        // 不显示垂直滚动条和水平滚动条
                                                        webView.setVerticalScrollBarEnabled(false);
                                                        webView.setHorizontalScrollBarEnabled(false);
                                                        // The page is loaded now only when web preloading is
                                                        // enabled. Otherwise the WebView reaches the content
                                                        // unloaded, with its default client.
                                                        if (mParam != null && mParam.isPreLoadWeb()) {
                                                            webView.setWebViewClient(new WebViewClient() {
                                                                // Acts only while mShouldStatisticsShow is true,
                                                                // that is, between load and the next prepare. It
                                                                // drops the content's WebView reference and then
                                                                // destroys every tracked WebView, not just this one.
                                                                private void release() {
                                                                    if (mShouldStatisticsShow) {
                                                                        if (null !=
                                                                                content && null != content.getWebView()) {
                                                                            content.setWebView(null);
                                                                        }
                                                                        releaseWebResource();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onReceivedSslError(WebView view,
                                                                                               SslErrorHandler handler,
                                                                                               SslError error) {
                                                                    // Builds a message with one line for each SSL
                                                                    // problem flag present in the error, then posts a
                                                                    // dialog on the UI thread using mContext. Continue
                                                                    // proceeds, runs release and sets mHandlerProceed.
                                                                    // Cancel only cancels the request. Any exception
                                                                    // while building is caught and printed.
                                                                    try {
                                                                        StringBuilder sb = new StringBuilder();
                                                                        sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_content));
                                                                        sb.append("\n\n");
                                                                        if (error.hasError(SslError.SSL_UNTRUSTED)) {
                                                                            sb.append(" - ");
                                                                            sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_untrusted));
                                                                            sb.append("\n");
                                                                        }
                                                                        if (error.hasError(SslError.SSL_IDMISMATCH)) {
                                                                            sb.append(" - ");
                                                                            sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_idmismatch));
                                                                            sb.append("\n");
                                                                        }
                                                                        if (error.hasError(SslError.SSL_EXPIRED)) {
                                                                            sb.append(" - ");
                                                                            sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_expired));
                                                                            sb.append("\n");
                                                                        }
                                                                        if (error.hasError(SslError.SSL_NOTYETVALID)) {
                                                                            sb.append(" - ");
                                                                            sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_notyetvalid));
                                                                            sb.append("\n");
                                                                        }
                                                                        if (error.hasError(SslError.SSL_DATE_INVALID)) {
                                                                            sb.append(" - ");
                                                                            sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_date_invalid));
                                                                            sb.append("\n");
                                                                        }
                                                                        if (error.hasError(SslError.SSL_INVALID)) {
                                                                            sb.append(" - ");
                                                                            sb.append(getStrResource(R.string.ad_core_webview_ssl_error_dialog_type_invalid));
                                                                            sb.append("\n");
                                                                        }
                                                                        ThreadHelper.postUiThread(() -> {
                                                                            AlertDialog.Builder builder =
                                                                                    new AlertDialog.Builder(mContext);
                                                                            builder.setCancelable(true);
                                                                            builder.setIcon(android.R.drawable.ic_dialog_info);
                                                                            builder.setTitle(getStrResource(R.string.ad_core_webview_ssl_error_dialog_title));
                                                                            builder.setMessage(sb.toString());
                                                                            builder.setInverseBackgroundForced(true);
                                                                            builder.setPositiveButton(getStrResource(R.string.ad_core_webview_ssl_error_dialog_continue),
                                                                                    new DialogInterface.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(DialogInterface dialog,
                                                                                                            int which) {
                                                                                            dialog.dismiss();
                                                                                            handler.proceed();
                                                                                            // 释放资源
                                                                                            release();
                                                                                            mHandlerProceed = true;
                                                                                        }
                                                                                    });
                                                                            builder.setNegativeButton(getStrResource(R.string.ad_core_webview_ssl_error_dialog_cancel),
                                                                                    new DialogInterface.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(DialogInterface dialog,
                                                                                                            int which) {
                                                                                            dialog.dismiss();
                                                                                            handler.cancel();
                                                                                        }
                                                                                    });
                                                                            builder.create()
                                                                                    .show();
                                                                        });
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public boolean shouldOverrideUrlLoading(WebView view,
                                                                                                        WebResourceRequest request) {
                                                                    // Routing rules: a URL with no host is loaded by the
                                                                    // WebView, and a non-http(s) scheme goes to an
                                                                    // ACTION_VIEW intent and is always consumed. For
                                                                    // http(s), a target on the current page's host stays
                                                                    // in the WebView, and any other host opens in a
                                                                    // Custom Tab.
                                                                    if (request.getUrl()
                                                                            .getHost() == null) {
                                                                        return false;
                                                                    }
                                                                    if (!(request.getUrl()
                                                                            .getScheme()
                                                                            .equals("http") ||
                                                                            request.getUrl()
                                                                                    .getScheme()
                                                                                    .equals("https"))) {
                                                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                                                request.getUrl());
                                                                        try {
                                                                            // When no app handles the scheme, the failure is
                                                                            // logged and the request is still reported as
                                                                            // handled, so the WebView does not try to load it.
                                                                            context.startActivity(intent);
                                                                        } catch (ActivityNotFoundException e) {
                                                                            LogUtil.i(() -> "Failed to load URL with scheme:" + request.getUrl()
                                                                                    .getScheme());
                                                                        }
                                                                        return true;
                                                                    } else {
                                                                        String host;
                                                                        try {
                                                                            // Host of the page the WebView is showing. If that
                                                                            // URL cannot be parsed, the WebView loads the
                                                                            // request itself.
                                                                            host = new URI(view.getUrl()).toURL()
                                                                                    .getHost();
                                                                        } catch (URISyntaxException |
                                                                                 MalformedURLException e) {
                                                                            return false;
                                                                        }

                                                                        // A page on host A that links to host A keeps
                                                                        // loading in place. A link to host B opens a Custom
                                                                        // Tab and the WebView does not navigate.
                                                                        if (host.equals(request.getUrl()
                                                                                .getHost())) {
                                                                            return false;
                                                                        }

                                                                        try {
                                                                            new CustomTabsIntent.Builder().build()
                                                                                    .launchUrl(context,
                                                                                            request.getUrl());
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        return true;
                                                                    }
                                                                }
                                                            });
                                                            webView.loadUrl(link);
                                                        }
                                                        // The content receives the WebView whether or not
                                                        // loading has started. Adding it to the list lets
                                                        // releaseWebResource destroy it later.
                                                        content.setWebView(webView);
                                                        content.setWebLink(link);
                                                        if (webViewList == null) {
                                                            webViewList = new ArrayList<>();
                                                        }
                                                        webViewList.add(webView);
                                                    }
                                                } else {
                                                    // With the SDK WebView disabled, only the link is
                                                    // stored for the renderer and no WebView is created.
                                                    content.setWebLink(link);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached for every adList that passed the element check, including an
                            // empty one, which is also what the listener receives when no config
                            // produced a bean.
                            callbackNativeLoad(nativeParam, nativeListener, adList);
                        }
                    });
                } catch (Exception e) {
                    // Any exception on the worker thread becomes a request failure whose message
                    // carries the stack trace text. Exceptions inside the posted UI runnables are
                    // not caught here.
                    LogUtil.e(() -> "OwnNativeHelper load", e);
                    callbackRequestFail(nativeParam, nativeListener, Integer.MIN_VALUE,
                            "OwnNativeHelper load:" + StackTraceUtil.getString(e));
                }
            }
        });
    }

    @Override
    public void pause() {
        // Pauses this placement's video and audio players after the base pause.
        super.pause();
        VideoHelper.getDefault()
                .pause(getPlacementId());
        AudioHelper.getDefault()
                .pause(getPlacementId());
    }

    @Override
    public void prepare(Activity activity, AdParam.Native nativeParam, BaseNativeView baseNativeView,
                        ViewGroup parentView, AdNativeBean adNativeBean,
                        IBaseNativeViewListener baseNativeViewListener) {
        super.prepare(activity, nativeParam, baseNativeView, parentView, adNativeBean,
                baseNativeViewListener);
        // The renderer receives the current flag, which is then cleared, so only the first prepare
        // after a load gets true. The renderer also receives the shared view-to-bean map, the
        // placement id and this helper.
        mBaseNativeViewRender = new OwnNativeViewRender(nativeParam, mShouldStatisticsShow, mViewBeanMap);
        mShouldStatisticsShow = false;
        ((OwnNativeViewRender) mBaseNativeViewRender).setPlacementId(getPlacementId());
        ((OwnNativeViewRender) mBaseNativeViewRender).setOwnNativeHelper(this);
        ((OwnNativeViewRender) mBaseNativeViewRender).prepare(activity, baseNativeView,
                adNativeBean, parentView, baseNativeViewListener, mWrappedFormat);
    }

    /**
     * For each non-null tracked WebView, clears its cache and history, detaches it from any
     * parent, destroys it and removes it from the list. Null entries stay, and the list object is
     * kept for reuse.
     */
    public void releaseWebResource() {
        if (webViewList != null && !webViewList.isEmpty()) {
            Iterator<WebView> iterator = webViewList.iterator();
            while (iterator.hasNext()) {
                WebView webView = iterator.next();
                if (null != webView) {
                    webView.clearCache(true);
                    webView.clearHistory();
                    // The view is detached before destroy, so no parent keeps a reference to a
                    // destroyed WebView.
                    ViewGroup parent = (ViewGroup) webView.getParent();
                    if (parent != null) {
                        parent.removeView(webView);
                    }
                    webView.destroy();
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void resume() {
        // Restarts this placement's video and audio players after the base resume.
        super.resume();
        VideoHelper.getDefault()
                .start(getPlacementId());
        AudioHelper.getDefault()
                .start(getPlacementId());
    }

    /**
     * Mutes only the video player for this placement through the shared VideoHelper; the audio
     * player is left untouched.
     */
    public void setMute() {
        VideoHelper.getDefault()
                .setMute(getPlacementId());
    }
}

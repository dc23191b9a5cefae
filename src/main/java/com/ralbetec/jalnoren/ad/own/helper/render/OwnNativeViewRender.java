/*
 * Renders one self-served native ad into views supplied by a BaseNativeView and handles what its
 * clicks lead to. The prepare method shows or hides the logo. It then either loads a preloaded web
 * view or starts cached audio and video. It binds the click views, and finally reports the show. A
 * click passes through an optional parent-check dialog and records and reports the click.
 * clickAction then branches on the invoke type code to open a web page, an external app, a
 * download or market jump, a business deep link or a mini program. Static stat settings are filled
 * once by the first constructor. Each instance keeps the placement id, the OwnNativeHelper that is
 * paused and resumed around dialogs and jumps, and the caller's map from root views to beans,
 * which picks the active bean.
 */
package com.ralbetec.jalnoren.ad.own.helper.render;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.ad.apibase.BaseConfig;
import com.ralbetec.jalnoren.ad.apibase.interfaces.DownloadDialogInterface;
import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.DownloadUtil;
import com.ralbetec.jalnoren.ad.apibase.util.ImageBlurUtil;
import com.ralbetec.jalnoren.ad.apibase.util.PackageUtil;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoUtil;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdOpenProviderType;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseAdOpenParam;
import com.ralbetec.jalnoren.ad.core.BaseAdOpenProvider;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.ExtraConfig;
import com.ralbetec.jalnoren.ad.core.IAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.IOpenAppCallback;
import com.ralbetec.jalnoren.ad.core.MediaInterface;
import com.ralbetec.jalnoren.ad.core.OwnCallbackInfo;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.common.OnLimitClickHelper;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.AdOpenProviderLoader;
import com.ralbetec.jalnoren.ad.core.internal.IDownloadComplianceDialogView;
import com.ralbetec.jalnoren.ad.core.internal.render.BaseDownloadComplianceDialogRenderer;
import com.ralbetec.jalnoren.ad.core.internal.render.BaseNativeViewRender;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdFillOwnBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.limit.OwnAdLimitManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ApkUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.NetworkUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.own.R;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;
import com.ralbetec.jalnoren.ad.own.internal.OwnAdModel;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnApplet;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnBusiness;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnDownloadApp;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnOpenExternalApp;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnOpenWeb;
import com.ralbetec.jalnoren.ad.own.internal.bean.OwnBean;
import com.ralbetec.jalnoren.ad.own.internal.util.OwnUtil;
import com.ralbetec.jalnoren.bbmarket.BBMarketSDKManager;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述：流量主的原生渲染
 */
public class OwnNativeViewRender extends BaseNativeViewRender {

    /**
     * Gates both analytics methods, which return at once when it is false. It is assigned only in
     * initMap, so it keeps the platform's setting from the moment the first instance was built.
     */
    private static boolean mEnableOwnStat;
    /**
     * Recorder taken from the platform once in initMap. When it is null, the analytics methods
     * skip sending but still do their other work.
     */
    private static IAnalyticsEventRecorder mIAnalyticsEventRecorder;
    /**
     * Maps a numeric placement id to an analytics event id. initMap either replaces it with the
     * platform's map or fills in the built-in entries. A placement with no entry gets the event id
     * "ZK" followed by the id, so placement 300 gives "ZK300".
     */
    private static Map<Integer, String> mMap = new HashMap<>();
    /**
     * Page title passed to the host's common web view when the permissions link in the download
     * compliance dialog is tapped.
     */
    public static final String TITLE_PERMISSIONS = "应用权限";
    /**
     * Page title used the same way for the privacy link in the compliance dialog.
     */
    public static final String TITLE_PRIVACY = "隐私政策";
    /**
     * Native request parameters. They supply the placement id for the download dialog callbacks
     * and the limit counters, plus the audio, web view and background colour options.
     */
    private final AdParam.Native mParam;
    /**
     * Map handed in by the caller and kept as the same object, so other holders of it see the
     * changes. Its keys are weak references to root views. prepare keeps at most one entry per
     * root view, and the view-change notifier drops entries whose view has been collected.
     */
    private final Map<WeakReference<ViewGroup>, AdNativeBean> mViewBeanMap;
    /**
     * Whether show() records the show with OwnAdLimitManager for frequency limiting; fixed at
     * construction.
     */
    private final boolean mShouldCountShow;
    /**
     * Bean whose audio link is played. The first prepare sets it, and after that only the
     * view-change notifier switches it, to the bean mapped to the root that changed.
     */
    private AdNativeBean mActivatedAdNativeBean;
    /**
     * Helper paused while a dialog, deep link or mini program is in front and resumed when it
     * closes. Every use is null-checked, so without it those pause and resume steps are skipped.
     */
    private OwnNativeHelper mOwnNativeHelper;
    /**
     * Placement id as text. It is passed to the media helpers and the logs, and Integer.parseInt
     * is applied to it for host callbacks and analytics. The analytics and dialog paths fall back
     * to 0 when it does not parse.
     */
    private String mPlacementId;
    private IBaseNativeViewListener mBaseNativeViewListener;
    /**
     * Set by each prepare: true when the bean came with a web view. While true, an OpenWeb click
     * returns before any navigation and before the click callback.
     */
    private boolean preLoadWebViewSuccess;

    /**
     * The caller's map is stored by reference. Only the first instance created in the process runs
     * initMap, because hasInitMap is static, so later instances reuse the stat settings read then.
     */
    public OwnNativeViewRender(AdParam.Native param, boolean shouldCountShow, Map<WeakReference<ViewGroup>, AdNativeBean> viewBeanMap) {
        super(param);
        mParam = param;
        mViewBeanMap = viewBeanMap;
        mShouldCountShow = shouldCountShow;
        if (!hasInitMap) {
            hasInitMap = true;
            initMap();
        }
    }

    /**
     * Resolves the click target and dispatches on the invoke type code. The OpenWeb,
     * OpenExternalApp, Business and OpenProgram cases, and unknown codes, end in onClickCallback.
     * DownLoadApp and NoOperate return early, and DownLoadApp reports the click itself. Any
     * exception, such as a null type code in the switch or a failed parse, is caught and printed,
     * and then no click callback fires.
     */
    private void clickAction(Context context, AdPlacement.AdUnit.AdOwnData adData, OwnBean ownBean, Activity activity) {
        try {
            AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
            // Each field falls back separately. For example, an OwnBean with a null type code but
            // its own config takes the type from adData and the config from the OwnBean.
            String invokeTypeCode = ownBean != null && ownBean.invokeTypeCode != null ? ownBean.invokeTypeCode : adData.invokeTypeCode;
            String adConfig = ownBean != null && ownBean.adConfig != null ? ownBean.adConfig : adData.adConfig;

            // Without a config there is nothing to parse, so the click ends here without the click
            // callback.
            if (TextUtils.isEmpty(adConfig)) return;
            switch (invokeTypeCode) {
                case "OpenWeb":
                    // The web view was already loaded in place by prepare, so no extra page is
                    // opened and the listener is not told of the click.
                    if (preLoadWebViewSuccess) return;
                    AdOwnOpenWeb openWeb = JsonUtil.fromJson(adConfig, new TypeToken<AdOwnOpenWeb>() {
                    }.getType());
                    boolean openSysBrowerSuccess = false;
                    // Only when the system-browser flag is 1 is the link handed to
                    // PackageUtil.openApp. If that flag is off or the open fails, the host's
                    // in-app web view is used instead, provided a click callback exists.
                    if (openWeb.isSystemBrowser == 1) {
                        openSysBrowerSuccess = PackageUtil.openApp(context, openWeb.link);
                    }
                    if (!openSysBrowerSuccess && clickCallBack != null) {
                        OwnCallbackInfo info = new OwnCallbackInfo();
                        info.setPlacementId(mPlacementId);
                        info.setProvider(AdProviderType.OWN);
                        info.setAdID(String.valueOf(adData.adID));
                        info.setTitle(openWeb.title);
                        info.setUrl(openWeb.link);
                        info.setLandscape(openWeb.isLandscape == 1);
                        info.setShowTitle(openWeb.isShowTitle == 1);
                        info.setDotTag(adData.dotTag);
                        // The in-app H5 show time comes from the ad's selfConfigValue and is set
                        // only when that config parses to a bean.
                        AdFillOwnBean adFillOwnBean = OwnNativeHelper.getAdFillOwnBean(adData.selfConfigValue);
                        if (adFillOwnBean != null) {
                            info.setOwnH5ShowTime(adFillOwnBean.inAppH5ShowTime);
                        }
                        clickCallBack.toWebView(info);
                    }
                    break;
                case "OpenExternalApp":
                    AdOwnOpenExternalApp externalApp = JsonUtil.fromJson(adConfig, new TypeToken<AdOwnOpenExternalApp>() {
                    }.getType());
                    String title = externalApp.h5LinkTitle;
                    String url = externalApp.h5Link;
                    String deeplink = externalApp.deeplink;
                    // The open provider is used only for openType 0 when the key, the secret and
                    // the deeplink are all present. Every other case goes straight to openApp.
                    if (externalApp.openType == 0 && !TextUtils.isEmpty(externalApp.openAppKey) && !TextUtils.isEmpty(externalApp.openSecretKey) && !TextUtils.isEmpty(deeplink)) {
                        // The provider is chosen by the openApp type. When none loads, the same
                        // openApp fallback runs as in the else branch below.
                        BaseAdOpenProvider openProvider = AdOpenProviderLoader.loadAdProvider(context, AdOpenProviderType.getAdOpenProviderType(externalApp.openApp));
                        if (openProvider != null) {
                            openProvider.open(context, new BaseAdOpenParam(externalApp.openAppKey, externalApp.openSecretKey, deeplink, new IOpenAppCallback() {
                                @Override
                                public void onFailed() {
                                    if (clickCallBack != null) {
                                        OwnCallbackInfo info = new OwnCallbackInfo();
                                        info.setPlacementId(mPlacementId);
                                        info.setProvider(AdProviderType.OWN);
                                        info.setAdID(String.valueOf(adData.adID));
                                        info.setTitle(title);
                                        info.setUrl(url);
                                        info.setLandscape(false);
                                        info.setShowTitle(true);
                                        info.setDotTag(adData.dotTag);
                                        AdFillOwnBean adFillOwnBean = OwnNativeHelper.getAdFillOwnBean(adData.selfConfigValue);
                                        if (adFillOwnBean != null) {
                                            info.setOwnH5ShowTime(adFillOwnBean.inAppH5ShowTime);
                                        }
                                        clickCallBack.toWebView(info);
                                    }
                                }
                            }));
                        } else {
                            openApp(context, externalApp, adData.adID, title, url, adData.dotTag);
                        }
                    } else {
                        openApp(context, externalApp, adData.adID, title, url, adData.dotTag);
                    }
                    break;
                // The download path calls onClickCallback itself: at once for a launch or market
                // jump, and only on dialog confirm for a direct download. That is why it returns
                // here instead of breaking.
                case "DownLoadApp":
                    clickActionDownloadApp(context, activity, adConfig, adData, ownBean, clickCallBack);
                    return;
                case "Business":
                    AdOwnBusiness business = JsonUtil.fromJson(adConfig, new TypeToken<AdOwnBusiness>() {
                    }.getType());
                    if (clickCallBack != null) {
                        // A placement id that is not numeric makes Integer.parseInt throw here.
                        // The outer catch swallows it, so neither the business page nor the click
                        // callback happens.
                        clickCallBack.toAppBusiness(new AdConfig.DeepLinkBean(Integer.parseInt(mPlacementId), adData.adID, adData.title, business.deeplink, adData.dotTag), new AdConfig.IDeepLinkBack() {
                            @Override
                            public void onPause() {
                                if (mOwnNativeHelper != null) {
                                    mOwnNativeHelper.pause();
                                    mOwnNativeHelper.pauseNoDelivery();
                                }
                            }

                            @Override
                            public void onResume() {
                                if (mOwnNativeHelper != null) {
                                    mOwnNativeHelper.resume();
                                    mOwnNativeHelper.resumeNoDelivery();
                                }
                            }
                        });
                    }
                    break;
                case "OpenProgram":
                    AdOwnApplet adOwnApplet = JsonUtil.fromJson(adConfig, new TypeToken<AdOwnApplet>() {
                    }.getType());
                    // Both the parsed applet config and a host callback are needed. Without them
                    // the click callback still fires after the switch.
                    if (adOwnApplet != null && clickCallBack != null) {
                        OwnCallbackInfo info = new OwnCallbackInfo();
                        info.setPlacementId(mPlacementId);
                        info.setProvider(AdProviderType.OWN);
                        info.setAdID(String.valueOf(adData.adID));
                        info.setMiniprogramType(adOwnApplet.miniprogramType);
                        info.setMiniprogramID(adOwnApplet.miniprogramID);
                        info.setMiniprogramPath(adOwnApplet.miniprogramPath);
                        // Only cancel is handled. A mini program that opens leaves the helper
                        // running, with no pause.
                        clickCallBack.toApplet(info, new AdConfig.IToAppletCallBack() {
                            @Override
                            public void onCancel() {
                                if (mOwnNativeHelper != null) {
                                    //跳转取消。需要继续展示广告
                                    mOwnNativeHelper.resume();
                                    mOwnNativeHelper.resumeNoDelivery();
                                }
                            }
                        });
                    }
                    break;
                case "NoOperate":
                    // NoOperate only makes sure the helper is running. No navigation happens and
                    // no click callback is sent.
                    if (mOwnNativeHelper != null) {
                        mOwnNativeHelper.resume();
                        mOwnNativeHelper.resumeNoDelivery();
                    }
                    return;
                default:
                    break;
            }

            // Fires after OpenExternalApp even when the provider opens asynchronously and may
            // still fail later.
            onClickCallback(ownBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     *
     * <p>
     * 下载
     */
    private void clickActionDownloadApp(Context context, Activity activity, String adConfig, AdPlacement.AdUnit.AdOwnData adData, OwnBean ownBean, AdConfig.IApiClickCallBack clickCallBack) {
        // Parses the download config and decides between three outcomes: launch the installed app,
        // jump to a market, or download directly. The direct download goes through DownloadUtil,
        // optionally behind the compliance dialog.
        AdOwnDownloadApp downloadApp = JsonUtil.fromJson(adConfig, new TypeToken<AdOwnDownloadApp>() {
        }.getType());
        boolean isDirectDownload = downloadApp.isDirectDownload == 1;
        String marketKey = null;
        boolean emptyMarketKey = true;
        // When the config does not ask for a direct download, a market tag is looked up. An empty
        // tag turns the click into a direct download, and marketKey stays null in that case.
        if (!isDirectDownload) {
            marketKey = BBMarketSDKManager.get().getMarketTag("");
            emptyMarketKey = TextUtils.isEmpty(marketKey);
            isDirectDownload = emptyMarketKey;
        }
        String appKey = downloadApp.appKey;
        String link = downloadApp.link;
        // On a pad the pad key and link are used only when both are set. Either one missing keeps
        // the phone key and link.
        if (OwnUtil.isPad(context) && !TextUtils.isEmpty(downloadApp.padAppKey) && !TextUtils.isEmpty(downloadApp.padLink)) {
            appKey = downloadApp.padAppKey;
            link = downloadApp.padLink;
        }
        // The compliance renderer reads the activity through this reference only to choose the
        // context for the no-network toast. When the reference is cleared, the toast uses the
        // context instead.
        final WeakReference<Activity> activityWeak = new WeakReference<>(activity);
        final AdOwnDownloadApp finalOwnDownloadApp = downloadApp;

        // Sent before the branch below, so the click is tracked whether the app is launched, sent
        // to a market or downloaded.
        sendAnalyticsEventOnClick(context, downloadApp);
        // An installed app is launched and the click counts at once, with no download dialog.
        if (PackageUtil.checkPackage(context, appKey)) {
            //打开应用
            PackageUtil.launchApp(context, appKey);
            onClickCallback(ownBean);
        } else {
            //下载应用
            if (!isDirectDownload) {
                // Hands the market tag and package key to the market SDK, then counts the click
                // without waiting for the result.
                BBMarketSDKManager.get().jumpMarket(new JumpMarketData(marketKey, appKey));
                onClickCallback(ownBean);
            } else {
                IDownloadComplianceDialogView downloadComplianceDialogView = BBAdPlatform.getInstance().getAdConfig().getDownloadComplianceDialogView();
                // A compliance dialog already on screen means this is a repeated tap. It is
                // ignored, with no download and no click callback.
                if (downloadComplianceDialogView != null && downloadComplianceDialogView.isShowing()) {
                    LogUtil.eP(mPlacementId, () -> "连续多次点击触发二次确认框事件，忽略");
                    return;
                }

                DownloadUtil.IConfirming confirming = null;
                // Without a host dialog view, confirming stays null and the download below starts
                // with no compliance confirmation step.
                if (downloadComplianceDialogView == null) {
                    LogUtil.eP(mPlacementId, () -> "OwnNativeViewRender: 应用层没有实现 IDownloadComplianceDialogView 接口，无法显示下载六要素确认窗口。");
                } else {
                    // 接入直客下载弹框二次确认
                    confirming = (dialogContext, callbackBean, downloadDialogInterface, shouldConfirm) -> {
                        if (!callbackBean.isDownloadConfirm()) {
                            if (downloadDialogInterface != null) {
                                downloadDialogInterface.onConfirm();
                            }
                            return;
                        }
                        // 启动二次确认
                        IDownloadComplianceDialogView.AppComplianceInfo complianceInfo = new IDownloadComplianceDialogView.AppComplianceInfo(
                                finalOwnDownloadApp.appIcon,
                                finalOwnDownloadApp.appName,
                                finalOwnDownloadApp.appFunctionDesc,
                                finalOwnDownloadApp.appVersion,
                                finalOwnDownloadApp.appDeveloperName,
                                finalOwnDownloadApp.appPrivacyUrl,
                                finalOwnDownloadApp.appPermissionsUrl
                        );

                        BaseDownloadComplianceDialogRenderer renderer = new BaseDownloadComplianceDialogRenderer(complianceInfo) {
                            @Override
                            public void onActionClicked(View view) {
                                // With no network the dialog stays open and a toast is shown.
                                // Nothing is confirmed or cancelled.
                                if (!NetworkUtils.isNetActive()) {
                                    Activity activity = activityWeak.get();
                                    Context networkToastContext = activity != null ? activity : context;
                                    Toast.makeText(networkToastContext, "无网络", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                //按照输入的参数进行下载以及更新下载记录
                                DownloadUtil.downloading(context, callbackBean);
                                downloadDialogInterface.onConfirm();
                                downloadComplianceDialogView.closing();
                            }

                            @Override
                            public void onCloseClicked(View view) {
                                // Cancelling resumes the ad through onCancel below and closes the
                                // dialog without counting a click.
                                downloadDialogInterface.onCancel();
                                downloadComplianceDialogView.closing();
                            }

                            @Override
                            public void onPermissionsClicked(String url) {
                                toUrl(url, TITLE_PERMISSIONS);
                            }

                            @Override
                            public void onPrivacyClicked(String url) {
                                toUrl(url, TITLE_PRIVACY);
                            }

                            @Override
                            public void setImageByUrl(ImageView imageView, String url, int defaultIconId) {
                                if (imageView == null || url == null) return;
                                Glide.with(imageView.getContext().getApplicationContext())
                                        .load(url)
                                        .fallback(defaultIconId)
                                        .error(defaultIconId)
                                        .placeholder(defaultIconId)
                                        .into(imageView);
                            }

                            // Opens a permissions or privacy link in the host's common web view.
                            // The ad id sent is the base class's mAdUnitId, not the ad data's id.
                            // Landscape follows the current screen orientation.
                            private void toUrl(String url, String title) {
                                if (url == null) return;
                                AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                                if (clickCallBack != null) {
                                    OwnCallbackInfo info = new OwnCallbackInfo();
                                    info.setPlacementId(mPlacementId);
                                    info.setProvider(AdProviderType.OWN);
                                    info.setAdID(mAdUnitId);
                                    info.setTitle(title);
                                    info.setUrl(url);
                                    info.setLandscape(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                                    info.setShowTitle(true);
                                    AdFillOwnBean adFillOwnBean = OwnNativeHelper.getAdFillOwnBean(adData.selfConfigValue);
                                    if (adFillOwnBean != null) {
                                        info.setOwnH5ShowTime(adFillOwnBean.inAppH5ShowTime);
                                    }
                                    clickCallBack.toCommonWebView(info);
                                }
                            }
                        };
                        LogUtil.iP(mPlacementId, () -> "请求展示直客下载六要素二次确认框。");
                        // The renderer is prepared only once the host reports the dialog ready. On
                        // onFail only a log line is written, so the download interface gets
                        // neither confirm nor cancel on that path.
                        downloadComplianceDialogView.showing(activity, complianceInfo, new IDownloadComplianceDialogView.OnReadyListener() {
                            @Override
                            public void onReady() {
                                LogUtil.iP(mPlacementId, () -> "onReady 展示直客下载六要素二次确认框。");
                                renderer.prepare(downloadComplianceDialogView);
                            }

                            @Override
                            public void onFail() {
                                LogUtil.iP(mPlacementId, () -> "onFail 无法展示直客下载六要素二次确认框。");
                            }
                        });
                    };
                }

                // Download keyed by the package key, with a system notification and the
                // confirmation flag set. That flag makes the confirming lambda show the compliance
                // dialog.
                SystemDownloadBean downloadBean = new SystemDownloadBean();
                downloadBean.setUniqueId(appKey);
                downloadBean.setName(downloadApp.title);
                downloadBean.setUrl(link);
                downloadBean.setShowNotification(true);
                downloadBean.setDownloadConfirm(true);
                // Three dialog events. onShow pauses the ad and tells the host. onConfirm
                // registers the download receiver, resumes the ad, closes the host dialog and
                // counts the click. onCancel resumes the ad and closes the host dialog without a
                // click.
                DownloadUtil.startDownload(context, downloadBean, new DownloadDialogInterface() {
                    @Override
                    public void onShow() {
                        if (mOwnNativeHelper != null) {
                            mOwnNativeHelper.pause();
                            mOwnNativeHelper.pauseNoDelivery();
                        }
                        AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                        if (clickCallBack != null) {
                            int placementId = 0;
                            try {
                                // A placement id that does not parse is printed and reported to
                                // the host as 0.
                                placementId = Integer.parseInt(mParam.getPlacementId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            clickCallBack.showDownloadDialog(placementId);
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // Registers the download receiver before the click is reported.
                        // Confirmation is the point where the download actually proceeds.
                        BaseConfig.registerReceiver(context);
                        if (mOwnNativeHelper != null) {
                            mOwnNativeHelper.resume();
                            mOwnNativeHelper.resumeNoDelivery();
                        }
                        AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                        if (clickCallBack != null) {
                            int placementId = 0;
                            try {
                                placementId = Integer.parseInt(mParam.getPlacementId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            clickCallBack.closeDownloadDialog(placementId);
                        }

                        //点击回调
                        onClickCallback(ownBean);

                    }

                    @Override
                    public void onCancel() {
                        if (mOwnNativeHelper != null) {
                            mOwnNativeHelper.resume();
                            mOwnNativeHelper.resumeNoDelivery();
                        }
                        AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                        if (clickCallBack != null) {
                            int placementId = 0;
                            try {
                                placementId = Integer.parseInt(mParam.getPlacementId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            clickCallBack.closeDownloadDialog(placementId);
                        }
                    }
                }, false, confirming);
            }
        }
    }

    /**
     * 创建一张纯色背景 Bitmap
     *
     * @return Bitmap
     */
    private Bitmap createColorBitmap(int color, int width, int height) {
        // Fills a width by height ARGB_8888 bitmap with one colour. Bitmap.createBitmap throws
        // unless both sides are positive.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * 打开、安装、跳转渠道或下载
     */
    private String getActiveTypeString(Context context, String appKey, boolean isDownload, boolean isDirectDownload) {
        // Returns the label for the analytics parameter, and an empty label when there is no key.
        // Installed gives "打开". A finished download gives "安装". A market path gives "跳转渠道". A
        // direct download gives "下载". For example, an app that is not installed or downloaded, on
        // the market path and offline, first gets "跳转渠道" and then returns "" because that label
        // needs the network.
        if (TextUtils.isEmpty(appKey)) return "";
        String activeType;
        if (ApkUtil.isInstalled(appKey)) {
            activeType = "打开";
        } else if (isDownload) {
            activeType = "安装";
        } else if (!isDirectDownload) {
            activeType = "跳转渠道";
        } else {
            activeType = "下载";
        }
        if ((TextUtils.equals("跳转渠道", activeType) || TextUtils.equals("下载", activeType)) && !NetworkUtils.isNetActive()) {
            return "";
        }
        return activeType;
    }

    /**
     * Plays audio only from a file that is already cached. Nothing is downloaded here, so a
     * missing file, an empty link or disabled autoplay does nothing. The same checks apply when a
     * play-audio view is tapped.
     */
    private void handleAudio(Context context, String audioLink, MediaInterface mediaListener) {
        if (!TextUtils.isEmpty(audioLink) && mParam != null && !mParam.isDisableOwnAudioAutoPlay()) {
            String audioDownloadPath = OwnUtil.getAudioDownloadPath(context.getApplicationContext(), audioLink);
            if (!TextUtils.isEmpty(audioDownloadPath) && (new File(audioDownloadPath)).exists()) {
                AudioHelper.getDefault().init(context, mPlacementId, audioDownloadPath, mediaListener);
            }
        }
    }

    /**
     * Prepares video playback in videoLayout. A missing URL or layout hides the video in favour of
     * the images. Otherwise the video is shown, a TextureView replaces the layout's children, and
     * for a cached file the first frame sets the aspect ratio once the layout has a size. The
     * player is initialised whether or not the file is cached.
     */
    private void handleVideo(Context context, ViewGroup rootView, String materialUrl, List<View> clickViewList,
                             ViewGroup videoLayout, List<ImageView> imageViewList, boolean autoStart, MediaInterface mediaListener) {
        if (materialUrl == null || TextUtils.isEmpty(materialUrl) || videoLayout == null) {
            changeVideoAndImageVisible(imageViewList, videoLayout, clickViewList, false);
            return;
        }
        changeVideoAndImageVisible(imageViewList, videoLayout, clickViewList, true);
        // prepare passes mClickViewList here. With no click views of its own, the video layout
        // itself becomes clickable, because onClick runs after this.
        if (clickViewList.isEmpty()) {
            clickViewList.add(videoLayout);
        }

        final TextureView textureView = new TextureView(context);
        // Clears any TextureView left from an earlier prepare before the new one is added by
        // setVideoLayout.
        videoLayout.removeAllViews();
        String videoDownloadPath = VideoUtil.getVideoDownloadPathOkHttp(context.getApplicationContext(), materialUrl);
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(videoDownloadPath) && (new File(videoDownloadPath)).exists()) {
            if (videoLayout instanceof LinearLayout) {
                ((LinearLayout) videoLayout).setGravity(Gravity.CENTER);
            }
            try {
                // If the first frame cannot be read, the media listener gets an error and the
                // bitmap stays null. setVideoLayout then falls back to 16:9.
                bitmap = VideoUtil.getFrameAtFirstTime(videoDownloadPath);
            } catch (Exception e) {
                if (mediaListener != null) {
                    mediaListener.onError(CoreErrorCode.frameAtFirstTimeException, 0);
                }
            }
            // 等布局完成、宽高确定后再添加视频视图
            if (videoLayout.getViewTreeObserver() != null) {
                final Bitmap finalBitmap = bitmap;
                videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (videoLayout == null) return;
                        if (videoLayout.getViewTreeObserver() != null) {
                            videoLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // A zero size after layout gets one retry 200 ms later. If the size is
                        // still zero then, the TextureView is never added, but the player was
                        // still initialised.
                        if (videoLayout.getHeight() == 0 || videoLayout.getWidth() == 0) {
                            LogUtil.iP(mPlacementId, () -> "handleVideo after onGlobalLayout videoLayout height:" + videoLayout.getHeight() + ",width:" + videoLayout.getWidth());
                            ThreadHelper.postUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoLayout == null) return;
                                    if (videoLayout.getHeight() == 0 || videoLayout.getWidth() == 0) {
                                        LogUtil.iP(mPlacementId, () -> "handleVideo after postUiThread videoLayout height:" + videoLayout.getHeight() + ",width:" + videoLayout.getWidth());
                                        return;
                                    }
                                    setVideoLayout(finalBitmap, videoLayout, textureView);
                                }
                            }, 200);
                            return;
                        }
                        setVideoLayout(finalBitmap, videoLayout, textureView);
                    }
                });
            }
        }

        VideoHelper.getDefault().init(context, mPlacementId, autoStart, textureView, materialUrl, videoDownloadPath, mediaListener, false);
    }

    /**
     * Static guard making initMap run only for the first instance created in the process.
     */
    private static boolean hasInitMap;

    //统计注册
    private static void initMap() {
        mEnableOwnStat = BBAdPlatform.getInstance().getAdConfig().isEnableOwnStat();
        mIAnalyticsEventRecorder = BBAdPlatform.getInstance().getAnalyticsEventRecorder();
        Map<Integer, String> statMap = BBAdPlatform.getInstance().getAdConfig().getOwnStatMap();
        if (statMap != null) {
            mMap = statMap;
        } else {
            mMap.put(1, "ZK002");
            mMap.put(2, "ZK004");
            mMap.put(4, "ZK006");
            mMap.put(5, "ZK012");
            mMap.put(10, "ZK009");
            mMap.put(16, "ZK005");
            mMap.put(17, "ZK001");
            mMap.put(27, "ZK003");
            mMap.put(24, "ZK007");
            mMap.put(28, "ZK008");
            mMap.put(47, "ZK010");
            mMap.put(67, "ZK013");
            mMap.put(71, "ZK011");
            mMap.put(72, "ZK014");
            mMap.put(73, "ZK015");
            mMap.put(90, "ZK016");
            mMap.put(23, "ZK017");
        }
    }

    /**
     * Order: record the click for the frequency limit, report the click URL, then act. The click
     * is counted and reported even if the action below fails.
     */
    private void onAdClick(Context context, AdPlacement.AdUnit.AdOwnData adData, OwnBean ownBean, Activity activity) {
        OwnAdLimitManager.getInstance().saveOwnAdClick(context, mParam.getPlacementId(), adData.adID);
        if (!TextUtils.isEmpty(adData.clickUrl)) {
            reportClick(context, adData.clickUrl);
        }
        clickAction(context, adData, ownBean, activity);
    }

    /**
     * 设置点击事件
     */
    private void onClick(Context context, AdPlacement.AdUnit.AdOwnData adData, OwnBean ownBean, Activity activity) {
        // Nothing is bound when prepare collected no click views.
        if (mClickViewList != null && !mClickViewList.isEmpty()) {
            for (View v : mClickViewList) {
                if (v != null) {
                    // Each prepare binds the views in mClickViewList, which holds only this
                    // call's views, to this call's ad data. Every click pauses the video first.
                    v.setOnClickListener(new OnLimitClickHelper(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VideoHelper.getDefault().pause(mPlacementId);
                            AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                            String invokeTypeCode = ownBean != null && ownBean.invokeTypeCode != null ? ownBean.invokeTypeCode : adData.invokeTypeCode;
                            // NoOperate clicks never show the parent check, even when the ad asks
                            // for it.
                            boolean b = "NoOperate".equals(invokeTypeCode);
                            boolean isShowParentCheck = adData.isShowCheck == 1;
                            // The parent check is shown when the ad's flag is 1, or for download
                            // ads when the host opts in through userActivateParentCheck. Either
                            // way a host callback must exist.
                            if (!isShowParentCheck && "DownLoadApp".equals(invokeTypeCode) && clickCallBack != null) {
                                if (clickCallBack.userActivateParentCheck()) {
                                    isShowParentCheck = true;
                                }
                            }
                            if (isShowParentCheck && clickCallBack != null && !b) {
                                if (mOwnNativeHelper != null) {
                                    mOwnNativeHelper.pause();
                                    mOwnNativeHelper.pauseNoDelivery();
                                }
                                // The ad pauses while the check is open. Dismiss and cancel
                                // restart the video and resume without a click. Confirm resumes
                                // unless cancel is true and then always goes on to onAdClick.
                                clickCallBack.showParentCheck(Integer.parseInt(mPlacementId), adData.adID,
                                        new AdConfig.IDialogCallBack() {
                                            @Override
                                            public void onDismiss() {
                                                VideoHelper.getDefault().start(mPlacementId);
                                                if (mOwnNativeHelper != null) {
                                                    mOwnNativeHelper.resume();
                                                    mOwnNativeHelper.resumeNoDelivery();
                                                }
                                            }

                                            @Override
                                            public void onConfirm(boolean cancel) {
                                                if (!cancel && mOwnNativeHelper != null) {
                                                    mOwnNativeHelper.resume();
                                                    mOwnNativeHelper.resumeNoDelivery();
                                                }
                                                onAdClick(context, adData, ownBean, activity);
                                            }

                                            @Override
                                            public void onCancel() {
                                                VideoHelper.getDefault().start(mPlacementId);
                                                if (mOwnNativeHelper != null) {
                                                    mOwnNativeHelper.resume();
                                                    mOwnNativeHelper.resumeNoDelivery();
                                                }
                                            }
                                        });
                            } else {
                                onAdClick(context, adData, ownBean, activity);
                            }
                        }
                    }));
                }
            }
        }
    }

    /**
     * 点击回调
     */
    private void onClickCallback(OwnBean ownBean) {
        if (mBaseNativeViewListener != null) {
            mBaseNativeViewListener.onAdClick();
        }

    }

    /**
     * 打开app或者打开app失败则跳到原生的webview
     */
    private void openApp(Context context, AdOwnOpenExternalApp externalApp, int adId, String title, String url, String dotTag) {
        String deeplink = "";
        if (PackageUtil.checkPackage(context, externalApp.appKey) && !TextUtils.isEmpty(externalApp.deeplink)) {
            deeplink = externalApp.deeplink;
        } else {
            if (PackageUtil.checkPackage(context, externalApp.padAppKey) && !TextUtils.isEmpty(externalApp.padDeeplink)) {
                deeplink = externalApp.padDeeplink;
            } else {
                AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                if (clickCallBack != null) {
                    OwnCallbackInfo info = new OwnCallbackInfo();
                    info.setPlacementId(mPlacementId);
                    info.setProvider(AdProviderType.OWN);
                    info.setAdID(String.valueOf(adId));
                    info.setTitle(title);
                    info.setUrl(url);
                    info.setLandscape(false);
                    info.setShowTitle(true);
                    info.setDotTag(dotTag);
                    clickCallBack.toWebView(info);
                }
                return;
            }
        }
        PackageUtil.openApp(context, deeplink);
    }

    /**
     * 点击流量主广告
     *
     * @param context context
     * @param url     url
     */
    public static void reportClick(final Context context, final String url) {
        try {
            if (url == null || url.isEmpty()) return;

            String replaceUrl = OwnUtil.getOwnAdUrl(context, url);

            new OwnAdModel().getOwnAdClick(replaceUrl)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示流量主广告
     *
     * @param context context
     * @param url     url
     */
    public static void reportShow(final Context context, final String url) {
        try {
            if (url == null || url.isEmpty()) return;

            String replaceUrl = OwnUtil.getOwnAdUrl(context, url);

            new OwnAdModel().getOwnAdView(replaceUrl)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            e.printStackTrace();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自有广告点击埋点统计
     */
    private void sendAnalyticsEventOnClick(Context context, AdOwnDownloadApp downloadApp) {
        if (!mEnableOwnStat) return;
        try {
            String appKey = downloadApp.appKey;
            String link = downloadApp.link;
            if (OwnUtil.isPad(context) && !TextUtils.isEmpty(downloadApp.padAppKey) && !TextUtils.isEmpty(downloadApp.padLink)) {
                appKey = downloadApp.padAppKey;
                link = downloadApp.padLink;
            }
            if (downloadApp.isSelfProduct == 1 && !TextUtils.isEmpty(appKey)) {
                int placementId = 0;
                try {
                    placementId = Integer.parseInt(mPlacementId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mIAnalyticsEventRecorder != null) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    //手动查询一下下载状态
                    SystemDownloadBean downloadBean = new SystemDownloadBean();
                    downloadBean.setUniqueId(appKey);
                    downloadBean.setName(downloadApp.title);
                    downloadBean.setUrl(link);
                    downloadBean.setShowNotification(true);
                    AdDownloadBean adDownloadBean = DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAdDownloadBean(downloadBean.getType(), downloadBean.getUniqueId(), downloadBean.getUrl());
                    // Counts as downloaded only when a record exists, the system DownloadManager
                    // reports STATUS_SUCCESSFUL, and the file at the recorded path is still
                    // present.
                    boolean isDownload = adDownloadBean != null
                            && DownloadUtil.queryDownloadState(context, adDownloadBean.downloadId) == DownloadManager.STATUS_SUCCESSFUL
                            && new File(adDownloadBean.path).exists();
                    paramsMap.put(appKey, getActiveTypeString(context, appKey, isDownload, downloadApp.isDirectDownload == 1));

                    String eventId = mMap.get(placementId);
                    if (eventId == null) {
                        eventId = "ZK" + placementId;
                    }
                    mIAnalyticsEventRecorder.startTrack(eventId, paramsMap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自有广告展示埋点统计
     */
    private void sendAnalyticsEventOnShow(Context context, AdPlacement.AdUnit.AdOwnData adData, OwnBean ownBean) {
        if (!mEnableOwnStat) return;
        try {
            String invokeTypeCode = ownBean != null && ownBean.invokeTypeCode != null ? ownBean.invokeTypeCode : adData.invokeTypeCode;
            String adConfig = ownBean != null && ownBean.adConfig != null ? ownBean.adConfig : adData.adConfig;
            if ("DownLoadApp".equals(invokeTypeCode) && !TextUtils.isEmpty(adConfig)) {
                AdOwnDownloadApp downloadApp = JsonUtil.fromJson(adConfig, new TypeToken<AdOwnDownloadApp>() {
                }.getType());
                String appKey = downloadApp.appKey;
                if (OwnUtil.isPad(context) && !TextUtils.isEmpty(downloadApp.padAppKey)) {
                    appKey = downloadApp.padAppKey;
                }
                if (downloadApp.isSelfProduct == 1 && !TextUtils.isEmpty(appKey)) {
                    int placementId = 0;
                    try {
                        placementId = Integer.parseInt(mPlacementId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mIAnalyticsEventRecorder != null) {
                        String eventId = mMap.get(placementId);
                        if (eventId == null) {
                            eventId = "ZK" + placementId;
                        }
                        // The ad id is sent as text next to the event id and the package key.
                        mIAnalyticsEventRecorder.recordEvent(eventId, "" + adData.adID, appKey);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the TextureView sized to the frame's ratio and then paints the layout background. A
     * 1280x720 frame gives 1.78, and a missing or zero-sized frame gives 16:9. When the parent is
     * not a Relative, Frame or LinearLayout, the params are null and no TextureView is added. The
     * background is a blurred frame made off the UI thread, or a solid colour on low-performance
     * devices or when blur is disabled.
     */
    private void setVideoLayout(final Bitmap finalBitmap, final ViewGroup videoLayout, TextureView textureView) {
        try {
            float ratio = finalBitmap == null || finalBitmap.getWidth() == 0 || finalBitmap.getHeight() == 0 ? 16f / 9f
                    : finalBitmap.getWidth() * 1f / finalBitmap.getHeight();
            ViewGroup.LayoutParams params = setWidthAndHeight(videoLayout, ratio);
            if (params != null) {
                LogUtil.iP(mPlacementId, () -> "handleVideo addView params:" + params.toString());
                videoLayout.addView(textureView, params);
            } else {
                LogUtil.iP(mPlacementId, () -> "handleVideo params is null");
            }
            if (!ExtraConfig.Own.disableBlurImageBackgroud) {
                ThreadHelper.postWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        // The size is read on the worker thread, and a layout with no size yet
                        // gets no background.
                        if (videoLayout.getWidth() > 0 && videoLayout.getHeight() > 0) {
                            try {
                                final Bitmap finalBlurBitmap;
                                if (BBAdPlatform.getInstance().getAdConfig().isLowPerformanceDevice()) {
                                    int ownBackgroundColor = mParam != null ? mParam.getOwnBackgroundColor() : Color.BLACK;
                                    finalBlurBitmap = createColorBitmap(ownBackgroundColor, videoLayout.getWidth(), videoLayout.getHeight());
                                } else {
                                    // Without a first frame there is nothing to blur, so the
                                    // background is left unchanged.
                                    finalBlurBitmap = finalBitmap != null ? ImageBlurUtil.blurBitmap(finalBitmap, videoLayout.getWidth(), videoLayout.getHeight()) : null;
                                }
                                if (videoLayout == null || finalBlurBitmap == null) return;
                                ThreadHelper.postUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (videoLayout != null && finalBlurBitmap != null) {
                                            videoLayout.setBackground(new BitmapDrawable(BBAdPlatform.getInstance().getContext().getResources(), finalBlurBitmap));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // With blur disabled, the solid bitmap is built at once on the calling thread at
                // the layout's current size, and only setting it is posted to the UI thread.
                int ownBackgroundColor = mParam != null ? mParam.getOwnBackgroundColor() : Color.BLACK;
                final Bitmap finalBlurBitmap = createColorBitmap(ownBackgroundColor, videoLayout.getWidth(), videoLayout.getHeight());
                if (finalBlurBitmap == null) return;
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (videoLayout != null && finalBlurBitmap != null) {
                            videoLayout.setBackground(new BitmapDrawable(BBAdPlatform.getInstance().getContext().getResources(), finalBlurBitmap));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order: analytics, then the listener's onAdShow, then the impression URL, then, when enabled,
     * the show count toward the frequency limit.
     */
    private void show(IBaseNativeViewListener listener, Context context, AdPlacement.AdUnit.AdOwnData adData, OwnBean ownBean) {
        //数据逻辑埋点
        sendAnalyticsEventOnShow(context, adData, ownBean);
        if (listener != null) {
            listener.onAdShow();
        }
        if (!TextUtils.isEmpty(adData.viewUrl)) {
            reportShow(context, adData.viewUrl);
        }
        if (mShouldCountShow) {
            OwnAdLimitManager.getInstance().saveOwnAdShow(context, mParam.getPlacementId(), adData.adID);
        }
    }

    @Override
    public int getLogoRes() {
        return R.drawable.ad_own_ad_logo;
    }

    /**
     * Hides the video and image views, then removes from the click list every view that is no
     * longer VISIBLE, including the ones just hidden. For example, a list of image and title keeps
     * only the title, so onClick binds only visible views.
     */
    public void goneVideoAndImageVisible(List<ImageView> imageViews, final ViewGroup videoLayout, List<View> clickViewList) {
        if (videoLayout != null) {
            videoLayout.setVisibility(View.GONE);
        }
        if (imageViews != null && !imageViews.isEmpty()) {
            for (ImageView img : imageViews) {
                if (img != null) {
                    img.setVisibility(View.GONE);
                }
            }
        }
        if (clickViewList != null) {
            List<View> removeViews = new ArrayList<>();
            for (View view : clickViewList) {
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    removeViews.add(view);
                }
            }
            LogUtil.eP(mPlacementId, () -> "BaseNativeViewRender changeVideoAndImageVisible remove " + removeViews.size() + " views which are not VISIBLE.");
            clickViewList.removeAll(removeViews);
        }
    }

    @Override
    public void pause() {
        super.pause();
        AudioHelper.getDefault().pause(mPlacementId);
    }

    @Override
    public void prepare(Activity activity, BaseNativeView baseNativeView, AdNativeBean adNativeBean, ViewGroup rootView, IBaseNativeViewListener listener, int nativeType) {
        try {
            if (checkNull(activity, baseNativeView, adNativeBean, rootView, listener)) {
                return;
            }
            // Views of an earlier prepare keep their own listeners and are not rebound to this ad.
            mClickViewList.clear();
            super.prepare(activity, baseNativeView, adNativeBean, rootView, listener, nativeType);
            // Only the first prepare on this instance sets the active bean. Later prepares leave
            // it to the view-change notifier.
            if (mActivatedAdNativeBean == null) {
                mActivatedAdNativeBean = adNativeBean;
            }
            // Drops every existing key that points at this same root, compared by identity, so the
            // put below leaves one entry per root view.
            Iterator<WeakReference<ViewGroup>> keyIterator = mViewBeanMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                WeakReference<ViewGroup> key = keyIterator.next();
                if (key != null && key.get() == rootView) {
                    keyIterator.remove();
                }
            }
            mViewBeanMap.put(new WeakReference<>(rootView), adNativeBean);

            Context context;
            // The platform context is preferred so that resources and file paths do not depend on
            // the root view's activity.
            if (BBAdPlatform.getInstance().getContext() != null) {
                context = BBAdPlatform.getInstance().getContext();
            } else {
                context = rootView.getContext();
            }
            mBaseNativeViewListener = getNativeViewCallback(listener);

            AdNativeContentBean content = adNativeBean.getContent();
            baseNativeView.getRootView();

            int mode = adNativeBean.getMode();
            ViewGroup videoLayout = baseNativeView.getVideoLayout();
            List<View> playAudioViewList = baseNativeView.getPlayAudioViewList();
            List<ImageView> imageViewList = baseNativeView.getImageViewList();
            ImageView logoView = baseNativeView.getLogoView();
            List<View> clickViewList = baseNativeView.getToLandingPageClickViewList();

            // Both casts must match, or the ClassCastException reaches the catch below and is
            // reported as a render failure.
            final AdPlacement.AdUnit.AdOwnData adData = (AdPlacement.AdUnit.AdOwnData) content.getObject();
            OwnBean ownBean = (OwnBean) content.getOwnBean();
            if (clickViewList != null && !clickViewList.isEmpty()) {
                // Only this call's click views are kept: the list was cleared before super.prepare.
                mClickViewList.addAll(clickViewList);
            }

            View replayView = baseNativeView.getReplayView();
            if (replayView != null) {
                // The replay view restarts the shared video helper, not a specific placement.
                replayView.setOnClickListener(new OnLimitClickHelper(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoHelper.getDefault().reStart();
                    }
                }));
            }
            MediaInterface mediaListener = baseNativeView.getMediaInterface();
            //获取logo图片
            int logoRes = 0;
            // The view's own logo wins. getLogoRes here always returns a drawable, so a logo is
            // set whenever a logo view exists and isShowMark is 1, and otherwise the logo view is
            // hidden.
            if (baseNativeView.getLogoRes() != 0) {
                logoRes = baseNativeView.getLogoRes();
            } else if (getLogoRes() != 0) {
                logoRes = getLogoRes();
            }
            if (logoRes != 0) {
                Drawable logo = context.getResources().getDrawable(logoRes);
                if (logoView != null) {
                    if (adData.isShowMark == 1) {
                        logoView.setImageDrawable(logo);
                        logoView.setVisibility(View.VISIBLE);
                    } else {
                        logoView.setVisibility(View.GONE);
                    }
                }
            }

            // When a root changes, walks the map. It drops entries whose view was collected or
            // whose bean is null, and makes the bean mapped to that root the active one, whose
            // audio link is then played on the next play tap.
            baseNativeView.setViewChangeNotifier((ViewGroup root) -> {
                Iterator<Map.Entry<WeakReference<ViewGroup>, AdNativeBean>> iterator = mViewBeanMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<WeakReference<ViewGroup>, AdNativeBean> entry = iterator.next();
                    WeakReference<ViewGroup> key = entry.getKey();
                    AdNativeBean value = entry.getValue();
                    if (key == null || key.get() == null || value == null) {
                        iterator.remove();
                        continue;
                    }
                    if (key.get() == root) {
                        if (value != mActivatedAdNativeBean) {
                            mActivatedAdNativeBean = value;
                        }
                        break;
                    }
                }
            });

            WebView webView = adNativeBean.getContent().getWebView();
            if (webView != null) {
                // Marks the web view as loaded for clickAction before deciding whether to start
                // loading here.
                preLoadWebViewSuccess = true;
                if (mParam != null && mParam.isSdkWebViewEnable() && !mParam.isPreLoadWeb()) {
                    // Loads the link of this call's bean, which owns the web view.
                    webView.loadUrl(adNativeBean.getContent().getWebLink());
                }
                // Hides the video and images and drops the hidden views from the click list, so
                // only visible views stay clickable.
                goneVideoAndImageVisible(imageViewList, videoLayout, mClickViewList);
            } else {
                preLoadWebViewSuccess = false;
                // The audio comes from the active bean, which after the first prepare can be a
                // different bean from the one being prepared now.
                handleAudio(context, mActivatedAdNativeBean.getContent().getAudioLink(), mediaListener);
                if (playAudioViewList != null) {
                    for (View playAudioView : playAudioViewList) {
                        if (playAudioView != null) {
                            playAudioView.setOnClickListener(new OnLimitClickHelper(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    handleAudio(context, mActivatedAdNativeBean.getContent().getAudioLink(), mediaListener);
                                }
                            }));
                        }
                    }
                }

                // Video is handled only for mode 4 with a video layout. The call can add the video
                // layout to mClickViewList before the listeners are bound.
                if (mode == 4 && videoLayout != null) {
                    handleVideo(context, rootView, adNativeBean.getContent().getMaterialUrl(), mClickViewList,
                            videoLayout, imageViewList, true, mediaListener);
                }
            }
            // Listeners are bound before the show is reported, so a click during onAdShow already
            // reaches onAdClick.
            onClick(context, adData, ownBean, activity);
            show(mBaseNativeViewListener, context, adData, ownBean);
        } catch (Exception e) {
            // Any failure is logged and reported to the listener as a render failure carrying the
            // stack trace as text.
            LogUtil.e(() -> "OwnNativeViewRender prepare", e);
            if (listener != null) {
                listener.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException,
                        StackTraceUtil.getString(e)));
            }
        }
    }

    /**
     * 恢复
     */
    @Override
    public void resume() {
        // Resumes the base and restarts this placement's audio. If a download dialog is still
        // showing, the helper is paused again so that resuming does not rotate the ad under the
        // dialog.
        super.resume();
        AudioHelper.getDefault().start(mPlacementId);
        if (DownloadUtil.isDialogShowing()) {
            if (mOwnNativeHelper != null) {
                mOwnNativeHelper.pause();
                mOwnNativeHelper.pauseNoDelivery();
            }
        }
    }

    public void setOwnNativeHelper(OwnNativeHelper ownNativeHelper) {
        // Helper used for every pause and resume in this class; until it is set, those steps are
        // skipped.
        mOwnNativeHelper = ownNativeHelper;
    }

    public void setPlacementId(String placementId) {
        // Set before prepare and before clicks, since the analytics and host callbacks parse it.
        mPlacementId = placementId;
    }

    /**
     * Match-parent params centred in the parent, for RelativeLayout, FrameLayout and LinearLayout
     * only. Any other parent type gives null, which setVideoLayout treats as "do not add the
     * view".
     */
    public ViewGroup.LayoutParams setWidthAndHeight(ViewGroup parent) {
        ViewGroup.LayoutParams params = null;
        if (parent instanceof RelativeLayout) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
        } else if (parent instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
        }
        return params;
    }

    /**
     * Fits the video box to the frame's aspect ratio (width / height) inside the parent's current
     * size. In landscape one side is shrunk. For example, a 1920x600 parent with ratio 16/9 gives
     * 3.2 > 1.78, so width becomes 600 * 1.78 = 1066 and height stays 600. In portrait the
     * same width / height comparison is made. For example, a 1080x2000 parent gives 0.54 <
     * 1.78, so height becomes 1080 / 1.78 = 607 and width stays 1080. Within this class it is
     * reached only after the parent's width and height were checked to be non-zero.
     */
    public ViewGroup.LayoutParams setWidthAndHeight(ViewGroup parent, float ratio) {
        ViewGroup.LayoutParams params = setWidthAndHeight(parent);
        if (params != null) {
            int playerWidth = parent.getWidth();
            int playerHeight = parent.getHeight();
            // The platform context supplies the orientation when set, otherwise the parent's own
            // context.
            final Context context = BBAdPlatform.getInstance().getContext() != null ? BBAdPlatform.getInstance().getContext() : parent.getContext();
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                if (playerWidth * 1d / playerHeight > ratio) {
                    playerWidth = (int) (playerHeight * 1f * ratio);
                } else {
                    playerHeight = (int) (playerWidth * 1f / ratio);
                }
            } else {
                //横屏
                if (playerWidth * 1.0 / playerHeight > ratio) {
                    playerWidth = (int) (playerHeight * 1f * ratio);
                } else {
                    playerHeight = (int) (playerWidth * 1f / ratio);
                }
            }
            int finalHeight = playerHeight;
            int finalWidth = playerWidth;
            LogUtil.iP(mPlacementId, () -> "handleVideo setWidthAndHeight width:" + finalWidth + ",height:" + finalHeight);
            // The int casts above truncate, so the box can be up to one pixel smaller than the
            // exact ratio.
            params.width = playerWidth;
            params.height = playerHeight;
        }
        return params;
    }
}

/*
 * Connects the ad platform's self-media channel to the WMRCoreManager recommendation SDK. init
 * builds a WMRConfig from the platform AdConfig, attaches adapters that route the SDK's analytics
 * and host queries back to that AdConfig, and starts the SDK; the provider is marked initialised
 * only if nothing throws. getHelperClass chooses the helper class for a placement from its
 * parameter type and hybrid type. clickApp, exposureApp, exit, intoBackground and the request-list
 * setters forward to the SDK singleton, and the request-list setters also maintain the hasRequest
 * flag that isHasRequest reports. Most methods first offer the call to PatchProxy and, when it
 * reports the call as supported, return its result instead of running their own body.
 */
package com.ralbetec.jalnoren.ad.wemedia;

import android.app.Activity;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseAdProvider;
import com.ralbetec.jalnoren.ad.core.IWeMediaProvider;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.bean.GlobalParam;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.wemedia.helper.WeMediaNativeHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.hybrid.WeMediaBannerHybridNativeHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.hybrid.WeMediaInterstitialHybridNativeHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.hybrid.WeMediaSplashHybridNativeHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.hybrid.WeMediaVideoPatchHybridNativeHelper;
import com.ralbetec.jalnoren.ad.wemedia.util.WeMediaUtil;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IAnalyticsInterface;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRExitListener;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.List;
import java.util.Map;

/**
 * 自媒体具体业务实现类；
 */
public class WeMediaProvider extends BaseAdProvider implements IWeMediaProvider {

    /**
     * Patch hook read by each PatchProxy.proxy call in this class. Each anonymous class below
     * declares its own field of the same name, so a patch for this class does not reach the inner
     * callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 标签：是否有请求的位置；
     */
    private boolean hasRequest;

    // SDK版本不低于该值时才支持设置是否允许使用已安装应用列表
    private final static String SUPPORT_INSTALL_LIST_PERMISSION_VERSION = "1.5.0";

    // SDK版本不低于该值时才支持禁用个性化数据
    private final static String SUPPORT_PERSONAL_DATA_DISABLING_VERSION = "1.8.0";

    /**
     * Parses the JSON click payload into a RecommendsBean, wraps it in a RecommendsData that
     * carries a fresh RecommendsCallbackImpl, and asks the SDK to handle the click. The host sees
     * each action state and decides whether the SDK proceeds.
     */
    @Override
    public void clickApp(String data, final AdNativeContentBean.IWeMediaClickCallback callback) {
        // When PatchProxy reports the call as supported, the patched code has already handled it
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{data, callback}, this, changeQuickRedirect, false,
                "clickApp(String,AdNativeContentBean$IWeMediaClickCallback)",
                new Class[]{String.class, AdNativeContentBean.IWeMediaClickCallback.class}, void.class).isSupported) {
            return;
        }

        // Created per click, so each click has its own next/cancel channel back to the SDK.
        RecommendsCallbackImpl recommendsCallback = new RecommendsCallbackImpl();
        // 设置自媒体回调，自媒体有统一的回调，故需要在调用方法之前调用;
        RecommendsData ad = new RecommendsData();
        ad.setIRecommendsAppCallback(recommendsCallback);
        // The anonymous TypeToken subclass supplies the full generic type to JsonUtil for the
        // conversion.
        RecommendsBean bean = JsonUtil.fromJson(data, new TypeToken<RecommendsBean>() {
        }.getType());
        ad.setRecommendsBean(bean);
        // The SDK reports progress through this listener. actionState and filterCallback both fall
        // back to default behaviour when the caller passed no callback.
        WMRCoreManager.getInstance().clickApp(ad, new IClickActionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 点击后的动作状态回调：设置了宿主回调时由宿主决定继续或取消，否则直接继续
             *
             * @param status 动作状态
             * @param extra  附加信息
             */
            @Override
            public void actionState(int status, Map<String, String> extra) {
                if (PatchProxy.proxy(new Object[]{status, extra}, this, changeQuickRedirect, false,
                        "actionState(int,Map)", new Class[]{int.class, Map.class}, void.class).isSupported) {
                    return;
                }
                // With a host callback, the click is left pending until the host runs one of the
                // two Runnables passed here. The first resumes the click through next() and the
                // second aborts it through cancel(), both on the same RecommendsCallbackImpl that
                // was attached to ad.
                if (callback != null) {
                    // The host may run either Runnable later, for example after showing a prompt.
                    // The click stays pending until one of them is run.
                    callback.actionState(status, extra, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()",
                                    new Class[0], void.class).isSupported) {
                                return;
                            }
                            if (ad != null && ad.getIRecommendsAppCallback() != null) {
                                ad.getIRecommendsAppCallback().next();
                            }
                        }
                    }, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()",
                                    new Class[0], void.class).isSupported) {
                                return;
                            }
                            if (ad != null && ad.getIRecommendsAppCallback() != null) {
                                ad.getIRecommendsAppCallback().cancel();
                            }
                        }
                    });
                } else {
                    //没有设置监听时直接继续
                    if (ad != null && ad.getIRecommendsAppCallback() != null) {
                        ad.getIRecommendsAppCallback().next();
                    }
                }
            }

            /**
             * @return 若返回true，表示允许SDK继续处理点击，没有设置监听时默认true。
             */
            @Override
            public boolean filterCallback() {
                // Unlike the void methods, a supported patch here also supplies the boolean to
                // return, unboxed from result.result.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        "filterCallback()", new Class[0], boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (callback != null) {
                    return callback.filterCallback();
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void updatePersonalData(boolean disablePersonalData) {

    }

    @Override
    public void exit(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "exit(Runnable)",
                new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }

        // The supplied runnable does not run during this call. It runs only when the SDK invokes
        // onExit, so its timing is set by the SDK.
        WMRCoreManager.getInstance().exit(new IWMRExitListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onExit() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onExit()", new Class[0],
                        void.class).isSupported) {
                    return;
                }
                // A null runnable is allowed, and the exit notification is then simply dropped.
                if (runnable != null) {
                    runnable.run();
                }
            }
        });

    }

    @Override
    public void exposureApp(String recommedsData) {
        if (PatchProxy.proxy(new Object[]{recommedsData}, this, changeQuickRedirect, false, "exposureApp(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The string goes to the SDK unparsed, unlike clickApp, which converts its payload into a
        // RecommendsBean first.
        WMRCoreManager.getInstance().exposureApp(recommedsData);
    }

    /**
     * Returns the helper class for a placement, or null when this channel has none. For example, a
     * Banner with hybrid type 1 maps to WeMediaBannerHybridNativeHelper, a Banner with any other
     * hybrid type falls through to null, and a Native maps to WeMediaNativeHelper whatever its
     * hybrid type.
     */
    @Override
    public Class getHelperClass(Context activity, AdParam.Base base) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, base}, this, changeQuickRedirect, false,
                "getHelperClass(Context,AdParam$Base)", new Class[]{Context.class, AdParam.Base.class}, Class.class);
        if (result.isSupported) {
            return (Class) result.result;
        }

        // Banner, Splash, Interstitial and VideoPatch are served only in their hybrid form (type
        // 1). Native is the one type accepted without a hybrid check.
        if (base instanceof AdParam.Banner) {
            if (base.getHybridType() == 1) {
                return WeMediaBannerHybridNativeHelper.class;
            }
        } else if (base instanceof AdParam.Splash) {
            if (base.getHybridType() == 1) {
                return WeMediaSplashHybridNativeHelper.class;
            }
        } else if (base instanceof AdParam.Interstitial) {
            if (base.getHybridType() == 1) {
                return WeMediaInterstitialHybridNativeHelper.class;
            }
        } else if (base instanceof AdParam.Native) {
            return WeMediaNativeHelper.class;
        } else if (base instanceof AdParam.VideoPatch) {
            if (base.getHybridType() == 1) {
                return WeMediaVideoPatchHybridNativeHelper.class;
            }
        }

        // Reached by any unlisted parameter type, and by a listed non-native type whose hybrid
        // type is not 1.
        return null;
    }

    /**
     * 获取自媒体SDK版本号
     *
     * @return 版本号
     */
    @Override
    public String getVersion() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVersion()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        return WMRCoreManager.getInstance().getSDKVersion();
    }

    @Override
    public void init(Context context, AdConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, "init(Context,AdConfig)",
                new Class[]{Context.class, AdConfig.class}, void.class).isSupported) {
            return;
        }

        // Returns early when isInited("") already reports initialisation, so repeated calls do not
        // start the SDK again.
        if (isInited("")) {
            return;
        }
        // Delegates to the inherited three-argument init with empty key and secret. The self-media
        // SDK takes its settings from AdConfig rather than from these arguments.
        init(context, "", "");
    }

    @Override
    public void intoBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "intoBackground()", new Class[0],
                void.class).isSupported) {
            return;
        }

        // Forwards the app's move to the background so the SDK can react. This provider keeps no
        // state of its own for it.
        WMRCoreManager.getInstance().intoBackground();
    }

    /**
     * 初始化自媒体SDK；
     * @param context 上下文
     * @param activity 当前Activity
     * @param appKey 对应渠道appkey，不需要的可以不用理会
     * @param appSecret 对应渠道appsecret，不需要的可以不用理会
     * @param callback 用以SDK异常，调用方依据回调逻辑自行处理；
     */
    @Override
    public final void init(final Context context, Activity activity, final String appKey, String appSecret, final IInitCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, activity, appKey, appSecret, callback}, this, changeQuickRedirect,
                false, "init(Context,Activity,String,String,BaseAdProvider$IInitCallback)",
                new Class[]{Context.class, Activity.class, String.class, String.class,
                        BaseAdProvider.IInitCallback.class}, void.class).isSupported) {
            return;
        }

        // setIniting is called inside the try. Any exception while building the config or starting
        // the SDK lands in the catch below, which records the failure instead of leaving the
        // provider initialised.
        try {
            //根据具体需求进行SDK初始化；
            setIniting();

            // Read once here and captured by the adapters below. Those adapters call
            // getAnalyticsEventRecorder and getWeMediaCallBack on each use, so they see whatever
            // recorder and callback this AdConfig holds at that moment.
            final AdConfig adConfig = BBAdPlatform.getInstance().getAdConfig();
            WMRConfig wmrConfig = new WMRConfig();
            wmrConfig.setBusinessId(adConfig.getBusinessId());
            wmrConfig.setContext(context);
            wmrConfig.setChannel(adConfig.getChannel());
            wmrConfig.setScreenVertical(adConfig.isScreenVertical());
            wmrConfig.setDebug(adConfig.isDebug());
            wmrConfig.setAiolosProductId(adConfig.getProductId());
            wmrConfig.setDomainInfo(BBNetWorkHelper.getDomainInfo());
            // The demo-mode header is copied only when demo mode is on, and is otherwise left
            // unset on the SDK config.
            if (adConfig.isDemoMode()) {
                wmrConfig.setHeadInDemoMode(adConfig.getHeadInDemoMode());
            }

            // Each optional setting is passed only when compareVersionString against its threshold
            // constant returns zero or more, matching the "not lower than" rule in the constants'
            // comments. Below that version, the setter is not called at all.
            if (compareVersionString(SUPPORT_INSTALL_LIST_PERMISSION_VERSION) >= 0) {
                wmrConfig.setAllowToUseInstalledAppList(GlobalParam.isCollectInstalledAppsEnabled);
            }
            //判断SDK版本是否支持禁用个性化数据
            if (compareVersionString(SUPPORT_PERSONAL_DATA_DISABLING_VERSION) >= 0) {
                wmrConfig.setDisablePersonalData(BBAdPlatform.getInstance().getAdConfig().isDisableWeMediaPersonalData());
            }


            // Bridges the SDK's analytics calls to the platform recorder. Every calculateEvent,
            // recordEvent and startTrack overload forwards its arguments unchanged to the method
            // of the same name on adConfig's AnalyticsEventRecorder.
            wmrConfig.setIAnalyticsInterface(new IAnalyticsInterface() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void calculateEvent(String event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false,
                            "calculateEvent(String)", new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().calculateEvent(event);
                }

                @Override
                public void calculateEvent(String event, String attributeName) {
                    if (PatchProxy.proxy(new Object[]{event, attributeName}, this, changeQuickRedirect, false,
                            "calculateEvent(String,String)", new Class[]{String.class, String.class},
                            void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().calculateEvent(event, attributeName);
                }

                @Override
                public void calculateEvent(String event, String attributeName, String attributeValue) {
                    if (PatchProxy.proxy(new Object[]{event, attributeName, attributeValue}, this,
                            changeQuickRedirect, false, "calculateEvent(String,String,String)",
                            new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().calculateEvent(event, attributeName, attributeValue);
                }

                // Supplies the host's session id to the SDK. It falls back to an empty string when
                // the host registered no WeMedia callback, so the SDK never receives null from
                // this path.
                @Override
                public String getSessionId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            "getSessionId()", new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }

                    //防空保护
                    if (adConfig.getWeMediaCallBack() != null) {
                        return adConfig.getWeMediaCallBack().getAiolosSessionId();
                    }
                    return "";
                }

                @Override
                public void recordEvent(String event) {
                    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false,
                            "recordEvent(String)", new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().recordEvent(event);
                }

                @Override
                public void recordEvent(String event, String attributeName) {
                    if (PatchProxy.proxy(new Object[]{event, attributeName}, this, changeQuickRedirect, false,
                            "recordEvent(String,String)", new Class[]{String.class, String.class},
                            void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().recordEvent(event, attributeName);
                }

                @Override
                public void recordEvent(String event, String attributeName, String attributeValue) {
                    if (PatchProxy.proxy(new Object[]{event, attributeName, attributeValue}, this,
                            changeQuickRedirect, false, "recordEvent(String,String,String)",
                            new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().recordEvent(event, attributeName, attributeValue);
                }

                @Override
                public void startTrack(String event, Map<String, String> params) {
                    if (PatchProxy.proxy(new Object[]{event, params}, this, changeQuickRedirect, false,
                            "startTrack(String,Map)", new Class[]{String.class, Map.class}, void.class).isSupported) {
                        return;
                    }

                    adConfig.getAnalyticsEventRecorder().startTrack(event, params);
                }
            });

            // Lets the SDK query the host for the ad age and push UI data back to it. Both calls
            // go through adConfig's WeMedia callback and do nothing useful when none is
            // registered.
            wmrConfig.setCallback(new IWMRCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getAdAge() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                            "getAdAge()", new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }

                    // Without a host callback, the age is reported as an empty string.
                    if (adConfig.getWeMediaCallBack() != null) {
                        return adConfig.getWeMediaCallBack().getAdAge();
                    }
                    return "";
                }

                @Override
                public void updateUiData(Map<String, String> map) {
                    if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, "updateUiData(Map)",
                            new Class[]{Map.class}, void.class).isSupported) {
                        return;
                    }

                    // Without a host callback, the UI data from the SDK is dropped.
                    if (adConfig.getWeMediaCallBack() != null) {
                        adConfig.getWeMediaCallBack().updateUiData(map);
                    }
                }
            });

            // When the self-media config is absent, the place list, default data paths and run
            // environment are left unset on the WMRConfig.
            AdConfig.WeMediaConfig weMediaConfig = adConfig.getWeMediaConfig();
            if (weMediaConfig != null) {
                // The place configs are converted by WeMediaUtil from the platform's form into the
                // list type WMRConfig expects.
                wmrConfig.setPlaceConfigList(WeMediaUtil.convertConfigList(weMediaConfig.getPlaceConfigList()));
                wmrConfig.setDefaultDataJsonFilePath(weMediaConfig.getDefaultDataJsonFilePath());
                wmrConfig.setDefaultDataResourcePath(weMediaConfig.getDefaultDataResourcePath());
                wmrConfig.setRunEnvironment(weMediaConfig.getRunEnvironment());
            }
            // If this call throws, control jumps to the catch before setInited(appKey) and
            // onSuccess run. The provider is therefore marked initialised only after the SDK has
            // accepted the config.
            WMRCoreManager.getInstance().init(wmrConfig);


            //设置SDK初始化成功；
            setInited(appKey);

            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Exception e) {
            // Any Exception, including one thrown by the SDK, ends up here. The error is logged
            // and then recorded in the inherited status fields.
            LogUtil.e(() -> "WeMediaProvider init", e);
            //SDK异常，SDK初始化失败；
            mInitStatus = 4;
            // Keeps the full stack trace in the failure message, so later reports can show where
            // initialisation failed.
            mInitFailMessage = "初始化错误 " + StackTraceUtil.getString(e);
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    @Override
    public boolean isHasRequest() {
        // Reflects only the most recent call to setRequestList or setLastRequestList. Its value is
        // false until one of them is called.
        return hasRequest;
    }

    public void setLastRequestList(List<Integer> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "setLastRequestList(List)",
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }

        // Sets the flag without looking at the list, so even a null or empty list marks a request
        // as present. The list is then handed to the SDK to prepare cached data.
        hasRequest = true;
        WMRCoreManager.getInstance().prepareCacheData(list);
    }

    @Override
    public void setRequestList(List<Integer> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, "setRequestList(List)",
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }

        // Here the flag follows the list contents. For example, [3, 5] gives true, while an empty
        // list or null gives false, and the list is still passed on to the SDK either way.
        hasRequest = list != null && !list.isEmpty();
        WMRCoreManager.getInstance().setRequestPlacesInfo(list);
    }

}

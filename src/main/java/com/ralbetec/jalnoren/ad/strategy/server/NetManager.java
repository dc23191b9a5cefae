/*
 * Sends the ad SDK's network requests: it fetches the ad placement configuration with device and
 * age parameters, uploads ad statistics and fires report URLs. Each request is an asynchronous
 * Retrofit call from NetApi, and results come back through the nested callback interfaces. A
 * single instance is created lazily and registered with NetManagerBridge, so bridge code can reach
 * it through INetManager. Before fetching placements, supportNetLib probes by reflection for an
 * optional network library and refuses to send when that library is present but reports no
 * version. Every method first offers its call to PatchProxy and returns the patched result instead
 * of running its own body when the proxy reports isSupported.
 */
package com.ralbetec.jalnoren.ad.strategy.server;

import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IThirdAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacementResponse;
import com.ralbetec.jalnoren.ad.core.bean.BaseResponseBean;
import com.ralbetec.jalnoren.ad.core.bean.GlobalParam;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdStatBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bridge.NetManagerBridge;
import com.ralbetec.jalnoren.ad.core.internal.util.ReflectUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.UIUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.common.DeviceLimit;
import com.ralbetec.jalnoren.ad.strategy.server.base.BBCallback;
import com.ralbetec.jalnoren.ad.strategy.server.base.CommonErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetManager implements NetManagerBridge.INetManager {

    /**
     * Robust redirect hook read by every PatchProxy.proxy call in this class; each nested
     * anonymous class declares its own hook of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //单例
    private static NetManager mInstance;
    /**
     * Log tag shared by all request logging here, including the anonymous callbacks.
     */
    private static final String TAG = "Send";

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private NetManager() {
    }

    /**
     * Returns the shared instance, creating it on the first call. The method is already
     * synchronized on the class, so the inner lock and second null check repeat the same guard.
     * Registration with NetManagerBridge happens only once, right after creation.
     */
    public synchronized static NetManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()", new Class[0], NetManager.class);
        if (proxy.isSupported) {
            return (NetManager) proxy.result;
        }
        if (mInstance == null) {
            synchronized (NetManager.class) {
                if (mInstance == null) {
                    mInstance = new NetManager();
                    // Hands the new instance to the bridge so that callers going through
                    // NetManagerBridge.INetManager reach this object.
                    NetManagerBridge.getInstance().setNetManager(mInstance);
                }
            }
        }
        return mInstance;
    }

    /**
     * Turns the first dotted number in text into one long, reading up to four parts with weights
     * 1000000, 10000, 100 and 1. Example: "v2.3.45" matches "2.3.45", giving 2*1000000 + 3*10000 +
     * 45*100 = 2034500. Text without digits yields 0.
     */
    public long extractAndProcessNumbers(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, "extractAndProcessNumbers(String)", new Class[]{String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        List parts = new ArrayList();
        try {
            // Matches a run of digits followed by at most three dot-number groups; only the first
            // match is used, so "a 1.2 b 3.4" reads just 1.2.
            Matcher matcher = Pattern.compile("(\\d+)(?:\\.\\d+){0,3}").matcher(text);
            if (matcher.find()) {
                String group = matcher.group();
                if (!TextUtils.isEmpty(group)) {
                    String[] split = group.split("\\.");
                    if (split != null) {
                        for (String part : split) {
                            if (!TextUtils.isEmpty(part)) {
                                // A part too large for an int throws here; the catch keeps the
                                // parts already parsed, so "7.99999999999" yields 7000000.
                                parts.add(Integer.valueOf(Integer.parseInt(part)));
                            }
                        }
                    }
                }
            }
        } catch (java.lang.Exception e) {
        }
        // Any failure, including a null text, leaves parts as collected so far, possibly empty,
        // which makes the result 0. The regex already caps a match at four parts, and min repeats
        // that bound.
        int min = Math.min(parts.size(), 4);
        long result = 0;
        for (int i = 0; i < min; i++) {
            // Weight chosen by index: 0 gives 1000000, 1 gives 10000, 2 gives 100 and 3 gives 1.
            // Each part is widened to long before multiplying.
            result += ((long) ((Integer) parts.get(i)).intValue()) * (i != 0 ? i != 1 ? i != 2 ? 1 : 100 : 10000 : 1000000);
        }
        return result;
    }

    /**
     * 获取广告配置
     */
    public void getAds(IThirdAnalyticsEventRecorder iThirdAnalyticsEventRecorder, final IGetPlacesCallback iGetPlacesCallback) {
        // A supported patch replaces the whole request, including the analytics event below.
        if (PatchProxy.proxy(new Object[]{iThirdAnalyticsEventRecorder, iGetPlacesCallback}, this, changeQuickRedirect, false, "getAds(IThirdAnalyticsEventRecorder,NetManager$IGetPlacesCallback)", new Class[]{IThirdAnalyticsEventRecorder.class, IGetPlacesCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The device-level analytics event is logged before the network-library check, so it is
        // sent even when the request is refused below.
        if (iThirdAnalyticsEventRecorder != null) {
            HashMap eventParams = new HashMap();
            eventParams.put("Level", "" + DeviceLimit.getPhoneLevel());
            eventParams.put("Condition", "" + DeviceLimit.getCondition());
            iThirdAnalyticsEventRecorder.logEvent("AD_Devicelevel_0B9302022PA", eventParams);
        }
        // When the optional network library is present without a version, no request is sent. The
        // callback gets a CODE_CODE_EXCEPTION message, and in debug builds a long toast says the
        // network library version is too low.
        if (!supportNetLib()) {
            LogUtil.i(TAG, () -> "Server getAds supportNetLib is false");
            if (iGetPlacesCallback != null) {
                iGetPlacesCallback.onFail(CommonErrorCode.getErrorMessage(CommonErrorCode.CODE_CODE_EXCEPTION, "supportNetLib is false"));
            }
            if (LogUtil.isDebug()) {
                // A toast must be shown from the UI thread, so it is posted there; any failure
                // while showing it, such as having no current activity, is only printed.
                ThreadHelper.postUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            Toast.makeText(UIUtil.getCurrentActivity(), "网络库版本过低", Toast.LENGTH_LONG).show();
                        } catch (java.lang.Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            return;
        }
        LogUtil.i(TAG, () -> "Server getAds");
        // Query parameters for the placements request; every value is sent as a string.
        HashMap params = new HashMap();
        params.put("PhoneLevel", String.valueOf(DeviceLimit.getPhoneLevel()));
        params.put("CPUFreq", String.valueOf(DeviceLimit.getFormatCPUFreq()));
        params.put("TotalMemory", String.valueOf(DeviceLimit.getFormatTotalMemory()));
        params.put("ProcessCount", String.valueOf(DeviceLimit.getProcessCount()));
        BBAdPlatform platform = BBAdPlatform.getInstance();
        AdConfig adConfig = platform.getAdConfig();
        // Without an AdConfig, Age is sent as -1 and IsJointBusiness as 0.
        params.put("Age", adConfig != null ? String.valueOf(adConfig.getAge()) : "-1");
        params.put("IsJointBusiness", adConfig != null && adConfig.isJointBusiness() ? "1" : "0");
        // AgeSort is 2 for adults and 1 otherwise, and it is taken from the global flag rather
        // than from AdConfig.
        params.put("AgeSort", GlobalParam.isAdult ? "2" : "1");
        // Both messages are built lazily inside suppliers and only in debug builds, so params is
        // never serialized to JSON otherwise.
        if (LogUtil.isDebug()) {
            LogUtil.i(() -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "lambda$getAds$2()", new Class[0], String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return "接收到设置信息，是否为成人 ？ " + GlobalParam.isAdult + ",设置AgeSort值为" + (GlobalParam.isAdult ? "2" : "1");
            });
            LogUtil.i(() -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, "lambda$getAds$3(Map)", new Class[]{Map.class}, String.class);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return "广告配置接口参数信息为 " + GsonUtils.toJson(params);
            });
        }
        // Enqueue sends the request asynchronously; iGetPlacesCallback hears the outcome only
        // through one of the two methods below.
        NetApi.get().getPlaces(NetApi.getPlacesUrl(), params).enqueue(new BBCallback<AdPlacementResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(int code, final String message) {
                // On a network-level failure, this logs the message and passes code and message to
                // CommonErrorCode, which builds the string handed to the caller.
                if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "onFail(int,String)", new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.e(NetManager.TAG, () -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "lambda$onFail$0(String)", new Class[]{String.class}, String.class);
                    if (proxy.isSupported) {
                        return (String) proxy.result;
                    }
                    return "Server onFail network error:" + message;
                });
                IGetPlacesCallback callback = iGetPlacesCallback;
                if (callback != null) {
                    callback.onFail(CommonErrorCode.getErrorMessage(code, message));
                }
            }

            @Override
            public void onSuccess(Call<AdPlacementResponse> call, Response<AdPlacementResponse> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, "onSuccess(Call,Response)", new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A body that reports failure is passed on as CODE_RESPONSE_FAIL with its result
                // code. A null body throws inside the try and is reported as
                // CODE_RESPONSE_EXCEPTION with the exception message. An exception thrown by the
                // caller's own onSuccess is caught as well, so the caller can then receive onFail
                // too.
                try {
                    if (response.body().isSuccess()) {
                        AdPlacementResponse body = response.body();
                        IGetPlacesCallback callback = iGetPlacesCallback;
                        if (callback != null) {
                            callback.onSuccess(body);
                        }
                    } else if (iGetPlacesCallback != null) {
                        iGetPlacesCallback.onFail(CommonErrorCode.getErrorMessage(CommonErrorCode.CODE_RESPONSE_FAIL, response.body().getResultCode()));
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                    IGetPlacesCallback iGetPlacesCallback2 = iGetPlacesCallback;
                    if (iGetPlacesCallback2 != null) {
                        iGetPlacesCallback2.onFail(CommonErrorCode.getErrorMessage(CommonErrorCode.CODE_RESPONSE_EXCEPTION, e.getMessage()));
                    }
                }
            }
        });
    }

    @Override
    public void getUrl(String url) {
        // Fires a GET report to the given URL and discards the outcome; both results are only
        // logged and no caller is notified.
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "getUrl(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        NetApi.get().reportAd(url).enqueue(new Callback<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                if (PatchProxy.proxy(new Object[]{call, th}, this, changeQuickRedirect, false, "onFailure(Call,Throwable)", new Class[]{Call.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.e(NetManager.TAG, () -> "下载上报Success");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, "onResponse(Call,Response)", new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.i(NetManager.TAG, () -> "下载上报Success");
            }
        });
    }

    /**
     * Returns true when the optional network library class cannot be loaded at all, treating its
     * absence as acceptable. When the class exists, its static getVersion must return non-null
     * through reflection; an exception or a null result gives false, which makes getAds refuse to
     * send.
     */
    public boolean supportNetLib() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "supportNetLib()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Class cls = null;
        try {
            cls = Class.forName("com.ralbetec.jalnoren.bbnetwork.NetworkManager");
        } catch (java.lang.Exception e) {
        }
        if (cls == null) {
            return true;
        }
        Object version = null;
        try {
            version = ReflectUtil.invokeStaticMethod("com.ralbetec.jalnoren.bbnetwork.NetworkManager", "getVersion");
        } catch (java.lang.Exception e2) {
        }
        return version != null;
    }

    /**
     * Posts one statistics bean to the upload URL; the callback learns only success or failure,
     * with no code or message.
     */
    public void uploadStats(AdStatBean adStatBean, final IPostStatsCallback iPostStatsCallback) {
        if (PatchProxy.proxy(new Object[]{adStatBean, iPostStatsCallback}, this, changeQuickRedirect, false, "uploadStats(AdStatBean,NetManager$IPostStatsCallback)", new Class[]{AdStatBean.class, IPostStatsCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.i(TAG, () -> "Server postStats");
        NetApi.get().postStats(NetApi.getUploadStatsUrl(), adStatBean).enqueue(new BBCallback<BaseResponseBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(int code, final String message) {
                // Logs the network error message, but the caller's onFail receives neither the
                // code nor the message.
                if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "onFail(int,String)", new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.e(NetManager.TAG, () -> {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "lambda$onFail$1(String)", new Class[]{String.class}, String.class);
                    if (proxy.isSupported) {
                        return (String) proxy.result;
                    }
                    return "Server onFail network error:" + message;
                });
                IPostStatsCallback callback = iPostStatsCallback;
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, "onSuccess(Call,Response)", new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Success requires a body whose isSuccess is true. A body reporting failure, a
                    // null body, or an exception thrown from the caller's onSuccess all end in
                    // onFail.
                    if (response.body().isSuccess()) {
                        LogUtil.i(NetManager.TAG, () -> "uploadStats onSuccess");
                        IPostStatsCallback callback = iPostStatsCallback;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        IPostStatsCallback iPostStatsCallback2 = iPostStatsCallback;
                        if (iPostStatsCallback2 != null) {
                            iPostStatsCallback2.onFail();
                        }
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                    IPostStatsCallback iPostStatsCallback3 = iPostStatsCallback;
                    if (iPostStatsCallback3 != null) {
                        iPostStatsCallback3.onFail();
                    }
                }
            }
        });
    }

    /**
     * Result of uploadStats: one method is called per request, except that onFail can follow
     * onSuccess when the caller's onSuccess throws.
     */
    public interface IPostStatsCallback {
        void onFail();

        void onSuccess();
    }

    /**
     * Result of getAds: the parsed placement response on success, or a message built by
     * CommonErrorCode on refusal, network failure, a failed response or an exception.
     */
    public interface IGetPlacesCallback {
        void onFail(String str);

        void onSuccess(AdPlacementResponse adPlacementResponse);
    }
}

/*
 * Defines the string codes for ad load and show failures and turns them into AdError objects. The
 * three shorter getErrorCode overloads all delegate to the four-argument one, filling any missing
 * adnName, adnCode or message with an empty string. That method picks a fixed English description
 * for each code and appends the caller's message for a handful of codes. It marks render errors
 * and detects show timeouts from the network code. Any code it does not recognise becomes unknown.
 */
package com.ralbetec.jalnoren.ad.strategy.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;

/**
 * 广告加载错误统一code，生成 {@link AdError}
 */
public class ErrorCode {
    /**
     * Exception，Exception in sdk
     */
    public static final String exception = "100";
    /**
     * Http Exception，Https status exception
     */
    public static final String httpStatuException = "101";
    /**
     * 请求广告配置接口的返回状态异常，即返回的data状态非1
     */
    public static final String statuError = "102";
    /**
     * 网络异常
     */
    public static final String networkError = "201";
    /**
     * server异常
     */
    public static final String serverError = "202";
    /**
     * 请求广告配置接口失败
     */
    public static final String requestAdConfigFail = "400";
    /**
     * 没有对应的广告位（adPlcement）信息
     */
    public static final String adPlacementError = "401";
    /**
     * AdProviderType和AdUnitId，adProviderType or unitId is null
     */
    public static final String adUnitError = "300";
    /**
     * 请求超时错误，Ad load time out
     */
    public static final String timeOutError = "301";
    /**
     * 广告加载时候的适配器不存在。 缺省参数message表示一个广告插件的类名。
     */
    public static final String adapterNotExistError = "302";
    /**
     * Not satisfy the unit Cap configuration,广告单元加载的超过限制了。
     即cappingSettings ，capping
     */
    public static final String outOfCapError = "303";
    /**
     * Not satisfy the unit Placing configuration,广告单元当前时间点未到达加载时机。
     */
    public static final String inPacingError = "304";
    /**
     * Ad is loading,广告处于正在加载的状态中；
     */
    public static final String loadingError = "305";
    /**
     * Ad Adapter Internal Error，adapterInner错误；
     */
    public static final String adapterInnerError = "306";
    /**
     * Not satisfy the ad mutil Fail-request configuration,广告单元加载的超过限制了。
     即failRequestSettings ，failRequest失败后，单位时间内限制再次请求
     */
    public static final String inRequestFailPacing = "307";
    /**
     * Not satisfy the ad mutil Fail-request placing configuration,广告单元当前时间点未到达加载时机。
     */
    public static final String loadFailInPacingError = "308";
    /**
     * Not satisfy the ad load wave Capping configuration,广告单元加载的超过限制了。
     即loadWaveSettings ，loadWave单位时间内限定调用load的次数
     */
    public static final String loadCappingError = "309";
    /**
     * Not satisfy the ad load wave placing configuration,广告单元当前时间点未到达加载时机。
     */
    public static final String inRequestPacingError = "310";
    /**
     * 销毁广告引起的错误
     */
    public static final String destroyError = "311";
    /**
     * 渲染错误，renderError
     */
    public static final String renderError = "312";
    /**
     * 广告展示返回结果false
     */
    public static final String showReturnFalseError = "313";
    /**
     * 未找到对应的广告缓存，showReturnFalseError的子类
     */
    public static final String cacheNotAvailable = "314";
    /**
     * 受频控限制，无法展示
     */
    public static final String showInLimit = "315";
    /**
     * 请求广告时,AdManager为空
     */
    public static final String adManagerIsNull = "316";
    /**
     * C2S请求价格失败
     */
    public static final String requestPriceFail = "317";
    /**
     * 上下文或activity已被销毁
     */
    public static final String contextDestoryError = "502";
    /**
     * 游戏层或展示涉及单个placement的广告关闭时的错误。
     */
    public static final String placementAdClose = "503";
    /**
     * 没有广告源配置
     */
    public static final String noAdsourceConfig = "504";
    /**
     * 没有可用的广告源，因为请求中被过滤了
     */
    public static final String noAvailableAdsource = "505";
    /**
     * 视频类广告失败
     */
    public static final String videoError = "506";
    /**
     * 缓存广告不可用
     */
    public static final String noAvailableAd = "507";
    /**
     * 展示时activity为空
     */
    public static final String activityIsNullInShow = "508";
    /**
     * 展示时container为null
     */
    public static final String containerIsNullInShow = "509";
    /**
     * 展示时adNativeBean为空
     */
    public static final String adNativeBeanIsNullInShow = "510";
    /**
     * 请求时的上下文为空
     */
    public static final String activityIsEmpryError = "404";
    /**
     * 返回广告对象是空的
     */
    public static final String noADError = "501";
    /**
     * 传入的activity被销毁了，activity可能是空
     */
    public static final String activityIsDestroyedInShow = "511";
    /**
     * appkey 错误
     */
    public static final String appKeyError = "601";
    /**
     * appid 错误
     */
    public static final String appIdError = "602";
    /**
     * placementid 错误
     */
    public static final String placementIdError = "603";
    /**
     * 模拟测试的广告返回错误。
     */
    public static final String debugReturnError = "701";
    /**
     * 未知错误
     */
    public static final String unknown = "999";

    /**
     * Static handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shortest form: both adnName and adnCode become empty strings, and so does the message.
     */
    public static AdError getErrorCode(String code) {
        // When PatchProxy reports isSupported, its AdError is returned and delegation is skipped.
        // The same pattern opens every overload.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code}, null, changeQuickRedirect, true, "getErrorCode(String)", new Class[]{String.class}, AdError.class);
        if (patchProxyResult.isSupported) {
            return (AdError) patchProxyResult.result;
        }
        return getErrorCode(code, "", "");
    }

    /**
     * For codes that use a message but need no network name or code.
     */
    public static AdError getErrorCode(String code, String message) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, message}, null, changeQuickRedirect, true, "getErrorCode(String,String)", new Class[]{String.class, String.class}, AdError.class);
        if (patchProxyResult.isSupported) {
            return (AdError) patchProxyResult.result;
        }
        // Passes empty adnName and adnCode, forwarding the message as the fourth argument.
        return getErrorCode(code, "", "", message);
    }

    /**
     * For failures reported by an ad network, where adnName and adnCode are carried through
     * unchanged.
     */
    public static AdError getErrorCode(String code, String adnName, String adnCode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, adnName, adnCode}, null, changeQuickRedirect, true, "getErrorCode(String,String,String)", new Class[]{String.class, String.class, String.class}, AdError.class);
        if (patchProxyResult.isSupported) {
            return (AdError) patchProxyResult.result;
        }
        // Passes an empty message. Codes that append a message, such as adapterNotExistError, then
        // show only their fixed text: the result is " Adapter does not exist" with a leading
        // space.
        return getErrorCode(code, adnName, adnCode, "");
    }

    /**
     * Builds the AdError by exact string match on code. For example, "303" matches but "0303" or "
     * 303" fall to the default. Because this is a Java switch on a String, a null code throws
     * NullPointerException instead of reaching the default.
     */
    public static AdError getErrorCode(String code, String adnName, String adnCode, String message) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{code, adnName, adnCode, message}, null, changeQuickRedirect, true, "getErrorCode(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, AdError.class);
        if (patchProxyResult.isSupported) {
            return (AdError) patchProxyResult.result;
        }
        // Every branch assigns error exactly once, so it is always set before the return.
        AdError error;
        switch (code) {
            case exception:
                // Most cases ignore message and pass adnName and adnCode through as given.
                error = new AdError(code, "Exception in sdk", adnName, adnCode);
                break;
            case httpStatuException:
                error = new AdError(code, "Https status exception", adnName, adnCode);
                break;
            case statuError:
                error = new AdError(code, "Service status error", adnName, adnCode);
                break;
            case networkError:
                error = new AdError(code, "Network is unavailable", adnName, adnCode);
                break;
            case serverError:
                error = new AdError(code, "Server is unavailable", adnName, adnCode);
                break;
            // Code "404" sits with the request-context errors even though its constant is declared
            // among the 5xx group.
            case activityIsEmpryError:
                error = new AdError(code, "Request Context is null! Please check the Ad init Context", adnName, adnCode);
                break;
            case adUnitError:
                error = new AdError(code, "adProviderType or unitId is null", adnName, adnCode);
                break;
            case adPlacementError:
                error = new AdError(code, "get Placement error", adnName, adnCode);
                break;
            case requestAdConfigFail:
                error = new AdError(code, "request ad config fail", adnName, adnCode);
                break;
            case adapterNotExistError:
                // The message is placed before the fixed text. For example, a message "XAdapter"
                // gives "XAdapter Adapter does not exist".
                error = new AdError(code, message + " Adapter does not exist", adnName, adnCode);
                break;
            case timeOutError:
                error = new AdError(code, "Ad load time out", adnName, adnCode);
                break;
            case adapterInnerError:
                error = new AdError(code, "Please check if your network sdk version is correct", adnName, adnCode);
                break;
            case loadingError:
                error = new AdError(code, "Placement's Ad is loading", adnName, adnCode);
                break;
            case requestPriceFail:
                // The message follows the colon, so getErrorCode("317", "timeout") reads "c2s
                // requestPrice fail:timeout".
                error = new AdError(code, "c2s requestPrice fail:" + message, adnName, adnCode);
                break;
            case outOfCapError:
                // Here and in inPacingError, the message is appended after the comma with no space
                // between.
                error = new AdError(code, "Not satisfy the Cap configuration," + message, adnName, adnCode);
                break;
            case inPacingError:
                error = new AdError(code, "Not satisfy the  Placing configuration," + message, adnName, adnCode);
                break;
            case inRequestPacingError:
                // Neither inRequestPacingError nor inRequestFailPacing uses message; any message
                // passed is dropped.
                error = new AdError(code, "Not satisfy the Placement's Request Placing configuration", adnName, adnCode);
                break;
            case inRequestFailPacing:
                error = new AdError(code, "Not satisfy the Fail-request's configuration", adnName, adnCode);
                break;
            case loadFailInPacingError:
                error = new AdError(code, "The placement load too frequent within the specified time period after load failure", adnName, adnCode);
                break;
            case loadCappingError:
                error = new AdError(code, "The placement load too many times within the specified time period", adnName, adnCode);
                break;
            case destroyError:
                error = new AdError(code, "Ad destroy", adnName, adnCode);
                break;
            case renderError:
                error = new AdError(code, "Ad render fail", adnName, adnCode);
                // Only renderError sets the render flag, so callers can recognise it without
                // comparing codes.
                error.setRenderError(true);
                // 50006 视为展示超时
                if (String.valueOf(CoreErrorCode.showTimeout).equals(adnCode)) {
                    error.setShowTimeout(true);
                }
                break;
            case showReturnFalseError:
                error = new AdError(code, "show return false", adnName, adnCode);
                break;
            case cacheNotAvailable:
                error = new AdError(code, "cache is not available", adnName, adnCode);
                break;
            case showInLimit:
                error = new AdError(code, "show limit", adnName, adnCode);
                break;
            case adManagerIsNull:
                error = new AdError(code, "AdManager is null", adnName, adnCode);
                break;
            case noADError:
                error = new AdError(code, "Return Ad is empty", adnName, adnCode);
                break;
            case contextDestoryError:
                error = new AdError(code, "Context or activity has been destory", adnName, adnCode);
                break;
            case placementAdClose:
                // The message is placed before the fixed text, as in adapterNotExistError.
                error = new AdError(code, message + " ad destory", adnName, adnCode);
                break;
            case noAdsourceConfig:
                error = new AdError(code, "The placement strategy does not contain any ad sources", adnName, adnCode);
                break;
            case noAvailableAdsource:
                error = new AdError(code, "Ad sources are filtered, no ad source is currently available", adnName, adnCode);
                break;
            case videoError:
                error = new AdError(code, "Video failed", adnName, adnCode);
                break;
            case noAvailableAd:
                error = new AdError(code, "Ad noAvailable", adnName, adnCode);
                break;
            case activityIsNullInShow:
                error = new AdError(code, "activity is null in show", adnName, adnCode);
                break;
            case containerIsNullInShow:
                error = new AdError(code, "container is null in show", adnName, adnCode);
                break;
            case adNativeBeanIsNullInShow:
                error = new AdError(code, "adNativeBean is null in show", adnName, adnCode);
                break;
            case activityIsDestroyedInShow:
                // The message is expected to carry the activity name and is appended after the
                // colon.
                error = new AdError(code, "activity is destroyed in show,activity name:" + message, adnName, adnCode);
                break;
            case appKeyError:
                error = new AdError(code, "Please check your appkey", adnName, adnCode);
                break;
            case appIdError:
                error = new AdError(code, "Please check your appid", adnName, adnCode);
                break;
            case placementIdError:
                error = new AdError(code, "Please check your placementid", adnName, adnCode);
                break;
            case debugReturnError:
                error = new AdError(code, "debug return error", adnName, adnCode);
                break;
            default:
                // The caller's code is replaced by "999" and the description by "unknown", while
                // adnName and adnCode are kept. For example, getErrorCode("123") yields code
                // "999". unknown itself has no case and lands here too.
                error = new AdError(unknown, "unknown", adnName, adnCode);
                break;
        }
        // Always returns a new AdError; nothing is cached between calls.
        return error;
    }
}

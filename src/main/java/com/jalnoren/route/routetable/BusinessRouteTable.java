/*
 * Exposes app features to callers of the route layer. registerRoutes binds each path string in the
 * "business" group to a static handler. Each handler reads named parameters from a BBRouteRequest,
 * rejects missing required values with a param or format error before any side effect, then hands
 * off to a manager, plugin facade or event bus and wraps the outcome in a BBRouteResponse.
 * Handlers that start UI, payments or verification return as soon as the work is handed over;
 * later results reach the game through GameCallbackManager, RxBus events or PayLogic.NOTIFIER
 * rather than through the response. The class keeps no fields: shared state lives in the
 * singletons it calls, such as the "16" insert page used by the load, check and show routes and
 * the AppRunTimeManager shared by the run-time routes.
 */
package com.jalnoren.route.routetable;

import static com.ralbetec.jalnoren.base.route.BBRoute.getJsonResult;
import static com.ralbetec.jalnoren.base.route.BBRoute.getRequestFailed;
import static com.ralbetec.jalnoren.base.route.BBRoute.getRequestFormatError;
import static com.ralbetec.jalnoren.base.route.BBRoute.getRequestParamError;
import static com.ralbetec.jalnoren.base.route.BBRoute.getRequestSuccess;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnoren.R;
import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.bean.CommonActionRxBean;
import com.jalnoren.logic.PayLogic;
import com.jalnoren.managers.AppRunTimeManager;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.GameBusinessConfigManager;
import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugins.interfaces.IShop;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.JalnorenUpdatePao;
import com.jalnoren.plugins.pao.BoxPao;
import com.jalnoren.plugins.pao.GoogleDownloadSoundPao;
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.plugins.pao.ParentCenterInsertPao;
import com.jalnoren.plugins.pao.ParentCenterPao;
import com.jalnoren.plugins.pao.RatePao;
import com.jalnoren.plugins.pao.RestPao;
import com.jalnoren.plugins.pao.ShopPao;
import com.jalnoren.plugins.pao.ShutdownPao;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.plugins.pao.WebViewPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.NoticeUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UserUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.business.pay.base.bean.LaunchNativePayBean;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessNativePayListener;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyFailListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so handlers are reached through the method references passed to
 * registerAction rather than through an instance.
 */
public class BusinessRouteTable {

    /**
     * 注册业务路由
     */
    public static void registerRoutes() {
        // Each entry pairs the path string a caller sends with a handler method; callers use the
        // path, not the method name, so it must match exactly, including case as in
        // exitgameanalytics.
        registerAction("isOpenLocalBox", BusinessRouteTable::isOpenLocalBox);
        registerAction("openLocalBox", BusinessRouteTable::openLocalBox);
        registerAction("openWebNavigator", BusinessRouteTable::openWebNavigator);

        registerAction("showRest", BusinessRouteTable::showRest);

        registerAction("showVerify", BusinessRouteTable::showVerify);

        registerAction("showParentCenter", BusinessRouteTable::showParentCenter);

        registerAction("getAge4Umeng", BusinessRouteTable::getAge4Umeng);
        registerAction("getAppAge", BusinessRouteTable::getAppAge);
        registerAction("getLangGroup", BusinessRouteTable::getLangGroup);
        registerAction("requestAdList", BusinessRouteTable::requestAdList);
        registerAction("getADData", BusinessRouteTable::getADData);
        registerAction("handleLocalData", BusinessRouteTable::handleLocalData);
        registerAction("getDefaultData", BusinessRouteTable::getDefaultData);
        registerAction("getSoundPath", BusinessRouteTable::getSoundPath);
        registerAction("isInspireOpen", BusinessRouteTable::isInspireOpen);

        registerAction("exitgameanalytics", BusinessRouteTable::exitgameanalytics);

        registerAction("incentiveVideoPreload", BusinessRouteTable::incentiveVideoPreload);
        registerAction("isPlayInspireVideo", BusinessRouteTable::isPlayInspireVideo);
        registerAction("allowInspireVideo", BusinessRouteTable::allowInspireVideo);
        registerAction("rejectedInspireVideo", BusinessRouteTable::rejectedInspireVideo);
        registerAction("showInspireVideo", BusinessRouteTable::showInspireVideo);
        registerAction("stopIncentiveVideoSound", BusinessRouteTable::stopIncentiveVideoSound);

        registerAction("getAppUpdateStatus", BusinessRouteTable::getAppUpdateStatus);
        registerAction("getAppUpdateDownloadStatus", BusinessRouteTable::getAppUpdateDownloadStatus);
        registerAction("handleAppUpdate", BusinessRouteTable::handleAppUpdate);

        registerAction("showWebPrivacyAgreement", BusinessRouteTable::showWebPrivacyAgreement);

        registerAction("showWebUserAgreement", BusinessRouteTable::showWebUserAgreement);
        registerAction("checkIsPaid", BusinessRouteTable::checkIsPaid);
        registerAction("restorePurchase", BusinessRouteTable::restorePurchase);


        registerAction("webViewGoBack", BusinessRouteTable::webViewGoBack);
        registerAction("openFeedback", BusinessRouteTable::openFeedback);
        registerAction("subsClick", BusinessRouteTable::subsClick);
        registerAction("getTrafficProtectionState", BusinessRouteTable::getTrafficProtectionState);
        registerAction("getTrafficVerifyStrategyType", BusinessRouteTable::getTrafficVerifyStrategyType);
        registerAction("getTrafficMegabit", BusinessRouteTable::getTrafficMegabit);
        registerAction("setLittleFriendAppear", BusinessRouteTable::setLittleFriendAppear);
        registerAction("startToRecordAppRunTime", BusinessRouteTable::startToRecordAppRunTime);
        registerAction("stopToRecordAppRunTime", BusinessRouteTable::stopToRecordAppRunTime);
        registerAction("getSingleRunTime", BusinessRouteTable::getSingleRunTime);
        registerAction("getSingleDayRunTime", BusinessRouteTable::getSingleDayRunTime);
        registerAction("buyVip", BusinessRouteTable::buyVip);
        registerAction("nativePay", BusinessRouteTable::nativePay);
        registerAction("nativeInnerPay", BusinessRouteTable::nativeInnerPay);
        registerAction("isMatrixForPay", BusinessRouteTable::isMatrixForPay);

        registerAction("updateBlackListWithLittleTrain", BusinessRouteTable::updateBlackListWithLittleTrain);

        registerAction("showRecommendAd", BusinessRouteTable::showRecommendAd);

        //家长中心中间页广告
        registerAction("loadParentCenterInfix", BusinessRouteTable::loadParentCenterInfix);
        // These three routes and their handlers all pass the same "16" key to
        // ParentCenterInsertPao, so they act on one insert page.
        registerAction("isParentCenterInfixLoad", BusinessRouteTable::isParentCenterInfixLoad);
        registerAction("showParentCenterInfixPage", BusinessRouteTable::showParentCenterInfixPage);

        registerAction("openActivePage", BusinessRouteTable::openActivePage);

        registerAction("getConfig", BusinessRouteTable::getConfig);
        registerAction("getConfigList", BusinessRouteTable::getConfigList);
        registerAction("getConfigId", BusinessRouteTable::getConfigId);
        registerAction("getFullConfigList", BusinessRouteTable::getFullConfigList);
        registerAction("getFullConfig", BusinessRouteTable::getFullConfig);
        registerAction("getConfigEndTime", BusinessRouteTable::getConfigEndTime);
        registerAction("isConfigEffectiveTime", BusinessRouteTable::isConfigEffectiveTime);
        registerAction("isDomesticChannelInternationalApp", BusinessRouteTable::isDomesticChannelInternationalApp);

        registerAction("setGameBusinessConfig", BusinessRouteTable::setGameBusinessConfig);

        registerAction("inAppDetail", BusinessRouteTable::inAppDetail);

        registerAction("getVipTagInfo", BusinessRouteTable::getVipTagInfo);

        registerAction("showVipRenewalDialog", BusinessRouteTable::showVipRenewalDialog);
        registerAction("showCouponDialog", BusinessRouteTable::showCouponDialog);
        registerAction("showCouponExpireDialog", BusinessRouteTable::showCouponExpireDialog);

        //插屏广告接口
        registerAction("loadInterstitial", BusinessRouteTable::loadInterstitial);
        // All three interstitial handlers first reject with a format error when AdBasePao has no
        // plugin.
        registerAction("isInterstitialLoaded", BusinessRouteTable::isInterstitialLoaded);
        registerAction("showInterstitial", BusinessRouteTable::showInterstitial);
        registerAction("openModule", BusinessRouteTable::openModule);

        //跳转到应用市场
        registerAction("openAppReview", BusinessRouteTable::openAppReview);
        registerAction("isAppInstalledForMassData", BusinessRouteTable::isAppInstalledForMassData);
        registerAction("getDealPackageName", BusinessRouteTable::getDealPackageName);
        registerAction("launchJalnorenUpdate", BusinessRouteTable::launchJalnorenUpdate);
        registerAction("londSoundIsPlaying", BusinessRouteTable::londSoundIsPlaying);
        registerAction("showNotice", BusinessRouteTable::showNotice);
        registerAction("setVerifyForOpenMarket", BusinessRouteTable::setVerifyForOpenMarket);
        registerAction("webPaySuccess", BusinessRouteTable::webPaySuccess);
    }

    private static void registerAction(String path, final BBRouteFunction function) {
        // Every route is added under the single "business" group, so paths in this class must
        // differ from each other to stay distinct keys.
        BBRoute.addIPCAction("business", path, function);
    }


    /**
     * webView 支付成功
     */

    public static BBRouteResponse webPaySuccess(BBRouteRequest request) {
        // Only broadcasts a true result on the "H5_PAY_RESULT" RxBus topic; request parameters are
        // ignored and subscribers act on the payment.
        RxBus.get().post("H5_PAY_RESULT", true);
        return getRequestSuccess();
    }


    private static BBRouteResponse setVerifyForOpenMarket(BBRouteRequest request) {
        // A missing isVerify param defaults to false, so a call without it clears the flag in
        // AppGlobal rather than leaving it unchanged.
        boolean isVerify = request.getBooleanParam("isVerify", false);
        AppGlobal.setVerifyForOpenMarket(isVerify);
        return getRequestSuccess();
    }

    /**
     * desc:通知栏通知
     */
    public static BBRouteResponse showNotice(BBRouteRequest request) {
        String title = request.getStringParam("title", "");
        String content = request.getStringParam("content", "");
        String jumpUrl = request.getStringParam("jumpUrl", "");
        // Only the title is required; content and jumpUrl may be empty strings and are passed on
        // as read. An empty title skips the notice and gives a param error with an empty message.
        if (!TextUtils.isEmpty(title)) {
            NoticeUtil.showNotice(title, content, jumpUrl);
            return getRequestSuccess();
        }
        return getRequestParamError("");
    }


    /**
     * 获取app年龄
     */
    public static BBRouteResponse getAppAge(BBRouteRequest request) {
        // Reads the integer APP_AGE entry from the app METADATA, 0 when absent, and turns it into
        // a string by concatenation, so a stored 6 is returned as the JSON result "6".
        String value = App.get().METADATA.getInt("APP_AGE", 0) + "";
        return getJsonResult(value);
    }

    /**
     * 返回
     */
    public static BBRouteResponse webViewGoBack(BBRouteRequest request) {
        // Posts the bare GOBACK_ACTION event with no payload; success is returned whether or not
        // anything handles the event.
        RxBus.get().post("GOBACK_ACTION");
        return getRequestSuccess();
    }

    /**
     * native 支付
     *
     * @param request 参数
     */
    public static BBRouteResponse nativePay(BBRouteRequest request) {
        // All fields default to empty strings; none is checked for emptiness here and all are
        // copied into the bean as read.
        String channelCode = request.getStringParam("channelCode", "");
        String providerCode = request.getStringParam("providerCode", "");
        String merchantNo = request.getStringParam("merchantNo", "");
        String tradeNo = request.getStringParam("tradeNo", "");
        String payData = request.getStringParam("payData", "");
        String payGoodsType = request.getStringParam("payGoodsType", "");
        String callbackName = request.getStringParam("callbackName", "");
        // Without an enabled pay plugin the call stops with a param error before any bean is built
        // or the current activity is used.
        if (!PayManager.isEnable()) {
            return getRequestParamError("缺少支付插件");
        }
        LaunchNativePayBean nativePayBean = new LaunchNativePayBean();
        nativePayBean.setChannelCode(channelCode);
        nativePayBean.setProviderCode(providerCode);
        nativePayBean.setMerchantNo(merchantNo);
        nativePayBean.setTradeNo(tradeNo);
        nativePayBean.setPayData(payData);
        nativePayBean.setPayGoodsType(payGoodsType);
        // The success returned below only means the request was handed to the pay business; the
        // payment outcome reaches the caller through this listener, not through the response.
        PayManager.getPayBusiness().nativePay(App.get().getCurAct(), nativePayBean, new IPayBusinessNativePayListener() {
            @Override
            public void result(int state, String msg) {
                // Forwards the state together with callbackName, merchantNo and tradeNo so the
                // notifier can match it to the order; msg is not passed on.
                PayLogic.NOTIFIER.onPayResult(callbackName, merchantNo, tradeNo, state);
            }
        });
        return getRequestSuccess();
    }

    /**
     * native 内支付支付
     *
     * @param request 参数
     */
    public static BBRouteResponse nativeInnerPay(BBRouteRequest request) {
        // Same flow as nativePay, with sku, skuType, goodsId, productName and productDesc also
        // read; all default to empty strings and none is required.
        String channelCode = request.getStringParam("channelCode", "");
        String providerCode = request.getStringParam("providerCode", "");
        String merchantNo = request.getStringParam("merchantNo", "");
        String tradeNo = request.getStringParam("tradeNo", "");
        String payData = request.getStringParam("payData", "");
        String sku = request.getStringParam("sku", "");
        String skuType = request.getStringParam("skuType", "");
        String goodsId = request.getStringParam("goodsId", "");
        String productName = request.getStringParam("productName", "");
        String productDesc = request.getStringParam("productDesc", "");
        String payGoodsType = request.getStringParam("payGoodsType", "");
        String callbackName = request.getStringParam("callbackName", "");
        // The plugin check runs after all params are read, so an absent plugin yields the same
        // param error whatever the input.
        if (!PayManager.isEnable()) {
            return getRequestParamError("缺少支付插件");
        }
        LaunchNativePayBean nativePayBean = new LaunchNativePayBean();
        nativePayBean.setChannelCode(channelCode);
        nativePayBean.setProviderCode(providerCode);
        nativePayBean.setMerchantNo(merchantNo);
        nativePayBean.setTradeNo(tradeNo);
        nativePayBean.setPayData(payData);
        nativePayBean.setSku(sku);
        nativePayBean.setSkuType(skuType);
        nativePayBean.setGoodsId(goodsId);
        nativePayBean.setProductName(productName);
        nativePayBean.setProductDesc(productDesc);
        nativePayBean.setPayGoodsType(payGoodsType);
        PayManager.getPayBusiness().nativePay(App.get().getCurAct(), nativePayBean, new IPayBusinessNativePayListener() {
            @Override
            public void result(int state, String msg) {
                // Result handling matches nativePay: only state and the three identifiers reach
                // PayLogic.NOTIFIER.
                PayLogic.NOTIFIER.onPayResult(callbackName, merchantNo, tradeNo, state);
            }
        });
        return getRequestSuccess();
    }

    /**
     * 获取默认数据，功能已移除
     */
    public static BBRouteResponse getDefaultData(BBRouteRequest request) {
        BBRouteUtil.showNotFoundToast("getDefaultData");
        return getRequestFailed("功能移除");
    }

    /**
     * 处理app更新事件
     */
    public static BBRouteResponse handleAppUpdate(BBRouteRequest request) {
        JalnorenUpdatePao.INSTANCE.handleAppUpdate();
        return getRequestSuccess();
    }

    /**
     * 判断商品是否购买
     */
    public static BBRouteResponse checkIsPaid(BBRouteRequest request) {
        // productId is passed on even when empty, and the value from checkIsPaid becomes the
        // success payload.
        String productId = request.getStringParam("productId", "");
        return getRequestSuccess(GooglePlayPurchasesPao.INSTANCE.checkIsPaid(productId));
    }

    /**
     * 打开活动页面
     */
    public static BBRouteResponse openActivePage(BBRouteRequest request) {
        // All five params default to empty strings; only type is required before the purchase
        // trace is built.
        String type = request.getStringParam("type", "");
        String source = request.getStringParam("source", "");
        String from = request.getStringParam("from", "");
        String name = request.getStringParam("name", "");
        String extra = request.getStringParam("extra", "");
        if (TextUtils.isEmpty(type)) {
            return getRequestParamError("");
        }
        // The trace data is built from the request platform, turned into a string by
        // concatenation, plus name, source, from and extra, and is built even when type turns out
        // to match no branch.
        PurchaseTraceData purchaseTraceData = PurchaseTraceManager.handleRouteData(request.getPlatform() + "", name, source, from, extra);
        // Type "3" needs no param and opens the member center on the current activity with the
        // trace data.
        if ("3".equals(type)) {
            //会员中心
            MemberCenterPao.toMemberCenter(App.get().getCurAct(), purchaseTraceData);
            return getRequestSuccess();
        } else {
            // param and isLandscape are read only for types other than "3"; isLandscape defaults
            // to false.
            String param = request.getStringParam("param", "");
            boolean isLandscape = request.getBooleanParam("isLandscape", false);
            // Type "1" with a non-empty param lets handleUrl apply the trace data for that URL,
            // then opens it as an H5 page.
            if ("1".equals(type) && !TextUtils.isEmpty(param)) {
                PurchaseTraceManager.handleUrl(purchaseTraceData, param);
                BusinessAdUtil.openH5Page(param, isLandscape);
                return getRequestSuccess();
            } else if ("2".equals(type) && !TextUtils.isEmpty(param)) {
                BusinessAdUtil.openMiniProgram(param);
                return getRequestSuccess();
            }
        }
        return getRequestParamError("");
    }

    /**
     * 获取更新下载状态
     */
    public static BBRouteResponse getAppUpdateDownloadStatus(BBRouteRequest request) {
        // The int status is returned as its decimal string, so 3 becomes the JSON result "3".
        int status = JalnorenUpdatePao.INSTANCE.getUpdateDownloadStatus();
        return getJsonResult(status + "");
    }

    /**
     * 进入应用市场评价
     */
    public static BBRouteResponse openAppReview(BBRouteRequest request) {
        // Without network a short toast is shown and the response is success carrying false, not
        // an error, so callers must read the payload.
        if (!NetUtil.isNetActive()) {//没连接网络
            ToastUtil.showToastShort(R.string.network_not_available);
            return getRequestSuccess(false);
        }
        String scene = request.getStringParam("scene", "");
        String from = request.getStringParam("from", "");

        // The refresh state is cleared only on the networked path, before either scene branch
        // runs.
        AccountManager.getBusiness().getRefreshUserInfoBusiness().cleanRefreshState();
        // Scene "1" reuses showParentCenterInfixPage and returns its result directly instead of
        // the true below.
        if (TextUtils.equals(scene, "1")) {
            return showParentCenterInfixPage(request);
        } else {
            // Any other scene, including an empty one, posts RatePao.showRate to the UI thread and
            // returns true without waiting for the rate screen.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //在UI线程显示评价
                    RatePao.showRate(scene, from);
                }
            });
        }
        return getRequestSuccess(true);
    }

    /**
     * 打开反馈页面
     */
    public static BBRouteResponse openFeedback(BBRouteRequest request) {
        // data is forwarded even when empty; no check is made here.
        String data = request.getStringParam("data", "");
        ParentCenterPao.openFeedback(data);
        return getRequestSuccess();
    }

    /**
     * 支付
     *
     * @param request 参数
     */
    public static BBRouteResponse buyVip(BBRouteRequest request) {
        // packageId is required; callbackName and payChannel may be empty, and parentCheck may be
        // absent.
        String packageId = request.getStringParam("packageId", "");
        String callbackName = request.getStringParam("callbackName", "");
        JsonObject parentCheckObj = request.getJsonObjectParam("parentCheck");
        String payChannel = request.getStringParam("payChannel", "");
        if (TextUtils.isEmpty(packageId)) {
            return getRequestParamError("");
        }
        // Login is checked after the param check, so a missing packageId is reported as a param
        // error even for a logged-out user.
        if (!AccountManager.getUserData().isLogin()) {
            return getRequestFailed("");
        }
        try {
            if (parentCheckObj == null) {
                // A new PayLogic is created for each call; an absent parentCheck is passed as
                // null.
                new PayLogic().payVip(packageId, callbackName, null, payChannel);
            } else {
                // The Gson JsonObject is converted to an org.json JSONObject by serializing it
                // with toString and parsing the text again; a parse failure lands in the catch
                // below.
                new PayLogic().payVip(packageId, callbackName, new JSONObject(parentCheckObj.toString()), payChannel);
            }
            return getRequestSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
            return getRequestFailed("代码异常");
        }
    }


    /**
     * 是否有开启盒子
     */
    public static BBRouteResponse isOpenLocalBox(BBRouteRequest request) {
        return getRequestSuccess(BoxPao.isOpenLocalBox());
    }

    /**
     * 获取国家语言
     */
    public static BBRouteResponse getLangGroup(BBRouteRequest request) {
        return getJsonResult(UIUtil.getLangGroup());
    }

    /**
     * 检查家长中心中间页是否已加载
     */
    public static BBRouteResponse isParentCenterInfixLoad(BBRouteRequest request) {
        // Uses the same "16" key as loadParentCenterInfix and showParentCenterInfixPage.
        return getRequestSuccess(ParentCenterInsertPao.Companion.isParentCenterInsertLoad("16"));
    }

    /**
     * 是否能显示激励视频
     */
    public static BBRouteResponse isInspireOpen(BBRouteRequest request) {
        // Reward video is reported open only when the video can load, the app is not a
        // domestic-channel international build, and isAllow is false. For example can-load true,
        // not-domestic true and isAllow true give isNoAd false, so the payload is false.
        boolean isInspireOpen = AdBasePao.Companion.isRewordVideoCanLoad();
        boolean isNotDomesticChannelInternationalApp = !ApkUtil.isDomesticChannelInternationalApp();
        boolean isNoAd = !GooglePlayPurchasesPao.INSTANCE.isAllow();
        boolean isOpen = (isInspireOpen && isNotDomesticChannelInternationalApp && isNoAd);
        BBLogUtil.d("isInspireOpen isInspireOpen:" + isInspireOpen + " isDomesticChannelInternationalApp:" + isNotDomesticChannelInternationalApp + " isNoAd:" + isNoAd + " isOpen:" + isOpen);
        return getRequestSuccess(isOpen);
    }

    /**
     * 打开盒子
     */
    public static BBRouteResponse openLocalBox(BBRouteRequest request) {
        BoxPao.openLocalBox();
        return getRequestSuccess();
    }

    /**
     * 打开游戏模块
     */
    public static BBRouteResponse openModule(BBRouteRequest request) {
        // The whole raw params string, not a single field, is forwarded to the engine under
        // "OpenModule"; only an empty payload is rejected.
        String params = request.getParams();
        if (TextUtils.isEmpty(params)) {
            return getRequestFormatError();
        } else {
            EngineCallbackManager.commonCallback("OpenModule", params);
            return getRequestSuccess();
        }
    }

    /**
     * 打开网页导航页
     */
    public static BBRouteResponse openWebNavigator(BBRouteRequest request) {
        // The navigator index is always 0; request params are ignored.
        BBLogUtil.d("openWebNavigator:" + 0);
        WebViewPao.openWebNavigator(0);
        return getRequestSuccess();
    }

    /**
     * 激励视频拒绝播放
     */
    public static BBRouteResponse rejectedInspireVideo(BBRouteRequest request) {
        BBRouteUtil.showNotFoundToast("rejectedInspireVideo");
        return getRequestFailed("功能移除");
    }

    /**
     * 请求广告列表
     */
    public static BBRouteResponse requestAdList(BBRouteRequest request) {
        String type = request.getStringParam("type", "");
        if (TextUtils.isEmpty(type)) {
            return getRequestFormatError();
        } else {
            BBRouteUtil.showNotFoundToast("requestAdList");
            return getRequestSuccess();
        }
    }

    /**
     * 获取当天游戏时长
     */
    public static BBRouteResponse getSingleDayRunTime(BBRouteRequest request) {
        // Read from the AppRunTimeManager singleton that the start and stop recording routes also
        // use.
        return getRequestSuccess(AppRunTimeManager.get().getSingleDayRunTime());
    }

    /**
     * 退出游戏统计
     */
    public static BBRouteResponse exitgameanalytics(BBRouteRequest request) {
        // type uses -1 as its missing marker, so -1 cannot be sent as a real type; var1 is
        // required while var2 and var3 may be empty.
        int type = request.getIntParam("type", -1);
        String var1 = request.getStringParam("var1", "");
        String var2 = request.getStringParam("var2", "");
        String var3 = request.getStringParam("var3", "");
        if (type == -1 || TextUtils.isEmpty(var1)) {
            return getRequestFormatError();
        } else {
            ShutdownPao.setExitGameAnalysis(type, var1, var2, var3);
        }
        return getRequestSuccess();
    }

    /**
     * 恢复购买
     */
    public static BBRouteResponse restorePurchase(BBRouteRequest request) {
        GooglePlayPurchasesPao.INSTANCE.restorePurchase();
        return getRequestSuccess();
    }

    /**
     * 设置游戏业务配置
     */
    public static BBRouteResponse setGameBusinessConfig(BBRouteRequest request) {
        // Defaults differ: a missing isSupportInGamePurchases turns in-game purchases off, while a
        // missing isSupportShowWelcomeInsert turns the welcome insert on.
        boolean isSupportInGamePurchases = request.getBooleanParam("isSupportInGamePurchases", false);
        GameBusinessConfigManager.INSTANCE.setSupportInGamePurchases(isSupportInGamePurchases);
        GameBusinessConfigManager.INSTANCE.setSupportShowWelcomeInsert(request.getBooleanParam("isSupportShowWelcomeInsert", true));
        return getRequestSuccess();
    }

    /**
     * 游戏处理本地数据
     */
    public static BBRouteResponse handleLocalData(BBRouteRequest request) {
        String type = request.getStringParam("type", "");
        if (TextUtils.isEmpty(type)) {
            return getRequestFormatError();
        } else {
            BBRouteUtil.showNotFoundToast("handleLocalData");
            return getRequestSuccess();
        }
    }

    /**
     * 打开商品详情页
     */
    public static BBRouteResponse inAppDetail(BBRouteRequest request) {
        // The key is "GoodsID" with that exact casing; only the goods ID is set on the
        // ShopInfoBean before the detail page opens.
        String goodsID = request.getStringParam("GoodsID", "");
        if (TextUtils.isEmpty(goodsID)) {
            return getRequestFormatError();
        } else {
            IShop.ShopInfoBean shopInfo = new IShop.ShopInfoBean();
            shopInfo.setGoodsID(goodsID);
            ShopPao.Companion.openShopDetail(App.get().getCurAct(), shopInfo);
        }
        return getRequestSuccess();
    }

    /**
     * 插屏是否加载
     */
    public static BBRouteResponse isInterstitialLoaded(BBRouteRequest request) {
        // A missing ad plugin is reported as a format error with a message, not as a false
        // payload, so callers must tell the two apart.
        if (AdBasePao.Companion.getPlugin() == null) {
            return getRequestFormatError("广告插件不存在");
        } else {
            return getRequestSuccess(AdBasePao.Companion.isInterstitialLoaded());
        }
    }

    /**
     * 获取游戏时长
     */
    public static BBRouteResponse getSingleRunTime(BBRouteRequest request) {
        return getRequestSuccess(AppRunTimeManager.get().getSingleRunTime());
    }

    /**
     * 设置QQ等待显示时间
     */
    public static BBRouteResponse setLittleFriendAppear(BBRouteRequest request) {
        // -1 marks a missing time, so any other int, including 0 and other negatives, is stored
        // under a fixed SpUtil key.
        int time = request.getIntParam("time", -1);
        if (time == -1) {
            return getRequestFormatError();
        } else {
            SpUtil.putInt("QQ_WAIT_SHOW_TIME", time);
        }
        return getRequestSuccess();
    }

    /**
     * 获取流量，固定返回-1
     */
    public static BBRouteResponse getTrafficMegabit(BBRouteRequest request) {
        // The payload is the constant -1 whatever the request holds.
        return getRequestSuccess(-1);
    }

    /**
     * 是否为国内渠道的国际服
     */
    public static BBRouteResponse isDomesticChannelInternationalApp(BBRouteRequest request) {
        boolean isDomesticChannelInternationalApp = ApkUtil.isDomesticChannelInternationalApp();
        return getRequestSuccess(isDomesticChannelInternationalApp);
    }

    /**
     * 获取传入配置的截止时间
     */
    public static BBRouteResponse getConfigEndTime(BBRouteRequest request) {
        // key is required; the end time from ConfigManager becomes the success payload.
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        } else {
            return getRequestSuccess(ConfigManager.getInstance().getEndTime(key));
        }
    }

    /**
     * 获取流量保护状态
     */
    public static BBRouteResponse getTrafficProtectionState(BBRouteRequest request) {
        // The result is the fixed string "2" regardless of any state.
        String value = "2";
        return getJsonResult(value);
    }

    /**
     * 激励视频是否已加载
     */
    public static BBRouteResponse isPlayInspireVideo(BBRouteRequest request) {
        // Reads the load state only; loading is started through incentiveVideoPreload.
        return getRequestSuccess(AdBasePao.Companion.isRewordVideoLoaded());
    }

    /**
     * 显示优惠券过期界面
     */
    public static BBRouteResponse showCouponExpireDialog(BBRouteRequest request) {
        // Passes an empty first argument and a null last argument, as showCouponDialog does.
        MemberCenterPao.showCouponExpireDialog("", App.get().getCurAct(), null);
        return getRequestSuccess();
    }

    /**
     * 获取更新状态
     */
    public static BBRouteResponse getAppUpdateStatus(BBRouteRequest request) {
        // Maps the two flags to 0, 1 or 2: no update gives 0 whatever isForceUpdate says, an
        // update without force gives 1, a forced update gives 2, and the number is returned as a
        // string.
        boolean isUpdate = JalnorenUpdatePao.INSTANCE.isUpdate();
        boolean isForceUpdate = JalnorenUpdatePao.INSTANCE.isForceUpdate();
        int status = 0;
        if (isUpdate) {
            if (isForceUpdate) {
                //强更
                status = 2;
            } else {
                //更新
                status = 1;
            }
        } else {
            //不更新
            status = 0;
        }
        return getJsonResult(status + "");
    }

    /**
     * 获取传入key的完整配置
     */
    public static BBRouteResponse getFullConfig(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        } else {
            return getJsonResult(ConfigManager.getInstance().getFullConfig(key));
        }
    }

    /**
     * 获取流量-验证策略类型
     */
    public static BBRouteResponse getTrafficVerifyStrategyType(BBRouteRequest request) {
        // Gives "1" when verification is needed on app restart and "2" otherwise.
        String value = FlowVerifyLogic.INSTANCE.isNeedVerifyWhenAppRestart() ? "1" : "2";
        return getJsonResult(value);
    }


    /**
     * 商店是否矩阵判断
     */
    public static BBRouteResponse isMatrixForPay(BBRouteRequest request) {
        // Same plugin check as the pay routes, so a missing plugin is a param error rather than a
        // false payload.
        if (!PayManager.isEnable()) {
            return getRequestParamError("缺少支付插件");
        }
        return getRequestSuccess(PayManager.getPayBusiness().isMatrix());
    }

    /**
     * 获取广告数据
     */
    public static BBRouteResponse getADData(BBRouteRequest request) {
        String kind = request.getStringParam("kind", "");
        if (TextUtils.isEmpty(kind)) {
            return getRequestFormatError();
        } else {
            BBRouteUtil.showNotFoundToast("getADData");
            return getJsonResult("");
        }
    }

    /**
     * 激励视频出现
     */
    public static BBRouteResponse showInspireVideo(BBRouteRequest request) {
        // Both validation flags default to true, so a caller must send false explicitly to skip
        // either check.
        boolean isOpenNetworkValidation = request.getBooleanParam("isOpenNetworkValidation", true);
        boolean isOpenTrafficValidation = request.getBooleanParam("isOpenTrafficValidation", true);
        AdBasePao.Companion.showRewordVideo(isOpenNetworkValidation, isOpenTrafficValidation);
        return getRequestSuccess();
    }

    /**
     * 插屏显示
     */
    public static BBRouteResponse showInterstitial(BBRouteRequest request) {
        // Plugin presence is the only check here; isInterstitialLoaded is not consulted before
        // showing.
        if (AdBasePao.Companion.getPlugin() == null) {
            return getRequestFormatError("广告插件不存在");
        } else {
            AdBasePao.Companion.showInterstitial();
            return getRequestSuccess();
        }
    }

    /**
     * 判断传入的配置是否在有效期内
     */
    public static BBRouteResponse isConfigEffectiveTime(BBRouteRequest request) {
        // 0L is passed as the second argument to isEffectiveTime along with the key.
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        } else {
            return getRequestSuccess(ConfigManager.getInstance().isEffectiveTime(key, 0L));
        }
    }


    /**
     * 获取传入配置列表
     */
    public static BBRouteResponse getFullConfigList(BBRouteRequest request) {
        // key is required; the list from ConfigManager is returned through getJsonResult rather
        // than as a success payload.
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        } else {
            return getJsonResult(ConfigManager.getInstance().getFullConfigList(key));
        }
    }

    /**
     * 打开家长中心
     */
    public static BBRouteResponse showParentCenter(BBRouteRequest request) {
        // Opens the parent center on the current activity with the fixed argument 0; no params are
        // read.
        ParentCenterPao.showParentCenter(App.get().getCurAct(), 0);
        return getRequestSuccess();
    }

    /**
     * 打开家长中心中间页
     */
    public static BBRouteResponse showParentCenterInfixPage(BBRouteRequest request) {
        // The value returned by showParentCenterInsert becomes the payload; openAppReview also
        // returns this result for scene "1".
        return getRequestSuccess(ParentCenterInsertPao.Companion.showParentCenterInsert(App.get().getCurAct(), "16", null));
    }

    /**
     * 显示运营推荐广告
     */
    public static BBRouteResponse showRecommendAd(BBRouteRequest request) {
        // type is required; analysisId may be empty.
        String type = request.getStringParam("type", "");
        if (TextUtils.isEmpty(type)) {
            return getRequestFormatError();
        } else {
            String analysisId = request.getStringParam("analysisId", "");
            // The payload is whatever showRecommendAd returns; events that follow go to the
            // listener.
            return getRequestSuccess(OperationRecommendSDKManager.getInstance().showRecommendAd(App.get().getCurAct(), type, analysisId, new IDialogListener() {

                @Override
                public void show(OperationRecommendBean operationRecommendBean) {
                }

                @Override
                public void close(boolean isJump) {
                    // Only closing reports back, sending "close" to the game under
                    // AD_RECOMMEND_DIALOG_CALLBACK; isJump is not passed on, and show and
                    // showError do nothing.
                    GameCallbackManager.gameCallback("AD_RECOMMEND_DIALOG_CALLBACK", "close");
                }

                @Override
                public void showError() {

                }
            }));
        }
    }


    /**
     * 获取传入key的id
     */
    public static BBRouteResponse getConfigId(BBRouteRequest request) {
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        } else {
            return getRequestSuccess(ConfigManager.getInstance().getConfigId(key));
        }
    }

    /**
     * 获取传入key的配置
     */
    public static BBRouteResponse getConfigList(BBRouteRequest request) {
        // null is passed as the second argument to getAllJsonConfig with the key.
        String key = request.getStringParam("key", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        } else {
            return getRequestSuccess(ConfigManager.getInstance().getAllJsonConfig(key, null));
        }
    }

    /**
     * 获取包名是处理过的
     */
    public static BBRouteResponse getDealPackageName(BBRouteRequest request) {
        // Passes the app package name through ApkUtil.dealPackageName and returns the result
        // through getJsonResult.
        return getJsonResult(ApkUtil.dealPackageName(App.get().packName));
    }


    /**
     * 检查是否安装应用
     */
    public static BBRouteResponse isAppInstalledForMassData(BBRouteRequest request) {
        // appKeys is parsed as a List of String through a TypeToken; null or an empty list gives a
        // param error.
        List<String> appKeys = request.getListParam("appKeys", TypeToken.getParameterized(List.class, String.class).getType());
        if (appKeys == null || appKeys.size() == 0) {
            return getRequestParamError("");
        } else {
            // The route returns success with no installation data; the check itself is handed to
            // WebViewPao.
            WebViewPao.isAppInstalledForMassData(appKeys);
        }
        return getRequestSuccess();
    }

    /**
     * 语音播放状况
     *
     * @param request 参数
     */
    public static BBRouteResponse londSoundIsPlaying(BBRouteRequest request) {
        // 0 marks a missing soundID, so sound ID 0 can never be queried and always gets a param
        // error.
        int soundID = request.getIntParam("soundID", 0);
        if (soundID == 0) {
            return getRequestParamError("");
        }
        return getRequestSuccess(MediaPlayerUtil.GameSound.get().longSoundIsPlaying(soundID));
    }

    /**
     * 订阅点击
     */
    public static BBRouteResponse subsClick(BBRouteRequest request) {
        // A missing plan name becomes "unknown" while a missing plan ID stays empty.
        String payPlansName = request.getStringParam("payPlansName", "unknown");
        String payPlansId = request.getStringParam("payPlansId", "");
        CommonActionRxBean commonActionRxBean = new CommonActionRxBean();
        // The action code and both plan values are packed into one bean and posted under
        // CommonActionRxBean.TAG for subscribers.
        commonActionRxBean.setAction(3841);
        commonActionRxBean.setStringValue("plansName", payPlansName);
        commonActionRxBean.setStringValue("plansID", payPlansId);
        RxBus.get().post(CommonActionRxBean.TAG, commonActionRxBean);
        return getRequestSuccess();
    }

    /**
     * 获取会员标签信息
     */
    public static BBRouteResponse getVipTagInfo(BBRouteRequest request) {
        // Reads the static webCachePurchaseTraceData; when nothing is cached, success is returned
        // with no payload instead of an error.
        PurchaseTraceData purchaseTraceData = PurchaseTraceManager.webCachePurchaseTraceData;
        if (purchaseTraceData == null) {
            return getRequestSuccess();
        }
        return getRequestSuccess(purchaseTraceData.getResult());
    }


    /**
     * 打开会员到期续费弹窗
     */
    public static BBRouteResponse showVipRenewalDialog(BBRouteRequest request) {
        // The same scene label is used for the check and the dialog; when the check fails nothing
        // is shown, but the route still returns success.
        if (MemberCenterPao.canShowExpireDialog("游戏")) {
            MemberCenterPao.showExpireDialog("游戏", App.get().getCurAct(), null);
        }
        return getRequestSuccess();
    }

    /**
     * 打开优惠券弹窗
     */
    public static BBRouteResponse showCouponDialog(BBRouteRequest request) {
        MemberCenterPao.showCouponDialog("", App.get().getCurAct(), null);
        return getRequestSuccess();
    }

    /**
     * 更新小火车黑名单
     *
     * @param request 参数
     */
    public static BBRouteResponse updateBlackListWithLittleTrain(BBRouteRequest request) {
        // data must be non-empty and is passed to BoxPao as a raw string.
        String data = request.getStringParam("data", "");
        if (TextUtils.isEmpty(data)) {
            return getRequestParamError("");
        }
        BoxPao.updateBlackListWithLittleTrain(data);
        return getRequestSuccess();
    }

    /**
     * Shows a verification dialog and reports its outcome to the game through the VERIFY_CALLBACK
     * and GLOBAL_VERIFY_CALLBACK callback as "1" or "0"; the response only means the dialog was
     * requested.
     */
    public static BBRouteResponse showVerify(BBRouteRequest request) {
        // kind uses -1 and place the empty string as missing markers and both are required;
        // showAdState defaults to 0.
        int kind = request.getIntParam("kind", -1);
        String place = request.getStringParam("place", "");
        int showAdState = request.getIntParam("showAdState", 0);
        if (kind == -1 || TextUtils.isEmpty(place)) {
            return getRequestFormatError();
        }
        // For kind 3, when FlowVerifyLogic reports no verify needed, the game is told "1" at once
        // and no dialog is built.
        if (!FlowVerifyLogic.INSTANCE.isShowVerify() && kind == 3) {
            GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "1");
            return getRequestSuccess();
        }
        // The builder gets the caller's kind as title kind and its place, with voice request off
        // and request code 9000.
        IVerifyForm.Builder builder = BaseVerifyManager.verify()
                .setTitleKind(kind)
                .setRequestVoice(false)
                .setRequestCode(9000)
                .setPlace(place)
                .addSuccessListener(new IVerifySuccessListener() {
                    @Override
                    public void onVerifySuccess(boolean isFutureVerify) {
                        // The success callback is posted through HandlerUtil with a 100 ms delay
                        // rather than sent from inside the listener.
                        HandlerUtil.postTaskDelay(new Runnable() {
                            @Override
                            public void run() {
                                GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "1");
                                // Only kind 3 records flow verification success and may then show
                                // the flow reminder setting.
                                if (kind == 3) {
                                    FlowVerifyLogic.INSTANCE.flowVerifySucceed();
                                    if (FlowVerifyLogic.INSTANCE.isShowVerifySetting()) {
                                        VerifyPao.showFlowRemindSetting(10011);
                                    }
                                }
                            }
                        }, 100L);
                    }
                })
                .addFailListener(new IVerifyFailListener() {
                    @Override
                    public void onVerifyFail(boolean isFutureVerify) {
                        // Failure reports "0" with the same 100 ms delay; neither listener uses
                        // isFutureVerify.
                        HandlerUtil.postTaskDelay(new Runnable() {
                            @Override
                            public void run() {
                                GameCallbackManager.gameCallback("VERIFY_CALLBACK", "GLOBAL_VERIFY_CALLBACK", "0");
                            }
                        }, 100L);
                    }
                });
        // Only showAdState 1 attaches the ad listener; any other value shows the dialog without
        // it.
        if (showAdState == 1) {
            builder.setVerifyAdListener(BaseVerifyManager.createAdListener());
        }
        // Shown on the current activity; success is returned before the user answers.
        builder.show(App.get().getCurAct());
        return getRequestSuccess();
    }

    public static BBRouteResponse allowInspireVideo(BBRouteRequest request) {
        BBRouteUtil.showNotFoundToast("allowInspireVideo");
        return getRequestFailed("功能移除");
    }

    public static BBRouteResponse showRest(BBRouteRequest request) {
        RestPao.showRest();
        return getRequestSuccess();
    }

    /**
     * 获取用户年龄
     */
    public static BBRouteResponse getAge4Umeng(BBRouteRequest request) {
        return getJsonResult(UserUtil.getUserAge());
    }

    /**
     * 获取声音路径
     */
    public static BBRouteResponse getSoundPath(BBRouteRequest request) {
        return getJsonResult(GoogleDownloadSoundPao.gameGetSoundPath());
    }

    /**
     * 激励视频预加载
     */
    public static BBRouteResponse incentiveVideoPreload(BBRouteRequest request) {
        // Starts loading the reward video whose loaded state isPlayInspireVideo reads and which
        // showInspireVideo shows.
        AdBasePao.Companion.loadRewordVideo();
        return getRequestSuccess();
    }

    /**
     * 停止激励视频声音，国际版不处理
     */
    public static BBRouteResponse stopIncentiveVideoSound(BBRouteRequest request) {
        // International builds skip stopping the sound but still get a success response.
        if (!ApkUtil.isInternationalApp()) {
            AdBasePao.Companion.stopRewardVideoSound();
        }
        return getRequestSuccess();
    }

    /**
     * 打开隐私协议
     */
    public static BBRouteResponse showWebPrivacyAgreement(BBRouteRequest request) {
        // isVertical defaults to false, so an omitted flag opens the horizontal agreement page.
        boolean isVertical = request.getBooleanParam("isVertical", false);
        Activity curAct = App.get().getCurAct();
        if (isVertical) {
            WebAgreementManager.toPrivacyAgreementV(curAct);
        } else {
            WebAgreementManager.toPrivacyAgreementH(curAct);
        }
        return getRequestSuccess();
    }

    /**
     * 打开用户协议
     */
    public static BBRouteResponse showWebUserAgreement(BBRouteRequest request) {
        // Same orientation choice as showWebPrivacyAgreement: false or absent opens the horizontal
        // page.
        boolean isVertical = request.getBooleanParam("isVertical", false);
        Activity curAct = App.get().getCurAct();
        if (isVertical) {
            WebAgreementManager.toUserAgreementV(curAct);
        } else {
            WebAgreementManager.toUserAgreementH(curAct);
        }
        return getRequestSuccess();
    }

    /**
     * 开始记录运行时长
     */
    public static BBRouteResponse startToRecordAppRunTime(BBRouteRequest request) {
        // sign is required to start recording, while stopToRecordAppRunTime takes no sign.
        String sign = request.getStringParam("sign", "");
        if (TextUtils.isEmpty(sign)) {
            return getRequestParamError("");
        }
        AppRunTimeManager.get().startToRecordAppRunTime(sign);
        return getRequestSuccess();
    }

    /**
     * 停止记录运行时长
     */
    public static BBRouteResponse stopToRecordAppRunTime(BBRouteRequest request) {
        // Takes no params and acts on the same AppRunTimeManager singleton that
        // startToRecordAppRunTime uses.
        AppRunTimeManager.get().stopToRecordAppRunTime();
        return getRequestSuccess();
    }

    /**
     * 加载家长中心中间页
     */
    public static BBRouteResponse loadParentCenterInfix(BBRouteRequest request) {
        // Returns success without reporting load state; isParentCenterInfixLoad reads that state
        // for the same key.
        ParentCenterInsertPao.Companion.loadParentCenterInsert("16");
        return getRequestSuccess();
    }

    /**
     * 获取传入key的配置值
     */
    public static BBRouteResponse getConfig(BBRouteRequest request) {
        // param and defaultValue may be empty and are passed with the key to
        // ConfigManager.getConfig; only key is required.
        String key = request.getStringParam("key", "");
        String param = request.getStringParam("param", "");
        String defaultValue = request.getStringParam("defaultValue", "");
        if (TextUtils.isEmpty(key)) {
            return getRequestFormatError();
        }
        return getJsonResult(ConfigManager.getInstance().getConfig(key, param, defaultValue));
    }

    /**
     * 插屏加载
     */
    public static BBRouteResponse loadInterstitial(BBRouteRequest request) {
        // Same plugin check as isInterstitialLoaded and showInterstitial, run before any load is
        // started.
        if (AdBasePao.Companion.getPlugin() == null) {
            return getRequestFormatError("广告插件不存在");
        }
        AdBasePao.Companion.loadInterstitial();
        return getRequestSuccess();
    }

    /**
     * 启动更新
     */
    public static BBRouteResponse launchJalnorenUpdate(BBRouteRequest request) {
        JalnorenUpdatePao.INSTANCE.launchJalnorenUpdate();
        return getRequestSuccess();
    }
}

/*
 * Exposes account, membership, payment, agreement and shop features as named route actions that
 * the game side can invoke through BBRoute. registerAccountRoutes binds each action name to a
 * static handler under the "account" module via addIPCAction, so these actions are reachable only
 * after it has run. Each handler reads typed parameters from the BBRouteRequest with defaults,
 * checks the few it needs, delegates to a manager or business object, and wraps the outcome in a
 * BBRouteResponse. Many handlers return success as soon as the work is started, and the real
 * outcome reaches the caller later through GameCallbackManager or a named callback rather than
 * through the returned response.
 */
package com.jalnoren.route.routetable;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnoren.activity.CommonWebViewActivity;
import com.jalnoren.activity.WonderfulMallActivity;
import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.customerservice.CustomServiceWebViewActivity;
import com.jalnoren.helper.BBPayHelper;
import com.jalnoren.managers.CommonLoginManager;
import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.plugins.interfaces.IPayView;
import com.jalnoren.plugins.interfaces.IShop;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.plugins.pao.PayViewPao;
import com.jalnoren.plugins.pao.ShopPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;

import java.util.List;

import jonathanfinerty.once.Once;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds no fields and every handler is static; shared state is read through managers and globals
 * such as AccountManager, PayManager, AppGlobal and App. Responses come from BBRoute helpers:
 * getRequestSuccess with or without a value, getJsonResult for JSON strings, and
 * getRequestParamError, getRequestFormatError or getRequestFailed for rejected requests.
 */
public class AccountRouteTable {

    /**
     * Returns the stored user-info JSON string through getJsonResult, so the caller gets it as
     * JSON rather than as a plain string value; it is registered as the "getUserInfo" action.
     */
    public static BBRouteResponse getUserInfoJson2(final BBRouteRequest request) {
        String result = AccountManager.getUserData().getUserInfoJson();
        return BBRoute.getJsonResult(result);
    }

    /**
     * The web-oriented user info is passed straight to getRequestSuccess, without the JSON
     * wrapping used by getUserInfoJson2.
     */
    public static BBRouteResponse getUserInfoForWeb2(final BBRouteRequest request) {
        return BBRoute.getRequestSuccess(AccountManager.getUserData().getUserInfoForWeb());
    }

    public static BBRouteResponse getAccountId2(final BBRouteRequest request) {
        long result = AccountManager.getUserData().getAccountId();
        return BBRoute.getRequestSuccess(result);
    }

    public static BBRouteResponse getHeadInfo2(final BBRouteRequest request) {
        return BBRoute.getRequestSuccess(NetworkManager.getInstance().getHeadInfo());
    }

    public static BBRouteResponse getBaseHeadInfo2(final BBRouteRequest request) {
        // The "headKeys" parameter is decoded as a list of strings with a Gson TypeToken, because
        // the generic element type is erased at runtime and has to be supplied explicitly.
        List<String> headKeys = request.getListParam("headKeys", new TypeToken<List<String>>() {
        }.getType());
        // getBaseHeadInfo takes a String array; toArray(new String[0]) allocates one sized to the
        // list, so ["a","b"] becomes a two-element array.
        String[] list = headKeys.toArray(new String[0]);
        return BBRoute.getRequestSuccess(NetworkManager.getInstance().getBaseHeadInfo(list));
    }

    public static BBRouteResponse getBabyInfoJson2(final BBRouteRequest request) {
        String result = AccountManager.getBabyData().getBabyInfoJson();
        return BBRoute.getJsonResult(result);
    }

    /**
     * Missing parameters fall back to an empty name, birthday 0 and sex 0 with no validation, so a
     * request that omits them submits those defaults. Both callbacks passed to updateBabyInfo are
     * null, so success is returned before the update finishes and its outcome is never reported
     * back to the caller.
     */
    public static BBRouteResponse updateBabyInfo2(final BBRouteRequest request) {
        String name = request.getStringParam("name", "");
        long birthday = request.getLongParam("birthday", 0);
        int sex = request.getIntParam("sex", 0);
        BabyInfoBean babyInfoBean = new BabyInfoBean();
        babyInfoBean.setName(name);
        babyInfoBean.setBirthday(birthday);
        babyInfoBean.setSex(sex);
        AccountManager.getBusiness().getBabyInfoBusiness().updateBabyInfo(babyInfoBean, null, null);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse checkContent2(final BBRouteRequest request) {
        String content = request.getStringParam("content", "");
        // The success lambda reports "CheckContentSuccess" and the failure lambda forwards its
        // message under "CheckContentFail". The route itself returns success at once, so the
        // caller has to wait for one of these game callbacks to learn the verdict.
        AccountManager.getBusiness().getBabyInfoBusiness().checkContent(content, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GameCallbackManager.gameCallback("CheckContentSuccess", "成功");
                // Returns null as the value of the Kotlin Unit return type that these function
                // interfaces require when implemented from Java.
                return null;
            }
        }, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String message) {
                GameCallbackManager.gameCallback("CheckContentFail", message);
                return null;
            }
        });
        return BBRoute.getRequestSuccess();
    }

    /**
     * A domestic-channel international build always reports no membership. Otherwise the user
     * counts as a member when either the app-wide AppGlobal.isHasBeenPaid flag is set or the
     * member data says so; for example, a paid flag of true with lapsed membership still yields
     * true.
     */
    public static BBRouteResponse isMembers2(final BBRouteRequest request) {
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return BBRoute.getRequestSuccess(false);
        }
        boolean result = AppGlobal.isHasBeenPaid || AccountManager.getMemberData().isMembers();
        return BBRoute.getRequestSuccess(result);
    }

    public static BBRouteResponse setUnionVip(final BBRouteRequest request) {
        // Stores the flag on the BBPayHelper singleton; a request without "isVip" sets it to false
        // instead of leaving it unchanged.
        boolean isTrue = request.getBooleanParam("isVip", false);
        BBPayHelper.INSTANCE.setIsUnionVip(isTrue);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse isLogin2(final BBRouteRequest request) {
        boolean result = AccountManager.getUserData().isLogin();
        return BBRoute.getRequestSuccess(result);
    }

    /**
     * An empty or missing "token" gets a format error before the account core is touched. A
     * non-empty token starts the login with null callbacks, so success here means only that the
     * login was started.
     */
    public static BBRouteResponse loginByTokenSign2(final BBRouteRequest request) {
        String tokenSign = request.getStringParam("token", "");
        if (TextUtils.isEmpty(tokenSign)) {
            return BBRoute.getRequestFormatError();
        }
        AccountManager.getAccountCore().loginByTokenSign(tokenSign, null, null);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 游戏调用登录功能
     */
    public static BBRouteResponse login(final BBRouteRequest request) {
        String source = request.getStringParam("source", "");
        // 来源为空且平台为 1 或 2 时，默认为内购模块
        if (TextUtils.isEmpty(source) && (TextUtils.equals("1", request.getPlatform() + "") || TextUtils.equals("2", request.getPlatform() + ""))) {
            source = "内购模块";
        }
        // For example, platform 2 with no source sends the in-app purchase module label to
        // showGameLogin, while platform 0 with no source sends an empty string.
        AccountPao.showGameLogin(source);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 支付服务条款
     */
    public static BBRouteResponse showPayServiceAgreement(final BBRouteRequest request) {
        // Debug builds open a different agreement page than release builds; the boolean returned
        // by toAgreement for the current activity becomes the response value.
        final String url = BBHelper.isDebugApp() ? "https://agreement.example/OssFileCache/resources/agreement_template/PA202111230019.html" : "https://agreement.example/OssFileCache/resources/agreement_template/PA202111230009.html";
        final boolean result = WebAgreementManager.toAgreement(App.get().getCurAct(), url, "付费服务协议");
        return BBRoute.getRequestSuccess(result);
    }


    public static BBRouteResponse showUserAgreement(final BBRouteRequest request) {
        // "isVertical" defaults to false, so a request without it opens the horizontal
        // user-agreement variant; the manager's boolean becomes the response value.
        final boolean isVertical = request.getBooleanParam("isVertical", false);
        final Activity context = App.get().getCurAct();
        if (isVertical) {
            return BBRoute.getRequestSuccess(WebAgreementManager.toUserAgreementV(context));
        } else {
            return BBRoute.getRequestSuccess(WebAgreementManager.toUserAgreementH(context));
        }
    }

    // 显示自动续订管理页面
    public static BBRouteResponse showAutoRenewManager(final BBRouteRequest request) {
        // This handler fetches the activity with getCurrentAct rather than getCurAct, and answers
        // success with the value false when there is no activity or payment is disabled, so the
        // caller can tell the page was not opened.
        final Activity activity = App.get().getCurrentAct();
        if (activity == null) {
            return BBRoute.getRequestSuccess(false);
        }

        if (PayManager.isEnable() == false) {
            return BBRoute.getRequestSuccess(false);
        }
        // The page is posted to the UI thread with the activity captured as a final local for the
        // Runnable. The response is returned before the Runnable runs, so it carries no value and
        // does not confirm that the page appeared.
        UIUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                assert PayManager.getPayBusiness() != null;
                PayManager.getPayBusiness().showAutoRenewManagerPage(activity);
            }
        });
        return BBRoute.getRequestSuccess();
    }

    /**
     * 检查是否已订阅，结果回调给 callbackName
     */
    public static BBRouteResponse checkCallbackSub(final BBRouteRequest request) {
        // The subscription result is delivered asynchronously to the named callback by
        // GlobalPlatformCallbackManager, so the name is required; an empty one is rejected with a
        // param error and no check is made.
        final String callbackName = request.getStringParam("callbackName", "");
        if (TextUtils.isEmpty(callbackName)) {
            return BBRoute.getRequestParamError("");
        }
        GlobalPlatformCallbackManager.get().checkHasSub(callbackName);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse refreshUserInfo(BBRouteRequest request) {
        // Both outcomes of the account sync are reported under the "UpdateAccountData" game
        // callback and differ only in the third argument, "success" or "fail". The immediate
        // success response means only that the sync was started.
        AccountManager.getAccountCore().synAccountData(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GameCallbackManager.gameCallback("UpdateAccountData", "", "success");
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                GameCallbackManager.gameCallback("UpdateAccountData", "", "fail");
                return null;
            }
        });
        return BBRoute.getRequestSuccess();
    }

    /**
     * Returns the same user-info JSON as getUserInfoJson2, exposed under its own action name
     * "getLoginInfo".
     */
    public static BBRouteResponse getLoginInfo(BBRouteRequest request) {
        String json = AccountManager.getUserData().getUserInfoJson();
        return BBRoute.getJsonResult(json);
    }

    /**
     * 游戏上报后台支付订单
     */
    public static BBRouteResponse sysInAppOrder(final BBRouteRequest request) {
        // The order arrives as a raw JSON string in "data" and is forwarded unparsed to
        // AccountPao.sysInAppOrder; only emptiness is checked here.
        String orderJson = request.getStringParam("data", "");
        if (TextUtils.isEmpty(orderJson)) {
            return BBRoute.getRequestParamError("");
        }
        AccountPao.sysInAppOrder(orderJson);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 游戏上报退出账号
     */
    public static BBRouteResponse loginOut(BBRouteRequest request) {
        // Logs out with null callbacks, so the response only confirms that the logout was
        // requested.
        AccountManager.getBusiness().getLoginBusiness().logout(null, null);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 调用游戏支付功能
     */
    public static BBRouteResponse inAppPurchase(final BBRouteRequest request) {
        // "isVerify" defaults to true and every string parameter defaults to empty; "name" is the
        // callback name that ends up in the purchase trace.
        String moduleId = request.getStringParam("moduleId", "");
        boolean isVerify = request.getBooleanParam("isVerify", true);
        String source = request.getStringParam("source", "");
        String from = request.getStringParam("from", "");
        String callbackName = request.getStringParam("name", "");
        String extra = request.getStringParam("extra", "");


        // Checks run in order: missing moduleId, then no product for that id (the message says no
        // product info was found for the id), then no pay view instance; each returns a param
        // error and nothing is started.
        if (TextUtils.isEmpty(moduleId)) {
            return BBRoute.getRequestParamError("");
        }

        PayMethodData payMethodData = PayViewPao.createPayMethodData(moduleId);

        if (payMethodData == null) {
            return BBRoute.getRequestParamError("没找到对应id的商品信息");
        }
        IPayView payView = PayViewPao.getInstance();
        if (payView == null) {
            return BBRoute.getRequestParamError("");
        }

        // The trace ties the purchase to the calling platform, callback name, source, from and
        // extra, and is tagged with the in-app purchase VIP type before it goes to the pay view
        // with the product's module id list, limit-free flag and user type.
        PurchaseTraceData purchaseTraceData = PurchaseTraceManager.handleRouteData(request.getPlatform() + "", callbackName, source, from, extra);
        purchaseTraceData.setVipType("内购");
        payView.toPurchasing(payMethodData, payMethodData.getModuleIDList(), payMethodData.isLimitFree(), payMethodData.getUserType(), isVerify, purchaseTraceData);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse alreadyPayList(BBRouteRequest request) {
        // Domestic-channel international builds get an empty string as a plain success value
        // instead of JSON, matching isMembers2, which reports no membership in the same case.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return BBRoute.getRequestSuccess("");
        }
        String json = AccountPao.getVipGoodsListJson();
        return BBRoute.getJsonResult(json);
    }

    /**
     * 调用游戏支付功能
     */
    public static BBRouteResponse showPay(final BBRouteRequest request) {
        // Builds a product from request fields instead of looking one up by module id as
        // inAppPurchase does; "payPlansPriceType" defaults to 2 when absent.
        String payPlansId = request.getStringParam("payPlansId", "");
        String payPlansSku = request.getStringParam("payPlansSku", "");
        String payPlansPrice = request.getStringParam("payPlansPrice", "");
        int payPlansPriceType = request.getIntParam("payPlansPriceType", 2);
        String payPlansName = request.getStringParam("payPlansName", "");
        String paySuccessTip = request.getStringParam("paySuccessTip", "");
        // Id, price and success tip are required, while name and sku may be empty. Missing fields
        // are reported before the pay-enabled check, so a bad request on a build without payment
        // still gets the generic param error.
        if (TextUtils.isEmpty(payPlansId) || TextUtils.isEmpty(payPlansPrice) || TextUtils.isEmpty(paySuccessTip)) {
            return BBRoute.getRequestParamError("");
        }
        if (PayManager.isEnable() == false) {
            return BBRoute.getRequestParamError("当前不支持支付功能");
        }
        final PayMethodData payMethodData = PayMethodData.createRouteTableData(payPlansName, payPlansId, payPlansPrice, paySuccessTip, payPlansSku, payPlansPriceType);
        // Starts payment on the current activity with a null third argument and an empty fourth;
        // the response does not wait for the payment result.
        PayManager.getPayBusiness().toPay(App.get().getCurAct(), payMethodData, null, "");

        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse showLogin(final BBRouteRequest request) {
        // Defaults are style 1, no goto URL or location name, and both the title layout and pay
        // action turned off; the platform is passed on as a string together with the resolved
        // source.
        int style = request.getIntParam("style", 1);
        String gotoUrl = request.getStringParam("gotoUrl", "");
        String locationName = request.getStringParam("locationName", "");
        boolean isShowTitleLayout = request.getBooleanParam("isShowTitleLayout", false);
        boolean isSupportPayAction = request.getBooleanParam("isSupportPayAction", false);
        String source = request.getStringParam("source", "");// 来源
        // 来源为空且平台为 1 或 2 时，默认为内购模块
        if (TextUtils.isEmpty(source) && (TextUtils.equals("1", request.getPlatform() + "") || TextUtils.equals("2", request.getPlatform() + ""))) {
            source = "内购模块";
        }
        String contextTag = request.getStringParam("contextTag", "");
        CommonLoginManager.showLogin(request.getPlatform() + "", style, gotoUrl, locationName, isShowTitleLayout, contextTag, isSupportPayAction, source);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 退出登录
     */
    public static BBRouteResponse showLogout(final BBRouteRequest request) {
        AccountPao.showLogout();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse showSetupPasswordDialog(final BBRouteRequest request) {
        // The dialog style defaults to 1, the same default used by showLogin and
        // showModifyPasswordDialog.
        int style = request.getIntParam("style", 1);
        CommonLoginManager.showSetupPasswordDialog(style);
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse showModifyPasswordDialog(final BBRouteRequest request) {
        int style = request.getIntParam("style", 1);
        CommonLoginManager.showModifyPasswordDialog(style);
        return BBRoute.getRequestSuccess();
    }

    //显示隐私条款
    public static BBRouteResponse showPrivacyAgreement(final BBRouteRequest request) {
        // Same layout choice as showUserAgreement: an absent or false "isVertical" opens the
        // horizontal privacy-agreement variant.
        final boolean isVertical = request.getBooleanParam("isVertical", false);
        final Activity context = App.get().getCurAct();
        if (isVertical) {
            return BBRoute.getRequestSuccess(WebAgreementManager.toPrivacyAgreementV(context));
        } else {
            return BBRoute.getRequestSuccess(WebAgreementManager.toPrivacyAgreementH(context));
        }
    }

    //用户是否为普通会员
    public static BBRouteResponse isRegularMembers(final BBRouteRequest request) {
        // Reports the member data alone, without the AppGlobal paid flag or the channel check that
        // isMembers2 applies.
        return BBRoute.getRequestSuccess(AccountManager.getMemberData().isMembers());
    }


    public static BBRouteResponse isRegularMembersOverdue(final BBRouteRequest request) {
        return BBRoute.getRequestSuccess(AccountManager.getMemberData().isMembersOverdue());
    }

    //用户是否为超级会员
    public static BBRouteResponse isSuperRegularMembers(final BBRouteRequest request) {
        // Answers from the same isMembers query as isRegularMembers.
        return BBRoute.getRequestSuccess(AccountManager.getMemberData().isMembers());
    }

    //用户是否为超级会员已过期
    public static BBRouteResponse isSuperRegularMembersOverdue(final BBRouteRequest request) {
        // Answers from the same isMembersOverdue query as isRegularMembersOverdue.
        return BBRoute.getRequestSuccess(AccountManager.getMemberData().isMembersOverdue());
    }

    //拉取商品数据
    public static BBRouteResponse getSkuDetails(final BBRouteRequest request) {
        // Without a pay view instance the request is rejected; otherwise getSkuDetails(true) is
        // triggered and success is returned without any fetched details.
        final IPayView payView = PayViewPao.getInstance();
        if (payView == null) {
            return BBRoute.getRequestParamError("");
        }
        payView.getSkuDetails(true);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 内购中心
     */
    public static BBRouteResponse toMemberCenter(final BBRouteRequest request) {
        String source = request.getStringParam("source", "");// 来源
        String fromString = request.getStringParam("from", "");
        String callbackName = request.getStringParam("name", "");
        String extra = request.getStringParam("extra", "");
        // Builds the purchase trace from the route parameters the same way inAppPurchase does.
        PurchaseTraceData purchaseTraceData = PurchaseTraceManager.handleRouteData(request.getPlatform() + "", callbackName, source, fromString, extra);
        // Platforms 0 and 3 open the member center with an empty callback name; any other platform
        // value, such as 1 or 2, passes the callback name MEMBER_CENTER_CALLBACK.
        if (request.getPlatform() == 0 || request.getPlatform() == 3) {
            MemberCenterPao.toMemberCenter(App.get().getCurAct(), "", purchaseTraceData, false);
        } else {
            MemberCenterPao.toMemberCenter(App.get().getCurAct(), "MEMBER_CENTER_CALLBACK", purchaseTraceData, false);
        }
        return BBRoute.getRequestSuccess();
    }

    //跳转权益页面
    public static BBRouteResponse openGoodsPage(final BBRouteRequest request) {
        // Copies the request fields into a ShopInfoBean without validation; "source" defaults to
        // the string "4" here, while openGoodsDetail defaults it to a text label.
        int propsTotalNum = request.getIntParam("propsTotalNum", 0);
        String freeConfig = request.getStringParam("freeConfig", "");
        String source = request.getStringParam("source", "4");
        String giftConfig = request.getStringParam("giftConfig", "");
        String productExtendConfig = request.getStringParam("productExtendConfig", "");

        IShop.ShopInfoBean shopInfoBean = new IShop.ShopInfoBean();
        shopInfoBean.setPropsTotalNum(propsTotalNum);
        shopInfoBean.setFreeConfig(freeConfig);
        shopInfoBean.setSource(source);
        shopInfoBean.setGiftConfig(giftConfig);
        shopInfoBean.setProductExtendConfig(productExtendConfig);

        ShopPao.Companion.openShop(App.get().getCurAct(), shopInfoBean);
        return BBRoute.getRequestSuccess();
    }

    //跳转购买页面
    public static BBRouteResponse openGoodsDetail(final BBRouteRequest request) {
        // Once.beenDone(500L, tag) is true when the tag was marked done within the last 500
        // milliseconds, so repeated calls are debounced: a second call 200 ms after the first
        // fails, one 600 ms later goes through. The tag is marked before the parameters are
        // checked, so even a request later rejected for missing ids starts a new window.
        if (Once.beenDone(500L, "openGoodsDetail")) {
            return BBRoute.getRequestFailed("");
        } else {
            Once.markDone("openGoodsDetail");
        }
        String moduleID = request.getStringParam("moduleId", "");
        String showReward = request.getStringParam("showReward", "");
        int rewardType = request.getIntParam("rewardType", 0);
        int rewardTime = request.getIntParam("rewardTime", 0);
        int propsTotalNum = request.getIntParam("propsTotalNum", 0);
        String freeConfig = request.getStringParam("freeConfig", "");
        String goodsId = request.getStringParam("goodsId", "");
        String source = request.getStringParam("source", "其它");
        boolean showPreview = request.getBooleanParam("showPreview", false);


        // At least one of moduleId and goodsId has to be present; a request with neither gets a
        // format error.
        if (TextUtils.isEmpty(moduleID) && TextUtils.isEmpty(goodsId)) {
            return BBRoute.getRequestFormatError();
        }

        // Stays empty unless a preview is requested. With showPreview true, moduleId "m1" and no
        // goodsId it becomes the one-element array
        // [{"moduleID":"m1","goodsID":"","showPreview":true}].
        String productExtendConfig = "";
        if (showPreview) {
            JsonObject payModuleBean = new JsonObject();
            payModuleBean.addProperty("moduleID", moduleID);
            payModuleBean.addProperty("goodsID", goodsId);
            payModuleBean.addProperty("showPreview", showPreview);
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(payModuleBean);
            productExtendConfig = jsonArray.toString();
        }
        IShop.ShopInfoBean shopInfoBean = new IShop.ShopInfoBean();
        shopInfoBean.setGoodsID(goodsId);
        shopInfoBean.setModuleID(moduleID);
        // Only the exact string "1" turns the reward display on; "true", "0" or an empty value
        // leave it off.
        shopInfoBean.setShowReward(TextUtils.equals(showReward, "1"));
        shopInfoBean.setRewardType(rewardType);
        shopInfoBean.setRewardTime(rewardTime);
        shopInfoBean.setPropsTotalNum(propsTotalNum);
        shopInfoBean.setFreeConfig(freeConfig);
        // Records whether the request came from the main process, as reported by the request
        // itself.
        shopInfoBean.setMainProcess(request.isMainProcess());
        shopInfoBean.setSource(source);
        shopInfoBean.setProductExtendConfig(productExtendConfig);
        ShopPao.Companion.openShopDetail(App.get().getCurAct(), shopInfoBean);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 商城
     */
    public static BBRouteResponse toShoppingMall(final BBRouteRequest request) {
        // "url" is required; the special value "ShoppingMall" is replaced with the mall domain
        // from ApiManager and any other value is opened as given. The first argument to toActivity
        // is the negation of isLandscape, so the default false passes true.
        String targetUrl = request.getStringParam("url", "");
        boolean isLandscape = request.getBooleanParam("isLandscape", false);
        if (TextUtils.isEmpty(targetUrl)) {
            return BBRoute.getRequestFormatError();
        }
        if ("ShoppingMall".equals(targetUrl)) {
            WonderfulMallActivity.toActivity(!isLandscape, App.get().getCurAct(), ApiManager.getWonderfulMallDomainUrl());
        } else {
            WonderfulMallActivity.toActivity(!isLandscape, App.get().getCurAct(), targetUrl);
        }
        return BBRoute.getRequestSuccess();
    }

    /**
     * 卡券
     */
    public static BBRouteResponse toVoucherList(final BBRouteRequest request) {
        MemberCenterPao.toVoucherList();

        return BBRoute.getRequestSuccess();
    }

    /**
     * 购买记录
     */
    public static BBRouteResponse toOrderList(final BBRouteRequest request) {
        MemberCenterPao.toOrderList();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 客服页面
     */
    public static BBRouteResponse toService(BBRouteRequest request) {
        CustomServiceWebViewActivity.Companion.toActivity(App.get().getCurAct());
        return BBRoute.getRequestSuccess();
    }

    /**
     * 展示隐私化（个人）共享清单
     */
    public static BBRouteResponse showPersonInfoList(final BBRouteRequest request) {
        // Success depends only on the manager's boolean; false produces a failed response carrying
        // a generic unknown-error message.
        if (WebAgreementManager.showPersonalInformationSharingListWebView()) {
            return BBRoute.getRequestSuccess();
        }
        return BBRoute.getRequestFailed("未知错误");
    }

    /**
     * 展示隐私化（第三方）共享清单
     */
    public static BBRouteResponse showThirdInfoList(final BBRouteRequest request) {
        // Same pattern as showPersonInfoList, driven by the third-party sharing list instead.
        if (WebAgreementManager.showThirdPartyInformationSharingListWebView()) {
            return BBRoute.getRequestSuccess();
        }
        return BBRoute.getRequestFailed("未知错误");
    }

    public static BBRouteResponse vipPurchase(final BBRouteRequest request) {
        // The module id comes from the "packageID" parameter, not "moduleId" as in inAppPurchase;
        // only it is checked, and from and the callback name may be empty.
        String moduleID = request.getStringParam("packageID", "");
        String from = request.getStringParam("from", "");
        String callbackName = request.getStringParam("name", "");

        if (TextUtils.isEmpty(moduleID)) {
            return BBRoute.getRequestParamError("");
        }

        ShopPao.Companion.vipPurchase(moduleID, callbackName, from);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 是否支持内购
     */
    public static BBRouteResponse isSupportInApp(final BBRouteRequest request) {
        // Returns PayManager.isEnable() directly; showPay and showAutoRenewManager test the same
        // flag before paying or opening the renewal page.
        return BBRoute.getRequestSuccess(PayManager.isEnable());
    }

    /**
     * 国际版用户协议
     */
    public static BBRouteResponse showInternationalAgreement(final BBRouteRequest request) {
        // Ignores the request parameters and always returns plain success after asking the manager
        // to show the agreement.
        final Activity context = App.get().getCurAct();
        WebAgreementManager.showInternationalAgreement(context);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 显示退款页面
     */
    public static BBRouteResponse showRefundPage(final BBRouteRequest request) {
        // Opens the refund URL from ApiManager in a landscape web activity; it is registered under
        // the action name "showVipOrderOut".
        CommonWebViewActivity.toLandscapeActivity(App.get().getCurAct(), ApiManager.getRefundDomain());
        return BBRoute.getRequestSuccess();
    }

    /**
     * 注册当前组件的路由能力
     */
    public static void registerAccountRoutes() {

        // Each line binds an action name to a handler; the name is what callers send and need not
        // match the method, e.g. "getUserInfo" maps to getUserInfoJson2. Renaming a method only
        // needs this reference updated, while changing an action string changes what callers must
        // send.
        registerAction("showLogin", AccountRouteTable::showLogin);
        registerAction("showPay", AccountRouteTable::showPay);
        registerAction("getUserInfo", AccountRouteTable::getUserInfoJson2);
        registerAction("showLogout", AccountRouteTable::showLogout);
        registerAction("showPrivacyAgreement", AccountRouteTable::showPrivacyAgreement);
        registerAction("showUserAgreement", AccountRouteTable::showUserAgreement);
        registerAction("isMembers", AccountRouteTable::isMembers2);
        registerAction("isLogin", AccountRouteTable::isLogin2);
        registerAction("getSkuDetails", AccountRouteTable::getSkuDetails);
        registerAction("isRegularMembers", AccountRouteTable::isRegularMembers);
        registerAction("isRegularMembersOverdue", AccountRouteTable::isRegularMembersOverdue);
        registerAction("isSuperRegularMembers", AccountRouteTable::isSuperRegularMembers);
        registerAction("isSuperRegularMembersOverdue", AccountRouteTable::isSuperRegularMembersOverdue);
        registerAction("login", AccountRouteTable::login);
        registerAction("refreshUserInfo", AccountRouteTable::refreshUserInfo);

        registerAction("getLoginInfo", AccountRouteTable::getLoginInfo);
        registerAction("sysInAppOrder", AccountRouteTable::sysInAppOrder);
        registerAction("loginOut", AccountRouteTable::loginOut);
        registerAction("inAppPurchase", AccountRouteTable::inAppPurchase);
        registerAction("alreadyPayList", AccountRouteTable::alreadyPayList);

        registerAction("showPayServiceAgreement", AccountRouteTable::showPayServiceAgreement);
        registerAction("getHeadInfo", AccountRouteTable::getHeadInfo2);
        registerAction("getBaseHeadInfo", AccountRouteTable::getBaseHeadInfo2);
        registerAction("getUserInfoForWeb", AccountRouteTable::getUserInfoForWeb2);
        registerAction("getBabyInfoJson", AccountRouteTable::getBabyInfoJson2);
        registerAction("updateBabyInfo", AccountRouteTable::updateBabyInfo2);
        registerAction("checkContent", AccountRouteTable::checkContent2);
        registerAction("showSetupPasswordDialog", AccountRouteTable::showSetupPasswordDialog);
        registerAction("showModifyPasswordDialog", AccountRouteTable::showModifyPasswordDialog);

        registerAction("toMemberCenter", AccountRouteTable::toMemberCenter);
        registerAction("setUnionVip", AccountRouteTable::setUnionVip);
        registerAction("getAccountId", AccountRouteTable::getAccountId2);
        registerAction("loginByTokenSign", AccountRouteTable::loginByTokenSign2);

        // "showVipOrderOut" opens the refund page and "showOverseaAgreement" below opens the
        // international agreement, so these names differ from their handlers.
        registerAction("showVipOrderOut", AccountRouteTable::showRefundPage);
        registerAction("showPersonInfoList", AccountRouteTable::showPersonInfoList);
        registerAction("showThirdInfoList", AccountRouteTable::showThirdInfoList);
        registerAction("toShoppingMall", AccountRouteTable::toShoppingMall);

        registerAction("showOverseaAgreement", AccountRouteTable::showInternationalAgreement);
        registerAction("openGoodsPage", AccountRouteTable::openGoodsPage);
        registerAction("openGoodsDetail", AccountRouteTable::openGoodsDetail);
        registerAction("vipPurchase", AccountRouteTable::vipPurchase);
        registerAction("isSupportInApp", AccountRouteTable::isSupportInApp);

        // "toSubscriptions" opens the auto-renew manager, and "getAutoSubscriptionStatus" answers
        // through the caller's named callback rather than in the response.
        registerAction("toSubscriptions", AccountRouteTable::showAutoRenewManager);
        registerAction("getAutoSubscriptionStatus", AccountRouteTable::checkCallbackSub);
        registerAction("toOrderList", AccountRouteTable::toOrderList);
        registerAction("toVoucherList", AccountRouteTable::toVoucherList);
        registerAction("toService", AccountRouteTable::toService);
    }

    private static void registerAction(String action, BBRouteFunction function) {
        // Every action is registered under the "account" module name, so callers address each one
        // as that module plus the action name.
        BBRoute.addIPCAction("account", action, function);
    }
}

/*
 * Builds purchase-trace records, each a name, a "from" label and an optional tag, for ad
 * placements identified by an int type. It then either sends them as explore events or passes them
 * to PurchaseTraceManager to rewrite deeplinks and URLs. getEnterInfoByType is the shared lookup:
 * it maps a type to a (name, from) pair, and every caller gives up or passes input through
 * unchanged when it returns null. Types 66, 67 and 72 take their pair from
 * MemberCenterPao.purchaseTraceData, and setNewNameInMemberCenter gives each of them its own extra
 * name. sendExploreEvent(String) goes through the IPCIntercept around advice, which parses the
 * JSON in sendExploreEvent_aroundBody0.
 */
package com.jalnoren.plugin.adbase;

import android.text.TextUtils;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.plugins.pao.RestPao;
import com.jalnoren.plugins.pao.VideoOlPao;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnBusiness;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnOpenWeb;
import com.ralbetec.jalnoren.ad.own.internal.bean.OwnBean;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;

import java.lang.reflect.Type;

import kotlin.Pair;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdVipTraceManager {

    /**
     * Built in ajc$preClinit from the static initializer. It must exist before
     * sendExploreEvent(String) makes its join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private final static String TAG = PurchaseTraceData.TAG;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When this is non-empty, it replaces the default name for type 90, while the "from" label
     * stays the verify-box value.
     */
    public static String verifyBannerFrom;

    private static void ajc$preClinit() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "ajc$preClinit()", new Class[]{}, void.class).isSupported) {
            return;
        }
        Factory factory = new Factory("TbsSdkJava", AdVipTraceManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "sendExploreEvent", "com.jalnoren.plugin.adbase.AdVipTraceManager",
                        "java.lang.String", "purchaseTraceDataJson", "", "void"), 0);
    }

    /**
     * The "from" label defaults to the game-layer value. The rest page is checked first, so if the
     * rest page and MV playback both report true, the rest label wins. The name is always the
     * fixed banner label.
     */
    public static PurchaseTraceData createDataByBannerEnter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "createDataByBannerEnter()", new Class[]{}, PurchaseTraceData.class);
        if (result.isSupported) {
            return (PurchaseTraceData) result.result;
        }
        String from = "游戏层页面";

        if (RestPao.isInRest()) {
            from = "休息页面";
        } else if (VideoOlPao.isInVideoOl()) {
            from = "MV播放页面";
        }
        PurchaseTraceData purchaseTraceData = new PurchaseTraceData("banner免广告", from);
        return purchaseTraceData;
    }

    /**
     * Each guard returns null after logging the type: a null adInfo, a null native bean, a non-OWN
     * provider or an unmapped type. For example, type 3 has no entry in getEnterInfoByType, so the
     * method returns null before it reads any config.
     */
    public static PurchaseTraceData createEventData(int type, BAdInfo adInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), adInfo}, null, changeQuickRedirect, true, "createEventData(int,BAdInfo)", new Class[]{int.class, BAdInfo.class}, PurchaseTraceData.class);
        if (result.isSupported) {
            return (PurchaseTraceData) result.result;
        }
        if (adInfo == null) {
            LogUtil.e(TAG, "adInfo is null, type = " + type);
            return null;
        }
        AdNativeBean element = adInfo.getAdNativeBean();
        if (element == null) {
            LogUtil.e(TAG, "adNativeBean is null, type = " + type);
            return null;
        }
        if (element.getAdProviderType() != AdProviderType.OWN) {
            LogUtil.e(TAG, "非直客广告 = " + type);
            return null;
        }
        // The pair is resolved before the own bean is parsed, so unknown types never trigger JSON
        // parsing.
        Pair<String, String> pair = getEnterInfoByType(type);
        if (pair == null) {
            LogUtil.e(TAG, "入口名称未知, type = " + type);
            return null;
        }
        // Anything other than an OwnBean, null included, takes the else branch and ends in the
        // failure return.
        Object object = element.getContent().getOwnBean();
        if (object instanceof OwnBean) {
            OwnBean ownBean = (OwnBean) object;
            // For "Business" ads, adConfig is parsed as AdOwnBusiness. Data is produced only when
            // its deeplink is a member-center link.
            if (TextUtils.equals("Business", ownBean.invokeTypeCode)) {
                //会员中心路由
                LogUtil.e(TAG, "打开路由, type = " + type + ",invokeType:" + ownBean.invokeTypeCode);
                Type dataType = new TypeToken<AdOwnBusiness>() {
                }.getType();
                // Any Throwable raised while parsing the config or checking the link is logged.
                // The method then falls through to the shared failure return instead of
                // propagating the error.
                try {
                    AdOwnBusiness ownBusiness = (AdOwnBusiness) JsonUtil.fromJson(ownBean.adConfig, dataType);
                    String internalUrl = ownBusiness.deeplink;
                    if (PurchaseTraceManager.isToMemberCenterLink(internalUrl)) {
                        LogUtil.e(TAG, "打开会员中心路由2, type = " + type);
                        return createTraceData(type ,pair, element);
                    }
                } catch (Throwable throwable) {
                    LogUtil.e(TAG, throwable.getMessage() + ", type = " + type);
                }
            } else if (TextUtils.equals("OpenWeb", ownBean.invokeTypeCode)) {
                //网页链接
                LogUtil.e(TAG, "打开网页, type = " + type + ",invokeType:" + ownBean.invokeTypeCode);
                // For "OpenWeb" ads, adConfig is parsed as AdOwnOpenWeb. Data is produced only
                // when isCorrectUrl finds an activity id in the link.
                Type dataType = new TypeToken<AdOwnOpenWeb>() {
                }.getType();
                try {
                    AdOwnOpenWeb ownOpenWeb = (AdOwnOpenWeb) JsonUtil.fromJson(ownBean.adConfig, dataType);
                    String linkUrl = ownOpenWeb.link;
                    if (isCorrectUrl(linkUrl)) {
                        LogUtil.e(TAG, "网页链接包含activityID, type = " + type + ",invokeType:" + ownBean.invokeTypeCode);
                        return createTraceData(type ,pair, element);
                    }
                } catch (Throwable throwable) {
                    LogUtil.e(TAG, throwable.getMessage() + ", type = " + type);
                }
            }
        } else {
            LogUtil.e(TAG, "ownBean is null, type = " + type);
        }
        // Reached when invokeTypeCode matches neither branch, when a link check fails or when
        // parsing threw.
        LogUtil.e(TAG, "data创建失败, type = " + type);
        return null;
    }

    /**
     * Builds the record from the pair and applies the member-center name for types 66, 67 and 72.
     * It overwrites the tag with dotTag only when the content object is an AdOwnData whose dotTag
     * is non-empty.
     */
    private static PurchaseTraceData createTraceData(int type , Pair<String, String> pair, AdNativeBean element) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), pair, element}, null, changeQuickRedirect, true, "createTraceData(int,Pair,AdNativeBean)", new Class[]{int.class, Pair.class, AdNativeBean.class}, PurchaseTraceData.class);
        if (result.isSupported) {
            return (PurchaseTraceData) result.result;
        }
        LogUtil.e(TAG, "data创建成功, type = " + type);
        // setNewNameInMemberCenter returns the same non-null instance it was given, so data is
        // usable below.
        PurchaseTraceData data = setNewNameInMemberCenter(new PurchaseTraceData(pair.getFirst(), pair.getSecond()),type);
        Object object = element.getContent().getObject();
        if (object instanceof AdPlacement.AdUnit.AdOwnData) {
            AdPlacement.AdUnit.AdOwnData adOwnData = (AdPlacement.AdUnit.AdOwnData) object;
            if (!TextUtils.isEmpty(adOwnData.dotTag)) {
                data.setTag(adOwnData.dotTag);
            }
        }
        return data;
    }

    /**
     * A fixed lookup from type to (name, from); any type not listed returns null. For example,
     * type 27 gives ("直客-MV前贴片", "MV播放页面").
     */
    private static Pair<String, String> getEnterInfoByType(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, "getEnterInfoByType(int)", new Class[]{int.class}, Pair.class);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        if (type == 1) {
            return new Pair<>("直客-开屏", "开屏");
        } else if (type == 2) {
            return new Pair<>("直客-退屏", "退屏");
        } else if (type == 4) {
            return new Pair<>("直客-首页插屏", "首页");
        } else if (type == 5) {
            return new Pair<>("直客-首页活动入口", "首页");
        } else if (type == 10) {
            return new Pair<>("直客-休息页面", "休息页面");
        } else if (type == 21) {
            return new Pair<>("直客-插屏", "首页");
        } else if (type == 23) {
            return new Pair<>("直客-激励视频", "游戏层页面");
        } else if (type == 27) {
            return new Pair<>("直客-MV前贴片", "MV播放页面");
        } else if (type == 28) {
            return new Pair<>("直客-MV暂停贴片", "MV播放页面");
        } else if (type == 90) {
            // Type 90 uses the shared verifyBannerFrom as its name whenever it is set.
            if (TextUtils.isEmpty(verifyBannerFrom)){
                return new Pair<>("直客-验证框", "验证框");
            } else {
                return new Pair<>(verifyBannerFrom, "验证框");
            }
        } else if (type == 17 || type == 32) {
            // Types 17 and 32 share one name. Their "from" label is computed at call time, with
            // the same priority as createDataByBannerEnter: rest page, then MV, then game layer.
            return new Pair<>("直客-banner", RestPao.isInRest() ? "休息页面" : (VideoOlPao.isInVideoOl() ? "MV播放页面" : "游戏层页面"));
        } else if (type == 16) {
            return new Pair<>("直客-家长中心插屏", "家长中心");
        } else if (type == 73) {
            return new Pair<>("直客-退出家长中心插屏", "家长中心");
        } else if (type == 24) {
            return new Pair<>("直客-家长中心活动入口", "家长中心");
        } else if (type == 71) {
            return new Pair<>("直客-家长中心-大banner", "家长中心");
        } else if (type == 66 || type == 67 || type == 72){
            // Member-center types do not use the fixed table; they mirror the current
            // MemberCenterPao record.
            return getEnterInfoByTypeInMemberCenter();
        } else {
            return null;
        }
    }

    private static Pair<String,String> getEnterInfoByTypeInMemberCenter(){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getEnterInfoByTypeInMemberCenter()", new Class[]{}, Pair.class);
        if (result.isSupported) {
            return (Pair) result.result;
        }
        // Both values are read from MemberCenterPao.purchaseTraceData at call time, so the pair
        // reflects whatever record is stored there at that moment.
        return new Pair<>(MemberCenterPao.purchaseTraceData.getName(),MemberCenterPao.purchaseTraceData.getFrom());
    }

    /**
     * deepLinkBean is dereferenced immediately, so it must be non-null. An unmapped placementId
     * returns the deeplink unchanged. Mapped ids get the deeplink rewritten by
     * PurchaseTraceManager.
     */
    public static String handleProtocol(AdConfig.DeepLinkBean deepLinkBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{deepLinkBean}, null, changeQuickRedirect, true, "handleProtocol(AdConfig$DeepLinkBean)", new Class[]{AdConfig.DeepLinkBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String deepLink = deepLinkBean.deepLink;
        Pair<String, String> pair = getEnterInfoByType(deepLinkBean.placementId);
        if (pair == null) {
            LogUtil.e(TAG, "处理路由结束,入口名称未定义");
            return deepLink;
        }
        LogUtil.e(TAG, "处理路由结束,转换成功");
        // For member-center ids, a full PurchaseTraceData carrying the extra name is passed, and
        // dotTag is set even when it is empty. Other ids pass name, from, deeplink and dotTag
        // separately.
        if(isAdTypeInMemberCenter(deepLinkBean.placementId)){
            PurchaseTraceData data = setNewNameInMemberCenter(new PurchaseTraceData(pair.getFirst(), pair.getSecond()),deepLinkBean.placementId);
            data.setTag(deepLinkBean.dotTag);
            return PurchaseTraceManager.handleProtocol(data, deepLinkBean.deepLink);
        } else {
            return PurchaseTraceManager.handleProtocol(pair.getFirst(), pair.getSecond(), deepLinkBean.deepLink, deepLinkBean.dotTag);
        }
    }

    /**
     * An empty url or an unmapped type clears PurchaseTraceManager.webCachePurchaseTraceData
     * instead of leaving the previous record in place. Otherwise the built record is handed over
     * together with the url.
     */
    public static void handleUrl(int type, String tag, String url) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), tag, url}, null, changeQuickRedirect, true, "handleUrl(int,String,String)", new Class[]{int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            PurchaseTraceManager.webCachePurchaseTraceData = null;
            return;
        }
        Pair<String, String> pair = getEnterInfoByType(type);
        if (pair == null) {
            PurchaseTraceManager.webCachePurchaseTraceData = null;
            LogUtil.e(TAG, "入口名称未知, type = " + type);
            return;
        }
        LogUtil.e(TAG, "处理链接成功, type = " + type);
        PurchaseTraceData data = setNewNameInMemberCenter(new PurchaseTraceData(pair.getFirst(), pair.getSecond()),type);
        // Unlike handleProtocol, the tag is applied here only when it is non-empty.
        if (!TextUtils.isEmpty(tag)) {
            data.setTag(tag);
        }
        PurchaseTraceManager.handleUrl(data, url);
    }

    /**
     * True exactly when PurchaseTraceManager.getActivityId returns a non-empty id for the url.
     */
    private static boolean isCorrectUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, "isCorrectUrl(String)", new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        String activityID = PurchaseTraceManager.getActivityId(url);
        return !TextUtils.isEmpty(activityID);
    }

    /**
     * This overload builds and sends the event directly, without the IPC advice. Nothing is sent
     * when createEventData returns null.
     */
    public static void sendExploreEvent(int type, BAdInfo adInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), adInfo}, null, changeQuickRedirect, true, "sendExploreEvent(int,BAdInfo)", new Class[]{int.class, BAdInfo.class}, void.class).isSupported) {
            return;
        }
        PurchaseTraceData data = createEventData(type, adInfo);
        if (data != null) {
            data.sendExploreEvent();
        }
    }

    /**
     * The closure array must hold the JSON string first and the join point second, because
     * AdVipTraceManager$AjcClosure1.run reads them by those indexes.
     */
    @IPCAnnotation
    public static void sendExploreEvent(String purchaseTraceDataJson) {
        if (PatchProxy.proxy(new Object[]{purchaseTraceDataJson}, null, changeQuickRedirect, true, "sendExploreEvent(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // 经IPC切面转发后执行 sendExploreEvent_aroundBody0
        IPCIntercept.aspectOf().around(new AdVipTraceManager$AjcClosure1(new Object[]{
                purchaseTraceDataJson,
                Factory.makeJP(ajc$tjp_0, null, null, purchaseTraceDataJson)
            }).linkClosureAndJoinPoint(65536));
    }

    /**
     * Mutates and returns the same object. Types other than 66, 67 and 72 pass through unchanged,
     * and a null input returns null.
     */
    private static PurchaseTraceData setNewNameInMemberCenter(PurchaseTraceData data,int type){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, new Integer(type)}, null, changeQuickRedirect, true, "setNewNameInMemberCenter(PurchaseTraceData,int)", new Class[]{PurchaseTraceData.class, int.class}, PurchaseTraceData.class);
        if (result.isSupported) {
            return (PurchaseTraceData) result.result;
        }
        if (data == null){
            return null;
        }
        switch (type) {
            case 66:
                data.setNewName("直客-会员中心banner");
                return data;
            case 67:
                data.setNewName("直客-会员中心活动入口");
                return data;
            case 72:
                data.setNewName("直客-VIP中心-下方权益banner");
                return data;
            default:
                return data;
        }
    }

    static final void sendExploreEvent_aroundBody0(String purchaseTraceDataJson, JoinPoint thisJoinPoint) {
        // A null or empty JSON string is ignored. A parse that yields null sends nothing.
        if (TextUtils.isEmpty(purchaseTraceDataJson)) {
            return;
        }
        PurchaseTraceData data = JsonUtil.fromJson(purchaseTraceDataJson, PurchaseTraceData.class);
        if (data != null) {
            data.sendExploreEvent();
        }
    }

    /** 是否是会员中心中的广告入口
     * */
    public static boolean isAdTypeInMemberCenter(int type){
        // These are the same three types that getEnterInfoByType delegates to the member center
        // and that setNewNameInMemberCenter renames. All three places must list the same values.
        return type == 66
                || type == 67
                || type == 72;
    }
}

/*
 * Collects the string attributes of one purchase flow in a single map and reports them as named
 * analytics events through AnalysisManager.sharjah(). The constructor seeds name, from and a
 * default VIP type and tag, and setters add or replace further keys. Each send method takes a
 * fresh copy through getCommonEvent, adds the current VIP status and any outcome fields, then
 * hands the copy to recordJsonEvent. Because copies are never written back, one instance can send
 * start, result and verify events in turn over the same base attributes. Nothing is reported while
 * MemberCenterEventManager says the app is a special app.
 */
package com.ralbetec.jalnoren.membercenter.analysis;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;

import java.util.HashMap;
import java.util.Map;

public class PurchaseTraceData {
    /**
     * Patch hook read by PatchProxy in each method; while null, every method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 统一的Key
     */
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_CONTAIN = "contain";
    /**
     * Public keys let callers fill these entries through an extra map or addExtra. coupons_id and
     * vipStatus have no setter here.
     */
    public static final String KEY_COUPONS_ID = "coupons_id";
    public static final String KEY_GOODS = "goods";
    private static final String KEY_FROM = "from";
    public static final String KEY_TAG = "tag";
    private static final String KEY_NAME = "name";
    private static final String KEY_NEW_NAME = "new_name";
    private static final String KEY_GOODS_TYPE = "goodsType";
    private static final String KEY_PAYMENT = "payment";
    private static final String KEY_PAY_PRICE = "pay_price";
    private static final String KEY_PAY_TYPE = "pay_type";
    public static final String KEY_VIP_INCREASE_DAY = "vip_increase_day";
    public static final String KEY_VIP_INCREASE_MONTH = "vip_increase_month";
    public static final String KEY_VIP_INCREASE_TYPE = "vip_increase_type";
    public static final String KEY_VIP_Increase_FAILURE_REASON = "vip_increase_failure_reason";
    private static final String KEY_USAGE_DAY = "usageDay";
    /**
     * A vipStatus entry in result overrides the live value that getCommonEvent computes, because
     * result is copied in after it.
     */
    public static final String KEY_VIP_STATUS = "vipStatus";
    public static final String KEY_VIP_TYPE = "vip_type";
    private static final String KEY_USER_STATUS = "userStatus";
    /**
     * 支付类型的不同状态
     */
    private static final String PAY_STATE_SUCCESS = "成功";
    private static final String PAY_STATE_CANCEL = "取消";
    private static final String PAY_STATE_FAIL = "失败";
    public static final String TAG = "PurchaseTraceData";
    /**
     * 不同的事件名称
     */
    private static final String EVENT_ENTER_VIEW_EXPLORE = "X76A81133_14CC_AF28_EF62_CEAB334F7ABC";
    private static final String EVENT_PAGE_VIEW_EXPLORE = "DE3C5CB03_2223_6703_D852_67AE73A8ECCC";
    private static final String EVENT_PURCHASE_RESULT = "Q01205693_A4C5_EDC4_34E4_5B60B7FD5ADC";
    private static final String EVENT_PURCHASE_START = "H5E41D760_0777_53F4_3C84_9F99BBE4EF77";
    private static final String EVENT_VERIFY_RESULT = "VD62A409C_4BD8_A117_D04C_E3CB637F6ABB";
    /**
     * 数据存储对象
     */
    private final Map<String, String> result = new HashMap<>();
    /**
     * Attached to every reported AnalyticsDataBean. It is null when the instance was built with
     * the two-argument constructor.
     */
    private final String source;

    public PurchaseTraceData(String name, String from) {
        // Delegates with no source and no extra map, so only the seeded defaults are present.
        this(name, from, null, null);
    }

    public PurchaseTraceData(String name, String from, String source, Map<String, String> extra) {
        result.put(KEY_NAME, name);
        result.put(KEY_FROM, from);

        // Defaults are set before addExtra runs, so an extra map holding vip_type, tag, name or
        // from replaces them.
        setVipType("内购vip");
        // A single non-empty value passes through setTag unchanged, so the tag is stored exactly
        // as given.
        setTag("付费内容");

        this.source = source;

        addExtra(extra);
    }

    public static PurchaseTraceData deepCopy(PurchaseTraceData self) {
        // When a patch takes over, the object it returns is used as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{self}, null, changeQuickRedirect, true, "deepCopy(PurchaseTraceData)", new Class[]{PurchaseTraceData.class}, PurchaseTraceData.class);
        if (proxyResult.isSupported) {
            return (PurchaseTraceData) proxyResult.result;
        }
        // A null source yields null rather than an empty instance.
        if (self == null) {
            return null;
        }
        // The new instance re-puts every entry of self's map into its own new HashMap, so later
        // setters on either object leave the other alone. Name and from are then overwritten with
        // the same values from the copied map.
        return new PurchaseTraceData(self.getName(), self.getFrom(), self.getSource(), self.getResult());
    }

    /**
     * 获取通用的关键事件
     */
    private Map<String, String> getCommonEvent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCommonEvent()", new Class[0], Map.class);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        }
        // A new map on each call lets send methods add outcome keys without touching result.
        // vipStatus is put first so that a result entry with the same key wins.
        HashMap<String, String> params = new HashMap<>(8);

        params.put(KEY_VIP_STATUS, getVipStatus());
        params.putAll(result);

        return params;
    }

    /**
     * 获取vip状态
     */
    private String getVipStatus() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVipStatus()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Read at each send, so the status reflects membership when the event is reported: a
        // member gives "是" (yes), anyone else "否" (no).
        if (AccountManager.getMemberData().isMembers()) {
            return "是";
        }
        return "否";
    }

    private void recordJsonEvent(String event, Map<String, String> values) {
        if (PatchProxy.proxy(new Object[]{event, values}, this, changeQuickRedirect, false, "recordJsonEvent(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every send method reaches this point, so in a special app no event of any kind is
        // recorded.
        if (MemberCenterEventManager.getInstance().isSpecialApp()) {
            return;
        }


        //支持事件格式的上报
        AnalyticsDataBean jsonAnalytics = new AnalyticsDataBean();
        jsonAnalytics.setEventName(event);
        // Null when this instance was built with the two-argument constructor.
        jsonAnalytics.setSource(source);
        jsonAnalytics.setCustomExtras(values);
        AnalysisManager.sharjah().recordEvent(jsonAnalytics);
    }

    private void sendVerifyResultEvent(String resultTxt) {
        if (PatchProxy.proxy(new Object[]{resultTxt}, this, changeQuickRedirect, false, "sendVerifyResultEvent(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> event = getCommonEvent();
        // The verify wrappers below pass one of three fixed texts: cancelled, verification failed
        // or verification succeeded.
        event.put("check_result", resultTxt);

        recordJsonEvent(EVENT_VERIFY_RESULT, event);
    }

    public void addExtra(Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, "addExtra(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty map leaves result unchanged.
        if (data == null || data.isEmpty()) {
            return;
        }

        // Entries are copied, so later changes to data do not reach result. A key already present
        // is replaced.
        result.putAll(data);
    }

    public String getFrom() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getFrom()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns null if the key was never set.
        return result.get(KEY_FROM);
    }

    public String getGoods() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getGoods()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return result.get(KEY_GOODS);
    }

    public String getName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getName()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return result.get(KEY_NAME);
    }

    public String getNewName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getNewName()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return result.get(KEY_NEW_NAME);
    }

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes every later
     * event. deepCopy relies on reading it.
     */
    public Map<String, String> getResult() {
        return result;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getTag()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return result.get(KEY_TAG);
    }

    public String getVipIncreaseDays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVipIncreaseDays()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return result.get(KEY_VIP_INCREASE_DAY);
    }

    public String getVipType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getVipType()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return result.get(KEY_VIP_TYPE);
    }

    public void sendExploreEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendExploreEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Explore and start events carry only the common fields: vipStatus plus everything in
        // result.
        recordJsonEvent(EVENT_ENTER_VIEW_EXPLORE, getCommonEvent());
    }

    public void sendPageExploreEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendPageExploreEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recordJsonEvent(EVENT_PAGE_VIEW_EXPLORE, getCommonEvent());
    }

    /**
     * 持时支付取消
     */
    public void sendPurchaseCancelEvent(String failureReason, String couponsId, String payPrice) {
        if (PatchProxy.proxy(new Object[]{failureReason, couponsId, payPrice}, this, changeQuickRedirect, false, "sendPurchaseCancelEvent(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> event = getCommonEvent();

        // The cancel and error paths share one event ID and differ only by this pay_type value.
        event.put(KEY_PAY_TYPE, PAY_STATE_CANCEL);
        // Each optional field is added only when non-empty. When one is skipped, a value under the
        // same key already in result, such as one set by setPayPrice, still goes out through the
        // copy.
        if (!TextUtils.isEmpty(failureReason)) {
            event.put("failure_reason", failureReason);
        }
        if (!TextUtils.isEmpty(couponsId)) {
            event.put(KEY_COUPONS_ID, couponsId);
        }
        if (!TextUtils.isEmpty(payPrice)) {
            event.put(KEY_PAY_PRICE, payPrice);
        }

        recordJsonEvent(EVENT_PURCHASE_RESULT, event);
    }

    /**
     * 实时支付取消
     */
    public void sendPurchaseErrorCancel(PayMethodData bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, "sendPurchaseErrorCancel(PayMethodData)", new Class[]{PayMethodData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null couponsId and empty payPrice add nothing, so the event carries the reason "取消支付"
        // (payment cancelled) plus whatever result already holds. The bean is not read.
        sendPurchaseCancelEvent("取消支付", null, "");
    }

    /**
     * 持时支付失败
     */
    public void sendPurchaseErrorEvent(String failureReason, String couponsId, String payPrice) {
        if (PatchProxy.proxy(new Object[]{failureReason, couponsId, payPrice}, this, changeQuickRedirect, false, "sendPurchaseErrorEvent(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> event = getCommonEvent();

        event.put(KEY_PAY_TYPE, PAY_STATE_FAIL);
        if (!TextUtils.isEmpty(failureReason)) {
            event.put("failure_reason", failureReason);
        }
        if (!TextUtils.isEmpty(couponsId)) {
            event.put(KEY_COUPONS_ID, couponsId);
        }
        if (!TextUtils.isEmpty(payPrice)) {
            event.put(KEY_PAY_PRICE, payPrice);
        }

        recordJsonEvent(EVENT_PURCHASE_RESULT, event);
    }

    /**
     * 持时支付失败 (未能进入具体的支付)
     */
    public void sendPurchaseErrorNetEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendPurchaseErrorNetEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the reason "网络异常" (network error) with no coupon or price, so any pay_price already
        // in result is kept.
        sendPurchaseErrorEvent("网络异常", null, "");
    }

    public void sendPurchaseStartEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendPurchaseStartEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recordJsonEvent(EVENT_PURCHASE_START, getCommonEvent());
    }

    /**
     * 持时支付成功
     */
    public void sendPurchaseSuccessEvent(boolean isFirst, String couponsId, String payPrice) {
        // The boolean is boxed as byte 1 or 0 for PatchProxy's argument array, matching
        // Boolean.TYPE in the signature.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFirst ? (byte) 1 : (byte) 0), couponsId, payPrice}, this, changeQuickRedirect, false, "sendPurchaseSuccessEvent(boolean,String,String)", new Class[]{Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> event = getCommonEvent();

        // The literal key and value equal KEY_PAY_TYPE and PAY_STATE_SUCCESS.
        event.put("pay_type", "成功");
        if (!TextUtils.isEmpty(couponsId)) {
            event.put(KEY_COUPONS_ID, couponsId);
        }
        // pay_num is reported only for the homeland app: "首充" (first top-up) when isFirst,
        // otherwise "续费" (renewal).
        if (MemberStateUtils.isHomelandApp()) {
            event.put("pay_num", isFirst ? "首充" : "续费");
        }
        // Unlike the cancel and error paths, pay_price is always put here, so a null or empty
        // payPrice replaces any price set earlier.
        event.put(KEY_PAY_PRICE, payPrice);

        recordJsonEvent(EVENT_PURCHASE_RESULT, event);
    }

    /**
     * 持时验证取消
     */
    public void sendVerifyCancelEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendVerifyCancelEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reported as check_result "取消" (cancelled) under the verify event ID.
        sendVerifyResultEvent("取消");
    }

    /**
     * 持时验证失败
     */
    public void sendVerifyErrorEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendVerifyErrorEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reported as check_result "验证失败" (verification failed).
        sendVerifyResultEvent("验证失败");
    }

    /**
     * 持时验证成功
     */
    public void sendVerifySuccessEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sendVerifySuccessEvent()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reported as check_result "验证成功" (verification succeeded).
        sendVerifyResultEvent("验证成功");
    }

    public void setActivity(String activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "setActivity(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_ACTIVITY, activity);
    }

    public void setContain(String contain) {
        if (PatchProxy.proxy(new Object[]{contain}, this, changeQuickRedirect, false, "setContain(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_CONTAIN, contain);
    }

    public void setGoods(String goods) {
        if (PatchProxy.proxy(new Object[]{goods}, this, changeQuickRedirect, false, "setGoods(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_GOODS, goods);
    }

    public void setGoodsType(String goodsType) {
        if (PatchProxy.proxy(new Object[]{goodsType}, this, changeQuickRedirect, false, "setGoodsType(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_GOODS_TYPE, goodsType);
    }

    public void setNewName(String newName) {
        if (PatchProxy.proxy(new Object[]{newName}, this, changeQuickRedirect, false, "setNewName(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_NEW_NAME, newName);
    }

    public void setPayPrice(Object payPrice) {
        if (PatchProxy.proxy(new Object[]{payPrice}, this, changeQuickRedirect, false, "setPayPrice(Object)", new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // String.valueOf turns 12.5 into "12.5", and a null argument is stored as the four-letter
        // text "null".
        result.put(KEY_PAY_PRICE, String.valueOf(payPrice));
    }

    public void setPayment(int payType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(payType)}, this, changeQuickRedirect, false, "setPayment(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String stringValue;
        // 1 maps to "支付宝", 2 to "微信" and 3 to "扫码". Any other code, such as 0 or 4, is stored as
        // "未知方式" (unknown method).
        switch (payType) {
            case 1:
                stringValue = "支付宝";
                break;
            case 2:
                stringValue = "微信";
                break;
            case 3:
                stringValue = "扫码";
                break;
            default:
                stringValue = "未知方式";
                break;
        }
        result.put(KEY_PAYMENT, stringValue);
    }

    public void setTag(String... tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, "setTag(String[])", new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty array keeps the previous tag, including the constructor default.
        if (tag == null || tag.length == 0) {
            return;
        }

        // Null and empty values are skipped and the rest joined by commas, so ("a", null, "", "b")
        // stores "a,b". If every value is empty, the tag becomes the empty string.
        StringBuilder sb = new StringBuilder();

        for (String value : tag) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            // The comma goes before each kept value after the first, so the result never starts or
            // ends with a comma.
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(value);
        }

        result.put(KEY_TAG, sb.toString());
    }

    public void setUserStatus(boolean userStatus) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(userStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setUserStatus(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as "已登录" (logged in) or "未登录" (logged out).
        result.put(KEY_USER_STATUS, userStatus ? "已登录" : "未登录");
    }

    public void setVipIncreaseDays(int days) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(days)}, this, changeQuickRedirect, false, "setVipIncreaseDays(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as decimal text, so 30 becomes "30". The String overload below writes the same
        // key verbatim, and whichever runs last wins.
        result.put(KEY_VIP_INCREASE_DAY, String.valueOf(days));
    }

    public void setVipIncreaseDays(String days) {
        if (PatchProxy.proxy(new Object[]{days}, this, changeQuickRedirect, false, "setVipIncreaseDays(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is stored as given, with no parsing, so null or non-numeric text passes
        // through.
        result.put(KEY_VIP_INCREASE_DAY, days);
    }

    public void setVipIncreaseFailReason(String reason) {
        if (PatchProxy.proxy(new Object[]{reason}, this, changeQuickRedirect, false, "setVipIncreaseFailReason(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_VIP_Increase_FAILURE_REASON, reason);
    }

    public void setVipIncreaseMonths(int months) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(months)}, this, changeQuickRedirect, false, "setVipIncreaseMonths(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as decimal text, so 3 becomes "3".
        result.put(KEY_VIP_INCREASE_MONTH, String.valueOf(months));
    }

    public void setVipIncreaseType(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, "setVipIncreaseType(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        result.put(KEY_VIP_INCREASE_TYPE, type);
    }

    public void setVipType(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, "setVipType(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the constructor default, and getVipType reads the same key back.
        result.put(KEY_VIP_TYPE, type);
    }
}

/*
 * Builds and sends purchase-funnel analytics events. Each instance keeps a map of attributes:
 * name, from, vip type and tag, plus caller extras and setter values. Every send method copies
 * that map, adds the current membership status and event-specific keys, and hands it with the
 * instance's source to the analytics recorder. A static newName is shared by all instances:
 * updateNewName writes it, and the purchase start, purchase result and verify events read it.
 * Setters should run before a send, since each event copies the map at that moment.
 */
package com.jalnoren.analysis;

import android.text.TextUtils;

import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 付费埋点
 */
public class PurchaseTraceData {
    //region 静态变量
    public static final String TAG = PurchaseTraceData.class.getSimpleName();
    public static final String KEY_GOODS = "goods";            //商品类型
    public static final String KEY_VIP_TYPE = "vip_type";      //会员类型
    public static final String KEY_TAG = "tag";                //标签
    public static final String KEY_VIP_STATUS = "vipStatus";   //会员状态
    public static final String KEY_COUPONS_ID = "coupons_id";  //优惠券id
    private static final String PURCHASE_START_EVENT = "H5E41D760_0777_53F4_3C84_9F99BBE4EF77";
    private static final String PURCHASE_RESULT_EVENT = "Q01205693_A4C5_EDC4_34E4_5B60B7FD5ADC";
    private static final String EXPLORE_EVENT = "X76A81133_14CC_AF28_EF62_CEAB334F7ABC";
    private static final String PAGE_EXPLORE_EVENT = "DE3C5CB03_2223_6703_D852_67AE73A8ECCC";
    private static final String VERIFY_EVENT = "VD62A409C_4BD8_A117_D04C_E3CB637F6ABB";
    private static final String VALUE_SUCCESS = "成功";
    private static final String VALUE_FAILURE = "失败";
    private static final String KEY_NAME = "name";
    private static final String KEY_FROM = "from";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_CONTAIN = "contain";
    private static final String KEY_PAY_PRICE = "pay_price";
    private static final String KEY_PAY_TYPE = "pay_type";
    private static final String KEY_NEW_NAME = "new_name";
    //endregion

    //region 属性
    public static String newName;            // 埋点中 new_name 属性的值
    /**
     * Attributes copied into every event; getResult hands out this same map, so changes made
     * through it show up in later events.
     */
    private final Map<String, String> extras = new HashMap<>();
    /**
     * Passed unchanged as the event source on every send; it is null when the two-argument
     * constructor is used.
     */
    private final String source;
    //endregion

    //region 静态类
    // 页面类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        String GameLayerPage = "游戏层页面";
        String MvPlayPage = "MV播放页面";
        String OtherPage = "其他";
        String OtherRoute = "其他路由";
        String SplashScreen = "开屏";
        String ExitScreen = "退屏";
        String MemberCenter = "会员中心";
        String RestPage = "休息页面";
        String HomePage = "首页";
        String ParentCenter = "家长中心";
        String Route = "路由";
        String InAppStore = "内购商城";
    }

    // 弹窗类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface PopupType {
        String GameLayerEntry = "游戏层入口";
        String BannerAdFree = "banner免广告";
        String CouponExpirePopup = "优惠券到期弹窗";
        String TargetedComboPopup = "定向优惠套餐弹窗";
        String RenewPopup = "续费弹窗";
        String ParentCenterBigBanner = "直客-家长中心-大banner";
        String MemberCenterBanner = "直客-会员中心banner";
        String HomeMemberEntry = "首页-会员入口";
        String VipCenterBottomBanner = "直客-VIP中心-下方权益banner";
        String ParentCenterMemberEntry = "家长中心内会员入口";
        String MemberCenterActivityEntry = "直客-会员中心活动入口";
        String CouponPopup = "优惠券弹窗";
    }

    // vip标签
    public @interface VipLabel {
        /**
         * vip 值
         */
        String VipValue = "vip";

        /**
         * 内购值
         */
        String InAppValue = "内购";

        /**
         * vip 优惠套餐
         */
        String VipComboValue = "vip优惠套餐";
    }

    // 是或否
    public @interface YesNo {
        String Yes = "是";
        String No = "否";
    }
    //endregion

    //region 公共方法
    public PurchaseTraceData(String name, String from) {
        // Leaves source null and adds no extras; addExtra skips the null map.
        this(name, from, null, null);
    }

    /**
     * The original's live map is passed as extras, so after the defaults are written the copy
     * takes every entry of the original, its tag and vip_type included. The copy owns a new
     * HashMap, so later setter calls on one don't reach the other.
     */
    public static PurchaseTraceData deepCopy(PurchaseTraceData data) {
        return new PurchaseTraceData(data.getName(), data.getFrom(), data.getSource(), data.getResult());
    }

    public void sendExploreEvent() {
        // Explore events don't add the static newName, so any new_name they carry is the one
        // setNewName stored in extras.
        sendEvent(EXPLORE_EVENT, buildParams());
    }

    public void sendPageExploreEvent() {
        sendEvent(PAGE_EXPLORE_EVENT, buildParams());
    }

    public void sendPurchaseSuccessEvent(String couponsId) {
        Map<String, String> params = buildParams();
        params.put(KEY_PAY_TYPE, VALUE_SUCCESS);
        // A null or empty coupon id is sent as "无", so the coupons_id key is always present.
        params.put(KEY_COUPONS_ID, TextUtils.isEmpty(couponsId) ? "无" : couponsId);
        // Put after buildParams, so the static newName replaces any new_name set through
        // setNewName.
        params.put(KEY_NEW_NAME, newName);
        sendEvent(PURCHASE_RESULT_EVENT, params);
    }

    public void sendPurchaseErrorEvent(String reason, String couponsId) {
        Map<String, String> params = buildParams();
        params.put(KEY_PAY_TYPE, VALUE_FAILURE);
        // A null or empty reason leaves failure_reason out of the event rather than sending a
        // blank.
        if (!TextUtils.isEmpty(reason)) {
            params.put("failure_reason", reason);
        }
        params.put(KEY_COUPONS_ID, TextUtils.isEmpty(couponsId) ? "无" : couponsId);
        params.put(KEY_NEW_NAME, newName);
        sendEvent(PURCHASE_RESULT_EVENT, params);
    }

    public void sendPurchaseErrorCancel() {
        // Fixed reason with a null coupon id, so coupons_id comes out as "无".
        sendPurchaseErrorEvent("取消支付", null);
    }

    public void sendPurchaseErrorNetEvent() {
        sendPurchaseErrorEvent("网络异常", null);
    }

    public void sendPurchaseStartEvent() {
        Map<String, String> params = buildParams();
        params.put(KEY_NEW_NAME, newName);
        sendEvent(PURCHASE_START_EVENT, params);
    }

    public void sendVerifySuccessEvent() {
        // The verify events differ only in the check_result text.
        sendVerifyResult("验证成功");
    }

    public void sendVerifyErrorEvent() {
        sendVerifyResult("验证失败");
    }

    public void sendVerifyCancelEvent() {
        sendVerifyResult("取消");
    }

    public void setActivity(String activity) {
        // Each setter overwrites any earlier value under the same key, including one from the
        // constructor's extras.
        extras.put(KEY_ACTIVITY, activity);
    }

    public void setGoods(String goods) {
        extras.put(KEY_GOODS, goods);
    }

    public void setNewName(String newName) {
        extras.put(KEY_NEW_NAME, newName);
    }

    public void setVipType(String vipType) {
        extras.put(KEY_VIP_TYPE, vipType);
    }

    public void setContain(String contain) {
        extras.put(KEY_CONTAIN, contain);
    }

    public void setPayPrice(Object payPrice) {
        // String.valueOf turns null into the text "null" and a number into its decimal form, e.g.
        // 9.9 becomes "9.9".
        extras.put(KEY_PAY_PRICE, String.valueOf(payPrice));
    }

    public void addExtra(Map<String, String> mapOfExtras) {
        // Entries replace any matching key already present, so a map can override name, from,
        // vip_type or the default tag.
        if (mapOfExtras != null && !mapOfExtras.isEmpty()) {
            extras.putAll(mapOfExtras);
        }
    }

    public String getSource() {
        return source;
    }

    public String getFrom() {
        return extras.get(KEY_FROM);
    }

    public String getName() {
        return extras.get(KEY_NAME);
    }

    public String getTag() {
        return extras.get(KEY_TAG);
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public Map<String, String> getResult() {
        return extras;
    }

    public void setTag(String... tags) {
        if (tags == null || tags.length == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Blank parts are skipped and the rest joined by commas, e.g. ("a", null, "", "b") gives
        // "a,b".
        for (String tag : tags) {
            if (!TextUtils.isEmpty(tag)) {
                if (builder.length() != 0) {
                    builder.append(",");
                }
                builder.append(tag);
            }
        }
        String tag = builder.toString();
        // When every part is blank the previous tag is kept; otherwise it is replaced, not
        // appended to.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        extras.put(KEY_TAG, tag);
    }

    /**
     * 将当前的 name 值记为 newName
     */
    public void updateNewName() {
        // Writes the static field, so later start, result and verify events from every instance
        // carry this name.
        newName = getName();
    }
    //endregion

    /**
     * 构造函数
     *
     * @param name        自定义name
     * @param from        来源
     * @param source      事件来源
     * @param mapOfExtras 其他参数
     */
    public PurchaseTraceData(String name, String from, String source, Map<String, String> mapOfExtras) {
        // Defaults are written before addExtra, so entries in mapOfExtras take precedence over
        // name, from, vip_type and the tag.
        extras.put(KEY_NAME, name);
        extras.put(KEY_FROM, from);
        setVipType(VipLabel.VipValue);
        setTag("付费内容");

        this.source = source;
        addExtra(mapOfExtras);
    }

    private void sendVerifyResult(String checkResult) {
        Map<String, String> params = buildParams();
        params.put("check_result", checkResult);
        params.put(KEY_NEW_NAME, newName);
        sendEvent(VERIFY_EVENT, params);
    }

    /**
     * The extras argument is the per-event copy, not the instance map of the same name.
     */
    private void sendEvent(String eventId, Map<String, String> extras) {
        AnalyticsDataBean analyticsDataBean = new AnalyticsDataBean();
        analyticsDataBean.setEventName(eventId);
        analyticsDataBean.setSource(source);
        analyticsDataBean.setCustomExtras(extras);

        // The event is built fresh for each call and recorded immediately, with no batching here.
        AnalysisManager.sharjah().recordEvent(analyticsDataBean);
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>(8);
        // vipStatus goes in first and putAll follows, so a vipStatus key placed in extras through
        // addExtra overrides the live membership status.
        params.put(KEY_VIP_STATUS, getVipStatus());
        params.putAll(extras);
        return params;
    }

    private String getVipStatus() {
        // Read at send time, not at construction, so events reflect the member state when they
        // fire.
        return AccountManager.getMemberData().isMembers() ? "是" : "否";
    }

}

/*
 * Singleton hub that passes member-center analytics events (page view, package exposure, purchase
 * click) to registered listeners. Callers first store a shared EventData with setCurrentEventData.
 * Each call method then reuses that same object, attaches the package and extras to it, and hands
 * it to every listener. Values set by earlier events therefore stay on the object for later ones.
 * ResultEventData extends that payload with an outcome code and an error message.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会员中心事件管理
 */
public class MemberCenterEventManager {

    /**
     * Holder idiom: the JVM builds the instance once, thread-safely, when this class is first
     * initialized, which normally happens on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final MemberCenterEventManager instance = new MemberCenterEventManager();
    }

    public static MemberCenterEventManager getInstance() {
        return MemberCenterEventManager.SingletonHolder.instance;
    }

    /**
     * Copy-on-write, so listeners can register or unregister while a dispatch loop runs; each loop
     * walks the snapshot taken when it began.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList();

    /**
     * Shared payload for every event; it may be set to null, and the call methods then build a
     * throwaway empty one instead.
     */
    public EventData currentEventData = new EventData(null, null);
    public boolean specialApp = false;

    public interface Listener {
        void onPageExplore(EventData data);

        void onMealExplore(EventData data);

        void onPurchaseStart(EventData data);

        void onPurchaseResult(ResultEventData data);
    }

    /**
     * Source retention drops the annotation after compiling, but its string constants stay usable
     * as ordinary values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickActionType {
        String LOGIN = "弹登录";// 弹登录
        String PARENT_VERIFY = "弹家长验证";// 弹家长验证
        String PAY = "拉起支付";// 拉起支付
        String CLICK_PACKAGE = "点击套餐"; //点击套餐
        String OPEN_H5 = "跳转H5";//跳转H5
        String CONFIRM_PROTOCOL = "确认协议弹窗";//确认协议弹窗
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Result {
        int CANCEL = 0;
        int SUCCESS = 1;
        int FAIL = 2;
    }

    /**
     * 会员中心页面访问
     */
    public void callPageExplore() {
        EventData data = currentEventData == null ? new EventData(null, null) : currentEventData;
        for (Listener listener : listeners) {
            listener.onPageExplore(data);
        }
    }

    /**
     * 会员中心套餐曝光
     */
    public void callMealExplore(VipPackageInfoBean vipPackageInfoBean) {
        // When currentEventData is null, the package is set on a fresh object that is never
        // stored, so only this dispatch sees it; otherwise it stays on the shared object.
        EventData data = currentEventData == null ? new EventData(null, null) : currentEventData;
        data.setVipPackageInfo(vipPackageInfoBean);
        for (Listener listener : listeners) {
            listener.onMealExplore(data);
        }
    }

    /**
     * 会员中心购买点击
     */
    public void callPurchaseStart(VipPackageInfoBean vipPackageInfoBean, String actionType) {
        EventData data = currentEventData == null ? new EventData(null, null) : currentEventData;
        // vipPackageInfoBean must be non-null because getName is called on it. Both extras keys
        // are overwritten on each call, so after clicking package A and then package B with PAY,
        // the extras hold only B's space-free name and PAY.
        data.addExtra(EventData.PARAM_KEY_VIP_PACKAGE_NAME, TextFormatUtils.removeSpaces(vipPackageInfoBean.getName()));
        data.addExtra(EventData.PARAM_KEY_PAY_CLICK_ACTION_TYPE, actionType);
        data.setVipPackageInfo(vipPackageInfoBean);
        for (Listener listener : listeners) {
            listener.onPurchaseStart(data);
        }
    }

    public void addListener(Listener listener) {
        // Duplicate guard: adding a listener already present (by equals) keeps a single entry, so
        // it is notified once per event.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    public boolean isSpecialApp() {
        return specialApp;
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setCurrentEventData(EventData data) {
        this.currentEventData = data;
    }

    public void setIsSpecialApp(boolean is) {
        this.specialApp = is;
    }

    public static class EventData {
        public static final String PARAM_KEY_VIP_PACKAGE_NAME = "VIP_PACKAGE_NAME";
        public static final String PARAM_KEY_PAY_CLICK_ACTION_TYPE = "PAY_CLICK_ACTION_TYPE";
        public final List<String> source;
        public final Map<String, String> params;
        public VipPackageInfoBean vipPackageInfo;
        public Map<String, String> extras;

        public EventData(List<String> source, Map<String, String> params) {
            this.source = source;
            this.params = params;
        }

        public EventData(List<String> source, Map<String, String> params, VipPackageInfoBean vipPackageInfo, Map<String, String> extras) {
            this.source = source;
            this.params = params;
            this.vipPackageInfo = vipPackageInfo;
            this.extras = extras;
        }

        public void addExtra(String key, String value) {
            // extras is created lazily on first use, and put replaces any earlier value stored
            // under the same key.
            if (extras == null) extras = new HashMap<>(4);
            extras.put(key, value);
        }

        public Map<String, String> getExtras() {
            return extras;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public List<String> getSource() {
            return source;
        }

        public VipPackageInfoBean getVipPackageInfo() {
            return vipPackageInfo;
        }

        public void setVipPackageInfo(VipPackageInfoBean vipPackageInfo) {
            this.vipPackageInfo = vipPackageInfo;
        }
    }

    public static class ResultEventData extends EventData {
        public final int result;
        public final String errorMsg;

        /**
         * data must be non-null. The result refers to the same source list, params map and extras
         * map as data, so once extras exists, addExtra on either object writes into that one map.
         */
        public static ResultEventData valueOf(int result, String errorMsg, EventData data) {
            return new ResultEventData(result, errorMsg, data.source, data.params, data.vipPackageInfo, data.extras);
        }

        public ResultEventData(int result, String errorMsg, List<String> source, Map<String, String> params, VipPackageInfoBean vipPackageInfo, Map<String, String> extras) {
            super(source, params, vipPackageInfo, extras);
            this.result = result;
            this.errorMsg = errorMsg;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public int getResult() {
            return result;
        }
    }
}

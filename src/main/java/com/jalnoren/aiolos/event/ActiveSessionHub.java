package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.cache.UserActiveStore;
import com.jalnoren.aiolos.callback.IPendingCallback;
import com.jalnoren.aiolos.callback.UserActiveListener;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.EventBean;
import com.jalnoren.aiolos.promote.BasePromoteInfo;
import com.jalnoren.aiolos.promote.HonorPromoteInfo;
import com.jalnoren.aiolos.promote.HuaweiPromoteInfo;
import com.jalnoren.aiolos.report2.AccountManager2;
import com.jalnoren.aiolos.report2.DeviceInitReporter;
import com.jalnoren.aiolos.report2.DeviceRegister;
import com.jalnoren.aiolos.report2.UserTagUpdater;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.TimeUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * 活跃会话（日活、使用时长）的中枢：持有使用时长计时、初始化报道、设备报道、账号、用户标签和厂商分包信息，
 * 并把前后台切换和会话结束分发给它们
 */
public class ActiveSessionHub implements UserActiveListener {

    /**
     * 会话结束时通知AiolosCore退出计数所用的模块id，见AiolosCore.watchedModules
     */
    private static final String EXIT_MODULE_ID = "d";

    private static final ActiveSessionHub INSTANCE = new ActiveSessionHub();

    private Context context;
    private final UserActiveTimer activeTimer = new UserActiveTimer();
    private final DeviceInitReporter initReporter = new DeviceInitReporter();
    private final DeviceRegister deviceRegister = new DeviceRegister();
    private final UserTagUpdater userTagUpdater = new UserTagUpdater();
    private final BasePromoteInfo huaweiPromote = new HuaweiPromoteInfo();
    private final BasePromoteInfo honorPromote = new HonorPromoteInfo();
    private AccountManager2 accountManager;
    private final InitController initController = new InitController();
    private final InitState initState = new InitState();
    private final Uploader uploader = new Uploader();
    private IPendingCallback exitCallback;
    private String appState = "";

    private ActiveSessionHub() {
        activeTimer.setListener(this);
        deviceRegister.setCallback(activeTimer);
    }

    public static synchronized ActiveSessionHub getInstance() {
        return INSTANCE;
    }

    /**
     * SDK初始化时调用：打开本地存储，之后的分包信息直接保存
     */
    public void setContext(Context context) {
        this.context = context;
        UserActiveStore.getInstance().init(context);
        accountManager = new AccountManager2(context);
        huaweiPromote.flushPendingInfo();
        honorPromote.flushPendingInfo();
    }

    /**
     * setContext之后为true
     */
    public boolean isInitialized() {
        return context != null;
    }

    /**
     * 开始（或继续）当前会话的使用时长统计，没有初始化数据时先做初始化报道，否则上报使用时长
     */
    public void startSessions() {
        activeTimer.startSession();
        if (TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
            initController.requestInit();
        } else {
            uploader.check();
        }
    }

    /**
     * 从后台回到前台；超过会话阈值时已经创建了新会话，这里开始它的统计
     */
    public void onStateChanged(boolean isCrossNone, long durationSeconds) {
        LogUtil2.info("【TJINIT】:回到前台，后台时长:" + durationSeconds + ",新会话:" + isCrossNone);
        if (isCrossNone && AiolosConfig.getInstance().isEnableToInit()) {
            startSessions();
        }
    }

    /**
     * 进入后台，记录本次在前台的时长
     */
    public void onSessionEnd(long duration) {
        activeTimer.recordDuration(duration);
    }

    /**
     * 退出，记录本次在前台的时长，设备报道结束后通知callback
     */
    public void onSessionEndWithListener(long duration, IPendingCallback callback) {
        exitCallback = callback;
        activeTimer.recordDuration(duration);
    }

    /**
     * 设备报道结束
     */
    @Override
    public void onFlush() {
        IPendingCallback callback = exitCallback;
        exitCallback = null;
        if (callback != null) {
            callback.onCallback(EXIT_MODULE_ID);
        }
    }

    /**
     * 特殊渠道下生成的设备号，上报时使用；账号设置过自定义设备号时以自定义的为准
     */
    public void updateDeviceId(String deviceId) {
        AiolosConfig.fixedDeviceId = TextUtils.isEmpty(AiolosConfig.customDeviceId) ? deviceId : AiolosConfig.customDeviceId;
    }

    /**
     * 初始化参数（oaid、aaid、vaid），保存后在请求头和设备信息中使用
     */
    public void init(Context context, String oaid, String aaid, String vaid) {
        if (this.context == null && context != null) {
            setContext(context);
        }
        if (!TextUtils.isEmpty(oaid)) {
            AiolosConfig.oaid = oaid;
            DeviceInfo.setOaid(context, oaid);
        }
        if (!TextUtils.isEmpty(aaid)) {
            AiolosConfig.aaid = aaid;
            DeviceInfo.setAaid(context, aaid);
        }
        if (!TextUtils.isEmpty(vaid)) {
            AiolosConfig.vaid = vaid;
            DeviceInfo.setVaid(context, vaid);
        }
    }

    /**
     * 通用属性：两组键值，作为用户标签保存
     */
    public void addCommonArgs(String key1, String value1, String key2, String value2) {
        UserTagManager.getInstance().addTag(key1, value1);
        UserTagManager.getInstance().addTag(key2, value2);
    }

    /**
     * 事件次数，作为计数事件记录
     */
    public void setEventCount(String eventName, int count) {
        EventCalculator.getInstance().recordEvent(eventName, count);
    }

    /**
     * 事件的自定义字段：key、value作为第一组参数，mapKey作为第二组的名字
     */
    public void addCustomArgs(String eventName, String mapKey, String key, String value) {
        EventManager.getInstance().onEventFull(eventName, key, value, mapKey, null);
    }

    /**
     * 应用状态（功能码），随初始化报道提交
     */
    public void setAppState(String appState) {
        this.appState = appState == null ? "" : appState;
    }

    public String getFunctionCode() {
        return appState;
    }

    /**
     * 一条时长统计（类型10）：开始时间为服务器时间，时长为callTime-routingTime
     */
    public void recordDuration(long serverTime, String eventId, int hash, long routingTime, long callTime) {
        EventBean bean = createDurationBean(serverTime, eventId);
        bean.setEventExtra(String.valueOf(callTime - routingTime));
        bean.setEventArg1(String.valueOf(hash));
        saveDurationBean(bean);
    }

    /**
     * 一条带参数的时长统计（类型10），参数以json放在第一个参数中
     */
    public void recordDuration(long serverTime, String eventId, Map<String, String> extValueMap) {
        EventBean bean = createDurationBean(serverTime, eventId);
        bean.setEventExtra(String.valueOf(TimeUtils.getCurrentTimeSeconds() - serverTime));
        if (extValueMap != null) {
            bean.setEventArg1(new JSONObject(extValueMap).toString());
        }
        saveDurationBean(bean);
    }

    private EventBean createDurationBean(long serverTime, String eventId) {
        EventBean bean = new EventBean();
        bean.setEventid(eventId);
        bean.setEventSessionid(AiolosCore.getInstance().getSessionId());
        bean.setEventType("10");
        bean.setEventValue(String.valueOf(serverTime));
        bean.setAppversion(AiolosConfig.appVersion);
        return bean;
    }

    private void saveDurationBean(EventBean bean) {
        EventManager.getInstance().addToQueue(bean);
        try {
            EventManager.getInstance().flushToFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化报道成功：分包信息已随报道提交，清除本地的
     */
    public void reset() {
        huaweiPromote.reportAndClear();
        honorPromote.reportAndClear();
    }

    public BasePromoteInfo getHuaweiPromote() {
        return huaweiPromote;
    }

    public BasePromoteInfo getHonorPromote() {
        return honorPromote;
    }

    public AccountManager2 getAccountManager() {
        return accountManager;
    }

    public UserTagUpdater getUserTagUpdater() {
        return userTagUpdater;
    }

    public InitController getSession() {
        return initController;
    }

    public InitController getInitManager() {
        return initController;
    }

    public InitController getInitRequester() {
        return initController;
    }

    public InitState getInitState() {
        return initState;
    }

    public InitState getSessionCallback() {
        return initState;
    }

    public Uploader getFlowTracker() {
        return uploader;
    }

    public Uploader getUploadChecker() {
        return uploader;
    }

    /**
     * 初始化报道的发起
     */
    public class InitController {

        /**
         * 以当前会话的使用时长数据做初始化报道
         */
        public void requestInit() {
            if (!AiolosConfig.getInstance().isEnableToInit()) {
                LogUtil2.info("【初始化报道】:未允许初始化");
                return;
            }
            initReporter.reportDeviceInit(activeTimer.getCurrentBean());
        }

        public boolean isRequesting() {
            return initReporter.isReporting();
        }

        /**
         * 本地没有初始化数据，重新开始会话并做初始化报道
         */
        public void reset() {
            activeTimer.startSession();
            requestInit();
        }
    }

    /**
     * 初始化报道的结果：-1未报道，0失败，1成功
     */
    public static class InitState {
        private volatile int state = -1;

        public void setInitState(int state) {
            this.state = state;
        }

        public int getInitState() {
            return state;
        }

        public boolean isInitialized() {
            return state == 1;
        }
    }

    /**
     * 使用时长数据（设备报道）的上传
     */
    public class Uploader {

        /**
         * 上传本地的使用时长数据
         */
        public void flush() {
            deviceRegister.reportDevice();
        }

        /**
         * 有初始化数据时上传，否则先做初始化报道
         */
        public void check() {
            if (TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
                initController.requestInit();
                return;
            }
            flush();
        }
    }
}

package com.jalnoren.aiolos;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.event.DeviceIdLogic;
import com.jalnoren.aiolos.event.FlowTrackLogic;
import com.jalnoren.aiolos.event.UserTagManager;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.header.HeaderUtils;
import com.jalnoren.aiolos.interfaces.IOnExitListener;
import com.jalnoren.aiolos.report.ReportPayloadBuilder;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.MacAddressStore;
import com.jalnoren.aiolos.util.PersistentStore;
import com.jalnoren.aiolos.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Aiolos统计SDK的对外接口，各调用转给AiolosCore及其模块
 */
public class Aiolos {

    /**
     * 初始化数据中应用首次注册、设备首次注册的时间戳（毫秒）
     */
    private static final String KEY_DEVICE_REGISTER = "deviceRegister";
    private static final String KEY_GLOBAL_REGISTER = "globalRegister";
    /**
     * 用户类型：1新用户（注册在今天），2老用户，空为无数据
     */
    private static final String NEW_USER = "1";
    private static final String OLD_USER = "2";

    private static final Aiolos INSTANCE = new Aiolos();

    private Aiolos() {
    }

    public static synchronized Aiolos getInstance() {
        return INSTANCE;
    }

    private AiolosCore core() {
        return AiolosCore.getInstance();
    }

    // ================================================
    //                   初始化
    // ================================================

    /**
     * 按配置初始化SDK；配置允许初始化时同时初始化设备信息
     */
    public void startup(AiolosConfigBuild configBuild) {
        AiolosConfig.configBuild = configBuild;
        Application application = core().getApplication();
        if (application == null) {
            LogUtil2.error("Aiolos startup: 取不到Application");
            return;
        }
        // 初始化数据（openid等）在AiolosConfig.init时就要读取
        InitDataStore.getInstance().init(application);
        core().init(application);
        if (configBuild.isEnableToInit()) {
            core().startSdk();
        }
    }

    /**
     * 初始化设备信息（同意隐私协议后）
     */
    public void initDevice() {
        core().startSdk();
    }

    /**
     * 初始化报道是否已经成功过
     */
    public boolean isMarked(Context context) {
        return FlowTrackLogic.getInstance().isPostActed(context);
    }

    // ================================================
    //                   事件
    // ================================================

    public void recordEvent(String eventID) {
        core().finishEvent(eventID);
    }

    public void recordEvent(String eventID, String eventLabel) {
        core().recordArgEvent(eventID, eventLabel, "");
    }

    public void recordEvent(String eventID, String eventLabel, String itemID) {
        core().recordArgEvent(eventID, eventLabel, itemID);
    }

    public void recordEventWithKey(String eventID, String key, String value) {
        core().recordEventWithValue(eventID, key, value);
    }

    public void recordEventWithKey(String eventID, String key1, String value1, String key2, String value2) {
        core().recordEventWithKeys(eventID, key1, value1, key2, value2);
    }

    /**
     * 开始计时，后台时间不计入
     */
    public void startEvent(String eventID) {
        core().startEvent(eventID, false);
    }

    public void startEvent(String eventID, String eventLabel) {
        core().startEventWithArgs(eventID, eventLabel, "", false);
    }

    public void startEvent(String eventID, String eventLabel, String itemId) {
        core().startEventWithArgs(eventID, eventLabel, itemId, false);
    }

    public void startEventWithKey(String eventID, String key, String value) {
        core().startEventWithKey(eventID, key, value, false);
    }

    public void startEventWithKey(String eventID, String key1, String value1, String key2, String value2) {
        core().startEventWithKeys(eventID, key1, value1, key2, value2, false);
    }

    /**
     * 结束startEvent(eventID)开始的计时
     */
    public void endEvent(String eventID) {
        core().endEvent(eventID);
    }

    public void endEventAction(String eventID) {
        core().endEvent(eventID);
    }

    /**
     * 结束以eventID和eventLabel开始的计时
     */
    public void endEventAction(String eventID, String eventLabel) {
        core().endEventWithArg(eventID, eventLabel);
    }

    public void endEventAction(String eventID, String eventLabel, String itemId) {
        core().endEventWithArgs(eventID, eventLabel, itemId);
    }

    public void endEventWithKey(String eventID, String key, String value) {
        core().endEventWithKey(eventID, key, value);
    }

    public void endEventWithKey(String eventID, String key1, String value1, String key2, String value2) {
        core().recordEventFull(eventID, key1, value1, key2, value2);
    }

    public void calculateEvent(String eventID, int eventValue) {
        core().calculateEvent(eventID, eventValue);
    }

    public void calculateEvent(String eventID, String eventLabel, int eventValue) {
        core().calculateEventWithArgs(eventID, eventLabel, "", eventValue);
    }

    public void calculateEvent(String eventID, String eventLabel, String itemId, int eventValue) {
        core().calculateEventWithArgs(eventID, eventLabel, itemId, eventValue);
    }

    // ================================================
    //                   流程追踪、模块、页面
    // ================================================

    public void startTrack(String trackName, String clickName) {
        core().startTrackWithMap(trackName, clickName, null);
    }

    /**
     * @param aims 点击对应的app包名
     */
    public void startTrack(String trackName, String clickName, String aims) {
        core().startTrack2(trackName, clickName, aims);
    }

    public void startTrack(String trackName, Map<String, String> aims) {
        core().startTrackWithMap(trackName, "", aims);
    }

    public void startTrack(String trackName, String clickName, Map<String, String> aims) {
        core().startTrackWithMap(trackName, clickName, aims);
    }

    /**
     * 自定义字段
     */
    public void setCS(String key, String value) {
        core().setCustomValue(key, value);
    }

    public void enterModule(String moduleID) {
        core().enterModule(moduleID);
    }

    public void exitModule(String moduleID) {
        core().exitModule(moduleID);
    }

    /**
     * 进入场景
     */
    public void viewActivating(String screenName) {
        core().setDeviceInfo(screenName, "");
    }

    /**
     * 场景内的元素被激活
     */
    public void viewActivating(String screenName, String viewName) {
        core().setDeviceInfo(screenName, viewName);
    }

    // ================================================
    //                   标识、标签、账号
    // ================================================

    public void setGoogleAppInstanceId(String appInstanceId) {
        AiolosConfig.clientId = appInstanceId;
        MacAddressStore.putEncodedString("google_app_instance_id", appInstanceId);
    }

    public void setHuaweiPromoteInfo(String virtualChannel, String clickTime, String installCompleteTime, String trackId) {
        ActiveSessionHub.getInstance().getHuaweiPromote().savePromoteInfo(virtualChannel, clickTime, installCompleteTime, trackId);
    }

    public void setHonorPromoteInfo(String virtualChannel, String clickTime, String installCompleteTime, String trackId) {
        ActiveSessionHub.getInstance().getHonorPromote().savePromoteInfo(virtualChannel, clickTime, installCompleteTime, trackId);
    }

    public void setTofKey(String key, String value) {
        core().setCookieValue(key, value);
    }

    /**
     * 用户标签（tag数组中的"key-value"）
     */
    public void setTag(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        ReportPayloadBuilder.saveTagValue(core().getApplication(), key, value);
    }

    /**
     * 新版用户标签
     */
    public void setUserTagParams(String key, String value) {
        UserTagManager.getInstance().addTag(key, value);
    }

    public void setUserTagParams(Map<String, String> keyValues) {
        UserTagManager.getInstance().addTags(keyValues);
    }

    public void setMsaData(String oaid, String aaid, String vaid) {
        core().setInitArgs(oaid, aaid, vaid);
    }

    public void setOaid(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        AiolosConfig.oaid = oaid;
        DeviceInfo.setOaid(core().getApplication(), oaid);
    }

    public void setAppSetId(String appSetId) {
        if (TextUtils.isEmpty(appSetId)) {
            return;
        }
        AiolosConfig.deviceUid = appSetId;
        DeviceInfo.setAppSetId(appSetId);
    }

    /**
     * 账号登录（accountId为0时为退出登录）
     */
    public void loginAction(long accountId, String loginSignature, int vipType, long vipStartTime, long vipEndTime) {
        ActiveSessionHub hub = ActiveSessionHub.getInstance();
        if (hub.getAccountManager() == null) {
            AiolosConfig.accountId = accountId;
            return;
        }
        hub.getAccountManager().updateAccount(accountId, loginSignature, vipType, vipStartTime, vipEndTime);
    }

    public void updateUserTag(long accountId, String userTag, Map<String, String> options) {
        ActiveSessionHub.getInstance().getUserTagUpdater().updateUserTag(accountId, userTag, options);
    }

    public String getAaid() {
        return AiolosConfig.aaid;
    }

    public String getVaid() {
        return AiolosConfig.vaid;
    }

    public String getOaid() {
        return AiolosConfig.oaid;
    }

    public String getOpenID() {
        return AiolosConfig.openId;
    }

    public String getSerial(Context context) {
        return DeviceInfo.getSerialId(context);
    }

    public String getAndroidid(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    public String getMac(Context context) {
        return DeviceInfo.getMac(context);
    }

    public String getImei(Context context) {
        if (!AiolosConfig.getInstance().isAllowToCollectImei()) {
            return "";
        }
        return DeviceInfo.getStoredI(context);
    }

    public String getDeviceid(Context context) {
        if (!TextUtils.isEmpty(AiolosConfig.deviceId)) {
            return AiolosConfig.deviceId;
        }
        return DeviceIdLogic.getInstance().getDeviceId();
    }

    /**
     * 初始化报道返回并保存的初始化数据（json）
     */
    public String getDeviceInitInfo() {
        return InitDataStore.getInstance().getHeaderData();
    }

    /**
     * 应用维度的用户类型，按初始化数据中的应用注册时间判断
     */
    public String getAppUserType() {
        return getUserType(KEY_DEVICE_REGISTER);
    }

    /**
     * 设备维度的用户类型，按初始化数据中的设备注册时间判断
     */
    public String getDeviceUserType() {
        return getUserType(KEY_GLOBAL_REGISTER);
    }

    private String getUserType(String registerKey) {
        Map<String, String> initData = getInitDataMap();
        if (initData == null || TextUtils.isEmpty(initData.get(registerKey))) {
            return "";
        }
        try {
            long registerTime = Long.parseLong(initData.get(registerKey));
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            boolean today = format.format(new Date(registerTime)).equals(format.format(new Date()));
            return today ? NEW_USER : OLD_USER;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    private Map<String, String> getInitDataMap() {
        String initData = InitDataStore.getInstance().getHeaderData();
        if (TextUtils.isEmpty(initData)) {
            return null;
        }
        try {
            return new Gson().fromJson(initData, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 请求头（未加密）
     */
    public Map<String, String> getAiolosHeader() {
        return HeaderUtils.getHeaderMap();
    }

    /**
     * 当前时间（秒）
     */
    public long getTimeStamp() {
        return TimeUtils.getCurrentTimeSeconds();
    }

    public String getCurrentSessionId() {
        return core().getSessionId();
    }

    // ================================================
    //                   ABTest
    //   实验分组随初始化数据下发：请求时本地没有初始化数据就发起初始化报道
    // ================================================

    public void requestABTest(String keyName, String scene) {
        requestABTestGroup(keyName, scene);
    }

    public void requestABTestNew(String keyName, String scene) {
        requestABTestGroup(keyName, scene);
    }

    private void requestABTestGroup(String keyName, String scene) {
        LogUtil2.info("【ABTest】:request:[key:" + keyName + ",scene:" + scene + "]");
        if (TextUtils.isEmpty(InitDataStore.getInstance().getHeaderData())) {
            ActiveSessionHub.getInstance().getInitRequester().requestInit();
        }
    }

    /**
     * 实验分组，没有时返回defVal
     */
    public String getABTestResult(String keyName, String defVal) {
        Map<String, String> initData = getInitDataMap();
        if (initData == null || TextUtils.isEmpty(initData.get(keyName))) {
            return defVal;
        }
        return initData.get(keyName);
    }

    public String getABTestResultNew(String keyName, String defVal) {
        return getABTestResult(keyName, defVal);
    }

    /**
     * 同一实验只需上报一次：第一次返回true并记下
     */
    public boolean isABTestNeedReportNew(String keyName, String expId) {
        String reportKey = "aiolos_abtest_reported_" + keyName + "_" + expId;
        Context context = core().getApplication();
        if (PersistentStore.getBoolean2(context, reportKey, false)) {
            return false;
        }
        PersistentStore.putBoolean2(context, reportKey, Boolean.TRUE);
        return true;
    }

    // ================================================
    //                   生命周期（由app传入时）
    // ================================================

    public void onCreate() {
        core().createActivity("");
    }

    public void onStart(String pageName) {
        core().startActivity(pageName, pageName);
    }

    public void onResume() {
        core().resumeActivity("");
    }

    public void onPause() {
        core().pauseActivity("");
    }

    public void onStop(String pageName) {
        core().stopActivity(pageName, pageName);
    }

    /**
     * 程序退出统计，统计数据提交后（最迟3秒）回调exitListener
     */
    public void onExit(IOnExitListener exitListener) {
        core().onExit(exitListener);
    }
}

package com.ralbetec.jalnoren.analysis.interfaces;

import com.ralbetec.jalnoren.base.analytics.IBaseAiolosAnalysis;

import java.util.Map;

/**
 * Aiolos统计能力，由AiolosModule（模块名aiolosAnalysis）提供实现，AiolosAnalysisManager代理调用
 */
public interface IAiolosAnalysis extends IBaseAiolosAnalysis {

    /**
     * 退出统计完成的回调
     */
    interface OnExitListener {
        void onExit();
    }

    void startEvent(String eventID);

    void startEvent(String eventID, String eventLabel);

    void startEvent(String eventID, String eventLabel, String itemId);

    void endEvent(String eventID);

    void startTrack(String trackName, String clickName);

    void startTrack(String tagName, String url, String phoneID);

    void startTrack(String clickName, Map<String, String> argsMap);

    void startTrack(String tagName, String clickName, Map<String, String> argsMap);

    void setCS(String key, String value);

    void enterModule(String moduleID);

    void exitModule(String moduleID);

    void viewActivating(String viewName);

    void viewActivating(String viewID, String viewName);

    void initDevice();

    void setGoogleAppInstanceId(String appInstanceId);

    void setHuaweiPromoteInfo(String channel, String userID, String promotion);

    void setHuaweiPromoteInfo(String channel, String userID, String promotion, String accountOpenID);

    void setHonorPromoteInfo(String channel, String userID, String promotion, String accountOpenID);

    void setTofKey(String key, String value);

    String getAaid();

    String getVaid();

    String getOpenID();

    String getSerial();

    void setMsaData(String oaid, String aaid, String vaid);

    void setAppSetId(String appsetid);

    void loginAction(String accountid, String age, int sex, long timeStamp, long timeoutStamp);

    void setTag(String key, String value);

    String getAndroidid();

    String getOaid();

    void setOaid(String oaid);

    String getMac();

    String getImei();

    String getDeviceid();

    String getDeviceInitInfo();

    String getAppUserType();

    String getDeviceUserType();

    Map<String, String> getAiolosHeader();

    long getTimeStamp();

    void requestABTest(String keyName, String scene);

    String getABTestResult(String keyName, String defVal);

    void requestABTestNew(String keyName, String scene);

    String getABTestResultNew(String keyName, String defVal);

    boolean isABTestNeedReportNew(String keyName, String expId);

    void onCreate(String pageName);

    void onResume(String pageName);

    void onStop(String pageName);

    void onPause(String pageName);

    void onStart(String pageName);

    void onExit(OnExitListener exitListener);

    void calculateEvent(String eventID);

    void calculateEvent(String eventID, String eventLabel);

    void calculateEvent(String eventID, String eventLabel, String eventValue);

    void calculateEvent(String eventID, int eventValue);

    void calculateEvent(String eventID, String eventLabel, int eventValue);

    void calculateEvent(String eventID, String eventLabel, String itemId, int eventValue);

    void endEventAction(String eventID);

    void endEventAction(String eventID, String eventLabel);

    void endEventAction(String eventID, String eventLabel, String itemId);

    void setUserTagParams(String key, String value);

    void setUserTagParams(Map<String, String> keyValues);

    void recordEvent(String eventID);

    void recordEvent(String eventID, String eventLabel);

    void recordEvent(String eventID, String eventLabel, String itemID);

    String getZmt();

    String getCurrentSessionId();

    void recordEventWithKey(String eventID, String eventLabel, String eventValue);

    void recordEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue);

    void startEventWithKey(String eventID, String eventLabel, String eventValue);

    void startEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue);

    void endEventWithKey(String eventID, String eventLabel, String eventValue);

    void endEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue);

    void updateUserTag(long timestamp, String accountUid, Map<String, String> extInfo);
}

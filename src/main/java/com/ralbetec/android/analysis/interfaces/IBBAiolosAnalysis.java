package com.ralbetec.android.analysis.interfaces;

import android.content.Context;

import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;

import java.util.Map;

/**
 * Aiolos统计模块（模块名analysis_aiolos）的能力，AiolosAssistHelper代理调用
 */
public interface IBBAiolosAnalysis extends IBBAnalysis {

    void aftInit();

    void calculateEvent(String event);

    void calculateEvent(String event, String label);

    void calculateEvent(String event, String label, String extension);

    void endEvent(String event);

    void endEvent(String event, String eventLabel);

    void endEvent(String event, String eventLabel, String extension);

    void endEventWithKey(String event, String key, String value);

    void endEventWithKey(String event, String key, String value, String startDate, String endDate);

    void enterModule(String moduleName);

    void eventPot(String event, AnalysisModuleTypeMode... modes);

    void eventPot(String event, String eventLabel, AnalysisModuleTypeMode... modes);

    void eventPot(String event, String eventLabel, String extension, AnalysisModuleTypeMode... modes);

    void exitAiolos(IEasyExitCallBack easyExitCallBack);

    void exitModule(String moduleName);

    String getABTestResult(String testName, String group);

    String getABTestResultNew(String testName, String group);

    String getAndroidid();

    String getAppUserType();

    String getCurrentSessionId();

    String getDeviceID();

    String getDeviceInitInfo();

    String getDeviceUserType();

    String getImei();

    String getMac();

    String getOaid();

    String getOpenID();

    String getPushToken();

    int getPushTokenPlatform();

    long getTimeStamp();

    void hwPromoteInfo(String partnername, String partnerId, String sdkVersionName);

    void hwPromoteInfo(String partnername, String partnerId, String sdkVersionName, String hmsVersionName);

    void loginAction(long loginUserId, String loginUserName, int loginUserNameType, long loginUserCreateDate, long loginUserLastLoginDate);

    void onCreate();

    void onDestroy();

    void onPause(Context context);

    void onResume(Context context);

    void onStart(Context context);

    void onStart(String path);

    void onStop(Context context);

    void onStop(String path);

    void recordEventWithKey(String event, String value, String key);

    void recordEventWithKey(String event, String value, String key, String eventLabel, String extension);

    void reportCrashFromOutside(int isFromH5, String crashType, String crashDescription, String crashStackTrace);

    void requestABTest(String testName, String group);

    void requestABTestNew(String testName, String group);

    void setCS(String companysuperid, String superid);

    void setGoogleAppInstanceId(String curAppInstanceId);

    void setICreateNewSessionIdCallback(ICreateNewSessionIdCallback iCreateNewSessionIdCallback);

    void setMsaData(String oaid, String udid, String vaid);

    void setOaid(String oaid);

    void setTag(String key, String viewPath);

    void setTofKey(String customdatakey, String customdatavalue);

    void startEvent(String event);

    void startEvent(String event, String eventLabel);

    void startEvent(String event, String eventLabel, String extension);

    void startEventWithKey(String event, String key, String value);

    void startEventWithKey(String event, String key, String value, String startDate, String endDate);

    void startTrack(String identifier, String trackId, Map<String, String> cs);

    void startTrack(String identifier, String trackId, String extInfo);

    void startTrack(String trackId, Map<String, String> cs);

    void startTrack(String trackId, String extInfo);

    void submitPushToken(String pushToken, int pushTokenPlatform);

    void updateUserTag(long loginUserId, String loginUserName, Map<String,String> tagDic);

    void viewActivating(String path);

    void viewActivating(String path, String status);
}

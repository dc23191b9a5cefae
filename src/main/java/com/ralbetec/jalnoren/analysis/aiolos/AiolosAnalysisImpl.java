/*
 * Forwards analytics calls made through IAiolosAnalysis to the Aiolos SDK singleton, behind one
 * gate: almost every method first checks AiolosHelper.enable() and, when it is false, returns
 * without touching the SDK. In that case getters return an empty string, null, 0 or false,
 * depending on the method. Most event, track and module calls write a bordered log line through
 * LogUtil.aiolos() under TAG after the SDK call. The startTrack overloads pass their first
 * argument to the private helper at the end of the class, which keeps the last name containing
 * "ZMT" in a static field that getZmt() reads back. loginAction turns the string account id into a
 * long before sending it and saving it in CommonSpUtil.
 */
package com.ralbetec.jalnoren.analysis.aiolos;

import android.text.TextUtils;

import com.jalnoren.aiolos.Aiolos;
import com.jalnoren.aiolos.interfaces.IOnExitListener;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;

import java.util.Map;

/**
 * Description：Aiolos代码打点
 */
public class AiolosAnalysisImpl implements IAiolosAnalysis {

    /**
     * Log tag passed first to every LogUtil.aiolos() call in this class.
     */
    public static final String TAG = "Aiolos";


    /**
     * Created eagerly when the class is initialised, so getInstance() never returns null and needs
     * no locking.
     */
    static AiolosAnalysisImpl instance = new AiolosAnalysisImpl();

    /**
     * Package-private rather than private, so code in the same package can still build more
     * instances; the captured ZMT value stays shared anyway because its field is static.
     */
    AiolosAnalysisImpl() {

    }

    /**
     * Returns the single eagerly built instance held in the static field.
     */
    public static AiolosAnalysisImpl getInstance() {
        return instance;
    }

    @Override
    public void startEvent(String eventID) {
        // The same gate opens nearly every method: when AiolosHelper.enable() is false the call
        // ends here, so nothing reaches the SDK and nothing is logged.
        if (!AiolosHelper.enable()) {
            return;
        }

        // The SDK call comes before logging, so an exception thrown by the SDK also skips the log
        // line.
        Aiolos.getInstance().startEvent(eventID);
        LogUtil.aiolos().printBorder().log(TAG, "startEvent", eventID);
    }

    @Override
    public void startEvent(String eventID, String eventLabel) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().startEvent(eventID, eventLabel);
        LogUtil.aiolos().printBorder().log(TAG, "startEvent", eventID, eventLabel);

    }

    @Override
    public void startEvent(String eventID, String eventLabel, String itemId) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().startEvent(eventID, eventLabel, itemId);
        LogUtil.aiolos().printBorder().log(TAG, "startEvent", eventID, eventLabel, itemId);
    }

    @Override
    public void endEvent(String eventID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().endEvent(eventID);
        LogUtil.aiolos().printBorder().log(TAG, "endEvent", eventID);
    }

    @Override
    public void startTrack(String trackName, String clickName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // The first argument is checked for "ZMT" before the track is sent; for example
        // "feed_zmt_card" is stored for getZmt(), while "feed_card" leaves any earlier stored
        // value in place.
        setOppoZmt(trackName);
        Aiolos.getInstance().startTrack(trackName, clickName);
        LogUtil.aiolos().printBorder().log(TAG, "startTrack", trackName, clickName);
    }

    @Override
    public void startTrack(String tagName, String url, String phoneID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        setOppoZmt(tagName);
        Aiolos.getInstance().startTrack(tagName, url, phoneID);
        LogUtil.aiolos().printBorder().log(TAG, "startTrack", tagName, url, phoneID);
    }

    @Override
    public void startTrack(String clickName, Map<String, String> argsMap) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // With no tag name in this overload, the click name is the value checked for "ZMT".
        setOppoZmt(clickName);
        Aiolos.getInstance().startTrack(clickName, argsMap);
        LogUtil.aiolos().printBorder().log(TAG, "startTrack", clickName, argsMap);
    }

    @Override
    public void startTrack(String tagName, String clickName, Map<String, String> argsMap) {
        if (!AiolosHelper.enable()) {
            return;
        }

        setOppoZmt(tagName);
        Aiolos.getInstance().startTrack(tagName, clickName, argsMap);
        LogUtil.aiolos().printBorder().log(TAG, "startTrack", tagName, clickName, argsMap);
    }

    @Override
    public void setCS(String key, String value) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // A null or empty key is dropped silently, since TextUtils.isEmpty covers both, while an
        // empty or null value is still forwarded.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Aiolos.getInstance().setCS(key, value);
        LogUtil.aiolos().printBorder().log(TAG, "setCS", key, value);
    }

    @Override
    public void enterModule(String moduleID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // A null or empty module id ends the call without reaching the SDK; exitModule below
        // applies the same check, so an enter/exit pair with an empty id is dropped as a whole.
        if (TextUtils.isEmpty(moduleID)) {
            return;
        }

        Aiolos.getInstance().enterModule(moduleID);
        LogUtil.aiolos().printBorder().log(TAG, "enterModule", moduleID);
    }

    @Override
    public void exitModule(String moduleID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        if (TextUtils.isEmpty(moduleID)) {
            return;
        }

        Aiolos.getInstance().exitModule(moduleID);
        LogUtil.aiolos().printBorder().log(TAG, "exitModule", moduleID);
    }

    @Override
    public void viewActivating(String viewName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().viewActivating(viewName);
        LogUtil.aiolos().printBorder().log(TAG, "viewActivating", viewName);
    }

    @Override
    public void viewActivating(String viewID, String viewName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().viewActivating(viewID, viewName);
        LogUtil.aiolos().printBorder().log(TAG, "viewActivating", viewID, viewName);
    }

    @Override
    public void initDevice() {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().initDevice();
        LogUtil.aiolos().printBorder().log(TAG, "initDevice");
    }

    @Override
    public void setGoogleAppInstanceId(String appInstanceId) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // Same empty check as setCS: a null or empty id is never passed on to the SDK.
        if (TextUtils.isEmpty(appInstanceId)) {
            return;
        }

        Aiolos.getInstance().setGoogleAppInstanceId(appInstanceId);
        LogUtil.aiolos().printBorder().log(TAG, "setGoogleAppInstanceId", appInstanceId);
    }

    @Override
    public void setHuaweiPromoteInfo(String channel, String userID, String promotion) {
        // Delegates to the four-argument overload with an empty account open id, so the gate and
        // logging live in one place.
        setHuaweiPromoteInfo(channel, userID, promotion, "");
    }

    @Override
    public void setHuaweiPromoteInfo(String channel, String userID, String promotion, String accountOpenID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().setHuaweiPromoteInfo(channel, userID, promotion, accountOpenID);
        LogUtil.aiolos().printBorder().log(TAG, "setHuaweiPromoteInfo", channel, userID, promotion, accountOpenID);
    }

    /**
     * Static, so the value captured by startTrack is shared by every instance; it stays null until
     * a matching name arrives and changes only through the helper at the end of the class.
     */
    private static String oppoZmt;

    @Override
    public void setHonorPromoteInfo(String channel, String userID, String promotion, String accountOpenID) {
        if (!AiolosHelper.enable()) {
            return;
        }
        Aiolos.getInstance().setHonorPromoteInfo(channel, userID, promotion, accountOpenID);
        LogUtil.aiolos().printBorder().log(TAG, "setHonorPromoteInfo", channel, userID, promotion, accountOpenID);
    }

    @Override
    public void setTofKey(String key, String value) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // This setter and the id and tag setters below send no log line, unlike the event, track
        // and module methods above.
        Aiolos.getInstance().setTofKey(key, value);
    }

    @Override
    public String getAaid() {
        if (!AiolosHelper.enable()) {
            // When disabled, this and the other id getters return an empty string;
            // getDeviceInitInfo, getAppUserType, getAiolosHeader and the AB test result getters
            // return null instead, so callers must treat the two groups differently.
            return "";
        }

        return Aiolos.getInstance().getAaid();
    }

    @Override
    public String getVaid() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getVaid();
    }

    @Override
    public String getOpenID() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getOpenID();
    }

    @Override
    public String getSerial() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        // The SDK needs the application Context for this lookup, fetched from BBHelper on each
        // call; getAndroidid, getMac, getImei and getDeviceid do the same.
        return Aiolos.getInstance().getSerial(BBHelper.getAppContext());
    }

    @Override
    public void setMsaData(String oaid, String aaid, String vaid) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().setMsaData(oaid, aaid, vaid);
    }

    @Override
    public void setAppSetId(String appsetid) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().setAppSetId(appsetid);
    }

    @Override
    public void loginAction(String accountid, String age, int sex, long timeStamp, long timeoutStamp) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // Starts at 0 and stays 0 when the id is null, empty or not a number: "12345" becomes
        // 12345, while "abc" throws NumberFormatException, which is printed and leaves 0.
        long accountId = 0;
        try {
            if (!TextUtils.isEmpty(accountid)) {
                accountId = Long.parseLong(accountid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The resulting id, even when it fell back to 0, is both sent to the SDK and written to
        // shared preferences under "aiolos_analytics_accountid", replacing any earlier value.
        Aiolos.getInstance().loginAction(accountId, age, sex, timeStamp, timeoutStamp);
        CommonSpUtil.get().putLong("aiolos_analytics_accountid", accountId);
    }


    @Override
    public void setTag(String key, String value) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().setTag(key, value);
    }

    @Override
    public String getAndroidid() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getAndroidid(BBHelper.getAppContext());
    }

    @Override
    public String getOaid() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getOaid();
    }

    @Override
    public void setOaid(String oaid) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().setOaid(oaid);
    }

    @Override
    public String getMac() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getMac(BBHelper.getAppContext());
    }

    @Override
    public String getImei() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getImei(BBHelper.getAppContext());
    }

    @Override
    public String getDeviceid() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getDeviceid(BBHelper.getAppContext());
    }

    @Override
    public String getDeviceInitInfo() {
        if (!AiolosHelper.enable()) {
            // Null rather than an empty string when disabled; callers must check before using the
            // result, as with getAppUserType below.
            return null;
        }

        return Aiolos.getInstance().getDeviceInitInfo();
    }

    @Override
    public String getAppUserType() {
        if (!AiolosHelper.enable()) {
            return null;
        }

        return Aiolos.getInstance().getAppUserType();
    }

    @Override
    public String getDeviceUserType() {
        if (!AiolosHelper.enable()) {
            return "";
        }

        return Aiolos.getInstance().getDeviceUserType();
    }

    @Override
    public Map<String, String> getAiolosHeader() {
        if (!AiolosHelper.enable()) {
            // A null map, not an empty one, is returned when disabled.
            return null;
        }

        return Aiolos.getInstance().getAiolosHeader();
    }

    @Override
    public long getTimeStamp() {
        if (!AiolosHelper.enable()) {
            // Returns 0 when disabled.
            return 0;
        }

        return Aiolos.getInstance().getTimeStamp();
    }

    @Override
    public void requestABTest(String keyName, String scene) {
        // No enable gate here: the request reaches the SDK whatever AiolosHelper.enable() returns,
        // while getABTestResult below is gated; requestABTestNew behaves the same way.
        Aiolos.getInstance().requestABTest(keyName, scene);
    }

    @Override
    public String getABTestResult(String keyName, String defVal) {
        // When disabled this returns null, not defVal, so a caller relying on the default must
        // also handle null; getABTestResultNew does the same.
        if (!AiolosHelper.enable()) {
            return null;
        }

        return Aiolos.getInstance().getABTestResult(keyName, defVal);
    }

    @Override
    public void requestABTestNew(String keyName, String scene) {
        Aiolos.getInstance().requestABTestNew(keyName, scene);
    }

    @Override
    public String getABTestResultNew(String keyName, String defVal) {
        if (!AiolosHelper.enable()) {
            return null;
        }

        return Aiolos.getInstance().getABTestResultNew(keyName, defVal);
    }

    @Override
    public boolean isABTestNeedReportNew(String keyName, String expId) {
        if (!AiolosHelper.enable()) {
            // Returns false when disabled, meaning no report is asked for.
            return false;
        }

        return Aiolos.getInstance().isABTestNeedReportNew(keyName, expId);
    }

    @Override
    public void onCreate(String pageName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // pageName is accepted but not forwarded; onResume and onPause likewise drop it, whereas
        // onStart and onStop pass it to the SDK.
        Aiolos.getInstance().onCreate();
    }

    @Override
    public void onResume(String pageName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().onResume();
    }

    @Override
    public void onStop(String pageName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().onStop(pageName);
    }

    @Override
    public void onPause(String pageName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().onPause();
    }

    @Override
    public void onStart(String pageName) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().onStart(pageName);
    }

    @Override
    public void onExit(OnExitListener exitListener) {
        // When disabled, the listener still runs at once on the calling thread, so an exit flow
        // waiting on it is not left hanging.
        if (!AiolosHelper.enable()) {
            if (exitListener != null) {
                exitListener.onExit();
            }
            return;
        }

        // Otherwise the caller's listener is wrapped in the SDK's IOnExitListener and run only
        // when the SDK calls back; the null check is repeated inside because a null listener is
        // accepted.
        Aiolos.getInstance().onExit(new IOnExitListener() {
            @Override
            public void onExit() {
                if (exitListener != null) {
                    exitListener.onExit();
                }
            }
        });
    }

    @Override
    public void calculateEvent(String eventID) {
        // The three convenience overloads fill the missing int value with 0 and end in one of the
        // three gated int overloads below, so only those perform the enable check.
        calculateEvent(eventID, 0);
    }

    @Override
    public void calculateEvent(String eventID, String eventLabel) {
        calculateEvent(eventID, eventLabel, 0);
    }

    @Override
    public void calculateEvent(String eventID, String eventLabel, String eventValue) {
        // The string eventValue lands in the itemId slot of the four-argument overload, and the
        // int value becomes 0; for example ("buy", "vip", "42") is sent as eventID "buy", label
        // "vip", itemId "42", value 0.
        calculateEvent(eventID, eventLabel, eventValue, 0);
    }

    @Override
    public void calculateEvent(String eventID, int eventValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().calculateEvent(eventID, eventValue);
    }

    @Override
    public void calculateEvent(String eventID, String eventLabel, int eventValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().calculateEvent(eventID, eventLabel, eventValue);
    }

    @Override
    public void calculateEvent(String eventID,
                               String eventLabel,
                               String itemId,
                               int eventValue) {

        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().calculateEvent(eventID, eventLabel, itemId, eventValue);
    }

    @Override
    public void endEventAction(String eventID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // The endEventAction overloads forward straight to the SDK with no empty checks and no
        // logging.
        Aiolos.getInstance().endEventAction(eventID);
    }

    @Override
    public void endEventAction(String eventID, String eventLabel) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().endEventAction(eventID, eventLabel);
    }

    @Override
    public void endEventAction(String eventID, String eventLabel, String itemId) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().endEventAction(eventID, eventLabel, itemId);
    }

    @Override
    public void setUserTagParams(String key, String value) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // Key and value go through unchecked; the map overload below passes the whole map on as
        // given.
        Aiolos.getInstance().setUserTagParams(key, value);
    }

    @Override
    public void setUserTagParams(Map<String, String> keyValues) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().setUserTagParams(keyValues);
    }

    @Override
    public void recordEvent(String eventID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().recordEvent(eventID);
        LogUtil.aiolos().printBorder().log(TAG, "recordEvent", eventID);
    }

    @Override
    public void recordEvent(String eventID, String eventLabel) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().recordEvent(eventID, eventLabel);
        LogUtil.aiolos().printBorder().log(TAG, "recordEvent", eventID, eventLabel);
    }

    @Override
    public void recordEvent(String eventID, String eventLabel, String itemID) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().recordEvent(eventID, eventLabel, itemID);
        LogUtil.aiolos().printBorder().log(TAG, "recordEvent", eventID, eventLabel, itemID);
    }

    @Override
    public String getZmt() {
        // Not gated: returns the last captured track name, or null if no startTrack call with a
        // matching name has passed the gate yet.
        return oppoZmt;
    }

    @Override
    public String getCurrentSessionId() {
        // Also not gated on AiolosHelper.enable(); the SDK's session id is returned as is.
        return Aiolos.getInstance().getCurrentSessionId();
    }


    @Override
    public void recordEventWithKey(String eventID, String eventLabel, String eventValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // The WithKey variants log every argument after the SDK call; the five-argument forms add
        // one extra key/value pair.
        Aiolos.getInstance().recordEventWithKey(eventID, eventLabel, eventValue);
        LogUtil.aiolos().printBorder().log(TAG, "recordEventWithKey", eventID, eventLabel, eventValue);
    }

    @Override
    public void recordEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().recordEventWithKey(eventID, eventLabel, eventValue, itemEKey, itemEValue);
        LogUtil.aiolos().printBorder().log(TAG, "recordEventWithKey", eventID, eventLabel, eventValue, itemEKey, itemEValue);
    }

    @Override
    public void startEventWithKey(String eventID, String eventLabel, String eventValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().startEventWithKey(eventID, eventLabel, eventValue);
        LogUtil.aiolos().printBorder().log(TAG, "startEventWithKey", eventID, eventLabel, eventValue);
    }

    @Override
    public void startEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().startEventWithKey(eventID, eventLabel, eventValue, itemEKey, itemEValue);
        LogUtil.aiolos().printBorder().log(TAG, "startEventWithKey", eventID, eventLabel, eventValue, itemEKey, itemEValue);
    }

    @Override
    public void endEventWithKey(String eventID, String eventLabel, String eventValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().endEventWithKey(eventID, eventLabel, eventValue);
        LogUtil.aiolos().printBorder().log(TAG, "endEventWithKey", eventID, eventLabel, eventValue);
    }

    @Override
    public void endEventWithKey(String eventID, String eventLabel, String eventValue, String itemEKey, String itemEValue) {
        if (!AiolosHelper.enable()) {
            return;
        }

        Aiolos.getInstance().endEventWithKey(eventID, eventLabel, eventValue, itemEKey, itemEValue);
        LogUtil.aiolos().printBorder().log(TAG, "endEventWithKey", eventID, eventLabel, eventValue, itemEKey, itemEValue);
    }

    @Override
    public void updateUserTag(long timestamp, String accountUid, Map<String, String> extInfo) {
        if (!AiolosHelper.enable()) {
            return;
        }

        // Timestamp, account uid and extra map are passed unchanged, and all three are logged.
        Aiolos.getInstance().updateUserTag(timestamp, accountUid, extInfo);
        LogUtil.aiolos().printBorder().log(TAG, "updateUserTag", timestamp, accountUid, extInfo);

    }

    // Remembers track names that contain "ZMT" (case-insensitive) for getZmt()
    private void setOppoZmt(String zmt) {
        // Null or empty names are ignored, so the stored value stays as it was.
        if (TextUtils.isEmpty(zmt)) {
            return;
        }
        // The whole argument is stored, not just the matched part, and each new match replaces the
        // previous one.
        if (zmt.toUpperCase().contains("ZMT")) {
            oppoZmt = zmt;
        }
    }
}

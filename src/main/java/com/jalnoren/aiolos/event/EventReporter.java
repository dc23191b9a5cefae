/*
 * Handles the end of each session and the upload of queued events for the SDK, as one shared
 * instance that holds the app context, the state listeners and a reusable EventSession. When a
 * session ends, onSessionEnd or onSessionEndWithListener adds the foreground time to a stored
 * running total, fills the session, queues a type "10" event through EventManager, and then calls
 * setUploadType. setUploadType uploads only when the network is available and both init data and a
 * device id exist. uploadEvents sends one batch at a time, guarded by the uploading flag, and
 * clears the local caches only when the server replies with status "1". The stored pending
 * callback is told the result only while the upload type is 3.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.Aiolos;
import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.header.TrustedHttpHelper;
import com.jalnoren.aiolos.interfaces.IGetAppLastUseDurationListener;
import com.jalnoren.aiolos.listener.AppStateListener;
import com.jalnoren.aiolos.listener.IPendingCallback;
import com.jalnoren.aiolos.event2.ErrorLogger;
import com.jalnoren.aiolos.pojo.AppBean;
import com.jalnoren.aiolos.pojo.DataBean;
import com.jalnoren.aiolos.pojo.DevBean;
import com.jalnoren.aiolos.pojo.EventBean;
import com.jalnoren.aiolos.report.ReportPayloadBuilder;
import com.jalnoren.aiolos.util.ApiUrls;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.NetworkUtils2;
import com.jalnoren.aiolos.util.OperationUtil;
import com.jalnoren.aiolos.util.PersistentStore;
import com.jalnoren.aiolos.util.TimeUtils;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.safe.SafeBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 事件上报流程
 */
public class EventReporter {
    private static final EventReporter instance = new EventReporter();

    /**
     * The instance is created when the class loads, so every caller gets the same object and
     * shares all the fields below.
     */
    public synchronized static EventReporter getInstance() {
        return instance;
    }

    private IGetAppLastUseDurationListener lastUseDurationListener;
    private Context context;
    private String appKey;
    private String channel;
    /**
     * Preference key for the foreground seconds added up over session ends;
     * dispatchLastUseDuration hands the total to the listener and then sets it back to zero.
     */
    private String lastUseDurationKey = "aiolos_last_use_duration";
    /**
     * Listeners are keyed by class name, so adding a second object of the same class replaces the
     * first.
     */
    private Map<String, AppStateListener> listeners = new HashMap<>();
    /**
     * A single session object is reused, and each session end overwrites all four of its fields.
     */
    private EventSession currentSession;
    /**
     * Kept only in memory, so the safe event is recorded at most once per process. It is set
     * before the attempt, so a failed attempt is not retried.
     */
    private boolean safeEventRecorded = false;
    /**
     * Holds 2 after onSessionEnd and 3 after onSessionEndWithListener; notifyCallback acts only
     * when this is 3.
     */
    private int uploadType;
    /**
     * Only setContext sets this to true; init leaves it unchanged. It gates markBaseUse.
     */
    private boolean baseUploadEnabled;
    private boolean uploading;
    /**
     * Set by onSessionEndWithListener and kept after it is notified.
     */
    private IPendingCallback pendingListener;

    static class EventSession {
        private long startTime;
        private String eventId;
        private String sessionId;
        private long foregroundDuration;

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getSessionId() {
            return sessionId;
        }

        /**
         * 获取开始时间
         */
        public long getStartTime() {
            return startTime;
        }

        /**
         * 应用统计时长
         */
        public long getEventExtra() {
            // The value returned here becomes the event extra that reportSession sends.
            LogUtil2.info("【事件】:【统计时长】:在前台时长" + foregroundDuration);
            return foregroundDuration;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setForegroundDuration(long foregroundDuration) {
            this.foregroundDuration = foregroundDuration;
        }
    }

    private EventReporter() {
    }

    /**
     * Replaces any existing session with an empty one, but does not enable the base-use marker
     * (see setContext).
     */
    public void init(Context context, String appKey, final String channel) {
        this.context = context;
        this.appKey = appKey;
        this.channel = channel;
        currentSession = new EventSession();
    }

    public void onStateChanged(boolean foreground, long duration) {
        if (foreground) {
            dispatchLastUseDuration();
        }
        notifyStateChanged(foreground, duration);
    }


    /**
     * Records an event with an empty name, then delivers the stored total and resets it. For
     * example, session ends of 30 and 45 seconds store 75, which is delivered once. The total is
     * reset even when no listener is set.
     */
    private void dispatchLastUseDuration() {
        Aiolos.getInstance().recordEvent("");
        //更新上次使用时长
        long lastDuration = PersistentStore.getLong3(context, lastUseDurationKey, 0);
        if (lastDuration > 0) {
            if (lastUseDurationListener != null) {
                lastUseDurationListener.receive(lastDuration);
            }
            //归零
            PersistentStore.putLong3(context, lastUseDurationKey, 0);
        }
    }

    /**
     * Tells the listeners the state is foreground with a duration of zero.
     */
    public void onAppBackground() {
        dispatchLastUseDuration();
        notifyStateChanged(true, 0);
    }

    /**
     * 开始上报
     */
    public void setUploadType(int uploadType) {
        // The type is stored first so that every early exit below reaches notifyCallback with the
        // current type.
        this.uploadType = uploadType;
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            notifyCallback(this.pendingListener);
            return;
        }
        try {
            // When init data is missing, this check also asks for a new init request; upload is
            // not retried here.
            if (isDataInitialized()) {
                ErrorLogger.logInfo("");
                uploadEvents();
            } else {
                notifyCallback(this.pendingListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyCallback(this.pendingListener);
        }
    }

    /**
     * The save methods below pass their arguments and the stored context to ReportPayloadBuilder.
     */
    public void saveData(String name, String data) {
        ReportPayloadBuilder.saveData(context, name, data);
    }

    public void saveExtraData(String name, String data) {
        ReportPayloadBuilder.saveExtraData(context, name, data);
    }

    public void saveCacheEntry(String name, String cacheJSONArray) {
        ReportPayloadBuilder.saveCacheEntry(context, name, cacheJSONArray);
    }

    public void saveCache(String version) {
        ReportPayloadBuilder.saveCache(context, version);
    }

    public void recordSafeEvent() {
        if (safeEventRecorded) {
            return;
        }
        safeEventRecorded = true;
        try {
            //记录安全事件
            AiolosConfig.prepareSafeValues();
            SafeBean bean = new SafeBean(AiolosConfig.firstSafeValue, AiolosConfig.secondSafeValue, AiolosConfig.thirdSafeValue, AiolosConfig.fourthSafeValue, AiolosConfig.fifthSafeValue, AiolosConfig.sixthSafeValue, AiolosConfig.seventhSafeValue, AiolosConfig.eighthSafeValue, AiolosConfig.ninthSafeValue, AiolosConfig.tenthSafeValue, AiolosConfig.eleventhSafeValue, AiolosConfig.twelfthSafeValue, AiolosConfig.thirteenthSafeValue, AiolosConfig.fourteenthSafeValue);
            String json = new Gson().toJson(bean);
            // Records the serialized bean under an empty event name; any exception is caught and
            // printed.
            Aiolos.getInstance().recordEvent("", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将前后台状态传递给所有监听器
     */
    public void notifyStateChanged(boolean isForeground, long duration) {
        if (listeners != null && listeners.size() > 0) {
            for (Map.Entry<String, AppStateListener> item : listeners.entrySet()) {
                item.getValue().onPreForeground(isForeground, duration);
            }
        }

    }

    /**
     * session结束
     */
    public void onSessionEnd(long extra) {
        // The start time is counted back from now, in seconds. For example, with now = 1000 and
        // extra = 120, startTime is 880.
        try {
            long startTime = TimeUtils.getCurrentTimeSeconds() - extra;
            // Adds this session's length to the stored total, which waits until the next
            // foreground dispatch.
            long lastUseDuration = PersistentStore.getLong3(context, lastUseDurationKey, 0) + extra;
            PersistentStore.putLong3(context, lastUseDurationKey, lastUseDuration);

            // Creates the session here if init was never called.
            if (currentSession == null) {
                currentSession = new EventSession();
            }
            currentSession.setStartTime(startTime);
            currentSession.setSessionId(AiolosCore.getInstance().getSessionId());
            currentSession.setEventId("");
            currentSession.setForegroundDuration(extra);
            markBaseUse(extra);
            reportSession();
            // The safe event is recorded only outside special or foreign mode, when init is
            // enabled in config, and when more than 1000 units have passed since start.
            if (!OperationUtil.isSpecialOrForeign()) {
                if (AiolosConfig.getConfig().isEnableToInit() && OperationUtil.getElapsedSinceStart() > 1000) {
                    recordSafeEvent();
                }
            }
            // Type 2 means the upload runs but no pending callback is notified.
            setUploadType(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * session结束
     */
    public void onSessionEndWithListener(long extra, IPendingCallback iPendingListener) {
        // Unlike onSessionEnd, this variant first sends onExit to the listeners, skips the safe
        // event, and uses type 3.
        try {
            long startTime = TimeUtils.getCurrentTimeSeconds() - extra;
            notifyDuration(extra);
            long lastUseDuration = PersistentStore.getLong3(context, lastUseDurationKey, 0) + extra;
            PersistentStore.putLong3(context, lastUseDurationKey, lastUseDuration);

            if (currentSession == null) {
                currentSession = new EventSession();
            }
            currentSession.setStartTime(startTime);
            currentSession.setSessionId(AiolosCore.getInstance().getSessionId());
            currentSession.setEventId("");
            currentSession.setForegroundDuration(extra);
            markBaseUse(extra);
            reportSession();
            // Stored before setUploadType so that every early exit and every upload result reaches
            // this callback.
            this.pendingListener = iPendingListener;
            setUploadType(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the session as a type "10" event, with the start time as its value and the foreground
     * duration as its extra. It then flushes the pending timings and writes the queue to file, so
     * the upload that follows can find the event in the cached events.
     */
    private void reportSession() {
        if (currentSession != null) {
            EventBean eventBean = new EventBean();
            eventBean.setEventid(currentSession.getEventId());
            eventBean.setEventValue(currentSession.getStartTime() + "");
            eventBean.setEventSessionid(currentSession.getSessionId());
            eventBean.setEventExtra(currentSession.getEventExtra() + "");
            eventBean.setEventType("10");
            eventBean.setAppversion(AiolosConfig.appVersion);
            EventManager.getInstance().addToQueue(eventBean);
            try {
                EventManager.getInstance().flushPendingTimings();
                EventManager.getInstance().flushToFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setLastUseDurationListener(IGetAppLastUseDurationListener lastUseDurationListener) {
        this.lastUseDurationListener = lastUseDurationListener;
    }

    public void addListener(AppStateListener l) {
        String keyName = l.getClass().getName();
        listeners.put(keyName, l);
    }

    /**
     * This is the only place that turns on baseUploadEnabled.
     */
    public void setContext(Context context) {
        this.context = context;
        this.baseUploadEnabled = true;
    }

    private void markBaseUse(long duration) {
        // The limit is strict: a duration of exactly 10 does not set the marker.
        if (baseUploadEnabled && duration > 10) {
            PersistentStore.putString3(context, "base_u_n", "1");
        }
    }

    private void notifyDuration(long extra) {
        if (listeners != null && listeners.size() > 0) {
            for (Map.Entry<String, AppStateListener> item : listeners.entrySet()) {
                item.getValue().onExit(extra);
            }
        }
    }

    /**
     * The uploading flag allows only one request at a time. It is cleared on every path, including
     * network failure, a non-success HTTP code, a bad status and a parse error.
     */
    private void uploadEvents() {
        // A call made while a request is running returns here without notifying the callback; the
        // running request will notify it when it finishes.
        if (uploading) {
            LogUtil2.info("【事件】:正在提交");
            return;
        }
        uploading = true;
        List<String> events = EventManager.getInstance().getCachedEvents();
        // When nothing is cached, this goes straight to resetUploading, which notifies the
        // callback and clears the flag.
        if (events != null && events.size() > 0) {
            AppBean appInfo = AppInfoHolder.getInstance().buildAppInfo();
            DevBean devBean = DeviceInfo.getInstance().getDevBean();
            DataBean bean = new DataBean();
            bean.setApp(appInfo);
            bean.setDev(devBean);

            bean.setEvents(events);
            // The app info, device info and event list are encoded into the single "data" form
            // field.
            String data = ReportPayloadBuilder.encodeRequest(context, bean);
            Map<String, String> params = new HashMap<>();
            params.put("data", data);
            TrustedHttpHelper.getInstance().enqueueRequest(ApiUrls.getCollectUrl(), params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ErrorLogger.logError("", e.getMessage());
                    resetUploading();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Non-2xx replies keep all the caches, so the same events are sent on the
                        // next attempt.
                        if (!response.isSuccessful()) {
                            ErrorLogger.logError("", String.valueOf(response.code()));
                            response.close();
                            resetUploading();
                            return;
                        }
                        String json = response.body().string();
                        JSONObject rj = new JSONObject(json);
                        // getString throws when "status" is missing; the catch below handles that
                        // and resets the flag.
                        String status = rj.getString("status");
                        // Only status "1" clears the event file and the module, account, flow,
                        // page and tag caches; any other status keeps them for a retry.
                        if ("1".equals(status)) {
                            EventManager.getInstance().clearCacheFile();
                            ModuleLogic.getInstance().clearCache();
                            AccountLogic.getInstance().clearCache();
                            FlowTrackLogic.getInstance().clearCache();
                            PageTrackingManager.getInstance().clearCache();
                            UserTagManager.getInstance().clearTags();
                            LogUtil2.info("【samplecorp-aiolos】upload success!");
                            ErrorLogger.logInfo("");
                        } else {
                            ErrorLogger.logError("", String.valueOf(status));
                        }
                        resetUploading();
                    } catch (Exception e) {
                        ErrorLogger.logError("", e.getMessage());
                        e.printStackTrace();
                        resetUploading();
                    }
                }
            }, "");

        } else {
            resetUploading();
        }
    }

    /**
     * The callback is notified before the flag is cleared, so a new upload cannot start until the
     * callback returns.
     */
    private void resetUploading() {
        notifyCallback(this.pendingListener);
        uploading = false;
    }

    /**
     * Returns true only when the header data is not empty and DeviceIdLogic reports a device id.
     */
    private boolean isDataInitialized() {
        final String userKey = InitDataStore.getInstance().getHeaderData();
        if (TextUtils.isEmpty(userKey)) {
            LogUtil2.info("【事件】:初始化数据不存在");
            ActiveSessionHub.getInstance().getInitRequester().requestInit();
            return false;
        }
        LogUtil2.info("【事件】:初始化数据存在");
        return DeviceIdLogic.getInstance().hasDeviceId();
    }

    private void notifyCallback(IPendingCallback callback) {
        // Only type 3 reports a result; types 2 and 0 return without calling anything.
        if (uploadType != 3) {
            return;
        }
        if (callback != null) {
            callback.onResult("");
        }
    }
}

/*
 * Singleton facade that sets up the analytics components and forwards every public tracking call
 * to them. init stores the Application, registers this object for activity lifecycle callbacks
 * unless the app forwards them itself, hands the application, app key and channel to each manager,
 * and registers a cookie broadcast receiver; startSdk later runs the post-consent setup. Activity
 * callbacks become string keys passed to LifecycleTracker, and the event, module, track and
 * property methods delegate to EventManager, ActiveSessionHub, ModuleLogic, FlowTrackLogic and the
 * other managers. Exit is shared state: onExit stores a listener that notifyExit fires once,
 * either after a 3 second timer or when every watched module has reported through onModuleExit.
 */
package com.jalnoren.aiolos.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.aiolos.Aiolos;
import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.event.AccountLogic;
import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.event.AppInfoHolder;
import com.jalnoren.aiolos.event.DeviceIdLogic;
import com.jalnoren.aiolos.event.DeviceInfo;
import com.jalnoren.aiolos.event.EventManager;
import com.jalnoren.aiolos.event.EventReporter;
import com.jalnoren.aiolos.event.ExtraInfoManager;
import com.jalnoren.aiolos.event.FlowTrackLogic;
import com.jalnoren.aiolos.event.LifecycleTracker;
import com.jalnoren.aiolos.event.ModuleLogic;
import com.jalnoren.aiolos.event.PageTrackingManager;
import com.jalnoren.aiolos.event.PageTrackingSwitch;
import com.jalnoren.aiolos.event.UserTagManager;
import com.jalnoren.aiolos.header.HttpManager;
import com.jalnoren.aiolos.header.TrustedHttpHelper;
import com.jalnoren.aiolos.interfaces.ICreateNewSessionIdCallback;
import com.jalnoren.aiolos.interfaces.IGetAppLastUseDurationListener;
import com.jalnoren.aiolos.interfaces.IGetTrustManagerCallback;
import com.jalnoren.aiolos.interfaces.IOnExitListener;
import com.jalnoren.aiolos.receiver.LocalBroadcastReceiver;
import com.jalnoren.aiolos.task.ScheduledTask;
import com.jalnoren.aiolos.util.AppContextProvider;
import com.jalnoren.aiolos.util.DelayedRunner;
import com.jalnoren.aiolos.util.IdUtil;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.OperationUtil;
import com.jalnoren.aiolos.util.PersistentStore;
import com.jalnoren.aiolos.util.ThreadPoolHolder;
import com.jalnoren.aiolos.util.TimeUtils;
import com.ralbetec.jalnoren.safe.BBSafe;
import com.ralbetec.jalnoren.safe.SafeConfig;

import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Aiolos的能力输出类
 */
public class AiolosCore implements Application.ActivityLifecycleCallbacks {
    /**
     * Created eagerly when the class loads; the private constructor means this is the only
     * instance, and getInstance hands it out.
     */
    private static final AiolosCore instance = new AiolosCore();
    /**
     * appKey and channel are copied from the config singleton in init and passed to each manager's
     * init; they stay null until init runs.
     */
    private String appKey;
    private String channel;
    /**
     * Set by init, or filled lazily in getApplication from AppContextProvider; privacy setup,
     * safety setup, setInitArgs and receiver (un)registration all read this field directly.
     */
    private Application application;
    /**
     * sessionId
     */
    private String sessionId;

    /**
     * 外界传入的退出监听
     */
    private IOnExitListener exitListener;
    /**
     * sessionId的监听
     */
    private ICreateNewSessionIdCallback sessionIdCallback;

    /**
     * Optional external source of TLS trust managers; init overwrites it with the config's
     * callback, so a value set through the setter before init is replaced.
     */
    private IGetTrustManagerCallback trustManagerCallback;

    /**
     * Set to true only in onExit and never reset; from then on stopActivity skips
     * LifecycleTracker.onStop.
     */
    private boolean exiting;

    /**
     * 需要监听的module的退出
     */
    public final String[] watchedModules = new String[]{"d", "e"};
    /**
     * cookie相关广播的触发的action
     */
    private final String[] cookieActions = new String[]{"com.android.cookie.changed"};
    /**
     * 收集到所有需要退出的放进来，等到0的时候就notify
     */
    private int pendingModuleCount = watchedModules.length;


    /**
     * Private so that the static field above is the only way to get an instance.
     */
    private AiolosCore() {
    }

    /**
     * Non-null only between registerCookieReceiver and unregisterCookieReceiver; the null check in
     * the latter relies on this to avoid unregistering twice.
     */
    private LocalBroadcastReceiver localReceiver;

    /**
     * Returns the eagerly built instance; no lazy construction happens here.
     */
    public static synchronized AiolosCore getInstance() {
        return instance;
    }


    /**
     * Note that init calls this again with the config's callback, so call it after init to make an
     * external choice stick.
     */
    public void setTrustManagerCallback(IGetTrustManagerCallback trustManagerCallback) {
        this.trustManagerCallback = trustManagerCallback;
    }


    /**
     * 同意隐私协议后的初始化
     */
    private void initPrivacy() {
        // The safety library's post-consent init always runs; the config's post-privacy init is
        // skipped when OperationUtil.isSpecialOrForeign() reports true.
        BBSafe.initAfterAgreePrivacy(application);

        if (!OperationUtil.isSpecialOrForeign()) {
            AiolosConfig.initAfterPrivacy(application);
        }

    }

    private void initSafeSdk() {
        // Both the debug flag and the disable-anti-debug flag receive the same config value; init
        // calls this after AiolosConfig.init has run.
        SafeConfig config = new SafeConfig();
        config.setDebug(AiolosConfig.getInstance().isDisableAntiDebug());//如果已经禁止了反调试，直接设置为true，当没有禁止反调试的时候，设置为false
        config.setDisableAntiDebug(AiolosConfig.getInstance().isDisableAntiDebug());
        BBSafe.init(application, config);
    }

    /**
     * Meant for after privacy consent. Privacy init and device-id creation run on every call; if
     * InitDataStore already holds header data the method stops there, leaving the enable-to-init
     * flag unchanged, otherwise it sets that flag so createActivity repeats session startup for
     * each new activity.
     */
    public void startSdk() {
        initPrivacy();
        DeviceIdLogic.getInstance().onCreate();
        /*如果有以前保存的数据，就直接返回*/
        String cachedValue = InitDataStore.getInstance().getHeaderData();
        if (!TextUtils.isEmpty(cachedValue)) {
            return;
        }
        AiolosConfig.getInstance().setEnableToInit(true);
        ActiveSessionHub.getInstance().startSessions();
        PageTrackingSwitch.getInstance().refreshSwitch();
    }


    /**
     * 获取ssl验证
     *
     * @return
     */
    public TrustManager[] getTrustManagers() {
        // Three cases: no callback gives the helper's managers; a callback that returns null also
        // falls back to the helper; a non-null array from the callback is logged and returned as
        // is.
        if (trustManagerCallback == null) {
            return TrustedHttpHelper.getInstance().getTrustManagers();
        } else {
            //拿外部的
            TrustManager[] trustManagers = trustManagerCallback.getTrustManager();
            if (trustManagers == null) {
                return TrustedHttpHelper.getInstance().getTrustManagers();
            } else {
                LogUtil2.info("外部设置ssl验证");
                return trustManagers;
            }
        }
    }

    /**
     * 获取ssl验证
     *
     * @return
     */
    public X509TrustManager getX509TrustManager() {
        // Same three-way choice as getTrustManagers, but for the single X509 trust manager.
        if (trustManagerCallback == null) {
            return TrustedHttpHelper.getInstance().getTrustManager();
        } else {
            //拿外部的
            X509TrustManager x509TrustManager = trustManagerCallback.getX509TrustManager();
            if (x509TrustManager == null) {
                return TrustedHttpHelper.getInstance().getTrustManager();
            } else {
                LogUtil2.info("外部设置ssl验证");
                return x509TrustManager;
            }
        }
    }

    // ================================================
    //                   activity
    // ================================================

    /**
     * 当activity创建时调用
     *
     * @param key
     */
    public void createActivity(String key) {
        // The tracker always hears about the activity; sessions, device id, page switch and user
        // tags are refreshed per activity only once startSdk has set the enable-to-init flag.
        LifecycleTracker.getInstance().onCreated(key);
        // 如果已经被设置为初始化了，就重新开始
        if (AiolosConfig.getInstance().isEnableToInit()) {
            DeviceIdLogic.getInstance().onCreate();
            ActiveSessionHub.getInstance().startSessions();
            PageTrackingSwitch.getInstance().refreshSwitch();
            //每次创建的时候，刷新一下用户标签
            UserTagManager.getInstance().refresh();
        }
    }


    /**
     * 当activity开始时调用
     *
     * @param name
     * @param key
     */
    public void startActivity(String name, String key) {
        // The operation start time is stamped before the tracker processes the start, so each
        // start refreshes it.
        OperationUtil.markStartTime();
        LifecycleTracker.getInstance().onStart(name, key);
    }

    /**
     * 当activity停止时调用
     *
     * @param name
     * @param key
     */
    public void stopActivity(String name, String key) {
        // Once onExit has run, activity stops during shutdown are only logged and never reach the
        // tracker.
        if (exiting) {
            LogUtil2.info("onExit已经执行，onStop停止执行");
            return;
        }
        LifecycleTracker.getInstance().onStop(name, key);
    }

    /**
     * 当activity销毁时调用
     *
     * @param key
     */
    public void destroyActivity(String key) {
        LifecycleTracker.getInstance().onDestroyed(key);
    }


    /**
     * 当activity恢复时调用
     *
     * @param key
     */
    public void resumeActivity(String key) {
        LifecycleTracker.getInstance().onResumed(key);
    }

    /**
     * 当activity暂停时调用
     *
     * @param key
     */
    public void pauseActivity(String key) {
        LifecycleTracker.getInstance().onPaused(key);
    }

    /**
     * 获取ApplicationContext
     *
     * @return context
     */
    public Application getApplication() {
        // Lazily falls back to the provider when init has not supplied an application yet; after
        // that the cached value is returned.
        if (application == null) {
            application = AppContextProvider.getApplication();
        }
        return application;
    }

    /**
     * State saving carries no tracking data, so this callback does nothing.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null) {
            // Every callback keys an activity by its hashCode as a decimal string (hashCode 123456
            // gives "123456"), so one activity instance maps to the same key across create, start,
            // resume, pause, stop and destroy; start and stop also pass toString() as the name.
            // Null activities are ignored.
            stopActivity(activity.toString(), "" + activity.hashCode());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity != null) {
            startActivity(activity.toString(), "" + activity.hashCode());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            resumeActivity("" + activity.hashCode());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity != null) {
            pauseActivity("" + activity.hashCode());
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            destroyActivity("" + activity.hashCode());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity != null) {
            createActivity("" + activity.hashCode());
        }
    }


    private void notifyExit() {
        // The thread pool is released on every call, before the listener check.
        ThreadPoolHolder.release();//释放线程池
        // The listener fires at most once: it is cleared after a normal return, so a later call
        // from the timer or onModuleExit finds null and skips it. An exception from the listener
        // is caught and logged, and the field is then left set.
        try {
            if (exitListener != null) {
                LogUtil2.info("执行退出");
                exitListener.onExit();
                exitListener = null;
            }
        } catch (Exception ignore) {
            LogUtil2.errorDefault("已退出，已经处理过就不再处理");
        }
    }


    /**
     * 程序退出统计，请在app退出前调用
     *
     * @param exitListener
     */
    public void onExit(IOnExitListener exitListener) {
        // Order matters: the flag goes up first so stop callbacks arriving during shutdown are
        // dropped, then the listener is stored for notifyExit.
        exiting = true;//标记这个状态为退出状态
        this.exitListener = exitListener;
        // Fallback if watched modules never report: after 3000 ms the task runs notifyExit only if
        // the listener is still set. If both watched modules exit at 1 s, notifyExit clears the
        // listener and the task returns early at 3 s.
        DelayedRunner.runAfter(new ScheduledTask() {
            @Override public void run() {
                if (AiolosCore.this.exitListener == null) {
                    return;
                }
                LogUtil2.info("退出已等待3秒");
                notifyExit();
            }
        }, 3 * 1000);
        // The tracker's exit handling runs before the cookie receiver is removed; unregistering
        // uses the application field, so init must have run.
        LifecycleTracker.getInstance().onExit();
        unregisterCookieReceiver();
    }


    /**
     * 其他sdk初始化后调用
     *
     * @param application
     */
    public void init(Application application) {
        // The application must be stored first: every later step here, and later calls such as
        // startSdk and setInitArgs, read this field.
        this.application = application;
        //生命周期不由app传入时，在这里注册activity生命周期监听
        if (!AiolosConfig.getInstance().isLifeCycleFromApp()) {
            // When the config says the app forwards lifecycle events itself (through
            // createActivity, startActivity and the rest), registering here would deliver each
            // event twice, so registration is skipped.
            this.application.registerActivityLifecycleCallbacks(this);
        }


        // Read from the config singleton, so the app key and channel must be set on it before init
        // is called.
        appKey = AiolosConfig.getInstance().getAppKey();
        channel = AiolosConfig.getInstance().getChannel();

        // Any exception from these steps is caught and printed rather than crashing the app, but
        // every step after the failing one is skipped.
        try {
            // Operation-days and first-startup bookkeeping run before AiolosConfig.init and before
            // the safety SDK starts.
            initOperationDays();
            initFirstStartup(this.application);
            AiolosConfig.init(this.application);
            initSafeSdk();
            // Creates the session id now, notifying any session callback already registered.
            AiolosCore.getInstance().createSessionId();
            // Replaces whatever was set through setTrustManagerCallback with the config's
            // callback, which may be null.
            setTrustManagerCallback(AiolosConfig.getInstance().getIGetTrustManagerCallback());
            HttpManager.getInstance().setContext(this.application);
            DeviceIdLogic.getInstance().setContext(this.application);
            LifecycleTracker.getInstance().recordStartTime();
            EventReporter.getInstance().init(this.application, appKey, channel);
            ActiveSessionHub.getInstance().setContext(this.application);
            PageTrackingSwitch.getInstance().init(this.application, appKey, channel);
            //[事件]
            EventManager.getInstance().init(this.application, appKey, channel);
            //[页面追踪]
            PageTrackingManager.getInstance().init(this.application, appKey, channel);
            //[设备信息]
            DeviceInfo.getInstance().init(this.application, appKey, channel);
            //[app信息]
            AppInfoHolder.getInstance().init(this.application, appKey, channel);
            //[流程追踪]
            FlowTrackLogic.getInstance().init(this.application, appKey, channel);
            //[module]
            ModuleLogic.getInstance().init(this.application, appKey, channel);
            //[账户信息]
            AccountLogic.getInstance().init(this.application, appKey, channel);
            //[用户标签]
            UserTagManager.getInstance().setContext(this.application);
            //[之前累计时长]
            EventReporter.getInstance().addListener(PageTrackingManager.getInstance().getStayListener());
            //扩展信息
            ExtraInfoManager.getInstance().setContext(this.application);
            /*注册本地广播*/
            registerCookieReceiver();
        } catch (Exception e) {
            //捕获一下异常，不然会crash
            e.printStackTrace();
        }
    }

    /**
     * 统计运营天数
     */
    private void initOperationDays() {
        // -1 stands for a missing key; 0 is written only when the key is missing and
        // Aiolos.isMarked is false, and an existing stored value is never touched.
        long operationDaysTime = PersistentStore.getLong3(application, "operation_days_time", -1);
        if (operationDaysTime == -1) {
            if (!Aiolos.getInstance().isMarked(application)) {
                PersistentStore.putLong3(application, "operation_days_time", 0);
            }
        }
    }


    /**
     * 获取sessionId
     *
     * @return sessionId
     */
    public String getSessionId() {
        // After clearSessionId the field is empty, so this call makes a new UUID and notifies the
        // session callback; otherwise the current id is returned unchanged.
        if (TextUtils.isEmpty(sessionId)) {
            createSessionId();
        }
        return sessionId;
    }


    /**
     * 清除SessionId
     */
    public void clearSessionId() {
        // Empty rather than null, which TextUtils.isEmpty treats the same, so the next
        // getSessionId or createSessionId builds a fresh id.
        sessionId = "";
    }

    /**
     * 创建sessionId
     */
    public void createSessionId() {
        // No-op while an id exists; only an empty or null id leads to a new random UUID.
        if (!TextUtils.isEmpty(sessionId)) {
            return;
        }
        sessionId = IdUtil.getRandomUuid();
        LogUtil2.info("【生命周期】:创建新会话:" + sessionId);
        if (sessionIdCallback != null) {
            sessionIdCallback.createNewSessionId(sessionId);
        }
    }

    /**
     * 设置sessionId回调
     *
     * @param sessionIdCallback
     */
    public void setSessionIdCallback(ICreateNewSessionIdCallback sessionIdCallback) {
        // The new callback receives the current id right away, so a late registrant still learns
        // it; if no id existed yet, getSessionId creates one first, and creation also notifies
        // this callback.
        this.sessionIdCallback = sessionIdCallback;
        if (sessionIdCallback != null) {
            sessionIdCallback.createNewSessionId(getSessionId());
        }
    }

    /**
     * 初始化遨游SDK设置默认的初始化参数 –>setInitArgs
     *
     * @param arg1
     * @param arg2
     * @param arg3
     */
    public void setInitArgs(String arg1, String arg2, String arg3) {
        // Passes the application field, which is null until init or getApplication has set it.
        ActiveSessionHub.getInstance().init(application, arg1, arg2, arg3);
    }

    /**
     * 通用属性接口 ->setCommonArgs
     *
     * @param arg1
     * @param arg2
     */
    public void setCommonArgs(String arg1, String arg2, String arg3, String arg4) {
        ActiveSessionHub.getInstance().addCommonArgs(arg1, arg2, arg3, arg4);
    }


    /**
     * 事件次数 ->setEventCount
     *
     * @param eventName
     * @param count
     */
    public void setEventCount(String eventName, int count) {
        ActiveSessionHub.getInstance().setEventCount(eventName, count);
    }

    /**
     * 自定义字段接口 ->setCSxx
     *
     * @param key
     * @param value
     */
    public void setCustomValue(String key, String value) {
        // One custom value goes to three stores (EventReporter, AccountLogic and ModuleLogic's CS
        // values), so all three see the same key and value.
        EventReporter.getInstance().saveData(key, value);
        AccountLogic.getInstance().putValue(key, value);
        ModuleLogic.getInstance().putCsValue(key, value);
        LogUtil2.info("setCS:[key:" + key + ", value:" + value + "]");
    }

    /**
     * 自定义字段接口 ->setCSArgs
     *
     * @param eventName
     * @param mapKey
     * @param key
     * @param value
     */
    public void setCustomArgs(String eventName, String mapKey, String key, String value) {
        ActiveSessionHub.getInstance().addCustomArgs(eventName, mapKey, key, value);
    }

    /**
     * 事件发生，主要用于非页面事件-> onEvent
     *
     * @param eventName
     */
    public synchronized void startEvent(String eventName, boolean isCalculateBackgroundDuration) {
        // The event methods are synchronized on this singleton, so concurrent calls from different
        // threads reach EventManager one at a time.
        LogUtil2.info("startEvent:[eventid:" + eventName + ",isCalculateBackgroundDuration:" + isCalculateBackgroundDuration + "]");
        EventManager.getInstance().startTiming(eventName, isCalculateBackgroundDuration);
    }

    /**
     * 事件发生，主要用于非页面事件-> onEvent
     *
     * @param eventName
     * @param arg1
     * @param arg2
     */
    public synchronized void startEventWithArgs(String eventName, String arg1, String arg2, boolean isCalculateBackgroundDuration) {
        LogUtil2.info("startEvent:[eventid:" + eventName + ",arg1:" + arg1 + ",arg2:" + arg2 + ",isCalculateBackgroundDuration:" + isCalculateBackgroundDuration + "]");
        EventManager.getInstance().startTimingWithKeys(eventName, arg1, arg2, isCalculateBackgroundDuration);
    }

    /**
     * 事件发生->onEventWithArgs
     *
     * @param arg1
     * @param arg2
     */
    public synchronized void recordArgEvent(String eventId, String arg1, String arg2) {
        LogUtil2.info("recordEvent:[eventid:" + eventId + ",arg1:" + arg1 + ",arg2:" + arg2 + "]");
        EventManager.getInstance().onEventWithArgs(eventId, arg1, arg2);
    }

    /**
     * 计算事件 ->calculateEvent
     *
     * @param eventId
     * @param value
     */
    public synchronized void calculateEvent(String eventId, int value) {
        LogUtil2.info("calculateEvent:[eventid:" + eventId + ",count:" + value + "]");
        EventManager.getInstance().recordValue(eventId, value);
    }

    /**
     * 事件结束 ->endEvent
     *
     * @param eventId
     */
    public synchronized void endEvent(String eventId) {
        // Ends timing through EventManager's prefix-based lookup for this id.
        EventManager.getInstance().endTimingByPrefix(eventId);
    }

    /**
     * 计算事件 ->calculateArgEvent
     *
     * @param eventId
     * @param arg1
     * @param arg2
     * @param value
     */
    public synchronized void calculateEventWithArgs(String eventId, String arg1, String arg2, int value) {
        LogUtil2.info("calculateEvent:[eventid:" + eventId + ",arg1:" + arg1 + ",arg2:" + arg2 + ",count:" + value + "]");
        EventManager.getInstance().recordValueWithKeys(eventId, arg1, arg2, value);
    }

    /**
     * 事件结束 ->endArgEvent
     *
     * @param eventId
     * @param arg1
     * @param arg2
     */
    public synchronized void endEventWithArgs(String eventId, String arg1, String arg2) {
        // Ends the timing started under this id with both argument values.
        EventManager.getInstance().endTimingWithArgs(eventId, arg1, arg2);
    }

    /**
     * 事件发生，主要用于非页面事件-> onEvent
     *
     * @param eventName
     * @param key
     * @param value
     */
    public synchronized void startEventWithKey(String eventName, String key, String value, boolean isCalculateBackgroundDuration) {
        LogUtil2.info("startEventWithKey:[eventId:" + eventName + ",key:" + key + ",value:" + value + ",isCalculateBackgroundDuration:" + isCalculateBackgroundDuration + "]");
        EventManager.getInstance().startTimingKeyed(eventName, key, value, isCalculateBackgroundDuration);
    }

    /**
     * 事件发生，主要用于非页面事件-> onEvent
     *
     * @param eventName
     * @param key1
     * @param value1
     * @param key2
     * @param value2
     */
    public synchronized void startEventWithKeys(String eventName, String key1, String value1, String key2, String value2, boolean isCalculateBackgroundDuration) {
        LogUtil2.info("startEventWithKey:[eventId:" + eventName + ",key1:" + key1 + ",value1:" + value1 + ",key2:" + key2 + ",value2:" + value2 + ",isCalculateBackgroundDuration:" + isCalculateBackgroundDuration + "]");
        EventManager.getInstance().startTimingWithCodes(eventName, key1, value1, key2, value2, isCalculateBackgroundDuration);
    }

    /**
     * 事件追踪 ->onEvent
     *
     * @param eventId
     */
    public synchronized void finishEvent(String eventId) {
        LogUtil2.info("recordEvent:[eventid:" + eventId + "]");
        EventManager.getInstance().onEvent(eventId);
    }

    /**
     * 事件追踪,支持自定义key-value->onEventWithKey
     *
     * @param eventId
     * @param key
     * @param value
     */
    public synchronized void recordEventWithValue(String eventId, String key, String value) {
        LogUtil2.info("recordEvent:[eventId:" + eventId + ",key:" + key + ",value:" + value + "]");
        EventManager.getInstance().onEventWithCode1(eventId, key, value);
    }

    /**
     * 事件追踪,支持两组自定义key-value
     *
     * @param eventId
     * @param key1
     * @param value1
     * @param key2
     * @param value2
     */
    public synchronized void recordEventWithKeys(String eventId, String key1, String value1, String key2, String value2) {
        LogUtil2.info("recordEvent:[eventId:" + eventId + ",key1:" + key1 + ",value1:" + value1 + ",key2:" + key2 + ",value2:" + value2 + "]");
        EventManager.getInstance().onEventFull(eventId, key1, value1, key2, value2);
    }

    /**
     * 事件追踪->forwardEvent
     *
     * @param eventId
     * @param code1
     * @param code2
     */
    public synchronized void recordEventTriple(String eventId, String code1, String code2) {
        // Passes the id and both codes straight to EventManager.forwardEvent without logging.
        EventManager.getInstance().forwardEvent(eventId, code1, code2);
    }

    /**
     * 事件追踪，两组参数
     */
    public synchronized void recordEventFull(String eventId, String code1, String arg1, String code2, String arg2) {
        // Despite the record name, this goes to EventManager's endTimingWithCodes with both code
        // and argument pairs.
        EventManager.getInstance().endTimingWithCodes(eventId, code1, arg1, code2, arg2);
    }

    /**
     * 事件结束，对应startEvent->endEventWithKey
     *
     * @param eventId
     * @param key
     */
    public synchronized void endEventWithValue(String eventId, String key) {
        EventManager.getInstance().endTimingKeyed(eventId, key);
    }

    /**
     * 带一个参数的事件结束
     *
     * @param eventId
     * @param arg
     */
    public synchronized void endEventWithArg(String eventId, String arg) {
        // Ends timing by the id and single argument, using EventManager's prefix-pair lookup.
        EventManager.getInstance().endTimingByPrefixPair(eventId, arg);
    }

    /**
     * 事件结束，对应startEvent->endEventWithKey
     *
     * @param eventId
     * @param key
     * @param value
     */
    public synchronized void endEventWithKey(String eventId, String key, String value) {
        EventManager.getInstance().endTimingWithKeys(eventId, key, value);
    }

    /**
     * 事件发生，之前的数据自动保存，不清零
     */
    public synchronized void beginEvent(String eventId) {
        // Same as startEvent with background duration excluded, and without the log line.
        EventManager.getInstance().startTiming(eventId, false);
    }

    /**
     * cookie值添加到事件中 ->setCookieValue
     *
     * @param key
     * @param value
     */
    public void setCookieValue(String key, String value) {
        // Stored through EventReporter's cache-entry path, unlike setSharedCookie and
        // setCookieGroup below, which use other EventReporter stores.
        EventReporter.getInstance().saveCacheEntry(key, value);
    }

    /**
     * app状态
     *
     * @param appState
     */
    public void setAppState(String appState) {
        ActiveSessionHub.getInstance().setAppState(appState);
    }

    /**
     * 进入游戏Module ->enterModule
     *
     * @param moduleName
     */
    public void enterModule(String moduleName) {
        ModuleLogic.getInstance().enterModule(moduleName);
        LogUtil2.info("enterModule:[moduleName:" + moduleName + "]");
    }

    /**
     * 退出游戏Module ->exitModule
     *
     * @param moduleName
     */
    public void exitModule(String moduleName) {
        // Forwards to ModuleLogic.exitModules; notifying the exit listener happens separately
        // through onModuleExit.
        ModuleLogic.getInstance().exitModules(moduleName);
        LogUtil2.info("exitModule:[moduleName:" + moduleName + "]");
    }


    /**
     * 账户登录
     *
     * @param userName
     */
    public void setUserId(String userName) {
        // The user name is stored as the device id through DeviceIdLogic.
        DeviceIdLogic.getInstance().setDeviceId(userName);
    }

    /**
     * 用户属性
     *
     * @param name
     */
    public void setProperty(String name, String value) {
        UserTagManager.getInstance().addTag(name, value);
    }

    /**
     * 一些扩展信息，比如广告信息【可调可不调】。
     *
     * @param campId
     * @param clickId
     * @param creativeId
     * @param isRepeat
     */
    public void setAdTrack(String campId, String clickId, String creativeId, String isRepeat) {
        ExtraInfoManager.getInstance().addExtraInfo(campId, clickId, creativeId, isRepeat);
    }

    /**
     * 用户属性 一次性全部丢进去
     *
     * @param map
     */
    public void setPropertiesMap(Map<String, String> map) {
        UserTagManager.getInstance().addTags(map);
    }

    /**
     * 手动记录设备信息
     *
     * @param key
     * @param value
     */
    public void setDeviceInfo(String key, String value) {
        // The key and value are forwarded to PageTrackingManager.onViewActivating.
        PageTrackingManager.getInstance().onViewActivating(key, value);
    }


    /**
     * 操作链单元
     *
     * @param arg1 应该是位置
     * @param arg2 应该是子位置
     * @param aims 应该是图片的包名
     */
    public synchronized void startTrack2(String arg1, String arg2, String aims) {
        // 判断一下包名
        if (!aims.startsWith("com.") || aims.equals(AiolosConfig.appPackageName)) {
            // Reached when aims does not start with "com." or equals this app's package; nothing
            // is tracked then. Example: "com.example.game" passes, "game" is rejected.
            LogUtil2.info("startTrack(arg1, arg2, aims)方法参数传递错误！arg1应该是位置，arg2是子位置，aims是点击图片（按钮）对应的app包名！请检查修改~");
            return;
        }

        // Only valid targets get here: another app's package beginning with "com.".
        FlowTrackLogic.getInstance().addTrack(arg1, arg2, aims);
        LogUtil2.info("startTrack:[trackArg1:" + arg1 + ",trackArg2:" + arg2 + ",aims:" + aims + "]");
    }


    /**
     * 一次性传入MAP
     *
     * @param arg1 应该是位置
     * @param arg2 应该是子位置
     * @param aims 应该是图片的包名的列表
     */
    public synchronized void startTrackWithMap(String arg1, String arg2, Map<String, String> aims) {
        // The map is handed to FlowTrackLogic before any check; the loop below only builds a debug
        // log and never blocks tracking.
        FlowTrackLogic.getInstance().addTrackWithAims(arg1, arg2, aims);
        // Outside debug mode nothing is logged at all.
        if (!AiolosConfig.debugMode) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("aims:");
        if (aims != null && aims.size() > 0) {
            for (Map.Entry<String, String> entry : aims.entrySet()) {
                String key = entry.getKey();
                //为空就不再继续拼接
                if (TextUtils.isEmpty(key)) {
                    // Logging stops at the first empty key, so later entries are left out of the
                    // message.
                    LogUtil2.info("startTrack(String arg1, String arg2, Map<String, String> aims)方法参数传递错误！map中的key为空");
                    break;
                }
                String value = entry.getValue();
                stringBuilder.append("(key:").append(key).append(",value:").append(value).append(")");
                //key是本应用的包名时提示参数错误
                if (key.startsWith("com.") && key.equals(AiolosConfig.appPackageName)) {
                    // A key equal to this app's own package ends the loop after that entry has
                    // been appended, so later entries are left out.
                    LogUtil2.info("startTrack(String arg1, String arg2, Map<String, String> aims)方法参数传递错误！arg1应该是位置，arg2是子位置，aims是一个map对象，其中key是点击图片（按钮）对应的app包名，value是激活方式！请修改哦~");
                    break;
                }
            }
        }
        // Printed whatever the loop found, including a bare "aims:" for a null or empty map.
        LogUtil2.info("startTrack:[trackArg1:" + arg1 + ",trackArg2:" + arg2 + "," + stringBuilder.toString() + "]");
    }


    /**
     * cookie值添加到流程追踪事件中 ->setSharedCookie
     *
     * @param key
     * @param value
     */
    public void setSharedCookie(String key, String value) {
        EventReporter.getInstance().saveExtraData(key, value);
    }


    /**
     * 流程追踪 cookie ->setCookieGroup
     *
     * @param cookie
     */
    public void setCookieGroup(String cookie) {
        EventReporter.getInstance().saveCache(cookie);
    }


    /**
     * 首次启动
     *
     * @param context
     */
    private void initFirstStartup(Context context) {
        // The flag defaults to true when absent; on the first launch the start time is stamped,
        // EventReporter and FlowTrackLogic record the first startup, and then false is stored so
        // later launches skip this block.
        boolean isFirst = PersistentStore.getBoolean2(context, "firststartup", true);
        if (isFirst) {
            AiolosConfig.startTimeSeconds = TimeUtils.getCurrentTimeSeconds();
            EventReporter.getInstance().setContext(context);
            FlowTrackLogic.getInstance().markFirstStartup(context);
            PersistentStore.putBoolean2(context, "firststartup", Boolean.FALSE);
        }
    }

    /**
     * 获取机器占用时长的监听
     *
     * @param listener
     */
    public void setLastUseDurationListener(IGetAppLastUseDurationListener listener) {
        // Stored on EventReporter, which owns the duration data.
        EventReporter.getInstance().setLastUseDurationListener(listener);
    }

    /**
     * 一条时长统计
     *
     * @param routingTime
     * @param eventId
     */
    public void calculateDuration(long serverTime, String eventId, int hash, long routingTime, long callTime) {
        // All timing values are forwarded unchanged to ActiveSessionHub's per-call duration
        // record.
        ActiveSessionHub.getInstance().recordDuration(serverTime, eventId, hash, routingTime, callTime);
    }

    /**
     * 一条带参数的时长统计
     *
     * @param serverTime
     * @param eventId
     */
    public void recordDurationEvent(long serverTime, String eventId, Map<String, String> extValueMap) {
        // Same hub method, but with a free-form map of extra values instead of hash and timing
        // fields.
        ActiveSessionHub.getInstance().recordDuration(serverTime, eventId, extValueMap);
    }


    /**
     * coookie变化的广播注册
     */
    private void registerCookieReceiver() {
        // The filter gets one action per cookieActions entry.
        localReceiver = new LocalBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        for (String action : cookieActions) {
            intentFilter.addAction(action);
        }
        // From Android O onwards the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //新版本
            application.registerReceiver(localReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            //低版本
            application.registerReceiver(localReceiver, intentFilter);
        }
    }

    /**
     * Called from onExit; clearing the field makes a second call do nothing.
     */
    private void unregisterCookieReceiver() {
        if (localReceiver != null) {
            application.unregisterReceiver(localReceiver);
            localReceiver = null;
        }
    }

    /**
     * 被监听的module都退出后，执行退出通知
     *
     * @param moduleName
     */
    public void onModuleExit(String moduleName) {
        // pendingModuleCount starts at the length of watchedModules (2), and each case-insensitive
        // match takes one off. Trace: "D" brings it to 1, then "e" brings it to 0 and notifyExit
        // runs. A name not in the list leaves the count unchanged.
        for (String module : watchedModules) {
            if (moduleName.equalsIgnoreCase(module)) {
                //减少一个待退出的，等于0就可以notify了
                pendingModuleCount--;
            }
            if (pendingModuleCount == 0) {
                notifyExit();
            }
        }
    }


}

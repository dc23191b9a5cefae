/*
 * Registers app modules, keeps their names in priority order, and fans app, process and activity
 * lifecycle events out to each module through one shared instance. Modules come from addModule, or
 * from application meta-data entries whose keys start with a prefix; each entry's value names a
 * class that is built by reflection with a Context constructor. The calls rely on initModules
 * running first, because isAgreement only returns its stored false flag until then, so an earlier
 * initSDK does nothing. initSDK then moves initSDK_State from INIT through START,
 * SDK_INIT_COMPLETED and PRELOAD_COMPLETED to COMPLETED. Static flags track whether the process
 * and the app are in the foreground, and events seen before agreement are parked or dropped until
 * SDK initialization replays them.
 */
package com.ralbetec.jalnoren.baseservice;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.core.AppCallbackThreadManager;
import com.ralbetec.jalnoren.baseservice.homepage.HomePageShowInterceptor;
import com.ralbetec.jalnoren.baseservice.homepage.HomePageShowManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.interfaces.ICommonModuleCallback;
import com.ralbetec.jalnoren.baseservice.interfaces.IRequestPermissionsResult;
import com.ralbetec.jalnoren.baseservice.manager.PreLoadManager;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;
import com.ralbetec.jalnoren.baseservice.template.IAgreementCallback;
import com.ralbetec.jalnoren.ipc.intercept.IPCIntercept;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.android.base.util.LanguageUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import jonathanfinerty.once.Once;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Des：应用模块管理
 **/
public class AppModuleManager {

    public static final String TAG = "AppHelper";

    /**
     * Static descriptor of the isAppOnForeground execution join point. It is built once in the
     * static block below and reused for the JoinPoint made on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;


    static {
        Factory factory = new Factory("SourceFile", AppModuleManager.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "isAppOnForeground", "com.ralbetec.jalnoren.baseservice.AppModuleManager", "", "", "", "boolean"), 0);
    }

    @IPCAnnotation
    private static boolean isAppOnForeground() {

        // Each call does not read the flag directly. It wraps the body in an
        // AppModuleManager$AjcClosure1 and passes it to IPCIntercept's around advice, which
        // decides whether the body runs; the boxed result the advice returns is unboxed back to
        // boolean.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null);
        return Conversions.booleanValue(IPCIntercept.aspectOf().around(new AppModuleManager$AjcClosure1(new Object[]{point}).linkClosureAndJoinPoint(65536)));
    }

    /**
     * Body run by the closure. It returns the static isAppOnForeground field, not this method of
     * the same name.
     */
    static final boolean isAppOnForeground_aroundBody0(JoinPoint point) {
        return isAppOnForeground;
    }


    private static JoinPoint.StaticPart ajc$tjp_1;


    static {
        Factory factory = new Factory("SourceFile", AppModuleManager.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "checkAppForeground", "com.ralbetec.jalnoren.baseservice.AppModuleManager", "", "", "", "void"), 0);
    }

    @IPCAnnotation
    public static void checkAppForeground() {

        JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null);
        // Same pattern as isAppOnForeground: the state change below happens only when
        // IPCIntercept's advice runs AppModuleManager$AjcClosure3.
        IPCIntercept.aspectOf().around(new AppModuleManager$AjcClosure3(new Object[]{point}).linkClosureAndJoinPoint(65536));
    }

    static final void checkAppForeground_aroundBody2(JoinPoint point) {
        // Edge-triggered: onAppForeground fires only on the switch from background to foreground,
        // so repeated starts while already in front do nothing. The flag is set before modules are
        // notified, so a call made from inside those callbacks sees true and returns.
        if (!isAppOnForeground()) {
            setAppOnForeground(true);
            AppModuleManager.get().onAppForeground();
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_2;


    static {
        Factory factory = new Factory("SourceFile", AppModuleManager.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "checkAppBackground", "com.ralbetec.jalnoren.baseservice.AppModuleManager", "", "", "", "void"), 0);
    }

    @IPCAnnotation
    public static void checkAppBackground() {

        JoinPoint point = Factory.makeJP(ajc$tjp_2, null, null);
        IPCIntercept.aspectOf().around(new AppModuleManager$AjcClosure5(new Object[]{point}).linkClosureAndJoinPoint(65536));
    }

    static final void checkAppBackground_aroundBody4(JoinPoint point) {
        // Acts only when the app is currently marked foreground. It does not assume the app went
        // to background; it re-queries BBHelper, and onAppBackground fires only if that query also
        // reports the app is no longer in front.
        if (isAppOnForeground()) {
            setAppOnForeground(BBHelper.isAppOnForeground(true));
            if (!isAppOnForeground()) {
                AppModuleManager.get().onAppBackground();
            }
        }
    }


    /**
     * 进程是否在前台
     */
    private static boolean isProcessOnForeground = false;

    /**
     * 应用是否在前台
     */
    private static boolean isAppOnForeground = false;

    /**
     * 组件是否加载完毕
     */
    private static boolean hasInitModules = false;

    /**
     * 初始化状态
     */
    private static final int INIT_STATE_INIT = 0;

    /**
     * 开始初始化
     */
    private static final int INIT_STATE_START = 1;

    /**
     * SDK初始化完成
     */
    private static final int INIT_STATE_SDK_INIT_COMPLETED = 2;

    /**
     * 预加载完成
     */
    private static final int INIT_STATE_PRELOAD_COMPLETED = 3;

    /**
     * 初始化完成
     */
    private static final int INIT_STATE_COMPLETED = 4;

    /**
     * SDK初始化状态
     */
    private static int initSDK_State = INIT_STATE_INIT;

    /**
     * 是否已创建Activity
     */
    private static boolean hasActivityCreate = false;

    /**
     * SDK初始化后是否已创建Activity
     */
    private static boolean hasActivityCreateAfterSDKInit = false;

    private static Object initSDKObject = new Object();

    /**
     * 初始化实例
     */
    private static AppModuleManager instance = new AppModuleManager();

    /**
     * 应用所有组件（用于显示，不代表真实需要加载的组件）
     */
    private final List<String> allAppModuleList = new ArrayList<>();

    /**
     * 已加载的组件列表（需要真实存在的组件）
     */
    private final List<String> moduleList = new ArrayList<>();

    /**
     * 需要自动加载的进程
     */
    private final List<String> availableProcessList = new ArrayList<>();

    /**
     * 初始化SDK回调
     */
    private List<InitSDKCallback> initSDKCallbackList = new CopyOnWriteArrayList<>();

    /**
     * 通用组件标识，根据该标识加载其下所有组件
     */
    private String commonModuleTag;

    /**
     * 通用组件回调
     */
    private ICommonModuleCallback commonModuleCallback;

    /**
     * 进程已进入前台但尚未同意协议，等待SDK初始化后再回调
     */
    private static boolean onProcessForegroundPending = false;

    /**
     * 确认协议回调
     */
    private IAgreementCallback agreementCallback;

    /**
     * 是否确认协议
     */
    private boolean hasAgreement = false;

    /**
     * Private constructor: the only instance is the static field that get() returns.
     */
    private AppModuleManager() {
    }


    /**
     * Activity callbacks attached by registerLifecycle. They produce the first-activity, process
     * foreground/background and app foreground/background events.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // onFirstActivityCreate fires once per process and only in the main process. It
            // ignores agreement, so modules receive it even before the user has agreed.
            if (BBHelper.isMainProcess() && !hasActivityCreate) {
                hasActivityCreate = true;
                onFirstActivityCreate();
            }
            // The flag is set even when the SDK is not initialized yet. initSDKImpl's posted task
            // later reads it and sends onFirstActivityCreateAfterSDKInit, so the event is not lost
            // when the activity comes first.
            if (BBHelper.isMainProcess() && !hasActivityCreateAfterSDKInit) {
                hasActivityCreateAfterSDKInit = true;
                if (hasInitSDK()) {
                    onFirstActivityCreateAfterSDKInit();

                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Only the switch of the process from background to foreground counts. Without
            // agreement the event is parked in onProcessForegroundPending for initSDKImpl to
            // replay, and the app-level foreground check waits together with it.
            if (!isProcessOnForeground()) {
                setProcessOnForeground(true);
                if (isAgreement()) {
                    onProcessForegroundPending = false;
                    get().onProcessForeground();
                    AppModuleManager.checkAppForeground();
                } else {
                    onProcessForegroundPending = true;
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(final Activity activity) {
            // 延迟检查进程和应用是否已切到后台
            HandlerUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    // Runs 10 ms after the stop and re-queries BBHelper instead of assuming the
                    // process is in the background. Storing false here also drops any parked
                    // foreground event.
                    setProcessOnForeground(BBHelper.isProcessOnForeground(true));
                    // Without agreement nothing is sent, matching the foreground path. The
                    // app-level check runs even when this process is still in front.
                    if (isAgreement()) {
                        if (!isProcessOnForeground()) {
                            get().onProcessBackground();
                        }
                        AppModuleManager.checkAppBackground();
                    }
                }
            }, 10L);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * Action that the forEachModule family applies to each module.
     */
    private interface ForeachModuleCallback {
        /**
         * 遍历回调
         *
         * @param module 模块
         */
        void callback(BBAppModule module);
    }

    /**
     * Predicate for the someModule family; returning true stops the scan.
     */
    private interface SomeModuleCallback {
        /**
         * 遍历回调
         *
         * @param module 模块
         */
        boolean callback(BBAppModule module);
    }


    /**
     * 获取AppHelper单例
     *
     * @return
     */
    public static AppModuleManager get() {
        return instance;
    }

    /**
     * 添加初始化SDK回调
     */
    public void addInitSDKCallback(InitSDKCallback callback) {
        // Late registration: once initSDK_State is COMPLETED, the callback's afterSDKInit runs at
        // once on the caller's thread and the callback is never stored, so its beforeSDKInit and
        // per-module hooks are never called. Otherwise it is kept until afterSDKInitCallback
        // drains the list.
        if (hasInitSDK()) {
            callback.afterSDKInit();
        } else {
            initSDKCallbackList.add(callback);
        }
    }

    /**
     * 添加首页展示拦截器
     * @param interceptor
     */
    public void addHomePageShowInterceptor(HomePageShowInterceptor interceptor) {
        HomePageShowManager.addInterceptor(interceptor);
    }

    /**
     * 添加路由组件
     *
     * @param module 路由
     */
    public void addModule(BBAppModule module) {
        addModule(module.getModuleName(), module);
    }

    /**
     * 添加路由组件
     *
     * @param moduleKey 组件Key
     * @param module    组件
     */
    public void addModule(String moduleKey, BBAppModule module) {
        try {
            LogUtil.initialize().printBorder().log(TAG, BBHelper.getProcessName(), "应用组件注入：" + moduleKey);

            // If the registry throws ModuleExistException, control jumps to the outer catch. The
            // module is then left out of both lists, gets no listeners and receives no
            // onModuleRegistered.
            ModuleManager.addModule(moduleKey, module);
            // Both lists stay free of duplicates. allAppModuleList can also gain names from
            // loadModule for modules that were never registered.
            if (!allAppModuleList.contains(moduleKey)) {
                allAppModuleList.add(moduleKey);
            }

            if (!moduleList.contains(moduleKey)) {
                moduleList.add(moduleKey);
            }
            try {
                // A module joins every listener manager whose interface it implements, so one
                // module may be added to several managers.
                if (module instanceof IBBActivityResult) {
                    BBActivityResultManager.getInstance().addListener((IBBActivityResult) module);
                }
                if (module instanceof IRequestPermissionsResult) {
                    BBPermissionRequestManager.getInstance().addListener((IRequestPermissionsResult) module);
                }
                if (module instanceof IBBActivityLifecycle) {
                    BBActivityLifecycleManager.getInstance().addListener((IBBActivityLifecycle) module);
                }
                if (module instanceof IBBHomePageLifecycle) {
                    BBHomePageLifecycleManager.getInstance().addListener((IBBHomePageLifecycle) module);
                }
                if (module instanceof PreLoadManager.PreLoadCallback) {
                    PreLoadManager.getInstance().addPreLoadCallback((PreLoadManager.PreLoadCallback) module);
                }
                if (module instanceof ScreenFoldManager.OnScreenFoldListen) {
                    ScreenFoldManager.INSTANCE.addOnScreenFoldListen((ScreenFoldManager.OnScreenFoldListen) module);
                }

                // A failure in listener registration or in onModuleRegistered is rethrown when
                // BBHelper.isDebug() is true and only printed otherwise. Either way the module
                // stays registered and listed.
                module.onModuleRegistered();
            } catch (Throwable t) {
                if (BBHelper.isDebug()) {
                    throw t;
                } else {
                    t.printStackTrace();
                }
            }
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否存在组件。大部分情况下，需要判断组件存在才能进行后续逻辑。
     *
     * @param moduleName 组件名称
     * @return 是否存在
     */
    public boolean contain(String moduleName) {
        // Asks the shared ModuleManager registry, so the answer also covers modules registered
        // outside this class, such as the base SDKs that onApplicationCreate logs separately.
        return ModuleManager.contain(moduleName);
    }

    /**
     * 是否存在于组件名
     *
     * @param moduleName 组件名称
     * @return 是否存在
     */
    public boolean containModuleInApp(String moduleName) {
        // Looks only at the display list. That list includes names loadModule found in meta-data
        // but did not auto-register, so true here does not mean getAppModule will return a module.
        if (allAppModuleList == null || allAppModuleList.size() == 0) {
            return false;
        }
        return allAppModuleList.contains(moduleName);
    }

    /**
     * 获取应用内组件，只能获取在本app下的组件。
     */
    public BBAppModule getAppModule(String moduleName) {
        Object module = ModuleManager.getBaseModule(moduleName);
        // Returns null both for unknown names and for registered entries that are not a
        // BBAppModule.
        if (module instanceof BBAppModule) {
            return (BBAppModule) module;
        }
        return null;
    }


    /**
     * 获取组件信息
     *
     * @param moduleName 组件名称
     */
    public Object getModule(String moduleName) {
        return ModuleManager.getModule(moduleName);
    }

    /**
     * 获取组件
     *
     * @param clazz 目标类
     */
    public <T> T getModule(String moduleName, Class<T> clazz) {
        return ModuleManager.getModule(moduleName, clazz);
    }

    /**
     * 是否已初始化组件
     *
     * @return
     */
    public boolean hasInitModules() {
        return hasInitModules;
    }

    /**
     * 从应用级别判断，SDK是否已经初始化完成
     *
     * @return SDK是否初始化过
     */
    public boolean hasInitSDK() {
        // True only after the last state step of initSDKImpl's posted work. The intermediate
        // states START, SDK_INIT_COMPLETED and PRELOAD_COMPLETED all count as not initialized.
        return initSDK_State == INIT_STATE_COMPLETED;
    }

    /**
     * 初始化插件（初始化插件模块）
     */
    public void initGraftModules(String tag, Runnable runnable) {
        initModules(tag, runnable);
    }

    /**
     * 初始化组件
     */
    public void initModules() {
        this.initModules(null);
    }

    public void initModules(Runnable runnable) {
        this.initModules(null, runnable);
    }

    /**
     * 初始化组件
     */
    public void initModules(String tag, Runnable runnable) {

        // Loads modules at most once per process. If enable() rejects the process, hasInitModules
        // stays false and nothing is loaded.
        if (hasInitModules) {
            return;
        }

        if (!enable()) {
            LogUtil.initialize().printBorder().log(TAG, BBHelper.getProcessName(), "当前进程不自动注册组件");
            return;
        }

        // Meta-data keys starting with the tag, "plugin_" by default, are loaded without
        // filtering. The common tag, if addCommonModule set one, is loaded next, and its callback
        // decides per module name.
        loadModule(TextUtils.isEmpty(tag) ? "plugin_" : tag, null);
        loadModule(commonModuleTag, commonModuleCallback);

        // Orders moduleList by priority, highest first, so every later forEachModule pass visits
        // modules in this order. For example, priorities A=5, B=0 and C=10 give C, A, B. Names
        // without a BBAppModule count as 0, and because Collections.sort is stable, equal
        // priorities keep their registration order.
        Collections.sort(moduleList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                BBAppModule m1 = getAppModule(o1);
                BBAppModule m2 = getAppModule(o2);
                int priority1 = m1 == null ? 0 : m1.getPriority();
                int priority2 = m2 == null ? 0 : m2.getPriority();
                return Integer.compare(priority2, priority1);
            }
        });

        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "afterInitModule");

        // The runnable runs after sorting but before afterInitModule and before hasInitModules
        // turns true. isAgreement inside it therefore still returns the stored flag.
        if (runnable != null) {
            runnable.run();
        }

        // afterInitModule ignores agreement and runs on the caller's thread, one module after
        // another.
        forEachModuleIgnoreAgreement(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.afterInitModule();
            }
        }, false);

        // Set last: from here on isAgreement consults agreementCallback instead of the stored
        // flag.
        hasInitModules = true;

    }

    /**
     * 初始化SDK
     */
    public void initSDK() {
        // Only a call made while the state is INIT proceeds. Once initSDKImpl has started, later
        // calls do nothing.
        if (initSDK_State != INIT_STATE_INIT) {
            return;
        }
        LanguageUtil.refreshLanguage();
        //判断是否同意过协议
        boolean agreement = isAgreement();
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "initSDK_Check", agreement);
        // Declining leaves the state at INIT, so a later initSDK call made after the user agrees
        // can still start initialization.
        if (!agreement) {//隐私协议未同意
            return;
        }
        initSDKImpl();
    }

    /**
     * 获取应用所有组件
     */
    public List<String> listAllAppModules() {
        // Returns the live list, not a copy, so changes made by callers alter what this class
        // sees.
        return allAppModuleList;
    }

    /**
     * 获取已加载的组件列表
     *
     * @return
     */
    public List<String> listModules() {
        return moduleList;
    }

    /**
     * 应用进入后台
     */
    public void onAppBackground() {

        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onAppBackground");

        // Agreement is checked and parallel mode is on. Without agreement no module is told; with
        // agreement each call goes through AppCallbackThreadManager.safeCallback.
        forEachModule(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onAppBackground();
            }
        }, true);
    }

    /**
     * 应用进入前台
     */
    public void onAppForeground() {
        // The language is refreshed before modules are notified.
        LanguageUtil.refreshLanguage();
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onAppForeground");

        forEachModule(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onAppForeground();
            }
        }, true);
    }

    /**
     * 应用初始化
     */
    public void onApplicationCreate() {
        BBAppHelper.resetLocale(BBHelper.getAppContext());
        onApplicationCreate(true);
    }

    /**
     * 应用初始化
     *
     * @param firstCreate 为false时并行回调各组件
     */
    public void onApplicationCreate(boolean firstCreate) {
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onApplicationCreate");

        LogUtil.initialize().printBorder().log(TAG, BBHelper.getProcessName(), "当前应用已包含的组件：", JsonUtil.toJson(allAppModuleList));

        // Base SDKs are the names in the ModuleManager registry that are not app modules. The
        // difference is computed only for the log line below.
        List<String> baseModuleList = new ArrayList<>(Arrays.asList(ModuleManager.listModules()));
        baseModuleList.removeAll(moduleList);

        LogUtil.initialize().printBorder().log(TAG, BBHelper.getProcessName(), "当前进程已注入的基础SDK：", JsonUtil.toJson(baseModuleList));

        LogUtil.initialize().printBorder().log(TAG, BBHelper.getProcessName(), "当前进程已注入的应用组件：", JsonUtil.toJson(moduleList));

        // Ignores agreement. On the first create each module is called in turn on this thread; on
        // a later create (firstCreate false) the calls go through
        // AppCallbackThreadManager.safeCallback.
        forEachModuleIgnoreAgreement(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onApplicationCreate();
            }
        }, false, !firstCreate);

        //自动初始化SDK
        if (BBAppHelper.autoInitSDK()) {
            // Even with auto init on, initSDK returns early unless isAgreement is true at this
            // point.
            initSDK();
        }
    }

    /**
     * 进程退出
     */
    public void onExit() {
        // Every registered module gets onExit regardless of agreement, synchronously and in
        // priority order.
        forEachModuleIgnoreAgreement(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onExit();
            }
        }, false);
    }

    /**
     * 第一个Activity创建完成
     */
    public void onFirstActivityCreate() {
        LanguageUtil.refreshLanguage();
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onFirstActivityCreate");
        // Ignores agreement and dispatches each module through safeCallback.
        forEachModuleIgnoreAgreement(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onFirstActivityCreate();
            }
        }, false, true);
    }

    /**
     * SDK初始化后第一个Activity创建
     */
    public void onFirstActivityCreateAfterSDKInit() {
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onFirstActivityCreateAfterAgreement");
        // Requires agreement. The activity callback calls this when the SDK is already
        // initialized; initSDKImpl's posted task calls it when the first activity came earlier.
        forEachModule(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onFirstActivityCreateAfterSDKInit();
            }
        }, true);
    }

    /**
     * 进程切换到后台
     */
    public void onProcessBackground() {
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onProcessBackground");
        // Agreement is checked and calls go through safeCallback, like the other process and app
        // events.
        forEachModule(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onProcessBackground();
            }
        }, true);
    }

    /**
     * 进程切换到前台
     */
    public void onProcessForeground() {
        LanguageUtil.refreshLanguage();
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "onProcessForeground");
        forEachModule(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                appModule.onProcessForeground();
            }
        }, true);
    }

    /**
     * 注册生命周期回调
     */
    public void registerLifecycle(Application app) {
        // Must be called for any of the foreground/background and first-activity events to be
        // produced.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * 移除SDK初始化回调
     */
    public void removeInitSDKCallback(InitSDKCallback callback) {
        // Has effect only before SDK initialization finishes, since afterSDKInitCallback clears
        // the list and later callbacks are never stored.
        initSDKCallbackList.remove(callback);
    }

    /**
     * 设置隐私协议回调
     */
    public void setAgreementCallback(IAgreementCallback agreementCallback) {
        // isAgreement consults this callback only after modules are initialized.
        this.agreementCallback = agreementCallback;
    }

    /**
     * 设置可自动注册组件的进程
     *
     * @param availableProcess 可自动注册组件的进程
     */
    public void setAvailableProcess(String... availableProcess) {
        // Null and empty names are ignored. Repeated calls add to the list rather than replace it,
        // and any non-empty list makes enable() restrict auto-registration.
        if (availableProcess == null || availableProcess.length == 0) {
            return;
        }

        for (String s : availableProcess) {
            if (!TextUtils.isEmpty(s)) {
                availableProcessList.add(s);
            }
        }
    }


    /**
     * SDK初始化后回调各组件
     */
    private void afterSDKInit() {
        LanguageUtil.refreshLanguage();
        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "afterSDKInit");
        // Agreement is checked and calls run one after another on the current thread. For each
        // module, the registered InitSDKCallbacks receive afterSDKInitCallback(name) just before
        // the module's own afterSDKInit.
        forEachModule(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                afterSDKInitCallback(appModule.getModuleName());
                appModule.afterSDKInit();
            }
        });

        //注册网络变化监听
        NetChangeManager.getInstance().register();
    }

    /**
     * 初始化后回调
     */
    private void afterSDKInitCallback() {
        // Runs every pending callback's afterSDKInit and prints failures, so one bad callback does
        // not stop the rest; then the list is emptied. Iteration over the CopyOnWriteArrayList
        // uses a snapshot, so removals during the loop do not disturb it.
        if (initSDKCallbackList != null && initSDKCallbackList.size() > 0) {
            for (InitSDKCallback callback : initSDKCallbackList) {
                try {
                    callback.afterSDKInit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        initSDKCallbackList.clear();
    }

    /**
     * 初始化后回调
     */
    private void afterSDKInitCallback(String className) {
        // Per-module hook; the list is not cleared here.
        if (initSDKCallbackList != null && initSDKCallbackList.size() > 0) {
            for (InitSDKCallback callback : initSDKCallbackList) {
                try {
                    callback.afterSDKInitCallback(className);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化SDK前回调
     */
    private void beforeSDKInitCallback() {
        // Failures are printed per callback; the try/catch in initSDKImpl only covers the loop
        // itself.
        if (initSDKCallbackList != null && initSDKCallbackList.size() > 0) {
            for (InitSDKCallback callback : initSDKCallbackList) {
                try {
                    callback.beforeSDKInit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 当前进程是否允许自动注册组件
     *
     * @return
     */
    private boolean enable() {
        // Auto-registration is allowed when no processes were configured, in the process whose
        // name equals the package name, or in a listed process. For example, with the list
        // ["app:push"], a process named "app:web" is refused.
        return availableProcessList == null || availableProcessList.size() <= 0
                || TextUtils.equals(BBHelper.getProcessName(), BBHelper.getPackageName())
                || availableProcessList.contains(BBHelper.getProcessName());
    }

    private void forEachModule(ForeachModuleCallback callback) {
        forEachModule(false, true, callback, moduleList);
    }

    private void forEachModule(ForeachModuleCallback callback, boolean parallelInitModule) {
        forEachModule(parallelInitModule, true, callback, moduleList);
    }

    /**
     * Varargs lets several name lists be walked one after another; the callers here only pass
     * moduleList.
     */
    private void forEachModule(boolean parallelInitModule, boolean checkAgreement, ForeachModuleCallback callback, List<String>... moduleNameList) {
        if (moduleNameList == null || moduleNameList.length == 0 || callback == null) {
            return;
        }

        for (List<String> list : moduleNameList) {
            forEachModule(parallelInitModule, checkAgreement, list, callback);
        }
    }

    private void forEachModule(boolean parallelInitModule, boolean checkAgreement, List<String> moduleNameList, ForeachModuleCallback listModuleCallback) {
        if (moduleNameList == null || moduleNameList.size() == 0 || listModuleCallback == null) {
            return;
        }

        for (String moduleName : moduleNameList) {
            // Names whose registry entry is missing or is not a BBAppModule are skipped silently.
            final BBAppModule appModule = ModuleManager.getModule(moduleName, BBAppModule.class);
            if (appModule == null) {
                continue;
            }

            try {

                // Agreement is re-read for each module. Once agreementCallback reports agreement,
                // the remaining modules in the same pass are included.
                if (checkAgreement && !isAgreement()) {
                    continue;
                }

                // In parallel mode only the hand-off to AppCallbackThreadManager.safeCallback sits
                // inside this try. How exceptions from the callback itself are handled then
                // depends on safeCallback.
                if (parallelInitModule) {
                    AppCallbackThreadManager.getInstance().safeCallback(appModule, new Runnable() {
                        @Override
                        public void run() {
                            listModuleCallback.callback(appModule);
                        }
                    });
                } else {
                    listModuleCallback.callback(appModule);
                }
            } catch (Throwable t) {
                // When BBHelper.isDebug() is true, the first failure aborts the whole pass.
                // Otherwise the failure is logged and the next module is still visited.
                if (BBHelper.isDebug()) {
                    throw t;
                } else {
                    LogUtil.e(t);
                }
            }
        }
    }

    /**
     * The IgnoreAgreement variants differ from forEachModule only in their defaults:
     * checkAgreement is false and parallel is false unless the caller passes them.
     */
    private void forEachModuleIgnoreAgreement(ForeachModuleCallback callback) {
        forEachModule(false, false, callback, moduleList);
    }

    private void forEachModuleIgnoreAgreement(ForeachModuleCallback callback, boolean checkAgreement) {
        forEachModule(false, checkAgreement, callback, moduleList);
    }

    private void forEachModuleIgnoreAgreement(ForeachModuleCallback callback, boolean checkAgreement, boolean parallelInitModule) {
        forEachModule(parallelInitModule, checkAgreement, callback, moduleList);
    }

    /**
     * 获取Application的MetaData
     *
     * @return
     */
    private static Bundle getAppMetaData() {
        // Returns null when there is no package manager or the lookup fails. metaData itself is
        // null when the manifest declares none, and loadModule treats both cases as nothing to
        // load.
        ApplicationInfo appInfo = null;
        try {
            PackageManager packageManager = BBHelper.getAppContext().getPackageManager();
            if (packageManager == null) {
                return null;
            }
            appInfo = packageManager.getApplicationInfo(BBHelper.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appInfo == null) {
            return null;
        }
        return appInfo.metaData;
    }

    /**
     * Short names are expanded; for example, "Video" becomes
     * "com.jalnoren.plugin.video.PluginVideo". Names containing a dot are used unchanged. A null
     * name throws, and loadModule catches it.
     */
    private static String getFullName(String className) {
        if (!className.contains(".")) {
            StringBuilder classNameBuilder = new StringBuilder();
            classNameBuilder.append("com.jalnoren.plugin.");
            // Locale.ENGLISH keeps the package segment independent of the device locale, whose
            // lower-casing rules for some letters can differ.
            classNameBuilder.append(className.toLowerCase(Locale.ENGLISH));
            classNameBuilder.append(".Plugin");
            classNameBuilder.append(className);
            className = classNameBuilder.toString();
        }
        return className;
    }

    /**
     * 初始化SDK回调
     */
    private void initSDKCallback(String className) {
        // Called inside each module's safeInitSDK task, just before that module's initSDK.
        if (initSDKCallbackList != null && initSDKCallbackList.size() > 0) {
            for (InitSDKCallback callback : initSDKCallbackList) {
                try {
                    callback.initSDKCallback(className);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化SDK
     */
    private synchronized void initSDKImpl() {
        /* 判断SDk是否已初始化 */
        if (initSDK_State != INIT_STATE_INIT) {
            return;
        }
        // The method is synchronized and checks and moves the state here, so concurrent initSDK
        // calls start initialization only once. The state stays START until the first posted task
        // runs.
        initSDK_State = INIT_STATE_START;

        if (BBHelper.isMainProcess()) {
            //标记用户已授权
            BBHelper.setUserGranted(true);
        }

        try {
            beforeSDKInitCallback();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.printBorder().d(TAG, BBHelper.getProcessName(), "initSDK");

        // Agreement is not rechecked per module because initSDK already required it. Each module's
        // initSDK is handed to safeInitSDK, so this loop may return before the modules finish.
        forEachModuleIgnoreAgreement(new ForeachModuleCallback() {
            @Override
            public void callback(BBAppModule appModule) {
                AppCallbackThreadManager.getInstance().safeInitSDK(appModule, new Runnable() {
                    @Override
                    public void run() {
                        // The per-module InitSDKCallback hook runs in the same task, right before
                        // the module's initSDK.
                        initSDKCallback(appModule.getModuleName());
                        appModule.initSDK();
                    }
                });
            }
        });

        // The remaining work is queued as three tasks on AppCallbackThreadManager; whether they
        // run after the module initSDK tasks, and after each other, depends on that manager. In
        // this first task the state steps from SDK_INIT_COMPLETED to PRELOAD_COMPLETED to
        // COMPLETED around preload and afterSDKInit.
        AppCallbackThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                initSDK_State = INIT_STATE_SDK_INIT_COMPLETED;

                Once.ensureInitialise(BBHelper.getAppContext());

                //预加载
                PreLoadManager.getInstance().preLoad();

                //预加载完成
                initSDK_State = INIT_STATE_PRELOAD_COMPLETED;

                //其他组件初始化后的回调
                afterSDKInit();

                // COMPLETED is set before the list is drained. A callback added from now on runs
                // immediately in addInitSDKCallback instead of joining a list that is about to be
                // cleared.
                initSDK_State = INIT_STATE_COMPLETED;

                //然后回调 初始化后的回调
                afterSDKInitCallback();
            }
        });

        AppCallbackThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Replays the first-activity-after-SDK event for an activity created in the
                    // main process before the SDK finished.
                    if (BBHelper.isMainProcess() && hasActivityCreateAfterSDKInit) {
                        onFirstActivityCreateAfterSDKInit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AppCallbackThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // 补发协议同意前挂起的进程前台回调
                if (onProcessForegroundPending) {
                    // Checked again under the class lock; the unlocked read skips locking when
                    // nothing is pending. If the process went to background before this task ran,
                    // setProcessOnForeground has already cleared the flag, so no stale foreground
                    // event is sent.
                    synchronized (AppModuleManager.class) {
                        if (onProcessForegroundPending) {
                            onProcessForeground();
                            AppModuleManager.checkAppForeground();
                        }
                    }
                }
                // Cleared in every case, so the parked event is replayed at most once.
                onProcessForegroundPending = false;
            }
        });
    }

    private static boolean isProcessOnForeground() {
        return isProcessOnForeground;
    }

    /**
     * 根据MetaData中指定前缀的配置加载组件
     */
    private void loadModule(String prefix, ICommonModuleCallback commonCallback) {
        if (TextUtils.isEmpty(prefix)) {
            return;
        }
        Bundle bundle = getAppMetaData();
        if (bundle == null) {
            return;
        }

        // Every meta-data key is visited. The Bundle gives no particular order, which is why
        // initModules sorts by priority afterwards.
        for (String key : bundle.keySet()) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            try {
                // A key whose value is not a string yields null, which makes getFullName throw.
                // That, and any class, constructor or cast failure, is printed and the key is
                // skipped.
                String className = bundle.getString(key);

                //反射创建组件实例
                BBAppModule module = (BBAppModule) reflectNewInstance(
                        getFullName(className),
                        new Object[]{BBHelper.getAppContext()},
                        new Class[]{Context.class});


                // With no common callback every module is accepted. With one, a rejected module is
                // built but neither registered nor listed. An accepted module is listed for
                // display even when it opts out of auto-registration.
                if (commonCallback == null || commonCallback.isModuleEnable(module.getModuleName())) {
                    if (module.autoRegister() && module.autoRegisterEnable()) {
                        get().addModule(module);
                    }

                    String moduleKey = module.getModuleName();
                    if (!allAppModuleList.contains(moduleKey)) {
                        allAppModuleList.add(moduleKey);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * 反射new实例
     */
    private static Object reflectNewInstance(String className, Object[] args, Class<?>[] argsClazz)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException,
            InvocationTargetException {

        Class<?> clz = Class.forName(className);

        // getConstructor finds only public constructors, so a module class needs a public
        // (Context) constructor. Any failure propagates to loadModule.
        Constructor<?> cst = clz.getConstructor(argsClazz);

        return cst.newInstance(args);
    }

    private static void setAppOnForeground(boolean appOnForeground) {
        isAppOnForeground = appOnForeground;
    }

    private static void setProcessOnForeground(boolean processOnForeground) {
        isProcessOnForeground = processOnForeground;
        // Going to background cancels a parked foreground event, so initSDKImpl will not replay
        // it.
        if (!isProcessOnForeground) {
            onProcessForegroundPending = false;
        }
    }

    private boolean someModule(SomeModuleCallback someModuleCallback) {
        return someModule(false, someModuleCallback, moduleList);
    }

    /**
     * Returns true as soon as any module's callback returns true, stopping the scan. Returns false
     * when the lists are empty or no module matches.
     */
    private boolean someModule(boolean checkAgreement, SomeModuleCallback someModuleCallback, List<String>... moduleNameList) {
        if (moduleNameList == null || moduleNameList.length == 0 || someModuleCallback == null) {
            return false;
        }
        for (List<String> list : moduleNameList) {
            boolean result = someModule(checkAgreement, list, someModuleCallback);
            if (result) {
                return true;
            }
        }
        return false;
    }

    private boolean someModule(boolean checkAgreement, List<String> moduleNameList, SomeModuleCallback someModuleCallback) {
        if (moduleNameList == null || moduleNameList.size() == 0 || someModuleCallback == null) {
            return false;
        }
        // Unlike forEachModule, agreement is read once before the loop, so the whole scan uses one
        // answer.
        boolean agreement = isAgreement();
        for (String moduleName : moduleNameList) {
            BBAppModule appModule = ModuleManager.getModule(moduleName, BBAppModule.class);
            if (appModule == null) {
                continue;
            }
            if (checkAgreement && !agreement) {
                continue;
            }
            try {
                boolean result = someModuleCallback.callback(appModule);
                if (result) {
                    return true;
                }
            } catch (Throwable t) {
                if (BBHelper.isDebug()) {
                    throw t;
                } else {
                    LogUtil.e(t);
                }
            }
        }
        return false;
    }

    /**
     * 添加通用组件
     *
     * @param commonModuleTag      通用组件标识
     * @param commonModuleCallback 通用组件回调
     */
    public void addCommonModule(String commonModuleTag, ICommonModuleCallback commonModuleCallback) {
        // Only initModules reads these, so this must be called before initModules to take effect.
        this.commonModuleTag = commonModuleTag;
        this.commonModuleCallback = commonModuleCallback;
    }

    /**
     * 是否同意隐私协议
     *
     * @return
     */
    public boolean isAgreement() {
        // Before initModules finishes, only the stored flag counts and agreementCallback is not
        // asked. The flag is still false then, because only the branch below sets it. Afterwards a
        // true answer is cached in hasAgreement so the callback is not asked again, and with no
        // callback set, agreement is assumed.
        if (!hasInitModules()) {//还未初始化组件
            return hasAgreement;
        } else {
            if (agreementCallback != null && !hasAgreement) {
                hasAgreement = agreementCallback.isAgreement();
                return hasAgreement;
            }
            return true;
        }
    }

    /**
     * 初始化SDK回调
     */
    public interface InitSDKCallback {

        /**
         * 初始化前回调
         */
        default void beforeSDKInit() {

        }

        /**
         * 初始化SDK后回调
         */
        void afterSDKInit();

        /**
         * 初始化SDK回调
         */
        default void initSDKCallback(String name) {

        }

        /**
         * 初始化SDK回调
         */
        default void afterSDKInitCallback(String name) {

        }
    }

}

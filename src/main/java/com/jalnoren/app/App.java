package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.analysis.aiolos.AiolosHelper;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.analysis.AnalysisConfig;
import com.ralbetec.jalnoren.base.BBInitHelper;
import com.ralbetec.jalnoren.ds.DebugSystemHelper;
import com.ralbetec.jalnoren.ipc.IPCInitHelper;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.BaseServiceConfig;
import com.ralbetec.jalnoren.baseservice.business.AppBusinessHelper;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.baseservice.template.IProcessRestartHandler;
import com.ralbetec.jalnoren.bbnetwork.InitCallback;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;
import com.ralbetec.jalnoren.bbnetwork.util.ProjectUtil;
import com.ralbetec.jalnoren.pc.main.ParentCenterImpl;
import com.ralbetec.jalnoren.persist.core.PersistConfig;
import com.superdo.magina.autolayout.AutoLayout;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：初始化基础库与组件，记录存活的 Activity，提供应用、屏幕和游戏配置
 */
public class App extends Application {

    private static App instance;

    /**
     * 主线程 Handler
     */
    public static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 屏幕配置，onCreate 时按应用方向计算
     */
    public static PhoneConf phoneConf;

    private static AppInfo appInfo;
    private static GameConf gameConf;

    /**
     * 应用 meta-data
     */
    public Bundle METADATA = new Bundle();
    public String packName;
    public String channel;
    /**
     * 是否为 Unity 引擎包
     */
    public boolean u3d;
    public boolean debug;
    public int versionCode;
    /**
     * 首次走启动流程的进程 id，非 0 表示本进程已启动过
     */
    public int processId;
    /**
     * 应用内共用的点击防抖时间
     */
    public long lastTime;
    public boolean isTriggerEvent;
    public boolean isLockGameBackPress = true;
    public boolean isFromWonderland;
    /**
     * 正在卸载的包名（请求码 8402）
     */
    public String uninstallApk;
    /**
     * 游戏主页面 Main，未创建或已销毁时为 null
     */
    public Activity mainActivity;
    /**
     * 应用是否为竖屏应用（由 Main 在清单中的方向决定）
     */
    public boolean isScreenVertical;
    /**
     * 当前界面是否竖屏
     */
    public boolean isCurScreenVertical;

    /**
     * 存活的 Activity，按创建先后排列，恢复到前台的移到末尾
     */
    private final List<Activity> activityList = new ArrayList<>();
    private WeakReference<View> splashView;

    public static App get() {
        return instance;
    }

    public static App get(Context context) {
        if (instance == null && context != null && context.getApplicationContext() instanceof App) {
            instance = (App) context.getApplicationContext();
        }
        return instance;
    }

    public static PhoneConf getPhoneConf() {
        if (phoneConf == null && instance != null) {
            phoneConf = new PhoneConf(instance, instance.isScreenVertical);
        }
        return phoneConf;
    }

    public static AppInfo getAppInfo() {
        if (appInfo == null && instance != null) {
            appInfo = new AppInfo(instance);
        }
        return appInfo;
    }

    public static GameConf getGameConf() {
        if (gameConf == null && instance != null) {
            gameConf = new GameConf(getPhoneConf(), instance.METADATA);
        }
        return gameConf;
    }

    public static Bundle getMetaData() {
        return instance == null ? new Bundle() : instance.METADATA;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        BBInitHelper.onAttachBaseContext(this);
        // 注册持久化管理器，之后才能读写各存储
        PersistConfig.init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        readAppInfo();
        // 跨进程调用的上下文：主进程判断与 IPC 转发都要用到
        IPCInitHelper.init(this, debug);
        BBInitHelper.onApplicationCreate(this, debug);
        // 埋点管理模块（SDK_AnalysisManager），AnalysisManager 的事件经它分发到各统计渠道
        AnalysisConfig.init();

        // 隐私协议同意后由 SplashAct 初始化 SDK
        BaseServiceConfig.setAutoInitSDK(false);
        BaseServiceConfig.setIsInternationalApp(METADATA.getBoolean("IS_INTERNATIONAL_APP", false));
        BaseServiceConfig.init(channel);
        BaseServiceConfig.registerActivityLifecycleCallback(this);
        // 网络库：项目值来自清单 meta-data，平台为清单 APP_PLATFORM
        NetworkManager.init(String.valueOf(METADATA.get("APP_PLATFORM")), networkInitCallback);
        registerActivityLifecycleCallbacks(activityTracker);
        // 进程被系统回收后直接恢复到某个页面（SDK 未初始化，启动页未在本进程运行过）时，从启动页重新进入
        BBAppHelper.setRestartHandler(new IProcessRestartHandler() {
            @Override
            public boolean onProcessRestart(Activity activity) {
                if (processId != 0) {
                    return false;
                }
                restart();
                return true;
            }
        });

        if (BBHelper.isMainProcess()) {
            ErrorProcessStartLogic.enable(this);
        }

        AutoLayout.init(this, isScreenVertical ? 1080 : 1920, isScreenVertical ? 1920 : 1080);
        AutoLayout.setScreenOrientation(isScreenVertical ? AutoLayout.ScreenOrientation.PORTRAIT : AutoLayout.ScreenOrientation.LANDSCAPE);
        phoneConf = new PhoneConf(this, isScreenVertical);
        isCurScreenVertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        EngineManager.initGameStatusHandler();
        // 协议门：同意隐私政策前各模块不初始化
        AppBusinessHelper.init();
        AppModuleManager.get().initModules();
        // 家长中心基础SDK（SDK_PARENT_CENTER_BASE），各家长中心插件在 initSDK 时向它登记菜单
        try {
            ParentCenterImpl.INSTANCE.init();
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }
        // 调试系统（仅 debug 包）：网络日志、Log 拦截、SDK_DebugSystem 模块、各页面的悬浮入口
        try {
            DebugSystemHelper.INSTANCE.init();
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }
        AppModuleManager.get().onApplicationCreate();
    }

    /**
     * 包名、版本、渠道、meta-data、应用方向
     */
    private void readAppInfo() {
        packName = getPackageName();
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packName, PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                METADATA = info.metaData;
            }
            debug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel = METADATA.getString("UMENG_CHANNEL");
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            u3d = true;
        } catch (ClassNotFoundException e) {
            u3d = false;
        }
        try {
            ActivityInfo mainInfo = pm.getActivityInfo(new android.content.ComponentName(this, Main.class), 0);
            isScreenVertical = isPortrait(mainInfo.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            isScreenVertical = false;
        }
    }

    private static boolean isPortrait(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isCurScreenVertical = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private final ActivityLifecycleCallbacks activityTracker = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activityList) {
                activityList.remove(activity);
                activityList.add(activity);
            }
            if (activity instanceof Main) {
                mainActivity = activity;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (activityList) {
                activityList.remove(activity);
                activityList.add(activity);
            }
            isCurScreenVertical = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activityList) {
                activityList.remove(activity);
            }
            if (activity == mainActivity) {
                mainActivity = null;
            }
        }
    };

    /**
     * 当前（最近恢复到前台的）Activity，没有时为 null
     */
    public Activity getCurAct() {
        synchronized (activityList) {
            return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    public Activity getCurrentAct() {
        return getCurAct();
    }

    /**
     * 当前 Activity 之下的上一个 Activity，没有时为 null
     */
    public Activity getLastAct() {
        synchronized (activityList) {
            return activityList.size() < 2 ? null : activityList.get(activityList.size() - 2);
        }
    }

    /**
     * 按 Activity.toString() 查找存活的 Activity
     */
    public Activity getActivityByString(String name) {
        if (name == null) {
            return null;
        }
        synchronized (activityList) {
            for (Activity activity : activityList) {
                if (name.equals(activity.toString())) {
                    return activity;
                }
            }
        }
        return null;
    }

    public boolean isMainAct(Activity activity) {
        return activity != null && activity == mainActivity;
    }

    public boolean isMainProcess() {
        return BBHelper.isMainProcess();
    }

    /**
     * 隐私协议同意后、初始化 SDK 之前调用：标记用户已授权，输出设备信息
     */
    public void dealInfo() {
        BBHelper.setUserGranted(true);
        ConstTag.INSTANCE.showLogTag();
        initAiolos();
    }

    /**
     * 同意隐私协议后启动 aiolos 统计：项目值与网络库相同（清单 meta-data），上报地址按公司域名
     */
    private void initAiolos() {
        AiolosHelper.init()
                .setAppKey(ProjectUtil.getAppId())
                .setChannel(ProjectUtil.getChannel())
                .setPlatform(ProjectUtil.getPlatform())
                .setProjectId(String.valueOf(ProjectUtil.getProjectId()))
                .setProductId(String.valueOf(ProjectUtil.getProductId()))
                .setDebug(debug)
                .setDomainInfo(BBNetWorkHelper.getDomainInfo());
        AiolosHelper.aiolosInit();
        BBLogUtil.startupFlow("AiolosHelper.aiolosInit enable=" + AiolosHelper.enable());
    }

    /**
     * 网络库回调：系统证书，请求头不另加字段，回调异常写日志
     */
    private final InitCallback networkInitCallback = new InitCallback() {
        @Override
        public InputStream[] getTrustManager() {
            return null;
        }

        @Override
        public void setCommonHeaderInfo(Map<String, String> headerMap) {
            // 应用的公共字段已由业务请求头（AppID、渠道、平台）与 BaseHeader 写入
        }

        @Override
        public void uncaughtException(String message, Throwable throwable) {
            BBLogUtil.e(message + ": " + throwable);
        }
    };

    /**
     * 记录 SplashAct 上添加的默认开屏图，removeSplashView 时移除
     */
    public void setSplashView(View view) {
        splashView = view == null ? null : new WeakReference<>(view);
    }

    /**
     * 移除默认开屏图
     */
    public void removeSplashView() {
        final View view = splashView == null ? null : splashView.get();
        splashView = null;
        if (view == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
        });
    }

    /**
     * 应用已在本进程运行：启动流程走过（processId 非 0），游戏页 Main 还在
     */
    public boolean isRunning() {
        return processId != 0 && mainActivity != null;
    }

    /**
     * 重启应用。应用已在运行（桌面图标、通知或 push/openHome 再次打开了启动页）时不重启：关闭再次打开的
     * 页面，运行中的游戏回到前台，启动页带来的链接留在 SchemeManager，由它在欢迎场景打开；
     * 否则（进程被系统回收后直接恢复到了其他页面）结束所有页面，从启动页重新进入，结束当前进程
     */
    public void restart() {
        BBLogUtil.startupFlow("App#restart");
        if (isRunning()) {
            Activity current = getCurAct();
            if (current != null && current != mainActivity) {
                current.finish();
            }
            return;
        }
        ErrorProcessStartLogic.disable();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    /**
     * 正常退出：通知各组件，结束所有页面，上传数据后退出进程
     */
    public void exit() {
        BBLogUtil.startupFlow("App#exit");
        ErrorProcessStartLogic.disable();
        AppModuleManager.get().onExit();
        finishAllActivity();
        new SendDataWhenExitLogic().sendData();
    }

    /**
     * 立即退出，不走退出流程
     */
    public void exitImmediately() {
        BBLogUtil.startupFlow("App#exitImmediately");
        ErrorProcessStartLogic.disable();
        finishAllActivity();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private void finishAllActivity() {
        List<Activity> list;
        synchronized (activityList) {
            list = new ArrayList<>(activityList);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 屏幕配置：宽高为竖屏（设备自然方向）下的像素，宽为短边、高为长边，横屏应用的读者自行对调；
     * *Unit 为设计单位（AutoLayout 单位尺寸）下的宽高
     */
    public static class PhoneConf {
        public int width;
        public int height;
        public int widthUnit;
        public int heightUnit;
        /**
         * 长短边之比 height / width
         */
        public float ratio;
        public boolean isTableSizeDevice;
        /**
         * 设计稿（1920 宽）两侧多出的边距，设计单位
         */
        public int marginLRUnit;

        PhoneConf(Context context, boolean vertical) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
            int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
            width = shortSide;
            height = longSide;
            ratio = width == 0 ? 0 : height * 1f / width;
            float unit = AutoLayout.getUnitSize();
            if (unit <= 0) {
                unit = 1;
            }
            widthUnit = (int) (width / unit);
            heightUnit = (int) (height / unit);
            int designLong = 1920;
            marginLRUnit = Math.max(0, (heightUnit - designLong) / 2);
            isTableSizeDevice = (context.getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * 应用信息：版本来自安装包，其余来自清单 meta-data
     */
    public static class AppInfo {
        private final int versionCode;
        private final String versionName;
        private final String packName;
        private final String plugins;
        private final String certType;
        private final String companySign;
        private final int appProductId;

        AppInfo(App app) {
            Bundle meta = app.METADATA;
            int code = 0;
            String name = "";
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                code = info.versionCode;
                name = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            versionCode = code;
            versionName = name;
            packName = app.getPackageName();
            plugins = meta.getString("APP_PLUGINS", "");
            certType = meta.getString("APP_CERT_TYPE", "");
            companySign = meta.getString("APP_COMPANY_SIGN", "");
            appProductId = meta.getInt("and_app_product_id");
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getPackName() {
            return packName;
        }

        public String getPlugins() {
            return plugins;
        }

        public String getCertType() {
            return certType;
        }

        public String getCompanySign() {
            return companySign;
        }

        public int getAppProductId() {
            return appProductId;
        }
    }

    /**
     * 游戏区域：按 MAX_RATATION 限制宽高比后的尺寸；CLOSE_ROTATE 为 true 时横屏游戏锁定横屏
     */
    public static class GameConf {
        private final int width;
        private final int height;
        private final boolean closeRotate;

        GameConf(PhoneConf phone, Bundle meta) {
            int w = phone.width;
            int h = phone.height;
            float maxRatio = meta.getFloat("MAX_RATATION", 0);
            if (maxRatio > 0 && h > 0) {
                int longSide = Math.max(w, h);
                int shortSide = Math.min(w, h);
                if (longSide * 1f / shortSide > maxRatio) {
                    longSide = (int) (shortSide * maxRatio);
                }
                if (w >= h) {
                    w = longSide;
                } else {
                    h = longSide;
                }
            }
            width = w;
            height = h;
            closeRotate = meta.getBoolean("CLOSE_ROTATE", false);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isCloseRotate() {
            return closeRotate;
        }
    }
}

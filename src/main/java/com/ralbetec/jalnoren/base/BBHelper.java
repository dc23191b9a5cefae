/*
 * Holds process-wide static state for the app: the Application, the current process and package
 * names, debug flags read from system properties, and basic package info. init must run first. It
 * stores the Application and fills in any unset names before initAppInfo reads package info and
 * manifest meta-data, since both lookups use that context and mPackageName. The other helpers
 * combine this state with BBGraftManager to decide the main process, file roots and version
 * values. The foreground checks start from lifecycle trackers and, only when stored user consent
 * exists, confirm the answer with ActivityManager and PowerManager.
 */
package com.ralbetec.jalnoren.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.manager.AppForegroundHelper;
import com.ralbetec.jalnoren.base.manager.DateWrapper;
import com.ralbetec.jalnoren.base.manager.ProcessForegroundHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.base.utils.ProcessHelper;
import com.ralbetec.jalnoren.graft.BBGraftManager;
import com.ralbetec.jalnoren.graft.core.GraftSpManager;
import com.ralbetec.jalnoren.graft.template.GraftAppInfo;
import com.ralbetec.jalnoren.utils.AssetsUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class BBHelper {
    public static final String TAG = "BBHelper";

    /**
     * Manifest meta-data key whose string value becomes the case number in mAppInfo during
     * initAppInfo.
     */
    private static final String META_KEY_CASE_NUMBER = "BB_CASE_NUMBER";
    /**
     * Set only through setDebug. It drives isDebugApp, which decides whether getRootFilePath
     * prefers external files and whether printStackTrace rethrows.
     */
    private static boolean mDebug = false;
    private static BBAppInfo mAppInfo = new BBAppInfo();//App基础信息

    private static Application APP_CONTEXT;
    /**
     * Raw value of the debug system property. initDebugMode compares it against "all", the package
     * name, "debug" and "log".
     */
    private static String mDebugMode;
    private static String mAutoPackageName;
    private static boolean isDeveloperMode = false;
    private static boolean isDebugMode = false;
    private static boolean isAutoDebugMode = false;

    private static ReentrantLock initLock = new ReentrantLock();
    private static boolean hasInit = false;

    //全局内部进程名和包名
    private static String mProcessName;
    private static String mPackageName;
    /**
     * Manifest meta-data is cached softly, so the Bundle can be reclaimed under memory pressure
     * and is reloaded by getAppMetaData on the next call.
     */
    private static SoftReference<Bundle> mMetaDataReference;

    //是否允许相关数据采集：0 未读取，1 允许，-1 拒绝
    private static int mUserGranted = 0;
    private static final int USER_GRANTED_RESULT_SUCCESS = 1;
    private static final int USER_GRANTED_RESULT_FAILED = -1;
    private static final String USER_GRANTED_RESULT = "bb_user_granted_result";
    private static final String PROP_KEY_DEBUG = "debug.jalnoren.app";
    private static final String PROP_KEY_AUTO = "debug.jalnoren.auto";

    public static Context getAppContext() {
        return APP_CONTEXT;
    }

    public static Application getApplication() {
        return APP_CONTEXT;
    }

    /**
     * Process and package names are assigned only when still empty, so values passed earlier
     * through setProcessName or setPackageName are kept. Names are resolved before initAppInfo
     * because that method queries the package manager with mPackageName.
     */
    public static void init(Application application) {
        APP_CONTEXT = application;
        //获取进程名
        if (TextUtils.isEmpty(mProcessName)) {
            mProcessName = getCurrentProcessName();
        }
        //获取包名
        if (TextUtils.isEmpty(mPackageName)) {
            mPackageName = getAppContext().getPackageName();
        }
        //获取App基础信息
        initAppInfo();
    }

    //可重复被调用，刷新本地调试标记
    public static void initDebugMode() {
        mDebugMode = getProp(PROP_KEY_DEBUG);
        mAutoPackageName = getProp(PROP_KEY_AUTO);
        isDeveloperMode = TextUtils.equals(mDebugMode, "all") || TextUtils.equals(mDebugMode, mPackageName);
        isDebugMode = TextUtils.equals(mDebugMode, "debug");
        isAutoDebugMode = TextUtils.equals(mAutoPackageName, "all") || TextUtils.equals(mAutoPackageName, mPackageName);
    }

    /**
     * True when the app flag is set through setDebug or when either property-driven mode is on;
     * isDebugMode already includes developer mode.
     */
    public static boolean isDebug() {
        return isDebugApp() || isDebugMode();
    }

    public static boolean isDeveloperMode() {
        return isDeveloperMode;
    }

    public static boolean isDebugMode() {
        return isDeveloperMode || isDebugMode;
    }

    public static boolean isAutoDebugMode() {
        return isAutoDebugMode;
    }

    /**
     * Also enables logging when the debug property is exactly "log", which turns on neither debug
     * mode nor developer mode.
     */
    public static boolean printLog() {
        return isDebug() || TextUtils.equals(mDebugMode, "log");
    }

    public static String getDebugMode() {
        return mDebugMode;
    }

    public static boolean isDebugApp() {
        return mDebug;
    }

    public static void setDebug(boolean debug) {
        BBHelper.mDebug = debug;
    }

    //获取正在运行的进程名
    public static String getProcessName() {
        return mProcessName;
    }

    public static void setProcessName(String mProcessName) {
        BBHelper.mProcessName = mProcessName;
    }

    public static String getPackageName() {
        return mPackageName;
    }

    public static void setPackageName(String packageName) {
        BBHelper.mPackageName = packageName;
    }

    public static BBAppInfo getAppInfo() {
        return mAppInfo;
    }

    /**
     * When graft is enabled for the given process name, the answer comes from the graft manager
     * alone. Otherwise it is main only if the package name equals the process name. Any exception
     * makes it report the main process.
     */
    public static boolean isMainProcess(String processName) {
        try {
            if (BBGraftManager.getInstance().enable(processName)) {
                return BBGraftManager.getInstance().isMainProcess(null);
            } else {
            return TextUtils.equals(
                    BBHelper.getPackageName(), BBHelper.getProcessName());
            }
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Unlike the overload above, either test is enough: the plain package/process name match, or
     * the graft manager's own main-process check. Exceptions again give true.
     */
    public static boolean isMainProcess() {
        try {
            return TextUtils.equals(
                            BBHelper.getPackageName(), BBHelper.getProcessName())
                    || (BBGraftManager.getInstance().isMainProcess(null));
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Compares the package and process names only and never consults graft state.
     */
    public static boolean isAppMaiProcess() {
        return TextUtils.equals(
                BBHelper.getPackageName(), BBHelper.getProcessName());
    }

    //初始化App基础信息
    private static void initAppInfo() {
        try {
            PackageInfo packageInfo = BBHelper.getAppContext().getPackageManager().getPackageInfo(mPackageName, 0);
            mAppInfo.setVersionName(packageInfo.versionName);
            mAppInfo.setVersionCode(packageInfo.versionCode);
            mAppInfo.setFirstInstallTime(packageInfo.firstInstallTime);
            mAppInfo.setLastUpdateTime(packageInfo.lastUpdateTime);
            mAppInfo.setCaseNumber(getMetaData(META_KEY_CASE_NUMBER, null));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getVersionCode() {
        return getAppInfo().getVersionCode();
    }

    public static String getVersionName() {
        return getAppInfo().getVersionName();
    }

    /**
     * The four graft getters read BBGraftManager's app info. Without it, the ids fall back to 0,
     * while the package name and version fall back to this app's own values.
     */
    public static int getGraftProductId() {
        GraftAppInfo appInfo = BBGraftManager.getInstance().getAppInfo();
        return appInfo != null ? appInfo.productId : 0;
    }

    public static int getGraftProjectId() {
        GraftAppInfo appInfo = BBGraftManager.getInstance().getAppInfo();
        return appInfo != null ? appInfo.projectId : 0;
    }


    public static String getGraftPackageName() {
        GraftAppInfo appInfo = BBGraftManager.getInstance().getAppInfo();
        return appInfo != null ? appInfo.packageName : BBHelper.getPackageName();
    }

    public static int getGraftVersionCode() {
        GraftAppInfo appInfo = BBGraftManager.getInstance().getAppInfo();
        return appInfo != null ? appInfo.versionCode : BBHelper.getVersionCode();
    }

    public static String getGraftVersionName() {
        GraftAppInfo appInfo = BBGraftManager.getInstance().getAppInfo();
        return appInfo != null ? appInfo.versionName : BBHelper.getVersionName();
    }

    /**
     * Example: with graft enabled, an empty packageName in an available graft process becomes the
     * stored graft type T. If graft is enabled for T, the result is getRootFilePath() + "/" + T;
     * otherwise it is the plain root.
     */
    public static String getGraftRootFilePath(String packageName) {
        // 如果未传包名，且当前在移植模式并为移植环境下，则按移植类型区分文件目录
        if (BBGraftManager.getInstance().enable() && TextUtils.isEmpty(packageName) && BBGraftManager.isAvailableProcess()) {
            packageName = GraftSpManager.getGraftType();
        }
        // 区分包名文件夹
        if (BBGraftManager.getInstance().enable(packageName)) {
            return getRootFilePath() + File.separator + packageName;
        } else {
            return getRootFilePath();
        }
    }

    /**
     * Debug apps use the app-specific external files directory when it is available, else internal
     * storage. Release apps always use internal storage.
     */
    public static String getRootFilePath() {
        Context context = BBHelper.getAppContext();
        File root;
        if (isDebugApp()) {//debug
            root = context.getExternalFilesDir(null);
            if (root == null) {
                root = context.getFilesDir();
            }
        } else {//release
            root = context.getFilesDir();
        }
        return root.getAbsolutePath();
    }

    //获取当前进程名
    private static String getCurrentProcessName() {
        return ProcessHelper.getCurrentProcessName(getAppContext());
    }

    /**
     * Runs the getprop shell command and keeps only the first output line. It returns null on an
     * IOException and may return null when the command prints nothing. The reader and process are
     * closed in finally, whatever the outcome.
     */
    public static String getProp(String prop) {
        BufferedReader bufferedReader = null;
        String value = null;
        Process process = null;
        try {
            String prop_cmd = "getprop " + prop;
            process = Runtime.getRuntime().exec(prop_cmd);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            value = bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return value;
    }

    /**
     * Index n + 1 skips this method's own frame, so n = 0 names the caller's source file. The
     * extension is stripped, so "Foo.java" gives "Foo". A missing frame, a null file name or a
     * name without a dot throws inside the try and yields null.
     */
    public static String getStackClassName(int n) {
        String name;
        try {
            name = new Throwable().getStackTrace()[n + 1].getFileName();
            name = name.substring(0, name.lastIndexOf("."));
        } catch (Exception e) {
            name = null;
        }
        return name;
    }

    /**
     * 当前进程是否在前台
     */
    public static boolean isProcessOnForeground() {
        return isProcessOnForeground(false);
    }

    /**
     * The lifecycle tracker is checked first and a negative answer ends the method. The system
     * query runs only when checkGrant is set and consent is stored. It then needs a non-null
     * ActivityManager, a process list and an interactive screen, and a process with this process's
     * name at IMPORTANCE_FOREGROUND. Any exception falls back to the tracker's answer.
     */
    public static boolean isProcessOnForeground(boolean checkGrant) {
        if (!ProcessForegroundHelper.getInstance().isProcessOnForeground()) {
            return false;
        }
        try {
            if (checkGrant && userGranted()) {
                Context context = getAppContext();
                ActivityManager activityManager =
                        (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

                if (activityManager == null) {
                    return false;
                }

                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses == null) {
                    return false;
                }

                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager == null) {
                    return false;
                }

                if (!powerManager.isInteractive()) {
                    return false;
                }

                //判断某个进程是否在前台
                final String packageName = getProcessName();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.processName.equals(packageName)) {
                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                return ProcessForegroundHelper.getInstance().isProcessOnForeground();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ProcessForegroundHelper.getInstance().isProcessOnForeground();
    }

    public static boolean isAppOnForeground() {
        return isAppOnForeground(false);
    }

    /**
     * Same steps as isProcessOnForeground(boolean), except that any listed process at foreground
     * importance counts, not only the current one. The whole body, including the first tracker
     * check, is guarded, and a Throwable falls back to the tracker.
     */
    public static boolean isAppOnForeground(boolean checkGrant) {
        try {
            //优先判断Activity生命周期
            if (!AppForegroundHelper.getInstance().isAppOnForeground()) {
                return false;
            }

            if (checkGrant && userGranted()) {
                Context context = getAppContext();
                ActivityManager activityManager =
                        (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

                if (activityManager == null) {
                    return false;
                }

                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses == null) {
                    return false;
                }

                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager == null) {
                    return false;
                }
                if (!powerManager.isInteractive()) {
                    return false;
                }

                //判断是否有进程在前台
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        LogUtil.e("AppOnForeground：" + appProcess.processName);
                        return true;
                    }
                }
                return false;
            } else {
                return AppForegroundHelper.getInstance().isAppOnForeground();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return AppForegroundHelper.getInstance().isAppOnForeground();
    }

    /**
     * Requires both read and write access on the shared external storage root. Any Throwable
     * during the check counts as not writable.
     */
    public static boolean isExternalStorageDirCanWrite() {
        try {
            File file = Environment.getExternalStorageDirectory();
            return file != null && file.canRead() && file.canWrite();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isExternalFilesDirCanWrite() {
        try {
            File file = BBHelper.getAppContext().getExternalFilesDir(null);
            return file != null && file.canRead() && file.canWrite();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getCanWriteRootDir() {
        return getCanWriteRootDir(false);
    }

    /**
     * Picks the first writable location: shared external storage, then the app's external files
     * dir, then internal files. With withVendor, for example,
     * <external>/com.ralbetec.jalnoren/<pkg>/. Every result ends with a separator.
     */
    public static String getCanWriteRootDir(boolean withVendor) {
        if (isExternalStorageDirCanWrite()) {
            if (withVendor) {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        "com.ralbetec.jalnoren" + File.separator +
                        getPackageName() + File.separator;
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                        getPackageName() + File.separator;
            }
        } else if (isExternalFilesDirCanWrite()) {
            // Reaching this branch means isExternalFilesDirCanWrite just saw a non-null directory,
            // which is fetched again here.
            return getAppContext().getExternalFilesDir(null).getAbsolutePath() + File.separator;
        } else {
            return getAppContext().getFilesDir().getAbsolutePath() + File.separator;
        }
    }

    /**
     * 0 means not yet read, so the stored value is loaded lazily. Because the stored default is
     * also 0, it is re-read on each call until setUserGranted stores 1 or -1. Only a positive
     * value counts as consent.
     */
    private static boolean userGranted() {
        if (mUserGranted == 0) {
            mUserGranted = CommonSpUtil.get().getInt(USER_GRANTED_RESULT, 0);
        }
        return mUserGranted > 0;
    }

    /**
     * The in-memory flag and the stored preference are updated together, so the decision survives
     * a restart and userGranted does not need to read it again.
     */
    public static void setUserGranted(boolean granted) {
        if (granted) {
            mUserGranted = USER_GRANTED_RESULT_SUCCESS;
            CommonSpUtil.get().putInt(USER_GRANTED_RESULT, USER_GRANTED_RESULT_SUCCESS);
        } else {
            mUserGranted = USER_GRANTED_RESULT_FAILED;
            CommonSpUtil.get().putInt(USER_GRANTED_RESULT, USER_GRANTED_RESULT_FAILED);
        }
    }

    /**
     * 低内存处理
     * 低内存回调时尝试回收资源
     */
    public static void onLowMemory() {
        try {
            AssetsUtil.onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a network-derived time, whose unit is defined by DateWrapper, to DateWrapper.
     */
    public static void setNetTime(long currentTime) {
        DateWrapper.getInstance().setNetRealTime(currentTime);
    }

    /**
     * In debug mode the throwable is rethrown wrapped in a RuntimeException, so any caller that
     * reports an error through this method will crash. Release builds only print the trace.
     */
    public static void printStackTrace(Throwable e) {
        if (e == null) {
            return;
        }
        if (BBHelper.isDebug()) {
            throw new RuntimeException(e);
        } else {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached Bundle while the soft reference still holds it; otherwise it queries
     * ApplicationInfo with GET_META_DATA. When the manifest has no meta-data, nothing is cached
     * and null is returned, so every later call queries again. Lookup failures are printed and
     * also give null.
     */
    public static Bundle getAppMetaData() {
        Bundle metaData = mMetaDataReference == null ? null : mMetaDataReference.get();
        if (metaData == null) {
            try {
                PackageManager packageManager = BBHelper.getAppContext().getPackageManager();
                if (packageManager == null) {
                    return null;
                }
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mPackageName, PackageManager.GET_META_DATA);
                if (applicationInfo.metaData != null) {
                    metaData = applicationInfo.metaData;
                    mMetaDataReference = new SoftReference<>(applicationInfo.metaData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return metaData;
    }

    /**
     * Each typed overload returns defaultValue when the meta-data Bundle is unavailable, and
     * otherwise lets Bundle return defaultValue for a missing key or a value of another type.
     */
    public static String getMetaData(String key, String defaultValue) {
        Bundle metaData = getAppMetaData();
        return metaData != null ? metaData.getString(key, defaultValue) : defaultValue;
    }

    public static long getMetaData(String key, long defaultValue) {
        Bundle metaData = getAppMetaData();
        return metaData != null ? metaData.getLong(key, defaultValue) : defaultValue;
    }

    public static int getMetaData(String key, int defaultValue) {
        Bundle metaData = getAppMetaData();
        return metaData != null ? metaData.getInt(key, defaultValue) : defaultValue;
    }

    public static float getMetaData(String key, float defaultValue) {
        Bundle metaData = getAppMetaData();
        return metaData != null ? metaData.getFloat(key, defaultValue) : defaultValue;
    }

    public static boolean getMetaData(String key, boolean defaultValue) {
        Bundle metaData = getAppMetaData();
        return metaData != null ? metaData.getBoolean(key, defaultValue) : defaultValue;
    }

    public static double getMetaData(String key, double defaultValue) {
        Bundle metaData = getAppMetaData();
        return metaData != null ? metaData.getDouble(key, defaultValue) : defaultValue;
    }

    /**
     * Delegates to the process lifecycle tracker. The result is whatever Activity that tracker
     * currently holds, which may be none.
     */
    public static Activity getCurActivity() {
        return ProcessForegroundHelper.getInstance().getCurActivity();
    }

    public static Activity getTopActivityExcept(String activityName) {
        return ProcessForegroundHelper.getInstance().getTopActivityExcept(activityName);
    }

    public static String getCaseNumber() {
        return BBHelper.getAppInfo().getCaseNumber();
    }

    /**
     * Starts from the Application context, so a caller launching from outside an Activity may need
     * to add FLAG_ACTIVITY_NEW_TASK to the intent.
     */
    public static void startActivity(Intent intent) {
        getAppContext().startActivity(intent);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

}

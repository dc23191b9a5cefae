/*
 * Resolves and caches the app's package name and current process name, so code can tell whether it
 * runs in the main process. init stores the Application and schedules the one-time resolution on a
 * worker thread through ThreadHelper. getPackageName and getProcessName also trigger it lazily, so
 * whichever call comes first does the work. Resolution runs in a synchronized method guarded by
 * the volatile hasInit flag, so it happens at most once even with concurrent callers. The process
 * name comes from a chain of lookups, and each later lookup is used only when the earlier ones
 * returned an empty result.
 */
package com.ralbetec.jalnoren.ad.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.UIUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class BBAdPlatformHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true once safe2Init finishes, even if a lookup threw. Failed lookups are therefore
     * not retried, and the cached names can stay null.
     */
    private static volatile boolean hasInit;
    /**
     * Set by init or filled lazily from UIUtil.getCurApplication; while both give null, ensureInit
     * skips resolution.
     */
    private static Application mContext;
    private static String mPackageName;
    private static String mProcessName;

    /**
     * Cheap check done outside the lock. Resolution is skipped when it is already done, or when no
     * Application is available yet; in that case a later call tries again.
     */
    private static void ensureInit() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "ensureInit()", new Class[0], Void.TYPE).isSupported && !hasInit && getContext() != null) {
            safe2Init();
        }
    }

    public static Application getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getContext()", new Class[0], Application.class);
        if (proxy.isSupported) {
            return (Application) proxy.result;
        }
        // Caches the application returned by UIUtil so later calls skip the lookup. A null result
        // is not cached and is looked up again on the next call.
        if (mContext == null) {
            mContext = UIUtil.getCurApplication();
        }
        return mContext;
    }

    /**
     * Tries four sources in order and returns the first non-empty one: Application.getProcessName
     * on API 28 and later, the hidden ActivityThread.currentProcessName via reflection, the first
     * line of /proc/<pid>/cmdline, and finally the ActivityManager list of running processes.
     */
    public static String getCurrentProcessName(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getCurrentProcessName(Context)", new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String currentProcessNameByApplication = getCurrentProcessNameByApplication();
        if (!TextUtils.isEmpty(currentProcessNameByApplication)) {
            return currentProcessNameByApplication;
        }
        String currentProcessNameByActivityThread = getCurrentProcessNameByActivityThread();
        if (!TextUtils.isEmpty(currentProcessNameByActivityThread)) {
            return currentProcessNameByActivityThread;
        }
        String processNameFromFile = getProcessNameFromFile(android.os.Process.myPid());
        return !TextUtils.isEmpty(processNameFromFile) ? processNameFromFile : getProcessNameByRunningAppProcesses(context);
    }

    private static String getCurrentProcessNameByActivityThread() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCurrentProcessNameByActivityThread()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String processName = null;
        try {
            // Loads the class without initializing it and invokes the static method with a null
            // receiver. Any reflection failure leaves processName null.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable th) {
            // Hidden API may be unavailable; the caller falls back to other lookups.
        }
        return processName;
    }

    private static String getCurrentProcessNameByApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCurrentProcessNameByApplication()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Application.getProcessName exists only from Android P (API 28), so earlier versions
        // return null and the chain moves on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    public static String getPackageName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getPackageName()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        ensureInit();
        return mPackageName;
    }

    public static String getProcessName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getProcessName()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        ensureInit();
        return mProcessName;
    }

    private static String getProcessNameByRunningAppProcesses(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getProcessNameByRunningAppProcesses(Context)", new Class[]{Context.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String processName = "";
        try {
            int myPid = android.os.Process.myPid();
            // The string "activity" is the value of Context.ACTIVITY_SERVICE. The loop keeps the
            // last process whose pid matches this one. Any failure, such as a null process list,
            // is caught, and the result stays the empty string.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    processName = runningAppProcessInfo.processName;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return processName;
    }

    private static String getProcessNameFromFile(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "getProcessNameFromFile(int)", new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        BufferedReader bufferedReader = null;
        try {
            // cmdline may pad the name with NUL bytes, which readLine keeps. trim strips leading
            // and trailing characters at or below space, and that includes NUL.
            bufferedReader = new BufferedReader(new FileReader("/proc/" + i + "/cmdline"));
            String readLine = bufferedReader.readLine();
            if (!TextUtils.isEmpty(readLine)) {
                readLine = readLine.trim();
            }
            // The reader is closed here on success and in the catch block on failure; a missing
            // file or read error returns null.
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return readLine;
        } catch (Throwable th) {
            try {
                th.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Stores the application at once so getContext works immediately, and defers name resolution
     * to a worker thread. A call to getPackageName or getProcessName before that thread runs
     * simply resolves on the caller's thread.
     */
    public static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, "init(Application)", new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        mContext = application;
        ThreadHelper.postWorkThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                BBAdPlatformHelper.ensureInit();
            }
        });
    }

    public static boolean isMainProcess() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isMainProcess()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Compares the two cached names. In the main process they match, for example "com.app" and
        // "com.app", while a secondary process such as "com.app:push" differs. If both are null,
        // TextUtils.equals returns true.
        return TextUtils.equals(getPackageName(), getProcessName());
    }

    /**
     * Rechecks hasInit under the class lock, so threads that passed ensureInit together still
     * resolve only once. Each name is resolved only if it is still empty.
     */
    private static synchronized void safe2Init() {
        synchronized (BBAdPlatformHelper.class) {
            if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "safe2Init()", new Class[0], Void.TYPE).isSupported) {
                try {
                    if (hasInit) {
                        return;
                    }
                    if (TextUtils.isEmpty(mProcessName)) {
                        mProcessName = getCurrentProcessName(getContext());
                    }
                    if (TextUtils.isEmpty(mPackageName)) {
                        mPackageName = getContext().getPackageName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set after the try block, so an exception in either lookup still marks
                // initialization done.
                hasInit = true;
            }
        }
    }
}

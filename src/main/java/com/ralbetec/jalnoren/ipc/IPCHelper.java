/*
 * Holds process-wide static state for the IPC layer: the application context, the debug flag,
 * authority providers and an optional thread pool. Package and process names are read lazily from
 * the stored context and cached, and the main-process check compares the two. getAuthority
 * resolves a content authority for a group by asking registered providers in the order they were
 * added. It falls back to the package name plus ".ipchelper" when no provider is registered, or
 * when the group is empty or "Main". JSON conversion goes through one shared Gson instance, and
 * logging stays silent unless debug is on.
 */
package com.ralbetec.jalnoren.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.ipc.core.IIPCAuthorityProvider;
import com.ralbetec.jalnoren.ipc.core.IThreadPool;
import com.ralbetec.jalnoren.base.utils.ProcessHelper;
import com.ralbetec.jalnoren.base.utils.ThreadUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述:  总体的Help
 */
public class IPCHelper {


    /**
     * 日志标牌
     */
    public static final String TAG = "BBIPC";

    private static IPCHelper instance = new IPCHelper();

    public static IPCHelper get() {
        return instance;
    }


    private static Gson gson = new Gson();

    private static List<IIPCAuthorityProvider> authorityProviderList = new ArrayList<>();
    private static List<String> authorityProviderTagList = new ArrayList<>();

    /**
     * Project上下文
     */
    private static Context APP_CONTEXT;

    private static boolean isDebug;

    public static boolean isDebug() {
        return isDebug;
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 默认包名
     */
    private static String PACKAGE_NAME;

    /**
     * 默认进程名
     */
    private static String PROCESS_NAME;

    /**
     * 线程池
     */
    private static IThreadPool mThreadPool;

    /**
     * 设置上下文，用于获取包名或进程名
     *
     * @param context 上下文
     */
    public static void setContext(Context context) {
        if (context == null) {
            return;
        }
        // Stores the application context rather than the one passed in, so an Activity given here
        // is not retained.
        APP_CONTEXT = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return APP_CONTEXT;
    }

    public static String getPackageName() {
        // The name is cached after the first non-empty read. Before a context is set, this returns
        // an empty string without caching it.
        if (!TextUtils.isEmpty(PACKAGE_NAME)) {
            return PACKAGE_NAME;
        }
        if (APP_CONTEXT == null) {
            return "";
        }
        PACKAGE_NAME = APP_CONTEXT.getPackageName();
        return PACKAGE_NAME;
    }

    private static String getProcessName() {
        if (!TextUtils.isEmpty(PROCESS_NAME)) {
            return PROCESS_NAME;
        }
        if (APP_CONTEXT == null) {
            return "";
        }
        PROCESS_NAME = ProcessHelper.getCurrentProcessName(APP_CONTEXT);
        return PROCESS_NAME;
    }

    static boolean isMainProcess = false;

    /**
     * 当前进程是否是主进程
     *
     * @return true ，代表是主进程。
     */
    public static boolean isMainProcess() {
        try {
            if (getAppContext() == null) {
                return false;
            }
            // Only a true answer is kept, so in a non-main process the names are compared again on
            // every call.
            if (!isMainProcess) {
                isMainProcess = TextUtils.equals(getPackageName(), getProcessName());
            }

            return isMainProcess;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown, in which case the process is treated as the
        // main one.
        return true;
    }

    /**
     * Scans the running app processes for the one whose pid matches this process. It returns an
     * empty string if none matches or the lookup throws, including when no context has been set.
     */
    private static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        try {
            ActivityManager manager = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }

    /**
     * @param json  正常的json
     * @param clazz 泛型
     * @param <T>   泛型
     * @return 序列化的对象
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Unlike toJson, Gson parse errors here propagate to the caller.
        return gson.fromJson(json, clazz);
    }


    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    /**
     * @param o 任意对象
     * @return json对象
     */
    public static String toJson(Object o) {
        // A null input and any Gson failure both give null instead of an exception.
        if (o == null) {
            return null;
        }
        try {
            return gson.toJson(o);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * @param format 排版
     * @param args   参数
     * @描述: 日志输出。
     */
    public static void log(String format, Object... args) {
        // Both log methods return early unless debug is on, so L is never called in release.
        if (!isDebug) {
            return;
        }
        L.d(format, args);
    }

    public static void logE(String format, Object... args) {
        if (!isDebug) {
            return;
        }
        L.e(format, args);
    }

    /**
     * 添加IIPCAuthorityProvider
     *
     * @param authorityProvider authorityProvider
     */
    public static void addAuthorityProvider(IIPCAuthorityProvider authorityProvider) {
        // Providers are de-duplicated by tag, so a second provider with a tag already registered
        // is ignored. The two lists grow together, so index i in each refers to the same provider.
        if (authorityProviderList == null) {
            authorityProviderList = new ArrayList<>();
        }
        if (authorityProviderTagList == null) {
            authorityProviderTagList = new ArrayList<>();
        }
        if (!authorityProviderTagList.contains(authorityProvider.getTag())) {
            authorityProviderTagList.add(authorityProvider.getTag());
            authorityProviderList.add(authorityProvider);
        }
    }

    private static String getAuthoritiesFromProvider(String group) {
        if (authorityProviderList == null || authorityProviderList.isEmpty()) {
            return null;
        }
        // The first provider that returns non-null wins, in registration order. A provider that
        // throws is skipped in release, but in debug the error is rethrown wrapped in a
        // RuntimeException.
        for (int i = 0; i < authorityProviderList.size(); i++) {
            try {
                String result = authorityProviderList.get(i).getAuthorities(group);
                if (result != null) {
                    return result;
                }
            } catch (Throwable e) {
                if (isDebug()) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    // 默认 authority：包名 + ".ipchelper"
    private static String getDefaultAuthorities() {
        // Without a context the package name is empty, so this yields just ".ipchelper".
        return getPackageName() + ".ipchelper";
    }

    /**
     * Example: with no providers and package name com.example.app, every group, null included,
     * resolves to com.example.app.ipchelper.
     */
    public static String getAuthority(String group) {
        if (!hasProvider()) {
            return getDefaultAuthorities();
        }

        String result = getAuthoritiesFromProvider(group);
        // When providers are registered, a group none of them answers falls back to the default
        // only if it is empty or "Main". Any other unanswered group returns null.
        if (result == null && (TextUtils.isEmpty(group) || TextUtils.equals("Main", group))) {
            result = getDefaultAuthorities();
        }

        return result;
    }

    public static boolean hasProvider() {
        return authorityProviderList != null && !authorityProviderList.isEmpty();
    }


    /**
     * Uses the injected pool when one is set. Otherwise it runs the task on ThreadUtil's cached
     * executor, whose success callback does nothing.
     */
    public static void runInThread(final Runnable runnable) {
        if (mThreadPool != null) {
            mThreadPool.run(runnable);
        } else {
            ThreadUtil.executeByCached(new ThreadUtil.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    runnable.run();
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                }
            });
        }
    }

    /**
     * @param threadPool threadPool
     */
    public static void setThreadPool(IThreadPool threadPool) {
        IPCHelper.mThreadPool = threadPool;
    }
}

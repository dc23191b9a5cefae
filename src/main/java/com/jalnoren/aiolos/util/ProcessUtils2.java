/*
 * Finds the name of the running process by trying four sources in turn and caching the first
 * non-empty answer in a static field, and lists the native libraries under /data/app/ that the
 * process has mapped. getProcessName asks Application (API 28 and up), then ActivityThread by
 * reflection, then /proc/<pid>/cmdline, then ActivityManager; isMainProcess compares that result
 * with the package name. getSoPaths reads /proc/<pid>/maps through collectSoPaths and logs each
 * path it keeps.
 */
package com.jalnoren.aiolos.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 进程的工具类
 */


public class ProcessUtils2 {
    /**
     * Cache for getProcessName; a null or empty value counts as unset, so a failed lookup is tried
     * again on the next call.
     */
    private static String processName;

    /**
     * 获取当前进程的名称
     *
     * @param context context
     * @return 进程的名称
     */

    public static String getProcessName(Context context) {

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getApplicationProcessName();

        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getCurrentProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = readProcessCmdline(android.os.Process.myPid());
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // Last resort: its result is stored and returned even when empty, and the check at the top
        // then treats that as a miss.
        processName = getProcessNameFromActivityManager(context);
        return processName;
    }

    /**
     * 通过反射 ActivityThread 获取当前进程的名称
     *
     * @return 进程名称，获取失败时为 null
     */
    private static String getCurrentProcessName() {
        String processName = null;
        try {
            @SuppressLint("PrivateApi") Class clazz = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method declaredMethod = clazz.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // ignore
        }
        return processName;
    }

    /**
     * 通过 Application 获取当前进程的名称（API 28 及以上）
     *
     * @return 进程名称，低版本时为 null
     */
    private static String getApplicationProcessName() {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
            return name;
        }

        return name;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is named after the package, while secondary processes carry a suffix
        // such as "pkg:remote" and so compare unequal. context must not be null.
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }


    private static String getProcessNameFromActivityManager(Context context) {
        String processName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // Keeps the name of the last entry whose pid matches; if none matches, or the list
            // call throws, the method returns the empty string.
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return processName;
    }

    private static String readProcessCmdline(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds NUL-separated arguments and no newline, so readLine returns the whole
            // content; trim strips leading and trailing NULs because they sort below the space
            // character, so "pkg:remote\0" becomes "pkg:remote".
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // Returned from inside the try; the finally block still closes the reader before the
            // caller gets the value.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 扫描当前进程的 maps 文件，收集 /data/app/ 下已加载的 so 路径
     *
     * @return so 路径列表
     */
    public static List<String> getSoPaths() {
        List<String> ret = new ArrayList<>();
        String fileStr = "/proc/" + android.os.Process.myPid() + "/maps";
        File file = new File(fileStr);
        if (file.exists() && file.isFile()) {
            collectSoPaths(file.getAbsolutePath(), ret);
        } else {
            LogUtil2.info("process: 不存在[" + fileStr + "] 文件. ");
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ret.size(); ++i) {
            builder.append(ret.get(i));
            builder.append("\n");
        }
        LogUtil2.info("process:" + builder.toString());
        return ret;
    }

    public static void collectSoPaths(String file, List<String> ret) {
        File procFile = new File(file);
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(procFile));
            String textLine;
            while ((textLine = br.readLine()) != null) {
                if (!textLine.endsWith(".so")) {
                    continue;
                }
                // A maps line looks like "7f1c2000-7f1c4000 r-xp 00000000 fd:01 1234
                // /data/app/pkg/lib/arm64/libx.so"; the address, permission, offset, device and
                // inode fields hold no slash, so the first slash starts the path.
                int index = textLine.indexOf("/");
                if (index == -1) {
                    continue;
                }
                String path = textLine.substring(index);
                // Only libraries from the app install area are kept; each mapped segment is its
                // own line, so the same path can be added more than once.
                if (path.startsWith("/data/app/")) {
                    ret.add(path);
                    LogUtil2.info("process add:" + path);
                }
            }
            br.close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ignored) {
                // ignore
            }
        }
    }
}

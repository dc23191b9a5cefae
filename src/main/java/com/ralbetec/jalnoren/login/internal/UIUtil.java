/*
 * Decides whether the running process is the application's main process by finding the current pid
 * in ActivityManager's running-process list and comparing that process's name with the package
 * name.
 */
package com.ralbetec.jalnoren.login.internal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class UIUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the name of the process with the given pid. It returns null if the running-process list is
     * unavailable or the pid is not in it.
     */
    public static String getProcessName(Context context, int pid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(pid)}, null, changeQuickRedirect, true, "getProcessName(Context,int)", new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Scans the system's running-process list for the entry whose pid matches.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    public static boolean isDefaultProcess(Application application) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, "isDefaultProcess(Application)", new Class[]{Application.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Defaults to false, so a pid that cannot be resolved to a name counts as not the main
        // process.
        boolean isDefault = false;
        try {
            String processName = getProcessName(application.getApplicationContext(), android.os.Process.myPid());
            if (processName != null) {
                // On Android the main process is named after the package, while processes declared
                // with a suffix such as ":remote" are named package:remote and do not match.
                isDefault = processName.equals(application.getPackageName());
            }
            return isDefault;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

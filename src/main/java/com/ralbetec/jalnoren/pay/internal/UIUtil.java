/*
 * Reflection helpers that reach hidden framework classes to find the current Application and the
 * foreground Activity, plus process-name lookups through ActivityManager. Each reflective step
 * sits in a try/catch, so where hidden members differ or are blocked the methods return null
 * instead of throwing. isDefaultProcess builds on getProcessName to tell whether the code runs in
 * the process named after the package.
 */
package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：获取Application等信息
 */
public class UIUtil {
	/**
	 * 获取Application
	 *
	 * @return
	 */
	public static Application getCurApplication() {
		Application application = null;
		// First tries ActivityThread.currentApplication; any failure is swallowed, leaving
		// application null for the fallback.
		try {
			Class activityThread = Class.forName("android.app.ActivityThread");
			Method m = activityThread.getDeclaredMethod("currentApplication");
			m.setAccessible(true);
			application = (Application) m.invoke(null);
		} catch (Exception e) {

		}

		// AppGlobals.getInitialApplication is tried only when the first lookup gave nothing; if
		// both fail the method returns null.
		if (application == null) {
			try {
				Class activityThread = Class.forName("android.app.AppGlobals");
				Method m = activityThread.getDeclaredMethod("getInitialApplication");
				m.setAccessible(true);
				application = (Application) m.invoke(null);
			} catch (Exception e) {

			}
		}

		return application;
	}

	/**
	 * 获取当前Activity
	 *
	 * @return
	 */
	public static Activity getCurrentActivity() {

		try {
			Class activityThreadClass = Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
			Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
			activitiesField.setAccessible(true);
			Map activities = (Map) activitiesField.get(activityThread);
			// Returns the first record whose paused flag is false; if several are unpaused the
			// map's iteration order decides, and null comes back when all are paused or any step
			// throws.
			for (Object activityRecord : activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				Field pausedField = activityRecordClass.getDeclaredField("paused");
				pausedField.setAccessible(true);
				if (!pausedField.getBoolean(activityRecord)) {
					Field activityField = activityRecordClass.getDeclaredField("activity");
					activityField.setAccessible(true);
					return (Activity) activityField.get(activityRecord);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取进程名称
	 * @param context
	 * @param pid
	 * @return
	 */
	public static String getProcessName(Context context, int pid) {
		// Returns null when the system gives no process list or no entry has the requested pid.
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
		if (runningApps == null) {
			return null;
		}
		for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
			if (procInfo.pid == pid) {
				return procInfo.processName;
			}
		}
		return null;
	}

	/**
	 * 判断是否位程序默认主进程
	 * @param application
	 * @return
	 */
	public static boolean isDefaultProcess(Application application) {
		try {
			String processName = getProcessName(application.getApplicationContext(), android.os.Process.myPid());
			if (processName != null) {
				// The main process is the one named exactly like the package, so a process named
				// "pkg:push" does not match "pkg".
				boolean isMain = processName.equals(application.getPackageName());
				return isMain;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
}

/*
 * Static helpers for an Android process: reflection on framework classes finds the running
 * Application and an Activity that is not paused. Two builders make wrap-content layout params
 * that pin a child to the top-end or bottom-end corner of a RelativeLayout, FrameLayout or
 * LinearLayout parent. isDefaultProcess uses getProcessName, which matches the current pid against
 * the ActivityManager list, to tell whether this process is named after the package. Every method
 * first passes its arguments to PatchProxy.proxy with the shared changeQuickRedirect and returns
 * that result when isSupported is true, so its own body runs only otherwise.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class UIUtil {
    /**
     * This is the redirect that every method hands to PatchProxy.proxy, and nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Reads the application through hidden framework APIs, falling back to AppGlobals
    public static Application getCurApplication() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCurApplication()", new Class[0], Application.class);
        if (result.isSupported) {
            return (Application) result.result;
        }
        Application application = null;
        try {
            // currentApplication is static, so invoke gets a null target; any reflective failure
            // is swallowed and leaves application null, which lets the second lookup run.
            Method localMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
            localMethod.setAccessible(true);
            application = (Application) localMethod.invoke(null);
        } catch (final Exception e) {
        }
        if (application != null) {
            return application;
        }
        try {
            Method localMethod2 = Class.forName("android.app.AppGlobals").getDeclaredMethod("getInitialApplication");
            localMethod2.setAccessible(true);
            application = (Application) localMethod2.invoke(null);
            return application;
        } catch (final Exception e2) {
            // application is still null when this line is reached, so a null result means both
            // lookups failed.
            return application;
        }
    }

    // Returns the first activity record of ActivityThread that is not paused
    public static Activity getCurrentActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCurrentActivity()", new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread returns the process's ActivityThread instance, and its
            // mActivities map holds one record per activity; only the values are read and the keys
            // are ignored.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map) activitiesField.get(activityThread);
            // The map's iteration order decides which record wins when several are not paused.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    // If the record's activity field holds null, that null is returned as is.
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the map is empty, every record is paused, or any reflective step threw.
        return null;
    }

    public static ViewGroup.LayoutParams getLayoutParams(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, null, changeQuickRedirect, true, "getLayoutParams(ViewGroup)", new Class[]{ViewGroup.class}, ViewGroup.LayoutParams.class);
        if (result.isSupported) {
            return (ViewGroup.LayoutParams) result.result;
        }
        // Stays null for any parent that is not one of the three handled types, so callers get
        // null there; a FrameLayout subclass such as ScrollView takes the FrameLayout branch.
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (viewGroup instanceof RelativeLayout) {
            // The ALIGN_PARENT_TOP and ALIGN_PARENT_END rules match the TOP|END gravity of the
            // other branches.
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_END);
            // Margins are raw pixels, a fixed 30 regardless of screen density, and rightMargin is
            // used rather than an end margin, so in a right-to-left layout the gap stays on the
            // child's right side while END is the left edge.
            layoutParams.topMargin = 30;
            layoutParams.rightMargin = 30;
        } else if (viewGroup instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.END;
            layoutParams.topMargin = 30;
            layoutParams.rightMargin = 30;
        } else if (viewGroup instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.TOP | Gravity.END;
            layoutParams.topMargin = 30;
            layoutParams.rightMargin = 30;
        }
        return layoutParams;
    }

    /**
     * Dispatches on the parent type the same way as getLayoutParams but anchors to the bottom-end
     * corner, and returns null for other parent types.
     */
    public static ViewGroup.LayoutParams getLayoutParamsInRightAndBottom(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, null, changeQuickRedirect, true, "getLayoutParamsInRightAndBottom(ViewGroup)", new Class[]{ViewGroup.class}, ViewGroup.LayoutParams.class);
        if (result.isSupported) {
            return (ViewGroup.LayoutParams) result.result;
        }
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (viewGroup instanceof RelativeLayout) {
            // Apart from ALIGN_PARENT_BOTTOM, this mirrors the top-right variant with a bottom
            // margin instead of a top one.
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.ALIGN_PARENT_END);
            // The child rests against the bottom edge here, so bottomMargin takes the place of
            // topMargin.
            layoutParams.bottomMargin = 30;
            layoutParams.rightMargin = 30;
        } else if (viewGroup instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.bottomMargin = 30;
            layoutParams.rightMargin = 30;
        } else if (viewGroup instanceof LinearLayout) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.bottomMargin = 30;
            layoutParams.rightMargin = 30;
        }
        return layoutParams;
    }

    /**
     * Returns the name of the first running process whose pid matches; the result is null when the
     * list is null or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(pid)}, null, changeQuickRedirect, true, "getProcessName(Context,int)", new Class[]{Context.class, Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // "activity" is the Context.ACTIVITY_SERVICE name, and a null list is handled just below,
        // before the loop.
        List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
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

    public static boolean isDefaultProcess(Application application) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, "isDefaultProcess(Application)", new Class[]{Application.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // An app's main process is named after its package, so an equal name means this is the
            // default process, while a secondary process such as "pkg:remote" differs.
            String appName = getProcessName(application.getApplicationContext(), android.os.Process.myPid());
            if (appName != null) {
                return appName.equals(application.getPackageName());
            }
            // An unknown process name counts as not the default process.
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

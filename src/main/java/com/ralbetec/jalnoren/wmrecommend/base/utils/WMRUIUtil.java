/*
 * Finds the Activity that is currently running by reading the framework's hidden ActivityThread
 * through reflection: it takes the thread's mActivities map of activity records and returns the
 * Activity of the first record whose paused flag is false. A hot-patch hook gets the first chance
 * to answer.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Description：界面相关的方法
 * <br>
 */
public class WMRUIUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Description：获取当前在栈顶的Activity
     */
    public static Activity getCurrentActivity() {
        // If a patch reports this call as supported, its result is cast and returned, and the
        // reflective lookup never runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getCurrentActivity()", new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // Only the first unpaused record found in the map's iteration order is returned, so if
            // several records are unpaused, that order decides which one wins.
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
            // Any reflection failure, such as a missing class or field or denied access, is
            // printed and falls through to null. The result is also null for an empty map or when
            // every record is paused.
            e.printStackTrace();
        }
        return null;
    }
}

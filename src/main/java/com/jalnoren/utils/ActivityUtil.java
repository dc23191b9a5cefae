/*
 * Reports whether an Activity is unusable: null, finishing, or already destroyed.
 */
package com.jalnoren.utils;

import android.app.Activity;

public class ActivityUtil {
    //判断Activity是否已经销毁了
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}

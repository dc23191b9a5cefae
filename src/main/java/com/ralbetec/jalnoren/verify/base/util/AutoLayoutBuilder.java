/*
 * Reports whether an activity is currently in landscape through one lazily created shared helper.
 * Each public method first passes its call to the Robust patch proxy and returns the patched
 * result when one is supported.
 */
package com.ralbetec.jalnoren.verify.base.util;

import android.app.Activity;
import android.content.res.Configuration;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoLayoutBuilder {

    /**
     * Patch hook checked by each PatchProxy.proxy call in this class. While no patch marks a
     * result as supported, the method bodies run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile AutoLayoutBuilder instance;

    private AutoLayoutBuilder() {}

    /**
     * Double-checked locking: once instance is set, later calls skip the lock. The second check
     * inside the lock stops two racing first calls from each building an object.
     */
    public static AutoLayoutBuilder get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()",
                new Class[0], AutoLayoutBuilder.class);
        if (result.isSupported) {
            return (AutoLayoutBuilder) result.result;
        }
        if (instance == null) {
            synchronized (AutoLayoutBuilder.class) {
                if (instance == null) {
                    instance = new AutoLayoutBuilder();
                }
            }
        }
        return instance;
    }

    public boolean isOrientationLandscape(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false,
                "isOrientationLandscape(Activity)", new Class[]{Activity.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Compares against the current resource configuration, so portrait and any other
        // orientation value give false.
        return activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void setUp(Activity activity, boolean isLandscape, boolean checkDpi) {
    }
}

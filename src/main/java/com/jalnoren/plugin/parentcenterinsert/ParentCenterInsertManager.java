/*
 * Contract each position's insert ad manager fulfils: loading, loaded query, showing with a close
 * callback, resume and pause forwarding, release, and dismissal.
 */
package com.jalnoren.plugin.parentcenterinsert;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ParentCenterInsertManager {
    /**
     * load
     */
    void load();

    /**
     * show
     */
    boolean show(final Activity activity,Function0<Unit> onCloseCallback);

    /**
     * 是否已经加载
     */
    boolean isLoaded();

    void onResume(Activity activity);

    void onPause(Activity activity);

    /**
     * release
     */
    void release();

    /**
     * dismiss
     */
    void dismiss();
}

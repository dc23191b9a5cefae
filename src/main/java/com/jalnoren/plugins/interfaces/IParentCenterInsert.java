/*
 * Parent-center interstitial contract keyed by a from string on every call, covering load, loaded
 * check, show, audio release, pause and resume. showParentCenterInsert returns a boolean and takes
 * a Kotlin Function0 for when the ad ends.
 */
package com.jalnoren.plugins.interfaces;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Describe: 家长中心插屏
 */
public interface IParentCenterInsert {

    void loadParentCenterInsert(String from);

    boolean isParentCenterInsertLoad(String from);

    boolean showParentCenterInsert(Activity activity, String from, Function0<Unit> adEnd);

    void parentCenterInsertReleaseAudio(String from);

    void onPauseParentCenterInsert(Activity activity, String from);

    void onResumeParentCenterInsert(Activity activity, String from);
}

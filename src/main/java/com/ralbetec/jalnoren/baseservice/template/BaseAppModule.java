/*
 * Base class for app modules that gives every lifecycle, activity-result and permission callback
 * an empty default, so subclasses override only what they need. Each home-page callback that
 * receives an Activity forwards to a deprecated no-argument variant, so overriding either form
 * works. onHomePageShow reaches onHomePageFirstShow only when its flag is true.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.interfaces.IRequestPermissionsResult;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;

/**
 * Description:App模块基类
 */
public abstract class BaseAppModule<T> extends BBAppModule<T>
        implements IBBActivityResult, IBBHomePageLifecycle, IBBActivityLifecycle, IRequestPermissionsResult {
    public BaseAppModule(Context context) {
        super(context);
    }

    /**
     * BBActivity绑定监听接口
     */

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * If a subclass overrides this Activity form without calling super, its override of the
     * no-argument onHomePageStart is no longer reached. The same holds for the other forwarding
     * pairs below.
     */
    @Override
    public void onHomePageStart(Activity activity) {
        onHomePageStart();
    }

    @Deprecated
    public void onHomePageStart() {

    }

    /**
     * 恢复
     */
    @Override
    public void onHomePageResume(Activity activity) {
        onHomePageResume();
    }

    @Deprecated
    public void onHomePageResume() {

    }

    /**
     * A later show with firstShow false does nothing here, so work placed in onHomePageFirstShow
     * runs only for the first display.
     */
    @Override
    public void onHomePageShow(boolean firstShow) {
        if (firstShow) {
            onHomePageFirstShow();
        }
    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        onHomePageCreate();
    }

    @Deprecated
    public void onHomePageCreate() {

    }

    @Override
    @Deprecated
    public void onHomePageFirstShow() {
    }

    @Override
    public void onHomePagePause(Activity activity) {
        onHomePagePause();
    }

    @Deprecated
    public void onHomePagePause() {

    }

    @Override
    public void onHomePageStop(Activity activity) {
        onHomePageStop();
    }

    @Deprecated
    public void onHomePageStop() {

    }

    @Override
    public void onHomePageDestroy(Activity activity) {
        onHomePageDestroy();
    }

    @Deprecated
    public void onHomePageDestroy() {
    }

    /**
     * This is an empty default, so modules that never request permissions can ignore the callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}

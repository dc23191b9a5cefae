/*
 * Relays an activity's onActivityResult call to each result listener through the inherited
 * forEachListener, using one shared INSTANCE. Nothing is registered with the Application, so
 * listeners hear a result only when a caller invokes onActivityResult on this manager.
 */
package com.ralbetec.jalnoren.baseservice;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.template.BaseModuleLifecycleManager;

/**
 * &#064;Describe Activity 回调管理
 *
 */
public final class BBActivityResultManager extends BaseModuleLifecycleManager<IBBActivityResult> {
    private static final BBActivityResultManager INSTANCE = new BBActivityResultManager();

    public static BBActivityResultManager getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean callbackOnNewThread() {
        return true;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity != null) {
            LogUtil.printBorder().d("AppHelper","onActivityResult",activity.getClass().getName(),"requestCode = "+requestCode,"resultCode = "+resultCode);
        }
        // An exception thrown while the listeners run is caught and printed here. It does not
        // propagate to the activity that reported the result.
        try {
            forEachListener(al ->{
                al.onActivityResult(activity, requestCode, resultCode, data);
                return false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

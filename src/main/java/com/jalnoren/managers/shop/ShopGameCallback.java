/*
 * Buffers game callback events in a static list while recording is switched on, then replays them
 * in arrival order to GameCallbackManager.gameCallback. addCallback drops events unless
 * setIsEnable(true) came first. handleCallBack delivers every buffered entry, empties the list and
 * switches recording off, so another setIsEnable(true) is needed before new events are kept.
 */
package com.jalnoren.managers.shop;

import android.util.Log;

import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopGameCallback {

    private static final String TAG = "ShopGameCallback";
    private static boolean isEnable;
    private static List<CallBackBean> dataSet;

    @IPCAnnotation
    public static void addCallback(String name, String param, String value) {
        // While disabled the event is discarded, not queued; the flag starts false, so nothing is
        // recorded until it is enabled.
        if (isEnable) {
            CallBackBean callBackBean = new CallBackBean();
            callBackBean.name = name;
            callBackBean.param = param;
            callBackBean.value = value;

            dataSet.add(callBackBean);
            LogUtil.w(TAG, "addCallback() called with: name = [" + name + "], param = [" + param + "], value = [" + value + "]");
        }
    }

    @IPCAnnotation
    public static List<CallBackBean> getCacheData() {
        return dataSet;
    }

    static {
        dataSet = new ArrayList<>();
    }

    @IPCAnnotation
    public static void setIsEnable(boolean isEnable) {
        ShopGameCallback.isEnable = isEnable;
    }

    @IPCAnnotation
    public boolean isEnable() {
        return isEnable;
    }

    public static class CallBackBean {
        String name;
        String param;
        String value;

    }

    public static void handleCallBack() {
        List<CallBackBean> cacheData = getCacheData();
        for (CallBackBean callBackBean : cacheData) {
            Log.d(TAG, "handleCallBack() called:" + JsonUtil.toJson(callBackBean));
            GameCallbackManager.gameCallback(callBackBean.name, callBackBean.param, callBackBean.value);
        }
        // Clearing after the loop and then disabling means delivered entries are not replayed on a
        // later call, and later events are dropped until recording is enabled again.
        getCacheData().clear();
        setIsEnable(false);
    }
}

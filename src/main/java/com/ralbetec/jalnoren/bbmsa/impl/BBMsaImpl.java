/*
 * Decides whether to start identifier collection and hands the work to MsaIdsHelper. init checks,
 * in order, the Android version, an earlier attempt, the manufacturer list and the caller's
 * exclusions before building the helper with the application context. getOAID reads stored data
 * rather than the helper.
 */
package com.ralbetec.jalnoren.bbmsa.impl;

import android.content.Context;
import android.os.Build;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbmsa.bean.OaidSupportDeviceList;
import com.ralbetec.jalnoren.bbmsa.bean.UnSupportDevice;
import com.ralbetec.jalnoren.bbmsa.common.Constant;
import com.ralbetec.jalnoren.bbmsa.interfaces.IBBMsa;
import com.ralbetec.jalnoren.bbmsa.interfaces.OnAppIdsUpdater;
import com.ralbetec.jalnoren.bbmsa.utils.MsaIdsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BBMsaImpl implements IBBMsa {

    /**
     * oaid初始化标记位
     */
    public boolean initialized;

    /**
     * 防误报证书
     */
    public boolean useErrorApkCert;

    /**
     * debug环境为true，release环境为false
     */
    public final boolean debugMode;

    /**
     * 不支持获取的设备
     */
    public List<UnSupportDevice> unSupportDevices = new ArrayList<>(4);


    public BBMsaImpl(boolean debugMode){
        this.initialized = false;
        this.debugMode = debugMode;
    }


    /**
     * 初始化
     *
     * @param appKey appKey
     * @param debugMode 是否是debug模式
     * @param updater 回调
     */
    @Override
    public final void init(String appKey, boolean debugMode, OnAppIdsUpdater updater) {

        // VERSION_CODES.M is API 23, so Android 6 and below return without any callback.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            LogUtil.e(Constant.TAG, "安卓6及以下系统，不支持采集");
            return;
        }

        if (initialized) {
            LogUtil.e(Constant.TAG, "isInited");
            return;
        }

        OaidSupportDeviceList oaidSupportDeviceList = new OaidSupportDeviceList();
        if (!oaidSupportDeviceList.isSupportDevice()) {
            LogUtil.e(Constant.TAG, "不在sdk文档中罗列的设备，即不支持的设备，直接 return");
            return;
        }
        // Only an exclusion match calls the updater, with an empty id; the earlier returns leave
        // it uncalled and initialized false.
        for (UnSupportDevice device : unSupportDevices){
            if (device.isMatched()) {
                LogUtil.e(Constant.TAG, "不支持的设备: " + device);
                if (updater != null) {
                    updater.onIdsValid("");
                }
                return;
            }
        }
        // Both the per-call debugMode and the constructor's flag are passed on.
        MsaIdsHelper helper = new MsaIdsHelper(appKey, debugMode, this.debugMode, useErrorApkCert, updater);
        Context context = BBModuleManager.getContext();
        try {
            helper.initSdk(context);
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        // Set even when initSdk threw, so a failed start is not retried.
        initialized = true;

    }

    @Override
    public final void init(String appKey, OnAppIdsUpdater updater) {

        init(appKey, false, updater);
    }

    @Override
    public final IBBMsa configUnSupportDevices(UnSupportDevice... devices) {
        // Replaces the list rather than appending, as a fixed-size view of the varargs array; no
        // arguments means no exclusions. Must run before init.
        unSupportDevices = Arrays.asList(devices);
        return this;
    }

    @Override
    public final IBBMsa setUseErrorApkCert(boolean useErrorApkCert) {
        this.useErrorApkCert = useErrorApkCert;
        return this;
    }

    @Deprecated
    @Override
    public final String getAAID() {
        return "";
    }

    @Override
    public final String getOAID() {
        // Returns whatever is stored under the "oaid" key, or an empty string when nothing is.
        return SpUtil.getInstance().get(Constant.DEVICE_ID_OAID,"");
    }

    @Deprecated
    @Override
    public final String getVAID() {
        return "";
    }

}

/*
 * Decides from the device manufacturer whether identifier collection is attempted. One group of
 * makers always qualifies, a second only from Android 10 up, and any other device is refused with
 * an error log.
 */
package com.ralbetec.jalnoren.bbmsa.bean;

import android.os.Build;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbmsa.common.Constant;

/**
 * Description: 工具类
 */
public class OaidSupportDeviceList {

    /**
     * build取厂商标识
     */
    private final String buildManufacturer = Build.MANUFACTURER.toLowerCase();
    /**
     * 支持厂商手机的名称(小写)
     */
    private final String manufacturers = "huawei,xiaomi,redmi,vivo,oppo,lenovo,lealme,honor,360OS,xiaodu".toLowerCase();

    /**
     * sdk>=29支持手机的名字(小写)
     */
    private final String sdkInt29Manufacturers = "samsung,meizu,nubia,zte,asus,oneplus,blackshark,motorola,freeme,coolpad,XTC".toLowerCase();


    /**
     * 判断设备是否可以采集
     * @return true：支持采集 false：不支持采集
     */
    public boolean isSupportDevice() {
        // This is a substring test on the comma-joined list with both sides lowercased, so
        // "Xiaomi" becomes "xiaomi" and is found; mixed-case entries such as "360OS" were
        // lowercased when the field was set.
        if (manufacturers.contains(buildManufacturer)) {
            LogUtil.w(Constant.TAG, "support device: " + buildManufacturer);
            return true;
        }
        // VERSION_CODES.Q is API 29, so a Samsung device on API 28 falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && sdkInt29Manufacturers.contains(buildManufacturer)) {
            LogUtil.w(Constant.TAG, "sdk_int >= Q & support device: " + buildManufacturer);
            return true;
        }
        LogUtil.e(Constant.TAG, "un support device: " + buildManufacturer);
        return false;
    }
}

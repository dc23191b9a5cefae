package com.ralbetec.jalnoren.network.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.base.BBHelper;

import java.net.NetworkInterface;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * Lancet proxies for DeviceHelper's device-id reads, in the shape of AsmProxy's hooks: each id is
 * read from the system at most once per process and only while the app is in the foreground;
 * otherwise the cached value (kept here and under AsmProxy's SpUtil keys) is returned.
 */
public class DeviceHelper$_lancet {
    private static String androidID = "";
    private static String serial = "";
    private static String imei = "";
    private static String macAddress = "";
    private static byte[] hardwareAddress;
    private static boolean fetchAndroidID;
    private static boolean fetchSerial;
    private static boolean fetchIMEI;
    private static boolean fetchMacAddress;
    private static boolean fetchHardwareAddress;

    private DeviceHelper$_lancet() {
    }

    @Proxy("getString")
    @TargetClass("android.provider.Settings$Secure")
    static String com_ralbetec_jalnoren_AsmProxy_getString(ContentResolver resolver, String name) {
        // Only android_id is cached; other settings go straight to the system.
        if (TextUtils.isEmpty(name) || !Settings.Secure.ANDROID_ID.equals(name)) {
            return Settings.Secure.getString(resolver, name);
        }
        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }
        androidID = SpUtil.getInstance().get("sp_key_head_android_id", "");
        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }
        if (!fetchAndroidID && BBHelper.isAppOnForeground(true)) {
            androidID = Settings.Secure.getString(resolver, name);
            SpUtil.getInstance().set("sp_key_head_android_id", androidID);
            fetchAndroidID = true;
            return androidID;
        }
        return androidID != null ? androidID : "";
    }

    @SuppressLint("MissingPermission")
    @Proxy("getSerial")
    @TargetClass("android.os.Build")
    static String com_ralbetec_jalnoren_AsmProxy_getSerial() {
        if (!TextUtils.isEmpty(serial)) {
            return serial;
        }
        serial = SpUtil.getInstance().get("sp_key_head_serial", "");
        if (!TextUtils.isEmpty(serial)) {
            return serial;
        }
        if (!fetchSerial && BBHelper.isAppOnForeground(true)) {
            serial = Build.getSerial();
            SpUtil.getInstance().set("sp_key_head_serial", serial);
            fetchSerial = true;
            return serial;
        }
        return serial != null ? serial : "";
    }

    @Proxy("getMacAddress")
    @TargetClass("android.net.wifi.WifiInfo")
    static String com_ralbetec_jalnoren_AsmProxy_getMacAddress(WifiInfo wifiInfo) {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        if (!fetchMacAddress && BBHelper.isAppOnForeground(true)) {
            try {
                macAddress = wifiInfo.getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when the read threw, so a failed read is not retried in this process.
            fetchMacAddress = true;
            return macAddress;
        }
        return macAddress == null ? "" : macAddress;
    }

    @Proxy("getHardwareAddress")
    @TargetClass("java.net.NetworkInterface")
    static byte[] com_ralbetec_jalnoren_AsmProxy_getHardwareAddress(NetworkInterface networkInterface) {
        if (!fetchHardwareAddress && BBHelper.isAppOnForeground(true)) {
            try {
                hardwareAddress = networkInterface.getHardwareAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fetchHardwareAddress = true;
        }
        return hardwareAddress;
    }

    @SuppressLint("MissingPermission")
    @Proxy("getImei")
    @TargetClass("android.telephony.TelephonyManager")
    static String com_ralbetec_jalnoren_AsmProxy_getImei(TelephonyManager telephonyManager, int slotIndex) {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        imei = SpUtil.getInstance().get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        if (!fetchIMEI && BBHelper.isAppOnForeground(true)) {
            imei = telephonyManager.getImei(slotIndex);
            SpUtil.getInstance().set("sp_key_head_imei", imei);
            fetchIMEI = true;
            return imei;
        }
        return imei != null ? imei : "";
    }

    @SuppressLint("MissingPermission")
    @Proxy("getDeviceId")
    @TargetClass("android.telephony.TelephonyManager")
    static String com_ralbetec_jalnoren_AsmProxy_getDeviceId(TelephonyManager telephonyManager) {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        imei = SpUtil.getInstance().get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        if (!fetchIMEI && BBHelper.isAppOnForeground(true)) {
            imei = telephonyManager.getDeviceId();
            SpUtil.getInstance().set("sp_key_head_imei", imei);
            fetchIMEI = true;
            return imei;
        }
        return imei != null ? imei : "";
    }
}

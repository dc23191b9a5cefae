package com.ralbetec.jalnoren.network.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.AsmProxy;
import com.ralbetec.jalnoren.base.BBHelper;

import java.net.NetworkInterface;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * Lancet proxies for DeviceHelper's device-id reads, in the shape of AsmProxy's hooks: each id is
 * read from the system at most once per process and only while the app is in the foreground;
 * otherwise the cached value (AsmProxy's fields and SpUtil keys, shared with the other hooks) is
 * returned.
 */
public class DeviceHelper$_lancet {
    private DeviceHelper$_lancet() {
    }

    @Proxy("getString")
    @TargetClass("android.provider.Settings$Secure")
    static String com_ralbetec_jalnoren_AsmProxy_getString(ContentResolver resolver, String name) {
        // Only android_id is cached; other settings go straight to the system.
        if (TextUtils.isEmpty(name) || !Settings.Secure.ANDROID_ID.equals(name)) {
            return Settings.Secure.getString(resolver, name);
        }
        if (!TextUtils.isEmpty(AsmProxy.androidID)) {
            return AsmProxy.androidID;
        }
        AsmProxy.androidID = SpUtil.getInstance().get("sp_key_head_android_id", "");
        if (!TextUtils.isEmpty(AsmProxy.androidID)) {
            return AsmProxy.androidID;
        }
        if (!AsmProxy.fetchAndroidID && BBHelper.isAppOnForeground(true)) {
            AsmProxy.androidID = Settings.Secure.getString(resolver, name);
            SpUtil.getInstance().set("sp_key_head_android_id", AsmProxy.androidID);
            AsmProxy.fetchAndroidID = true;
            return AsmProxy.androidID;
        }
        return AsmProxy.androidID != null ? AsmProxy.androidID : "";
    }

    @SuppressLint("MissingPermission")
    @Proxy("getSerial")
    @TargetClass("android.os.Build")
    static String com_ralbetec_jalnoren_AsmProxy_getSerial() {
        if (!TextUtils.isEmpty(AsmProxy.serial)) {
            return AsmProxy.serial;
        }
        AsmProxy.serial = SpUtil.getInstance().get("sp_key_head_serial", "");
        if (!TextUtils.isEmpty(AsmProxy.serial)) {
            return AsmProxy.serial;
        }
        if (!AsmProxy.fetchSerial && BBHelper.isAppOnForeground(true)) {
            AsmProxy.serial = Build.getSerial();
            SpUtil.getInstance().set("sp_key_head_serial", AsmProxy.serial);
            AsmProxy.fetchSerial = true;
            return AsmProxy.serial;
        }
        return AsmProxy.serial != null ? AsmProxy.serial : "";
    }

    @Proxy("getMacAddress")
    @TargetClass("android.net.wifi.WifiInfo")
    static String com_ralbetec_jalnoren_AsmProxy_getMacAddress(WifiInfo wifiInfo) {
        if (!TextUtils.isEmpty(AsmProxy.macAddress)) {
            return AsmProxy.macAddress;
        }
        if (!AsmProxy.fetchMacAddress && BBHelper.isAppOnForeground(true)) {
            try {
                AsmProxy.macAddress = wifiInfo.getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when the read threw, so a failed read is not retried in this process.
            AsmProxy.fetchMacAddress = true;
            return AsmProxy.macAddress;
        }
        return AsmProxy.macAddress == null ? "" : AsmProxy.macAddress;
    }

    @Proxy("getHardwareAddress")
    @TargetClass("java.net.NetworkInterface")
    static byte[] com_ralbetec_jalnoren_AsmProxy_getHardwareAddress(NetworkInterface networkInterface) {
        if (!AsmProxy.hardwareAddressMap.containsKey(networkInterface.getName()) && BBHelper.isAppOnForeground(true)) {
            try {
                AsmProxy.hardwareAddress = networkInterface.getHardwareAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AsmProxy.fetchHardwareAddress = true;
            AsmProxy.hardwareAddressMap.put(networkInterface.getName(), AsmProxy.hardwareAddress);
        }
        return AsmProxy.hardwareAddressMap.get(networkInterface.getName());
    }

    @SuppressLint("MissingPermission")
    @Proxy("getImei")
    @TargetClass("android.telephony.TelephonyManager")
    static String com_ralbetec_jalnoren_AsmProxy_getImei(TelephonyManager telephonyManager, int slotIndex) {
        if (!TextUtils.isEmpty(AsmProxy.imei)) {
            return AsmProxy.imei;
        }
        AsmProxy.imei = SpUtil.getInstance().get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(AsmProxy.imei)) {
            return AsmProxy.imei;
        }
        if (!AsmProxy.fetchIMEI && BBHelper.isAppOnForeground(true)) {
            AsmProxy.imei = telephonyManager.getImei(slotIndex);
            SpUtil.getInstance().set("sp_key_head_imei", AsmProxy.imei);
            AsmProxy.fetchIMEI = true;
            return AsmProxy.imei;
        }
        return AsmProxy.imei != null ? AsmProxy.imei : "";
    }

    @SuppressLint("MissingPermission")
    @Proxy("getDeviceId")
    @TargetClass("android.telephony.TelephonyManager")
    static String com_ralbetec_jalnoren_AsmProxy_getDeviceId(TelephonyManager telephonyManager) {
        if (!TextUtils.isEmpty(AsmProxy.imei)) {
            return AsmProxy.imei;
        }
        AsmProxy.imei = SpUtil.getInstance().get("sp_key_head_imei", "");
        if (!TextUtils.isEmpty(AsmProxy.imei)) {
            return AsmProxy.imei;
        }
        if (!AsmProxy.fetchIMEI && BBHelper.isAppOnForeground(true)) {
            AsmProxy.imei = telephonyManager.getDeviceId();
            SpUtil.getInstance().set("sp_key_head_imei", AsmProxy.imei);
            AsmProxy.fetchIMEI = true;
            return AsmProxy.imei;
        }
        return AsmProxy.imei != null ? AsmProxy.imei : "";
    }
}

package com.jalnoren.utils.deviceutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceUtil {
    private static final String KEY_IS_FOLD_DEVICE = "IS_FOLD_DEVICE";
    /**
     * 宽高比超过此值为长屏设备
     */
    private static final float LONG_SCREEN_RATIO = 1.9f;

    /**
     * 折叠屏设备：发生过折叠变化的设备
     */
    public static boolean isFoldDevice() {
        return SpUtil.getBoolean(KEY_IS_FOLD_DEVICE, false);
    }

    public static void setIsFoldDevice() {
        SpUtil.putBoolean(KEY_IS_FOLD_DEVICE, true);
    }

    public static boolean isTableSizeDevice() {
        return App.getPhoneConf().isTableSizeDevice;
    }

    /**
     * 长屏设备（刘海屏尺寸）
     */
    public static boolean isNotchScreenSizeDevice() {
        App.PhoneConf conf = App.getPhoneConf();
        float ratio = conf.ratio >= 1 ? conf.ratio : (conf.ratio == 0 ? 0 : 1 / conf.ratio);
        return ratio > LONG_SCREEN_RATIO;
    }

    public static String[] getDeviceCpuArchitecture() {
        return com.ralbetec.jalnoren.utils.DeviceUtil.getDeviceCpuArchitecture();
    }

    public static String getCpuArch(String[] abis) {
        return com.ralbetec.jalnoren.utils.DeviceUtil.getCpuArch(abis);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * WLAN 网卡的 MAC 地址，取不到时为空串
     */
    public static String getLocalMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getProp(String key) {
        return BBHelper.getProp(key);
    }

    public static String getVersionName() {
        return App.getAppInfo().getVersionName();
    }

    /**
     * 设备信息 JSON：品牌、型号、系统版本、屏幕、CPU 架构
     */
    public static String getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("sdkInt", Build.VERSION.SDK_INT);
            json.put("width", App.getPhoneConf().getWidth());
            json.put("height", App.getPhoneConf().getHeight());
            json.put("cpuArch", getCpuArch(getDeviceCpuArchitecture()));
            json.put("rom", getRomInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 系统 ROM 名称与版本
     */
    public static String getRomInfo() {
        String[][] roms = {
                {"MIUI", "ro.miui.ui.version.name"},
                {"EMUI", "ro.build.version.emui"},
                {"ColorOS", "ro.build.version.opporom"},
                {"FuntouchOS", "ro.vivo.os.version"},
                {"MagicOS", "ro.build.version.magic"},
        };
        for (String[] rom : roms) {
            String version = getProp(rom[1]);
            if (!TextUtils.isEmpty(version)) {
                return rom[0] + " " + version;
            }
        }
        String display = getProp("ro.build.display.id");
        return TextUtils.isEmpty(display) ? Build.DISPLAY : display;
    }

    /**
     * 读取 ROM 信息写入崩溃附加信息
     */
    public static void processRomInfo() {
        CrashExtraInfoManager.INSTANCE.setExtraInfo("rom", getRomInfo());
    }

    @SuppressLint("MissingPermission")
    public static void vibrate() {
        Vibrator vibrator = (Vibrator) App.get().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (App.get().checkCallingOrSelfPermission(android.Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }
}

package com.ralbetec.jalnoren.safe.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.LocalServerSocket;
import android.os.BatteryManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.ralbetec.jalnoren.safe.VirtualCheckCallback;

import java.io.File;
import java.io.IOException;

/**
 * 设备信息：双开检测、电量、SIM 卡、权限、外部目录修改时间
 */
public final class DeviceInfoUtil2 {

    /**
     * 以包名占用的本地 socket，进程存活期间一直持有
     */
    private static LocalServerSocket sLocalServerSocket;

    private DeviceInfoUtil2() {
    }

    /**
     * 以包名建立本地 socket，已被同名应用的另一实例占用时视为运行在双开环境
     */
    public static synchronized boolean checkIsRunningInVirtualApk(String uniqueName, VirtualCheckCallback callback) {
        if (sLocalServerSocket != null) {
            return false;
        }
        try {
            sLocalServerSocket = new LocalServerSocket(uniqueName);
            return false;
        } catch (IOException e) {
            if (callback != null) {
                callback.findSuspect();
            }
            return true;
        }
    }

    /**
     * @return 电量百分比，取不到返回 -1
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return -1;
        }
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1;
        }
        return level * 100 / scale;
    }

    /**
     * @param relativePath 外部存储下的路径
     * @return 最后修改时间，不存在返回 0
     */
    public static long getLastModified(Context context, String relativePath) {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        return file.exists() ? file.lastModified() : 0L;
    }

    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return false;
        }
        int state = manager.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

/*
 * Builds a snapshot of app and device details once and caches it: version, package and process
 * names, channel, debug flags, start times, RAM, maximum CPU frequency and CPU ABIs. getConfig()
 * creates the object on its first call and returns that same object afterwards. The public fields
 * are filled only in createConfig(), so values that change later, such as a channel set after the
 * first getConfig(), are not reflected.
 */
package com.ralbetec.jalnoren.baseservice.bean;

import android.os.Build;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.utils.DeviceUtil;

public class AppConfig {
    public static final String CPU_ARMEABI_V7A = "armeabi-v7a";
    public static final String CPU_ARM64_V8A = "arm64-v8a";
    /**
     * Null until the first getConfig() call.
     */
    private static AppConfig INSTANCE;

    /**
     * 版本号
     */
    public int versionCode;
    /**
     * 版本名
     */
    public String versionName;
    /**
     * 包名
     */
    public String packageName;

    /**
     * 进程名字
     */
    public String processName;

    /**
     * 渠道号
     */
    public String channel;

    /**
     * 是否支持引擎协议
     */
    public boolean supportEngineProtocol = true;

    /**
     * 是否是debug包
     */
    public boolean isDebug;
    /**
     * 运行环境
     */
    public String debugMode;
    /**
     * 是否是debug应用
     */
    public boolean isDebugApp;

    /**
     * 第一次启动时间
     */
    public long appFirstStartTime;
    /**
     * 启动时间
     */
    public long appStartTime;

    /**
     * 是否是主进程
     */
    public boolean isMainProcess;

    /**
     * cpu架构
     */

    public String[] supportABIS;
    /**
     * 安装的 abi
     */
    public String abi;

    /**
     * 运行内存
     */
    public int ram;

    /**
     * cpu频率
     */
    public float cpuMaxFreqKHz;

    /**
     * Assigned the same array reference as supportABIS in createConfig().
     */
    @Deprecated
    public String[] cpuArchitecture;


    private static AppConfig createConfig() {
        AppConfig instance = new AppConfig();
        instance.versionCode = BBHelper.getVersionCode();
        instance.versionName = BBHelper.getVersionName();
        instance.packageName = BBHelper.getPackageName();
        instance.processName = BBHelper.getProcessName();
        instance.channel = BBAppHelper.getChannel();

        instance.ram = DeviceUtil.getRam();
        instance.cpuMaxFreqKHz = DeviceUtil.getCpuMaxFreqKHz();

        instance.appFirstStartTime = BBAppHelper.getAppStartInfo().getFirstStartTime();
        instance.appStartTime = BBAppHelper.getAppStartInfo().getAppStartTime();

        instance.isDebug = BBHelper.isDebug();
        instance.isDebugApp = BBHelper.isDebugApp();
        instance.debugMode = BBHelper.getDebugMode();
        instance.isMainProcess = BBHelper.isMainProcess();

        // The derived abi depends on this list, so it must be assigned first.
        instance.supportABIS = getDeviceCpuArchitecture();
        instance.cpuArchitecture = instance.supportABIS;
        // Reduces the ABI list to one of two values; see getCpuArch.
        instance.abi = getCpuArch(instance.supportABIS);

        return instance;
    }

    public static AppConfig getConfig() {
        // Built on the first call; every later call returns the same object.
        if (INSTANCE == null) {
            INSTANCE = createConfig();
        }
        return INSTANCE;
    }

    /**
     * Returns arm64-v8a if any entry equals it, and armeabi-v7a otherwise, including for a null or
     * empty array. For example, {"arm64-v8a","armeabi-v7a"} gives arm64-v8a, and {"x86"} gives
     * armeabi-v7a.
     */
    private static String getCpuArch(String[] abis) {

        try {
            if (abis != null && abis.length != 0) {
                for (String abi : abis) {
                    // TextUtils.equals also compares null entries without throwing.
                    if (TextUtils.equals(abi, CPU_ARM64_V8A)) {
                        return CPU_ARM64_V8A;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CPU_ARMEABI_V7A;
    }

    /**
     * cpu支持的架构
     */
    private static String[] getDeviceCpuArchitecture() {
        // Build.SUPPORTED_ABIS lists the device's ABIs in order of preference.
        return Build.SUPPORTED_ABIS;
    }
}

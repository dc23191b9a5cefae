/*
 * Extends AppConfig with the CPU ABI list and the processor count, and produces a device snapshot
 * as JSON. getDeviceConfig() copies the app fields from BBAppHelper's AppConfig into this object,
 * takes the ABIs from Build.SUPPORTED_ABIS and the processor count from the runtime, then
 * serializes the whole object. Values set through the two setters are overwritten by that call.
 */
package com.jalnoren.bean;

import android.os.Build;

import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.bean.AppConfig;

public class DeviceConfig extends AppConfig {
    /**
     * Never assigned here, so it stays false unless set elsewhere.
     */
    private boolean supportEngineProtocol = false;// 是否支持引擎数据协议
    private String[] cpuArchitecture;// CPU架构
    private int availableProcessors;// 可用处理器


    public int getAvailableProcessors() {
        return availableProcessors;
    }

    public String[] getCpuArchitecture() {
        return cpuArchitecture;
    }

    /**
     * Each call refreshes every copied field before serializing, so the JSON reflects the state at
     * call time.
     */
    public String getDeviceConfig() {
        AppConfig config = BBAppHelper.getAppConfig();
        this.cpuArchitecture = getDeviceCpuArchitecture();
        this.versionCode = config.versionCode;
        this.versionName = config.versionName;
        this.packageName = config.packageName;
        this.channel = config.channel;
        this.ram = config.ram;
        this.cpuMaxFreqKHz = config.cpuMaxFreqKHz;
        this.appFirstStartTime = config.appFirstStartTime;
        this.appStartTime = config.appStartTime;
        this.isDebug = config.isDebug;
        this.isDebugApp = config.isDebugApp;
        // Read at call time; the runtime can report a different count on later calls.
        this.availableProcessors = Runtime.getRuntime().availableProcessors();

        return JsonUtil.toJson(this);
    }


    /**
     * 设置可用处理器
     */
    public void setAvailableProcessors(int availableProcessors) {
        this.availableProcessors = availableProcessors;
    }

    /**
     * 设置CPU架构
     */
    public void setCpuArchitecture(String[] cpuArchitecture) {
        this.cpuArchitecture = cpuArchitecture;
    }

    /**
     * 获取CPU架构
     */
    private String[] getDeviceCpuArchitecture() {
        // Both stores the array in the field and returns it.
        return this.cpuArchitecture = Build.SUPPORTED_ABIS;
    }

}

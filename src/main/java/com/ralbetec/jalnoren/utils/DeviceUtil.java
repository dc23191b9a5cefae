/*
 * Reports device hardware facts (memory, CPU frequency and cores, storage, brand, model and ABIs)
 * to the rest of the app. Most getters first ask the patch proxy whether a replacement
 * implementation is installed and return its result if so. Otherwise they read the value once
 * through DeviceInfoHelper or Runtime and keep it in a static field for later calls. Build fields
 * and available storage are read fresh on every call.
 */
package com.ralbetec.jalnoren.utils;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;

public class DeviceUtil {
    /**
     * Sentinel meaning "not read yet"; if a helper itself returns -1, that value is never cached
     * and is re-read on the next call.
     */
    private static final int INITIAL_VALUE = -1;
    /**
     * Static hook the patch proxy consults; while it is null or unpatched, each method falls
     * through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-process caches, each starting at the sentinel and filled by its getter on first use.
     */
    private static int NumberOfCPUCores = -1;
    private static float cpuMaxFreqKHz = -1;
    private static int ram = -1;
    private static int availableProcessors = -1;
    private static long totalMem = -1;
    private static long totalStorage = -1;


    /**
     * 获取手机运行内存（单位MB）
     *
     * @return 手机运行内存（单位MB）
     */
    public static int getRam() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getRam()", new Class[0], Integer.TYPE);
        // When the proxy reports support, its boxed result replaces the whole method body,
        // including the cache.
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (ram != INITIAL_VALUE) {
            return ram;
        }
        // Bytes are integer-divided into whole MB, e.g. 4294967296 / 1048576 = 4096; a remainder
        // under 1 MB is dropped.
        ram = (int) (DeviceInfoHelper.getTotalMemory(BBHelper.getAppContext()) / (1024 * 1024));
        return ram;
    }

    /**
     * 获取CPU频率
     *
     * @return CPU频率
     */
    public static float getCpuMaxFreqKHz() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCpuMaxFreqKHz()", new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // The int sentinel widens to -1.0f, so the exact float -1 returned by the helper still
        // counts as unread.
        if (cpuMaxFreqKHz != INITIAL_VALUE) {
            return cpuMaxFreqKHz;
        }
        cpuMaxFreqKHz = DeviceInfoHelper.getCPUMaxFreqKHz();
        return cpuMaxFreqKHz;
    }

    /**
     * CPU可用核心数量
     *
     * @return CPU可用核心数量
     */
    public static int availableProcessors() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "availableProcessors()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Runtime reports processors usable by this VM, which may differ from the helper's core
        // count cached separately.
        if (availableProcessors == INITIAL_VALUE) {
            availableProcessors = Runtime.getRuntime().availableProcessors();
        }
        return availableProcessors;
    }

    /**
     * CPU核心数
     *
     * @return CPU核心数
     */
    public static int getNumberOfCPUCores() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getNumberOfCPUCores()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (NumberOfCPUCores == INITIAL_VALUE) {
            NumberOfCPUCores = DeviceInfoHelper.getNumberOfCPUCores();
        }
        return NumberOfCPUCores;
    }

    /**
     * Build constants are fixed for the process, so no cache or patch hook is used here.
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 总运行内存大小（字节）
     *
     * @return 总运行内存大小（字节）
     */
    public static long getTotalMem() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTotalMem()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }

        // Cached apart from ram, so the first getRam and getTotalMem calls each query the helper
        // once.
        if (totalMem == INITIAL_VALUE) {
            totalMem = DeviceInfoHelper.getTotalMemory(BBHelper.getAppContext());
        }
        return totalMem;
    }

    /**
     * 总存储空间大小（字节）
     *
     * @return 总存储空间大小（字节）
     */
    public static long getTotalStorage() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getTotalStorage()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        if (totalStorage == INITIAL_VALUE) {
            totalStorage = DeviceInfoHelper.getTotalStorage();
        }
        return totalStorage;
    }

    public static long getAvailableStorage() {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getAvailableStorage()", new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Not cached, because free space changes while the app runs.
        return DeviceInfoHelper.getAvailableStorage();
    }

    /**
     * Returns the platform's ABI list, which is a natural argument for getCpuArch.
     */
    public static String[] getDeviceCpuArchitecture() {
        return android.os.Build.SUPPORTED_ABIS;
    }


    public static final String CPU_ARM64_V8A = "arm64-v8a";
    public static final String CPU_ARMEABI_V7A = "armeabi-v7a";

    /**
     * 获取 CPU 的框架
     *
     * @return 包含 arm64-v8a 时返回 arm64-v8a，否则返回 armeabi-v7a
     */
    public static String getCpuArch(String[] mAbis) {
        // 此处为Robust生成的代码，用于产生patch [DON'T TRANSFORM]
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mAbis}, null, changeQuickRedirect, true, "getCpuArch(String[])", new Class[]{String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            // A null or empty array skips the loop and falls to the armeabi-v7a default.
            if (mAbis != null && mAbis.length != 0) {
                int count = mAbis.length;
                for (int i = 0; i < count; i++) {
                    // TextUtils.equals tolerates null entries; e.g. {"armeabi-v7a","arm64-v8a"}
                    // yields arm64-v8a at index 1.
                    if (TextUtils.equals(CPU_ARM64_V8A, mAbis[i])) {
                        return CPU_ARM64_V8A;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any list without arm64-v8a, e.g. {"x86_64"}, maps to armeabi-v7a.
        return CPU_ARMEABI_V7A;
    }
}

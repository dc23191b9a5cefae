/*
 * Ranks the device into one of five PhoneLevel tiers, using CPU core count, total RAM, screen size
 * class and CPU max frequency. getPhoneLevel reads total memory once through getTotalMemory with
 * the BBAdPlatform context, then walks a decision tree. It caches both the chosen level and a
 * condition number that records which branch produced it. The getFormat helpers report CPU
 * frequency in GHz and memory in GB, each rounded to one decimal, and return 1000 when reading
 * fails. No shown code resets the caches, so the first computed level holds for the life of the
 * process.
 */
package com.ralbetec.jalnoren.ad.strategy.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.strategy.util.DeviceInfoUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设备限制信息
 */
public class DeviceLimit {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 手机类型
     */
    @IntDef({PhoneLevel.LEVEL_LOW, PhoneLevel.LEVEL_NORMAL, PhoneLevel.LEVEL_MIDDLE, PhoneLevel.LEVEL_HIGHT, PhoneLevel.LEVEL_MAX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneLevel {
        // Levels rise from 1 (LOW) to 5 (MAX). Because retention is SOURCE, the IntDef is checked
        // only by tooling at build time; an int outside 1 to 5 is not rejected at runtime.
        int LEVEL_LOW = 1;
        int LEVEL_NORMAL = 2;
        int LEVEL_MIDDLE = 3;
        int LEVEL_HIGHT = 4;
        int LEVEL_MAX = 5;
    }

    /**
     * 判断手机等级的cpu、内存数值
     */
    private static long totalMem = -1;
    /**
     * Records which branch of getPhoneLevel chose the current level. Numbering restarts within
     * each level, so a branch is identified by the pair of level and condition, for example LOW
     * with condition 3. The value stays -1 until getPhoneLevel has run its own body once.
     */
    private static int condition = -1;
    /**
     * Cached result of getPhoneLevel. -1 means not yet computed, and -1 is never a level value.
     */
    private static int phoneLevel = -1;

    /**
     * Returns -1 if getPhoneLevel has not yet computed a level itself. It also stays -1 when
     * PatchProxy supplied the level instead.
     */
    public static int getCondition() {
        return condition;
    }

    /**
     * 获取CPU核数
     *
     * @return CPU核数，异常时返回1000
     */
    public static int getProcessCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getProcessCount()", new Class[]{}, int.class);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        int processCount;
        try {
            processCount = Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            e.printStackTrace();
            // 1000 serves as a sentinel, so a failed read reports a very large core count rather
            // than zero.
            processCount = 1000;
        }
        return processCount;

    }

    /**
     * 获取CPU最大频率，单位GHz，保留一位小数
     *
     * @return CPU最大频率，异常时返回1000
     */
    public static float getFormatCPUFreq() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getFormatCPUFreq()", new Class[]{}, float.class);
        if (patchProxyResult.isSupported) {
            return (float) patchProxyResult.result;
        }
        int formatFreqGHzInteger;
        try {
            // Converts kHz to GHz and scales by 10 so rounding keeps one decimal. For example,
            // 2,841,600 kHz becomes 2.8416 GHz, then 28.416, which rounds to 28.
            formatFreqGHzInteger = Math.round(DeviceInfoUtil.getCPUMaxFreqKHz() * 1f / 1000000 * 10);
        } catch (Exception e) {
            e.printStackTrace();
            return 1000;
        }
        // Dividing by 10f restores the one decimal place: 28 becomes 2.8.
        return formatFreqGHzInteger / 10f;
    }


    /**
     * 获取设备的内存，单位GB，保留一位小数
     *
     * @return 设备内存，异常时返回1000
     */
    public static float getFormatTotalMemory() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getFormatTotalMemory()", new Class[]{}, float.class);
        if (patchProxyResult.isSupported) {
            return (float) patchProxyResult.result;
        }
        int formatMemGBInteger;
        try {
            // Uses the platform context rather than a caller-supplied one, unlike getTotalMemory.
            ActivityManager am = (ActivityManager) BBAdPlatform.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // Converts bytes to GiB, scaled by 10. For example, 3,900,000,000 bytes becomes about
            // 3.632, then 36.32, which rounds to 36 and is returned as 3.6.
            formatMemGBInteger = Math.round(mi.totalMem * 1f / (1024 * 1024 * 1024) * 10);
        } catch (Exception e) {
            e.printStackTrace();
            return 1000;
        }
        return formatMemGBInteger / 10f;
    }

    /**
     * 获取系统总内存
     *
     * @param context 可传入应用程序上下文。
     * @return 总内存大单位为B。
     */
    public static long getTotalMemory(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getTotalMemory(Context)", new Class[]{Context.class}, long.class);
        if (patchProxyResult.isSupported) {
            return (long) patchProxyResult.result;
        }
        // Starts at 0, so a failed read returns 0, unlike the 1000 sentinel of the format helpers.
        // A successful read returns raw bytes with no rounding.
        long totalMemory = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            totalMemory = mi.totalMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMemory;
    }

    /**
     * 是否平板
     *
     * @return 屏幕尺寸为large及以上时返回true
     */
    public static boolean isTablet() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "isTablet()", new Class[]{}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // Masks screenLayout down to its size bits. Sizes large and xlarge both count as tablet.
        return (BBAdPlatform.getInstance().getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取手机档次等级
     *
     * @return 手机等级，见 {@link PhoneLevel}
     */
    public static int getPhoneLevel() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getPhoneLevel()", new Class[]{}, int.class);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Returns the cached level, so none of the reads below repeat after the first full
        // computation.
        if (phoneLevel != -1) {
            return phoneLevel;
        }
        try {
            // Total memory is cached separately from the level. If getTotalMemory fails, it stores
            // 0, which is not -1 and so is kept. With more than 4 cores, that 0 then classifies as
            // LOW with condition 2.
            if (totalMem == -1) {
                totalMem = getTotalMemory(BBAdPlatform.getInstance().getContext());
            }
            // Stays 0 if availableProcessors throws, which sends the device to LOW with condition
            // 1.
            int process = 0;
            try {
                process = Runtime.getRuntime().availableProcessors();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Devices with 4 cores or fewer are LOW with condition 1, whatever their RAM.
            if (!(process > 4)) {
                phoneLevel = PhoneLevel.LEVEL_LOW;
                condition = 1;
                return phoneLevel;
            } else {
                // Thresholds are in bytes. For example, 2.2 GiB is about 2,362,232,012 bytes.
                if (totalMem < 2.2d * 1024 * 1024 * 1024) {
                    phoneLevel = PhoneLevel.LEVEL_LOW;
                    condition = 2;
                    return phoneLevel;
                } else if (!isTablet() && totalMem < 3.2d * 1024 * 1024 * 1024) {
                    phoneLevel = PhoneLevel.LEVEL_LOW;
                    condition = 3;
                    return phoneLevel;
                } else {
                    // Splits into devices with 5 to 7 cores and devices with 8 or more cores.
                    if (process < 8) {
                        // LOW requires both under 5 GiB and a max frequency under 1,900,000 kHz
                        // (1.9 GHz). Short-circuiting means the frequency is only read when memory
                        // is under 5 GiB.
                        if (totalMem < 5d * 1024 * 1024 * 1024 && DeviceInfoUtil.getCPUMaxFreqKHz() < 1.9 * 1000 * 1000) {
                            phoneLevel = PhoneLevel.LEVEL_LOW;
                            condition = 4;
                            return phoneLevel;
                        } else if (totalMem <= 7d * 1024 * 1024 * 1024) {
                            phoneLevel = PhoneLevel.LEVEL_NORMAL;
                            condition = 1;
                            return phoneLevel;
                        } else if (totalMem < 9d * 1024 * 1024 * 1024) {
                            phoneLevel = PhoneLevel.LEVEL_MIDDLE;
                            condition = 1;
                            return phoneLevel;
                        } else {
                            // With fewer than 8 cores, 9 GiB or more still tops out at MIDDLE,
                            // marked by condition 2.
                            phoneLevel = PhoneLevel.LEVEL_MIDDLE;
                            condition = 2;
                            return phoneLevel;
                        }
                    } else {
                        if (totalMem < 5d * 1024 * 1024 * 1024 && DeviceInfoUtil.getCPUMaxFreqKHz() < 1.9 * 1000 * 1000) {
                            phoneLevel = PhoneLevel.LEVEL_LOW;
                            condition = 5;
                            return phoneLevel;
                        } else if (totalMem < 7d * 1024 * 1024 * 1024) {
                            phoneLevel = PhoneLevel.LEVEL_MIDDLE;
                            condition = 3;
                            return phoneLevel;
                        } else if (totalMem < 9d * 1024 * 1024 * 1024) {
                            phoneLevel = PhoneLevel.LEVEL_HIGHT;
                            condition = 1;
                            return phoneLevel;
                        } else {
                            // MAX is reached only with 8 or more cores and at least 9 GiB.
                            phoneLevel = PhoneLevel.LEVEL_MAX;
                            condition = 1;
                            return phoneLevel;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, for example from the context, isTablet or the frequency read, is
            // cached as HIGHT with condition 2. That pair is distinct from the tree's HIGHT with
            // condition 1.
            phoneLevel = PhoneLevel.LEVEL_HIGHT;
            condition = 2;
            return phoneLevel;
        }
    }
}

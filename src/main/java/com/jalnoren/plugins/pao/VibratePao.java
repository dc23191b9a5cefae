/*
 * Forwards vibration requests to the IVibrate plugin registered as "Vibrate": one-shot pulses,
 * pattern sequences with optional amplitudes and looping, and cancellation. The shorter overloads
 * only fill in defaults and call a fuller overload of the same name; only the two-argument
 * shortVibration, the three-argument longVibration and vibrateCancel reach the plugin. Each step
 * still passes through its own Robust PatchProxy check, so a patch on any overload can intercept.
 * When the plugin is null the request is dropped without error.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IVibrate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VibratePao extends BasePao {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 短震动
     * @param milliseconds 毫秒
     */
    public static void shortVibration(long milliseconds) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(milliseconds)}, null, changeQuickRedirect, true,
                "shortVibration(long)", new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        // Example: shortVibration(300) becomes shortVibration(300, -1.0), which then runs its own
        // patch check before reaching the plugin with amplitude -1.0.
        shortVibration(milliseconds, -1);
    }

    /**
     * 短震动
     * @param milliseconds 毫秒
     * @param amplitude    震动幅度，为负数时表示默认幅度
     */
    public static void shortVibration(long milliseconds, double amplitude) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(milliseconds), Double.valueOf(amplitude)}, null,
                changeQuickRedirect, true, "shortVibration(long,double)", new Class[]{long.class, double.class},
                void.class).isSupported) {
            return;
        }
        IVibrate vibrate = getPlugin("Vibrate");
        if (vibrate == null) {
            return;
        }
        vibrate.shortVibration(milliseconds, amplitude);
    }

    /**
     * 长震动
     * @param patterns    震动序列，根据波形序列震动
     */
    public static void longVibration(long[] patterns) {
        if (PatchProxy.proxy(new Object[]{patterns}, null, changeQuickRedirect, true, "longVibration(long[])",
                new Class[]{long[].class}, void.class).isSupported) {
            return;
        }
        // Fills in null amplitudes and no looping, so longVibration(p) makes the same request as
        // longVibration(p, null, false).
        longVibration(patterns, null, false);
    }


    /**
     * 长震动，不重复
     * @param pattern    震动序列
     * @param amplitudes 震动幅度
     */
    public static void longVibration(long[] pattern, double[] amplitudes) {
        if (PatchProxy.proxy(new Object[]{pattern, amplitudes}, null, changeQuickRedirect, true,
                "longVibration(long[],double[])", new Class[]{long[].class, double[].class}, void.class).isSupported) {
            return;
        }
        longVibration(pattern, amplitudes, false);
    }

    /**
     * 长震动
     * @param pattern    震动序列，根据波形序列震动
     * @param amplitudes 震动幅度
     * @param isLoop     标识是否重复
     */
    public static void longVibration(long[] pattern, double[] amplitudes, boolean isLoop) {
        // isLoop goes into the argument array as a Byte, 1 for true and 0 for false, while the
        // Class array still declares boolean.class.
        if (PatchProxy.proxy(new Object[]{pattern, amplitudes, Byte.valueOf(isLoop ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "longVibration(long[],double[],boolean)",
                new Class[]{long[].class, double[].class, boolean.class}, void.class).isSupported) {
            return;
        }
        IVibrate vibrate = getPlugin("Vibrate");
        if (vibrate == null) {
            return;
        }
        vibrate.longVibration(pattern, amplitudes, isLoop);
    }

    /**
     * 取消震动
     */
    public static void vibrateCancel() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "vibrateCancel()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Cancellation also needs the plugin; with none present nothing is cancelled and no error
        // is raised.
        IVibrate vibrate = getPlugin("Vibrate");
        if (vibrate == null) {
            return;
        }
        vibrate.vibrateCancel();
    }
}

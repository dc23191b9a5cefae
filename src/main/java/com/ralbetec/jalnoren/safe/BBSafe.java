/*
 * A static entry point for environment and device checks: root, emulator, debugger, tracing,
 * Xposed, virtual app, loaded native libraries, signature, charging, brightness, battery, SIM,
 * permissions, and the last-modified times of some apps' storage folders. Every public method
 * first asks Robust's `PatchProxy` whether a patch supplies the result, and only then runs its own
 * body. Most bodies delegate to the `SecurityCheckUtil` singleton, `EmulatorDetector` or
 * `DeviceInfoUtil2`; the charging and brightness checks read Android system APIs directly. Setup
 * happens in two steps: `init` starts anti-debug work, and `initAfterAgreePrivacy` starts port
 * checking, but only once `SafeStateHolder.config` is non-null.
 */
package com.ralbetec.jalnoren.safe;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.safe.internal.SecurityCheckUtil;
import com.ralbetec.jalnoren.safe.internal.AntiDebugInit;
import com.ralbetec.jalnoren.safe.internal.PortCheckRunnable;
import com.ralbetec.jalnoren.safe.internal.SafeStateHolder;
import com.ralbetec.jalnoren.safe.internal.DeviceInfoUtil2;
import com.ralbetec.jalnoren.safe.internal.EmulatorDetector;
import com.ralbetec.jalnoren.safe.internal.SafeDebugHolder;

import java.net.UnknownHostException;

/**
 * @description 检测Xposed框架、Debug、Root、调试跟踪、是否是模拟器
 * 签名校验、端口占用、双开环境、是否已加载so、是否充电、亮度、电量、SIM卡、权限
 */

public class BBSafe {
    /**
     * Robust hot-fix hook shared by all methods here; each method passes its own descriptor string
     * so a patch can target it individually.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies the debug flag into `SafeDebugHolder` before anything else, so code run later sees
     * it. The anti-debug work runs on a new unnamed thread, so `init` returns at once; a null
     * `safeConfig` would throw at `isDebug`.
     */
    public static void init(Context context, SafeConfig safeConfig) {
        if (PatchProxy.proxy(new Object[]{context, safeConfig}, null, changeQuickRedirect, true,
                "init(Context,SafeConfig)", new Class[]{Context.class, SafeConfig.class}, void.class).isSupported) {
            return;
        }
        SafeDebugHolder.debug = safeConfig.isDebug();
        // When anti-debug is disabled in the config, only a log line is written, and no thread is
        // started.
        if (safeConfig.isDisableAntiDebug()) {
            Log.e("JalnoRenSafe", "isDisableAntiDebug = true，不初始化SDK！");
        } else {
            new Thread(new AntiDebugInit(context, safeConfig)).start();
        }
    }

    /**
     * Second setup step, which starts the port-check thread. It reads its settings from
     * `SafeStateHolder` rather than from a parameter.
     */
    public static void initAfterAgreePrivacy(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "initAfterAgreePrivacy(Context)", new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // `SafeStateHolder.config` is not assigned in this method; while it is null, the call only
        // logs "init first" and returns.
        if (SafeStateHolder.config == null) {
            Log.e("JalnoRenSafe", "init first");
        } else {
            Log.e("JalnoRenSafe", "AntiDebug initAfterAgreePrivacy isDisableAntiDebug:" + SafeStateHolder.config.isDisableAntiDebug() + " DISABLE_ANTI_DEBUG:" + SafeStateHolder.disableAntiDebug + " FORCE_ANTI_DEBUG:" + SafeStateHolder.forceAntiDebug);
            // Runs when neither the config nor the global disable flag turns anti-debug off, or
            // whenever `forceAntiDebug` is set. For example, config disabled plus `forceAntiDebug`
            // true still starts the thread, while config enabled plus `disableAntiDebug` true does
            // not.
            if ((!SafeStateHolder.config.isDisableAntiDebug() && !SafeStateHolder.disableAntiDebug) || SafeStateHolder.forceAntiDebug) {
                Log.e("JalnoRenSafe", "AntiDebug initAfterAgreePrivacy enter");
                // Each qualifying call starts a fresh thread named "SafeGuardThread2"; nothing
                // here stops repeated calls from starting several.
                new Thread(new PortCheckRunnable(context), "SafeGuardThread2").start();
            }
        }
    }

    /**
     * Returns the signature string from `getSignature` as is; no comparison against an expected
     * value happens in this method.
     */
    public static String checkSignature(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "checkSignature(Context)", new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().getSignature(context);
    }

    public static boolean checkIsRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "checkIsRoot()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().isRoot();
    }

    /**
     * Any `Exception` from the detector is printed and swallowed, so a failed check reports
     * `false` (not an emulator).
     */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback emulatorCheckCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, emulatorCheckCallback}, null,
                changeQuickRedirect, true, "checkIsRunningInEmulator(Context,EmulatorCheckCallback)",
                new Class[]{Context.class, EmulatorCheckCallback.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isBlueSimu = false;
        try {
            isBlueSimu = EmulatorDetector.checkIsEmulator(context, emulatorCheckCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBlueSimu;
    }

    public static boolean checkIsCharging(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "checkIsCharging(Context)", new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Registering with a null receiver returns the current sticky battery intent without
        // keeping a registration, or `null` when none has been broadcast.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED
        ));
        if (batteryStatus == null) {
            return false;
        }
        // `EXTRA_PLUGGED` is 0 when running on battery. A missing extra falls back to -1, which is
        // non-zero and so counts as charging.
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        return chargePlug != 0;
    }

    /**
     * Returns the system brightness setting, or -1 when the setting does not exist.
     */
    public static int getBrightness(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "getBrightness(Context)", new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int nowBrightnessValue = -1;
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(
                    context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * Passes the library name to `hasReadProcMaps` and returns its answer unchanged.
     */
    public static boolean checkHasLoadSO(String so) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{so}, null, changeQuickRedirect, true,
                "checkHasLoadSO(String)", new Class[]{String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().hasReadProcMaps(so);
    }

    /**
     * Unlike `checkIsXposedExist`, this path calls `tryShutdownXposed` and returns whatever that
     * reports.
     */
    public static boolean checkXposedExistAndDisableIt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "checkXposedExistAndDisableIt()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().tryShutdownXposed();
    }

    /**
     * Delegates to `readProcStatus`, which supplies the tracing verdict returned here.
     */
    public static boolean checkIsBeingTracedByJava() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "checkIsBeingTracedByJava()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().readProcStatus();
    }

    /**
     * Goes through the `BBSafe$_lancet` wrapper, so in the background the answer is `false`
     * without probing. The default is `true`, so an `UnknownHostException` reports the port as in
     * use; for example, an unresolvable `ip` yields `true`.
     */
    public static boolean checkIsPortUsing(String ip, int port) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ip, port}, null, changeQuickRedirect, true,
                "checkIsPortUsing(String,int)", new Class[]{String.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isUsing = true;
        try {
            isUsing = BBSafe$_lancet.com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil.getSingleInstance(), ip, port);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return isUsing;
    }

    /**
     * A debug build flag or an attached debugger makes this `true`; when the first check is
     * already `true`, the debugger check is skipped.
     */
    public static boolean checkIsDebug(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "checkIsDebug(Context)", new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().checkIsDebugVersion(context)
                || SecurityCheckUtil.getSingleInstance().checkIsDebuggerConnected();
    }

    /**
     * Passes the package name and callback straight to `DeviceInfoUtil2` and returns its result.
     */
    public static boolean checkIsRunningInVirtualApk(String pkgName, VirtualCheckCallback virtualCheckCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pkgName, virtualCheckCallback}, null,
                changeQuickRedirect, true, "checkIsRunningInVirtualApk(String,VirtualCheckCallback)",
                new Class[]{String.class, VirtualCheckCallback.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return DeviceInfoUtil2.checkIsRunningInVirtualApk(pkgName, virtualCheckCallback);
    }

    /**
     * Delegates to `DeviceInfoUtil2.getBatteryLevel`; the parameter name is passed through as is.
     */
    public static int getBatteryLevel(Context contex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contex}, null, changeQuickRedirect, true,
                "getBatteryLevel(Context)", new Class[]{Context.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return DeviceInfoUtil2.getBatteryLevel(contex);
    }

    /**
     * Like the two methods that follow, this calls `getLastModified` with a fixed path under
     * Android/data; only the path differs between the three.
     */
    public static long getWxLastModified(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "getWxLastModified(Context)", new Class[]{Context.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return DeviceInfoUtil2.getLastModified(context, "/Android/data/com.tencent.mm/MicroMsg");
    }

    public static long getQQLastModified(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "getQQLastModified(Context)", new Class[]{Context.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return DeviceInfoUtil2.getLastModified(context, "/Android/data/com.tencent.mobileqq/files");
    }

    public static long getAliLastModified(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "getAliLastModified(Context)", new Class[]{Context.class}, long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return DeviceInfoUtil2.getLastModified(context, "/Android/data/com.eg.android.AlipayGphone/cache");
    }

    /**
     * The SIM check is left entirely to `DeviceInfoUtil2.hasSimCard`.
     */
    public static boolean hasSimCard(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "hasSimCard(Context)", new Class[]{Context.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return DeviceInfoUtil2.hasSimCard(context);
    }

    /**
     * The permission name is forwarded unchanged to `DeviceInfoUtil2.hasPermission`.
     */
    public static boolean hasPermission(Context context, String permission) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permission}, null, changeQuickRedirect, true,
                "hasPermission(Context,String)", new Class[]{Context.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return DeviceInfoUtil2.hasPermission(context, permission);
    }

    /**
     * Detection only: calls `isXposedExistByThrow` and makes no attempt to shut Xposed down.
     */
    public static boolean checkIsXposedExist() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "checkIsXposedExist()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return SecurityCheckUtil.getSingleInstance().isXposedExistByThrow();
    }

}

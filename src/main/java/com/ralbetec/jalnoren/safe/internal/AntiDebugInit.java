/*
 * Configures and starts runtime debugger detection. run stores the given SafeConfig in
 * SafeStateHolder, reads two debug system properties into SafeStateHolder's disable and force
 * flags, and logs them. Unless detection is switched off and not forced back on, it starts a
 * background thread. Every 3 seconds that thread runs SecurityCheckUtil's debug-build,
 * attached-debugger and proc-status checks and calls SafeStateHolder.reportThreat for each check
 * that returns true.
 */
package com.ralbetec.jalnoren.safe.internal;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.safe.BuildConfig;
import com.ralbetec.jalnoren.safe.SafeConfig;

public final class AntiDebugInit implements Runnable {
    public final Context context;
    public final SafeConfig config;

    public AntiDebugInit(Context context, SafeConfig config) {
        this.config = config;
        this.context = context;
    }

    @Override public final void run() {
        // When a Robust patch installed in changeQuickRedirect handles run, the patch runs instead
        // and nothing below happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported){return;}
        SafeStateHolder.config = config;

        String DISABLE_ANTI_DEBUG = SafeStateHolder.getProperty("debug.babybusdisableantidebug");
        String FORCE_ANTI_DEBUG = SafeStateHolder.getProperty("debug.babybusforceantidebug");

        if (SafeDebugHolder.debug){Log.e("JalnoRenSafe", "debug.babybusdisableantidebug "+DISABLE_ANTI_DEBUG);}
        if (SafeDebugHolder.debug){Log.e("JalnoRenSafe", "debug.babybusforceantidebug "+FORCE_ANTI_DEBUG);}

        // Only the exact value "1" sets each flag; null, empty or any other value clears it, so an
        // earlier run's state is overwritten.
        if ("1".equals(DISABLE_ANTI_DEBUG)){SafeStateHolder.disableAntiDebug = true;}else {SafeStateHolder.disableAntiDebug = false;}
        if ("1".equals(FORCE_ANTI_DEBUG)){SafeStateHolder.forceAntiDebug = true;}else {SafeStateHolder.forceAntiDebug = false;}

        Log.e("JalnoRenSafe", "version:"+ BuildConfig.sdkVersionCode);
        Log.e("JalnoRenSafe", "AntiDebug init isDisableAntiDebug:"+config.isDisableAntiDebug()+" DISABLE_ANTI_DEBUG:"+SafeStateHolder.disableAntiDebug+" FORCE_ANTI_DEBUG:"+SafeStateHolder.forceAntiDebug);

        // Because && binds tighter than ||, the force flag overrides both disable switches: with
        // the config disabled and force set to "1", detection still starts.
        if (!config.isDisableAntiDebug() && !SafeStateHolder.disableAntiDebug || SafeStateHolder.forceAntiDebug) {
            Log.e("JalnoRenSafe", "AntiDebug init enter");


            new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override public final void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported){return;}
                    while (true) {
                        try {
                            // Either check being true gives one report, and the proc-status check
                            // below can add a second report in the same pass.
                            if (SecurityCheckUtil.getSingleInstance().checkIsDebugVersion(context) || SecurityCheckUtil.getSingleInstance().checkIsDebuggerConnected()) {
                                Log.e("JalnoRenSafe", "checkIsDebug true");
                                SafeStateHolder.reportThreat(context);

                            }
                            if (SecurityCheckUtil.getSingleInstance().readProcStatus()) {
                                Log.e("JalnoRenSafe", "checkIsBeingTraced true");
                                SafeStateHolder.reportThreat(context);
                            }
                            Thread.sleep(3 * 1000L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, "SafeGuardThread1").start();

        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

/*
 * Polls two loopback ports every 3 seconds through the PortCheckLancet wrapper and calls
 * SafeStateHolder.reportThreat for each port found in use. run has no exit, so it has to be given
 * its own thread.
 */
package com.ralbetec.jalnoren.safe.internal;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.UnknownHostException;

public final class PortCheckRunnable implements Runnable {
    public final Context context;

    public PortCheckRunnable(Context context) {
        this.context = context;
    }

    @Override public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported){return;}
        while (true) {
            try {
                // A failed lookup is treated as the port being in use.
                boolean portUsing = true;
                try {
                    // While the app is in the background this returns false, so no threat is
                    // reported for that pass.
                    portUsing = PortCheckLancet.com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil.getSingleInstance(), "127.0.0.1", 23946);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                if (portUsing) {
                    Log.e("JalnoRenSafe", "checkIsPortUsing 23946 true");
                    SafeStateHolder.reportThreat(context);
                }
                // Reset so that a failed lookup of the second port also counts as in use, instead
                // of reusing the first port's answer.
                portUsing = true;
                try {
                    portUsing = PortCheckLancet.com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil.getSingleInstance(), "127.0.0.1", 27042);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                if (portUsing) {
                    Log.i("JalnoRenSafe", "checkIsPortUsing 27042 true");
                    SafeStateHolder.reportThreat(context);
                }
                Thread.sleep(3 * 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

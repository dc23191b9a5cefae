/*
 * Deferred task behind recordEventAsync(String, String, boolean); when run it calls
 * RecordEventImpl.recordEvent with a fixed 0, the boolean, then the two strings.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final boolean isNeedFreeFlow;
    final String analysType;
    final String subAnalysType;

    RecordEventProxy$5(RecordEventProxy proxy, boolean isNeedFreeFlow, String analysType, String subAnalysType) {
        this.proxy = proxy;
        this.isNeedFreeFlow = isNeedFreeFlow;
        this.analysType = analysType;
        this.subAnalysType = subAnalysType;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // Example: posted with ("a", "b", false), this calls recordEvent(0, false, "a", "b"); the
        // 0 is constant and never taken from the caller.
        RecordEventImpl.getInstance().recordEvent(0, isNeedFreeFlow, analysType, subAnalysType);
    }
}

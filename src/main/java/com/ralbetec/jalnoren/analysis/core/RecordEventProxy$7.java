/*
 * Deferred task behind recordEventAsync(int, String, boolean): unlike RecordEventProxy$4, it
 * forwards the caller's int rather than 0 to RecordEventImpl.recordEvent.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$7 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final int analysisType;
    final boolean isNeedFreeFlow;
    final String analysType;

    RecordEventProxy$7(RecordEventProxy proxy, int analysisType, boolean isNeedFreeFlow, String analysType) {
        this.proxy = proxy;
        this.analysisType = analysisType;
        this.isNeedFreeFlow = isNeedFreeFlow;
        this.analysType = analysType;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // Example: posted with (3, true, "x") this runs recordEvent(3, true, "x"); the int is
        // passed through without a range check here.
        RecordEventImpl.getInstance().recordEvent(analysisType, isNeedFreeFlow, analysType);
    }
}

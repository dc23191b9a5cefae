/*
 * Deferred task behind recordEventAsync(String, boolean): run passes a fixed 0 as the int argument
 * of RecordEventImpl.recordEvent, then isNeedFreeFlow and analysType.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final boolean isNeedFreeFlow;
    final String analysType;

    RecordEventProxy$4(RecordEventProxy proxy, boolean isNeedFreeFlow, String analysType) {
        this.proxy = proxy;
        this.isNeedFreeFlow = isNeedFreeFlow;
        this.analysType = analysType;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // The argument order here differs from the public overload, which takes analysType first;
        // for ("x", true) this call is recordEvent(0, true, "x").
        RecordEventImpl.getInstance().recordEvent(0, isNeedFreeFlow, analysType);
    }
}

/*
 * Deferred task behind recordEventAsync(int, String, String, boolean), holding the int, the
 * boolean and both strings until AnalysisThreadManager runs it.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$8 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final int analysisType;
    final boolean isNeedFreeFlow;
    final String analysType;
    final String subAnalysType;

    RecordEventProxy$8(RecordEventProxy proxy, int analysisType, boolean isNeedFreeFlow, String analysType,
            String subAnalysType) {
        this.proxy = proxy;
        this.analysisType = analysisType;
        this.isNeedFreeFlow = isNeedFreeFlow;
        this.analysType = analysType;
        this.subAnalysType = subAnalysType;
    }

    @Override
    public void run() {
        // A supported PatchProxy result ends run before anything is recorded.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // Order passed on is int, boolean, then analysType and subAnalysType, e.g. (2, false, "a",
        // "b").
        RecordEventImpl.getInstance().recordEvent(analysisType, isNeedFreeFlow, analysType, subAnalysType);
    }
}

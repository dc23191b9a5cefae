/*
 * Deferred task behind the five-argument recordEventAsync, carrying the int, the boolean and three
 * strings to RecordEventImpl.recordEvent when AnalysisThreadManager runs it.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$9 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final int analysisType;
    final boolean isNeedFreeFlow;
    final String analysType;
    final String subAnalysType;
    final String age;

    /**
     * The constructor takes the boolean second, after the int, which is where RecordEventImpl
     * wants it; RecordEventProxy puts it last in its own signature.
     */
    RecordEventProxy$9(RecordEventProxy proxy, int analysisType, boolean isNeedFreeFlow, String analysType,
            String subAnalysType, String age) {
        this.proxy = proxy;
        this.analysisType = analysisType;
        this.isNeedFreeFlow = isNeedFreeFlow;
        this.analysType = analysType;
        this.subAnalysType = subAnalysType;
        this.age = age;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // For (5, true, "a", "b", "c") this calls recordEvent(5, true, "a", "b", "c").
        RecordEventImpl.getInstance().recordEvent(analysisType, isNeedFreeFlow, analysType, subAnalysType, age);
    }
}

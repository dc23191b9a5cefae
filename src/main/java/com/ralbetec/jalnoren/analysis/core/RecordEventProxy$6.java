/*
 * Deferred task behind the four-argument recordEventAsync(String, String, String, boolean), run by
 * AnalysisThreadManager and forwarding to the five-argument RecordEventImpl.recordEvent.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$6 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final boolean isNeedFreeFlow;
    final String analysType;
    final String subAnalysType;
    final String age;

    /**
     * Parameters arrive boolean first, matching the order RecordEventImpl expects rather than the
     * order of the public method.
     */
    RecordEventProxy$6(RecordEventProxy proxy, boolean isNeedFreeFlow, String analysType, String subAnalysType,
            String age) {
        this.proxy = proxy;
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
        // The leading 0 is fixed; only the int overloads in RecordEventProxy pass a caller-chosen
        // number.
        RecordEventImpl.getInstance().recordEvent(0, isNeedFreeFlow, analysType, subAnalysType, age);
    }
}

/*
 * Deferred task behind recordEventAsync(AnalyticsDataBean), posted to MapEventThreadManager rather
 * than AnalysisThreadManager; running it passes the captured bean to RecordEventImpl.recordEvent.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

public class RecordEventProxy$10 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final AnalyticsDataBean analyticsDataBean;

    RecordEventProxy$10(RecordEventProxy proxy, AnalyticsDataBean analyticsDataBean) {
        this.proxy = proxy;
        this.analyticsDataBean = analyticsDataBean;
    }

    @Override
    public void run() {
        // When a patch reports the call as supported, this task returns without recording the
        // bean.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        RecordEventImpl.getInstance().recordEvent(analyticsDataBean);
    }
}

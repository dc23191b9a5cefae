/*
 * Runs when the operational request for a place group ends: it logs, runs the deferred place task,
 * then marks the group as ended.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

public final class RequestEndCallback implements IProcessData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Runnable callback;
    public final PlaceRequestGroup group;

    public RequestEndCallback(PlaceRequestGroup group, LoggingRunnable callback) {
        this.group = group;
        this.callback = callback;
    }

    @Override
    public final void end() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "end()", new Class[0], void.class).isSupported) {
            return;
        }
        WMRLog.i("WMR_CORE", "在线数据:true");

        if (this.callback != null) {
            this.callback.run();
        }
        WMRLog.i("WMR_CORE", "requestEnd");
        // Set only after the task returns; getData treats states 1 and 2 alike, so calls arriving
        // in between still run their tasks immediately.
        this.group.requestState = 2;
    }
}

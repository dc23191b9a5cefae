/*
 * Deferred task behind saveEventTagAsync: it keeps the tag and key passed in and, once
 * AnalysisThreadManager runs it, calls RecordEventImpl.saveEventTag with them in the same order.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final String keyTag;
    final String key;

    RecordEventProxy$2(RecordEventProxy proxy, String keyTag, String key) {
        this.proxy = proxy;
        this.keyTag = keyTag;
        this.key = key;
    }

    @Override
    public void run() {
        // A supported PatchProxy result skips the save entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        RecordEventImpl.getInstance().saveEventTag(keyTag, key);
    }
}

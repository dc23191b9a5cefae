/*
 * Deferred task behind RecordEventProxy.saveEventAsync: it holds the three strings and, when
 * AnalysisThreadManager runs it, hands them to RecordEventImpl.saveEvent in the order received.
 */
package com.ralbetec.jalnoren.analysis.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecordEventProxy$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecordEventProxy proxy;
    final String classTag;
    final String keyTag;
    final String key;

    RecordEventProxy$1(RecordEventProxy proxy, String classTag, String keyTag, String key) {
        this.proxy = proxy;
        this.classTag = classTag;
        this.keyTag = keyTag;
        this.key = key;
    }

    @Override
    public void run() {
        // A supported PatchProxy result means a patch has handled run(), so the save below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        RecordEventImpl.getInstance().saveEvent(classTag, keyTag, key);
    }
}

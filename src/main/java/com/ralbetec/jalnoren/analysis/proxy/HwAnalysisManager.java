/*
 * Forwards event records to the shared RecordEventManager with a leading value of 4, through one
 * instance created when the class loads. Each recordEvent overload first hands its arguments,
 * signature string and parameter types to Robust's PatchProxy. It skips its own forwarding when
 * the returned result reports support, so a loaded patch replaces that overload's behavior.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.analysis.core.RecordEventManager;
import com.ralbetec.jalnoren.analysis.interfaces.IHwAnalysis;

public class HwAnalysisManager implements IHwAnalysis {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built at class initialisation, so getInstance needs no lazy setup. The field is not final
     * and can be reassigned from within the package.
     */
    static HwAnalysisManager instance = new HwAnalysisManager();

    public static HwAnalysisManager getInstance() {
        return instance;
    }

    @Override
    public void recordEvent(String eventId) {
        if (!PatchProxy.proxy(new Object[]{eventId}, this, changeQuickRedirect, false, "recordEvent(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            // The leading 4 occupies the slot where FirebaseAnalysisManager passes 3 to the same
            // RecordEventManager method.
            RecordEventManager.getInstance().recordEvent(4, eventId);
        }
    }

    @Override
    public void recordEvent(String eventId, String label) {
        if (!PatchProxy.proxy(new Object[]{eventId, label}, this, changeQuickRedirect, false, "recordEvent(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            RecordEventManager.getInstance().recordEvent(4, eventId, label);
        }
    }

    @Override
    public void recordEvent(String eventId, String key, String value) {
        if (!PatchProxy.proxy(new Object[]{eventId, key, value}, this, changeQuickRedirect, false, "recordEvent(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // key and value are forwarded as separate Strings; this class has no Map overload.
            RecordEventManager.getInstance().recordEvent(4, eventId, key, value);
        }
    }
}

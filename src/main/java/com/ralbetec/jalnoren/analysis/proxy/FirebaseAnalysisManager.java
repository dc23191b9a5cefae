/*
 * Provides one shared object implementing IFirebaseAnalysis for recording events. The String-based
 * overloads forward to RecordEventManager with a leading value of 3. The Map overload hands the
 * event directly to the object returned by AnalysisHelper.getFirebaseAnalysis. Each overload
 * taking a String event id first offers its arguments and signature to Robust's PatchProxy, and
 * runs its own body only when the result does not report support.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.core.RecordEventManager;
import com.ralbetec.jalnoren.analysis.interfaces.IFirebaseAnalysis;
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean;

import java.util.Map;

public class FirebaseAnalysisManager implements IFirebaseAnalysis {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly when the class loads, so getInstance returns it without any lazy setup. The
     * field is not final, so code in this package can reassign it.
     */
    static FirebaseAnalysisManager instance = new FirebaseAnalysisManager();

    public static FirebaseAnalysisManager getInstance() {
        return instance;
    }

    @Override
    public void recordEvent(AnalyticsDataBean analyticsDataBean) {
    }

    @Override
    public void recordEvent(String eventId) {
        if (!PatchProxy.proxy(new Object[]{eventId}, this, changeQuickRedirect, false, "recordEvent(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            // The leading 3 is passed ahead of the event arguments. HwAnalysisManager passes 4 in
            // the same position to the same RecordEventManager methods.
            RecordEventManager.getInstance().recordEvent(3, eventId);
        }
    }

    @Override
    public void recordEvent(String eventId, String label) {
        if (!PatchProxy.proxy(new Object[]{eventId, label}, this, changeQuickRedirect, false, "recordEvent(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            RecordEventManager.getInstance().recordEvent(3, eventId, label);
        }
    }

    @Override
    public void recordEvent(String eventId, String key, String value) {
        if (!PatchProxy.proxy(new Object[]{eventId, key, value}, this, changeQuickRedirect, false, "recordEvent(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // key and value go to RecordEventManager as two separate arguments, not wrapped in a
            // map.
            RecordEventManager.getInstance().recordEvent(3, eventId, key, value);
        }
    }

    @Override
    public void recordEvent(String eventId, Map<String, String> map) {
        // Because of the short-circuit &&, the helper is queried only after the patch check
        // passes. If getFirebaseAnalysis returns null, the event is dropped without error. The
        // helper is fetched again for the call below.
        if (!PatchProxy.proxy(new Object[]{eventId, map}, this, changeQuickRedirect, false, "recordEvent(String,Map)", new Class[]{String.class, Map.class}, Void.TYPE).isSupported && AnalysisHelper.getFirebaseAnalysis() != null) {
            AnalysisHelper.getFirebaseAnalysis().recordEvent(eventId, map);
        }
    }
}

/*
 * Records two kinds of analytics events through the shared AiolosAnalysisManager, each tagged with
 * its own fixed event id. Callers get the single lazily created instance from getInstance, then
 * call logFirstEvent or logSecondEvent to forward a name with the matching id. Every public method
 * first offers the call to PatchProxy with the static changeQuickRedirect, and skips its own body
 * when the proxy reports the call as supported.
 */
package com.jalnoren.plugin.videoview.analysis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

public class VideoAnalytics {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked first check also sees a
     * fully constructed object.
     */
    private static volatile VideoAnalytics instance;


    String firstEventId = "M8FFB1FB1_D8B3_7B91_B190_16A22A60C372";

    String secondEventId = "W011C6B56_C00C_6AA2_B3AB_A5CF7371AAEF";


    private VideoAnalytics() {
    }

    public static VideoAnalytics getInstance() {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "do()", new Class[]{}, VideoAnalytics.class);
        if (patchProxyResult.isSupported) {
            return (VideoAnalytics) patchProxyResult.result;
        }

        if (instance == null) {
            synchronized (VideoAnalytics.class) {
                // Second check under the lock, so two threads that both saw null still create only
                // one instance.
                if (instance == null) {
                    instance = new VideoAnalytics();
                }
            }
        }
        return instance;
    }



    public void logFirstEvent(String name) {

        // Robust hot-fix redirect
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "if(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        AiolosAnalysisManager.getInstance().recordEvent(firstEventId, name);
    }

    public void logSecondEvent(String name) {

        // Robust hot-fix redirect
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "do(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        AiolosAnalysisManager.getInstance().recordEvent(secondEventId, name);
    }



}

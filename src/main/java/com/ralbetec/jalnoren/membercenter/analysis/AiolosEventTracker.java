/*
 * Sends fixed-ID analytics events through AnalysisManager.aiolos(), with one static method per
 * event, and passes the string arguments through unchanged. The purchase-success call is the
 * exception: it first joins the source onto the reported name. Every method asks PatchProxy
 * whether a hot patch replaces it, and returns early if one does.
 */
package com.ralbetec.jalnoren.membercenter.analysis;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.util.HashMap;

public final class AiolosEventTracker {
    /**
     * Patch hook that PatchProxy reads in every method below; while it is null, no patch applies
     * and each method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final HashMap<Long, Long> sessionStartTimes = new HashMap<>();
    public static final HashMap<Long, Long> sessionEndTimes = new HashMap<>();

    public static void trackPurchaseSuccess(String from, String name) {
        // When a patch reports it handled the call, nothing is recorded here.
        if (PatchProxy.proxy(new Object[]{from, name}, (Object)null, changeQuickRedirect, true, "a(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty from leaves name as passed. Otherwise from "home" and name "vip" report
        // "home_vip".
        if (!TextUtils.isEmpty(from)) {
            name = from + "_" + name;
        }

        // The second argument is a fixed label for the purchase success page, and the combined
        // name travels as the value.
        AnalysisManager.aiolos().recordEvent("JF98EFB27_FCC8_4466_958E_8ACD91F0676A", "购买成功页面", name);
    }

    public static void trackPageEvent(String name) {
        if (PatchProxy.proxy(new Object[]{name}, (Object)null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Records the event ID with the name alone, while the pair and value methods below also
        // send a second string.
        AnalysisManager.aiolos().recordEvent("KAE0E55A1_6D35_9311_B32D_E9ACCD3C66A9", name);
    }

    public static void trackClickEvent(String name) {
        if (PatchProxy.proxy(new Object[]{name}, (Object)null, changeQuickRedirect, true, "b(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.aiolos().recordEvent("T0D560E4B_888C_1DD7_5303_7BEEDA52D3F2", name);
    }

    public static void trackPairEvent(String name, String value) {
        if (PatchProxy.proxy(new Object[]{name, value}, (Object)null, changeQuickRedirect, true, "b(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.aiolos().recordEvent("O91EB8F25_CFB3_2AAC_5131_0C88E1E1EEE7", name, value);
    }

    public static void trackValueEvent(String name, String value) {
        if (PatchProxy.proxy(new Object[]{name, value}, (Object)null, changeQuickRedirect, true, "c(String,String)", new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.aiolos().recordEvent("J227B4B75_04D7_D5CF_C764_8BDF697322EB", name, value);
    }
}

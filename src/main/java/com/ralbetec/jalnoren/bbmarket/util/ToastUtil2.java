/*
 * Shows short toasts from any thread by wrapping each Toast in a Runnable posted to the
 * main-looper handler kept in HandlerHolder. That handler is created on first use and shared with
 * MarketJumper. Both methods take the context from BBMCoreUtil.getContext() when the runnable
 * runs, not when it is posted. Each method and each runnable first offers the call to PatchProxy.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.bbmarket.R;

public final class ToastUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showMarketNotSupportedToast() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Runnable runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                Context context = BBMCoreUtil.getContext();
                int messageId = R.string.bbmarket_no_support_market;
                Toast.makeText(context, BBMCoreUtil.getContext().getString(messageId), Toast.LENGTH_SHORT).show();
            }
        };
        // Lazy creation is repeated in each method so that whichever runs first creates the
        // handler. Toast needs a Looper thread, which the main looper provides.
        if (HandlerHolder.handler == null) {
            HandlerHolder.handler = new Handler(Looper.getMainLooper());
        }
        HandlerHolder.handler.post(runnable);
    }

    public static void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Runnable runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // message is captured from the caller's argument and passed to Toast.makeText
                // unchanged when the runnable runs.
                Toast.makeText(BBMCoreUtil.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        };
        if (HandlerHolder.handler == null) {
            HandlerHolder.handler = new Handler(Looper.getMainLooper());
        }
        HandlerHolder.handler.post(runnable);
    }
}

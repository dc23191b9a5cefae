/*
 * Forwards ad requests and page lifecycle events from verification pages to the ad listener on a
 * shared static builder. Each method reads the builder and its verifyAdListener and returns false
 * or does nothing when either is null, so the builder must be assigned before any ad can show.
 * finishActivity is the only method that clears this state: after it notifies the listener, it
 * drops both the listener and the builder, so every later call does nothing until a new builder is
 * set.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyAdListener;

/**
 * @desc:解耦ad
 */
public class VerifyAdManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by outside code; while it is null, every method here returns false or does nothing.
     */
    public static IVerifyForm.Builder builder;

    public static boolean showAd(Activity activity, ViewGroup adContainer, Consumer<Integer> loadListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, adContainer, loadListener}, (Object) null, changeQuickRedirect, true, "showAd(Activity,ViewGroup,Consumer)", new Class[]{Activity.class, ViewGroup.class, Consumer.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Reading the field once into a local means the null check and the call use the same
        // builder, even if the field is reassigned in between.
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            return false;
        }
        IVerifyAdListener iVerifyAdListener = currentBuilder.verifyAdListener;
        if (iVerifyAdListener == null) {
            return false;
        }
        // The listener's default implementation returns false, so a listener that does not
        // override this reports that no ad was shown.
        return iVerifyAdListener.showAd(activity, adContainer, loadListener);
    }

    public static boolean showAd(Activity activity, ViewGroup adContainer) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity, adContainer}, (Object) null, changeQuickRedirect, true, "showAd(Activity,ViewGroup)", new Class[]{Activity.class, ViewGroup.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            return false;
        }
        IVerifyAdListener iVerifyAdListener = currentBuilder.verifyAdListener;
        if (iVerifyAdListener == null) {
            return false;
        }
        return iVerifyAdListener.showAd(activity, adContainer);
    }


    public static boolean isShowAd() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "isShowAd()", new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            return false;
        }
        IVerifyAdListener iVerifyAdListener = currentBuilder.verifyAdListener;
        if (iVerifyAdListener == null) {
            return false;
        }
        // If the listener does not override isShowAd, the default reports false.
        return iVerifyAdListener.isShowAd();
    }

    public static void finishActivity() {
        if (PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "finishActivity()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            // With no builder, or with a builder that has no listener, the state is left as it is
            // and the builder stays assigned.
            return;
        }
        IVerifyAdListener iVerifyAdListener = currentBuilder.verifyAdListener;
        if (iVerifyAdListener == null) {
            return;
        }
        // The listener is notified before the fields are cleared, because clearing them first
        // would leave nothing to notify.
        iVerifyAdListener.finishActivity();
        // This nulls the listener on the builder object itself, so any other holder of the same
        // builder no longer reaches it.
        builder.verifyAdListener = null;
        builder = null;
    }

    public static void onLifeEvent(Activity activity, Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{activity, event}, (Object) null, changeQuickRedirect, true, "onLifeEvent(Activity,Lifecycle$Event)", new Class[]{Activity.class, Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            return;
        }
        IVerifyAdListener iVerifyAdListener = currentBuilder.verifyAdListener;
        if (iVerifyAdListener == null) {
            return;
        }
        iVerifyAdListener.onLifeEvent(activity, event);
    }

    public static void onActivityDestroy() {
        if (PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "onActivityDestroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IVerifyForm.Builder currentBuilder = builder;
        if (currentBuilder == null) {
            return;
        }
        IVerifyAdListener iVerifyAdListener = currentBuilder.verifyAdListener;
        if (iVerifyAdListener == null) {
            return;
        }
        // Unlike finishActivity, this keeps the builder and the listener, so ads can still be
        // requested afterwards.
        iVerifyAdListener.onDestroy();
    }
}

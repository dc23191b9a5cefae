/*
 * Opens an agreement screen for a live activity through AgreementManager, as a title view in
 * landscape. showPrivacy and showUserService differ only in the value passed to showAgreement: 1
 * or 2. Each returns early when PatchProxy handles the call, when the activity is null, or when it
 * is finishing or destroyed.
 */
package com.ralbetec.jalnoren.pc.core.helper

import android.app.Activity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager

object AgreementHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun showPrivacy(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                changeQuickRedirect,
                false,
                "showPrivacy(Activity)",
                arrayOf<Class<*>?>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null activity is dropped silently, and so is one that is finishing or destroyed, so no
        // screen is shown for it.
        activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The builder chain picks the agreement, applies the title-view and landscape settings,
        // and shows it on the given activity.
        AgreementManager.get()
            .showAgreement(1)
            .asTitleView()
            .setScreenLandscape()
            .show(activity)
    }

    fun showUserService(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                changeQuickRedirect,
                false,
                "showUserService(Activity)",
                arrayOf<Class<*>?>(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The same three guards as showPrivacy, combined in one condition.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        AgreementManager.get()
            .showAgreement(2)
            .asTitleView()
            .setScreenLandscape()
            .show(activity)
    }
}

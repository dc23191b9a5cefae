/*
 * Runnable that opens an intent from the business's current activity with the module's fade-in
 * transition. When there is no current activity the intent is dropped, and exceptions are only
 * printed.
 */
package com.ralbetec.jalnoren.business.pay.utils

import android.app.Activity
import android.content.Intent
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.manager.PayManager2

/**
 * 开启activty 异步任务
 */
class StartActivityTask : Runnable {

    private val intent: Intent?

    constructor(intent: Intent?) {
        this.intent = intent
    }

    override fun run() {

        try {
            val activity: Activity? = PayManager2.mBusiness.getCurrentActivity()
            if (activity == null) {
                return
            }
            activity.startActivity(intent)
            // The transition override has to come right after startActivity to apply to that
            // launch.
            activity.overridePendingTransition(
                R.anim.businesspay_fade_in,
                R.anim.businesspay_slide_null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

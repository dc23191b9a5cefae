/*
 * Base activity for the pay module that sets the startup order and the exit animation for its
 * subclasses. onCreate builds and sets the content view, then runs initViews, initListeners and
 * initData, and calls loadExtras only after all three succeed. The lifecycle methods marked final
 * cannot be overridden. onActivityResult reports an install cancel for one request code.
 */
package com.ralbetec.jalnoren.business.pay.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.manager.PayManager2

abstract class BaseAppActivity : BaseActivity() {

    final override fun isOrientationLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    final override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        val rootView = createContentView()
        setContentView(rootView)
        // An exception in any of the three init steps is sent to analytics and closes the
        // activity, and loadExtras is then skipped.
        try {
            this.initViews()
            this.initListeners()
            this.initData()
        } catch (e: Exception) {
            e.printStackTrace()
            AnalysisManager.recordEvent(
                "N3B898D84_2D37_1F3F_3DD1_7228629173B8",
                e.message
            )
            // super.finish skips this class's finish override, so the exit transition has to be
            // applied here by hand.
            super.finish()
            overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
            return
        }
        // A failure in loadExtras is recorded, but the activity stays open.
        try {
            this.loadExtras()
        } catch (e: Exception) {
            e.printStackTrace()
            AnalysisManager.recordEvent(
                "N3B898D84_2D37_1F3F_3DD1_7228629173B8",
                e.message
            )
        }
    }

    protected abstract fun createContentView(): View
    protected open fun initViews() {
    }

    protected open fun initData() {
    }

    protected open fun initListeners() {
    }

    protected open fun loadExtras() {
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the install request counts as a cancelled install
        if (requestCode == 8420) {
            try {
                PayManager2.mBusiness.analytics4InstallCancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

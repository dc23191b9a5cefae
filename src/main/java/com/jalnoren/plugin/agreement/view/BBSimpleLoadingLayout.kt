/*
 * Shows and hides an inflated loading view by switching its visibility, and reports the visible
 * period to AnalysisManager as a one-off event plus a timed event that starts on show and ends on
 * hide. Each method first lets a Robust patch take over, then ignores calls that would not change
 * visibility, so the events are not sent twice.
 */
package com.jalnoren.plugin.agreement.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jalnoren.plugin.agreement.R
import com.jalnoren.widget.loading.BaseLoading
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * Description:简单的loading样式
 */
class BBSimpleLoadingLayout @JvmOverloads constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet? = null,
    private val mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr), BaseLoading {

    /**
     * Robust patch hook: when it holds a patch that supports a method, PatchProxy reports
     * isSupported and the original body is skipped.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        inflate(mContext, R.layout.view_loading, this)
    }

    override fun showLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "showLoading()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Already visible: returning here keeps startEvent from running twice without a matching
        // endEvent.
        if (View.VISIBLE == visibility) {
            return
        }
        visibility = View.VISIBLE
        AnalysisManager.aiolos().recordEvent("D539EAEBB_F825_4E0E_430D_15E66338F798")
        AnalysisManager.aiolos().startEvent("J6D92D43C_C9E9_4C3D_E0BE_72BB5EDFE2BD")
    }

    override fun hideLoading() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "hideLoading()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (View.GONE == visibility) {
            return
        }
        visibility = View.GONE
        // Closes the timed event opened in showLoading, using the same id.
        AnalysisManager.aiolos().endEvent("J6D92D43C_C9E9_4C3D_E0BE_72BB5EDFE2BD")
    }
}

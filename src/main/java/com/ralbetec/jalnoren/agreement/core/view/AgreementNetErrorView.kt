/*
 * Shows a network-error screen whose layout depends on the default locale. The zh-CN locale
 * inflates the inland stub; any other locale inflates the overseas stub and then sizes its error
 * image by orientation. Click handling follows the same locale check, so the constructor and
 * setOnClickListener must stay in agreement.
 */
package com.ralbetec.jalnoren.agreement.core.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import com.ralbetec.jalnoren.agreement.core.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import java.util.Locale

class AgreementNetErrorView : AutoRelativeLayout {
    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The first two constructors chain here, so inflation and stub choice happen once, whichever
     * constructor is used.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.agreement_net_error_view, this)
        if (isChina()) {
            findViewById<ViewStub>(R.id.vsNetErrorInland).inflate()
        } else {
            findViewById<ViewStub>(R.id.vsNetErrorOversea).inflate()

            val ivError = findViewById<View>(R.id.iv_error)
            // 比例适配
            if ((context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_LANDSCAPE) == Configuration.ORIENTATION_LANDSCAPE) {
                // A null context falls back to landscape and gets the 70 value; portrait gets 379.
                LayoutUtil.adapterView4RL(ivError, 0f, 0f, 0f, 70f, 0f, 0f)
            } else {
                LayoutUtil.adapterView4RL(ivError, 0f, 0f, 0f, 379f, 0f, 0f)
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Inland, the whole view receives clicks; overseas, only vClickBtn does, and the outer
        // view keeps no listener.
        if (isChina()) {
            super.setOnClickListener(l)
        } else {
            findViewById<View>(R.id.vClickBtn).setOnClickListener(l)
        }
    }

    /**
     * True only when both language and country equal those of Locale.CHINA; for example zh-TW
     * returns false and takes the overseas path.
     */
    private fun isChina(): Boolean {
        val locale = Locale.getDefault()
        return TextUtils.equals(Locale.CHINA.language, locale.language)
                && TextUtils.equals(Locale.CHINA.country, locale.country)
    }
}

/*
 * Shows a layout whose lifecycle drives MatrixHomeLinkManager: init on create, onResume on resume,
 * and onDestroy from both finish and onDestroy. Back presses do nothing, so leaving the screen
 * depends on finish() being called, which also fades it out.
 */
package com.jalnoren.managers.homelink

import android.os.Bundle
import android.view.View
import com.jalnoren.R
import com.jalnoren.base.BaseAppActivity

class MatrixHomeLinkActivity : BaseAppActivity() {

    /** 屏蔽返回键 **/
    override fun onBackPressed() {}

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        MatrixHomeLinkManager.onDestroy()
    }

    override fun initContentView(): View = View.inflate(this, R.layout.activity_matrix_home_link, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MatrixHomeLinkManager.init(this)
    }

    override fun onDestroy() {
        MatrixHomeLinkManager.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        MatrixHomeLinkManager.onResume()
    }
}

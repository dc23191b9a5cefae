/*
 * Shows the welcome interstitial ad on its own screen: initView passes this activity, as both host
 * and page listener, to WelcomeInsertHelper.show, and pause and resume are forwarded to the
 * helper. A back press, the helper's finish callback and a fold change each end in closePage.
 */
package com.jalnoren.plugin.adbase.welcomeinsert

import android.view.View
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.ralbetec.jalnoren.utils.RxBus

/**
 * 描述：欢迎页插屏页面
 */
class WelcomeInsertActivity : BaseAppActivity(), IWelcomeInsertPageListener {

    /**
     * Guard so the helper close and the RxBus post run once, even when the ad reports a click and
     * then a close.
     */
    private var isFinish = false
    private fun closePage(isBackPressed: Boolean) {
        if (!isFinish) {
            isFinish = true
            WelcomeInsertHelper.close(this)
            RxBus.get().post("StartWindowsLinksManger", "finish_welcome_insert_window")
            // On a back press, super.onBackPressed() finishes the activity itself, so finish() is
            // called only on the other paths.
            if (!isBackPressed) finish()
        }
    }


    override fun isAdaptFold(): Boolean {
        return true
    }

    override fun initContentView(): View {
        return View.inflate(this, R.layout.adbase_activity_welcome_insert, null)
    }

    override fun initView() {
        super.initView()
        WelcomeInsertHelper.show(this, this)
    }

    override fun onPause() {
        super.onPause()
        WelcomeInsertHelper.onPause(this)
        AdBaseUtil.releaseAudio(4)
    }

    override fun onResume() {
        super.onResume()
        WelcomeInsertHelper.onResume(this)
    }

    override fun onBackPressed() {
        // Runs closePage before super so the helper closes the ad while the activity is still
        // alive.
        closePage(true)
        super.onBackPressed()
    }

    override fun onFinishPage() {
        closePage(false)
    }

    override fun onFoldChange(isChangeToPad: Boolean) {
        /*
        * 折叠屏旋转时，直接关闭插屏页面
        * */
        onFinishPage()
    }
}

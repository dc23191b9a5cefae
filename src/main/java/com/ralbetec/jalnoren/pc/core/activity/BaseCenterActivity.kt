/*
 * Gives activities an optional presenter and a way to follow fold or large-screen changes. The
 * presenter comes from createPresenter before the superclass onCreate runs and is detached in
 * onDestroy. onCreate also records the device_is_pad resource as a baseline. Every later
 * configuration change rereads that resource, and onFoldChange fires only when a subclass opts in
 * through isAdaptFold and the value has flipped. onDestroy, checkFoldChange and
 * onConfigurationChanged first ask PatchProxy whether a patch takes the call, and return at once
 * when it does.
 */
package com.ralbetec.jalnoren.pc.core.activity

import android.content.res.Configuration
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter

/**
 * 基础Activity
 */
abstract class BaseCenterActivity<T : BasePresenter<*>> : BaseActivity() {
    companion object {
        /**
         * Passed as the redirect handle to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * 是否适配折叠屏
     */
    override fun isAdaptFold(): Boolean {
        // With false, checkFoldChange returns before comparing, so onFoldChange never fires unless
        // a subclass returns true here.
        return false
    }

    /**
     * 折叠屏转换监听
     * @param isChangeToPad 当前是否变成大屏设备
     */
    override fun onFoldChange(isChangeToPad: Boolean) {

    }

    /**
     * Assigned only in onCreate from createPresenter; stays null for subclasses that keep the
     * default factory.
     */
    var presenter: T? = null
        private set
    private var deviceIsPad = false
    open fun createPresenter(): T? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so the presenter already exists while the superclass's
        // onCreate runs.
        presenter = createPresenter()
        super.onCreate(savedInstanceState)
        // Baseline that checkFoldChange compares against; it is only updated when a change is
        // reported.
        deviceIsPad = resources.getBoolean(R.bool.device_is_pad)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                "onDestroy()",
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null presenter is skipped; detaching happens before the superclass tears the activity
        // down.
        presenter?.detached()
        super.onDestroy()
    }

    /**
     * 检查折叠屏变化
     */
    private fun checkFoldChange() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                "checkFoldChange()",
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (!isAdaptFold()) {
            return
        }
        val curIsPad = resources.getBoolean(R.bool.device_is_pad)
        // deviceIsPad is read in onCreate, so only a real change of the resource is reported.
        if (deviceIsPad != curIsPad) {
            deviceIsPad = curIsPad
            // Example: the resource reads false in onCreate and true after unfolding, so
            // onFoldChange(true) is called once; later configuration changes with the same value
            // report nothing.
            onFoldChange(deviceIsPad)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (PatchProxy.proxy(
                arrayOf(newConfig),
                this,
                changeQuickRedirect,
                false,
                "onConfigurationChanged(Configuration)",
                arrayOf<Class<*>>(Configuration::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onConfigurationChanged(newConfig)
        // Runs after the superclass has handled the new configuration, and rereads the resource
        // rather than inspecting newConfig.
        checkFoldChange()
    }


}

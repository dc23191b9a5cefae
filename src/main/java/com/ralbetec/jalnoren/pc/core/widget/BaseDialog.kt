/*
 * Base dialog built with the PcBaseDialog style. On create it turns off force dark, makes the
 * dialog cancelable by back press and by touches outside it, and creates the keyboard-resize
 * helper. On attach to a window it hooks that helper to the decor view, and on detach it releases
 * the helper and detaches the presenter.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.common.AndroidBug5497Workaround
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter

/**
 * des:弹窗基类
 */
abstract class BaseDialog<T : BasePresenter<*>>(context: Context) : com.ralbetec.jalnoren.baseservice.template.BaseDialog(context, R.style.PcBaseDialog) {

    /**
     * 键盘挤压
     */
    private var mAndroidBug5497Workaround: AndroidBug5497Workaround? = null
    /**
     * Nothing here assigns this field or calls createPresenter, so it stays null unless a subclass
     * sets it.
     */
    var presenter: T? = null

    open fun createPresenter(): T? {
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the dialog is attached before onCreate has built the helper, the null-safe call skips
        // the hook-up.
        window?.decorView?.also { decorView ->
            //键盘挤压
            mAndroidBug5497Workaround?.assist(decorView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //禁止深色模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // isForceDarkAllowed exists only from API 29 (Q), hence the version check.
            window?.decorView?.isForceDarkAllowed = false
        }
        //初始化键盘挤压
        mAndroidBug5497Workaround = AndroidBug5497Workaround()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    override fun onDetachedFromWindow() {
        // The presenter and helper are released before super, while the window is still attached.
        presenter?.detached()
        mAndroidBug5497Workaround?.clear()
        super.onDetachedFromWindow()
    }
}

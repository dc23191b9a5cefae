/*
 * Base dialog for the account screens that centres its window, makes it cancelable by back press
 * or outside touch, and sets FLAG_SECURE in non-debug builds. show() keeps the window
 * non-focusable while it appears, applies immersive full-screen flags that hide the navigation
 * bar, then restores focusability and registers a screen-fold listener that dismiss() unregisters.
 * An AndroidBug5497Workaround is created in onCreate, attached to the decor view when the window
 * attaches and cleared on detach.
 */
package com.ralbetec.jalnoren.account.core.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ralbetec.jalnoren.account.core.R
import com.ralbetec.jalnoren.account.core.interfaces.IScreenFoldListener
import com.ralbetec.jalnoren.account.core.manager.ScreenFoldManager
import com.ralbetec.jalnoren.pc.core.common.AndroidBug5497Workaround
import com.ralbetec.jalnoren.base.BBHelper

abstract class BaseDialog : com.ralbetec.jalnoren.baseservice.template.BaseDialog {

    private var androidBug5497Workaround: AndroidBug5497Workaround? = null


    /**
     * isNoBackground selects the no-background style; otherwise the standard account dialog style
     * is used.
     */
    constructor(context: Context, isNoBackground: Boolean = false) : super(
        context, if (isNoBackground) R.style.AccountDialogNoBackgroundStyle else R.style.AccountDialogStyle
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidBug5497Workaround = AndroidBug5497Workaround()
        initSize()
    }

    private fun initSize() {
        window!!.setGravity(Gravity.CENTER)
        // FLAG_SECURE blocks screenshots and screen recording, so only debug builds can capture
        // this dialog.
        if (!BBHelper.isDebug()){
            window!!.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The workaround stays null until onCreate has run, in which case nothing is attached.
        androidBug5497Workaround?.assist(window!!.decorView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        androidBug5497Workaround?.clear()
    }

    override fun show() {
        // 设置底部虚拟按键不显示
        // 设置window不能获取焦点
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // 设置window可以获取焦点
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Paired with the removal in dismiss(); replacing screenFoldListener after show() leaves
        // the earlier instance registered.
        ScreenFoldManager.addOnScreenFoldListen(screenFoldListener)
    }

    /**
     * 屏幕折叠监听，默认关闭弹窗
     */
    var screenFoldListener: IScreenFoldListener = IScreenFoldListener {
        // By default a fold change closes the dialog; subclasses can assign another listener
        // before show().
        dismiss()
    }

    override fun dismiss() {
        // Removed before super.dismiss() so ScreenFoldManager no longer calls into a closed
        // dialog.
        ScreenFoldManager.removeOnScreenFoldListen(screenFoldListener)
        super.dismiss()
    }
}

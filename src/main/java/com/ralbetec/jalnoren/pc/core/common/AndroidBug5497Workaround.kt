/*
 * Moves a FrameLayout's content up when the soft keyboard takes screen space, so that the focused
 * view stays visible. assist picks the target: the first child of the android.R.id.content frame
 * if that child is a FrameLayout, otherwise the given view when it is a FrameLayout. It then
 * registers a global layout listener on that target. On each layout pass the listener calls
 * possiblyResizeChildOfContent, which compares the visible height with the last height it handled.
 * It then sets a negative top margin and an equal bottom margin, or resets both. clear unregisters
 * the listener and resets all fields. Only the latest listener and view are stored, so clear
 * undoes only the last assist.
 */
package com.ralbetec.jalnoren.pc.core.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 软键盘弹出时contentView遮挡问题解决
 */
class AndroidBug5497Workaround {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * FrameLayout whose margins are adjusted; while null, the listener does nothing and
     * computeUsableHeight returns 0.
     */
    private var mTarget: FrameLayout? = null
    /**
     * Visible height at the last margin update; clear resets it to 0, so the next differing height
     * triggers a recompute.
     */
    private var mUsableHeightPrevious = 0
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var mListenedView: View? = null

    fun assist(view: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view),
                this,
                changeQuickRedirect,
                false,
                "assist(View)",
                arrayOf<Class<*>?>(View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        try {
            // Starts from the given view and switches to the content frame's first child only when
            // that child is a FrameLayout.
            var content: View = view
            val group = view.findViewById<FrameLayout>(android.R.id.content)
            val fl = group?.getChildAt(0)
            if (fl is FrameLayout) {
                content = fl
            }
            content.clipToOutline = false

            if (content is FrameLayout) {
                mTarget = content
            }
            mOnGlobalLayoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener makes its own PatchProxy check, as a static call with this
                    // object as its only argument, before touching the target.
                    if (PatchProxy.proxy(
                            arrayOf(this@AndroidBug5497Workaround),
                            null,
                            changeQuickRedirect,
                            true,
                            "assist\$lambda\$1(AndroidBug5497Workaround)",
                            arrayOf<Class<*>?>(AndroidBug5497Workaround::class.java),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return@OnGlobalLayoutListener
                    }
                    mTarget?.run {
                        possiblyResizeChildOfContent(this)
                    }
                }
            // 绑定监听
            content.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
            // Kept so that clear removes the listener from the same view it was added to.
            mListenedView = content
        } catch (throwable: Throwable) {
            // Any failure is only printed; the listener may then be missing or never added.
            throwable.printStackTrace()
        }
    }

    fun clear() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                "clear()",
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        mListenedView?.run {
            viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        mListenedView = null
        mOnGlobalLayoutListener = null
        mUsableHeightPrevious = 0
        mTarget = null
    }

    private fun computeUsableHeight(): Int {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            "computeUsableHeight()",
            arrayOfNulls<Class<*>?>(0),
            Int::class.javaPrimitiveType ?: Int::class.java
        )
        // Without a patch, the height is the target's on-screen visible rect height; an unset rect
        // gives 0 - 0 = 0.
        return if (result.isSupported) result.result as Int else run {
            val r = Rect()
            mTarget?.getGlobalVisibleRect(r)
            r.bottom - r.top
        }
    }

    private fun possiblyResizeChildOfContent(target: FrameLayout) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(target),
                this,
                changeQuickRedirect,
                false,
                "possiblyResizeChildOfContent(FrameLayout)",
                arrayOf<Class<*>?>(FrameLayout::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val usableHeightNow = computeUsableHeight()
        // Margins are recomputed only when the visible height changed since the last handled pass.
        if (usableHeightNow != mUsableHeightPrevious) {
            val rootView = target.rootView
            // The root view's height stands for the usable height without the keyboard.
            val usableHeightSansKeyboard = rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // Without a focused view the method returns before storing the height, so the next
            // layout pass checks again.
            val focus = target.findFocus() ?: return
            //判断此focus是否被虚拟键盘遮盖了
            val location = IntArray(2)
            focus.getLocationOnScreen(location)
            val focusTop: Int = location[1]
            val focusBottom = focusTop + focus.height
            //焦点控件底部到屏幕底部的距离
            val visibleHeight: Int = usableHeightSansKeyboard - focusBottom
            target.layoutParams?.let {
                if (it is FrameLayout.LayoutParams) {
                    val frameLayoutParams = it
                    // Example: root 2400, visible 1500, so heightDifference is 900; focus bottom
                    // 2000 gives visibleHeight 400 and a margin of 500, which shifts content up
                    // 500. A focus bottom of 1200 gives -300, so both margins go back to 0.
                    val marginHeight: Int = heightDifference - visibleHeight
                    if (marginHeight > 0) {
                        // 上移内容，使焦点控件不被键盘遮挡
                        frameLayoutParams.bottomMargin = marginHeight
                        frameLayoutParams.topMargin = -marginHeight
                    } else {
                        // 无需上移，恢复边距
                        frameLayoutParams.topMargin = 0
                        frameLayoutParams.bottomMargin = 0
                    }
                    target.requestLayout()
                    // The height is recorded only when the layout params are
                    // FrameLayout.LayoutParams; with other params the comparison repeats on every
                    // pass.
                    mUsableHeightPrevious = usableHeightNow
                }
            }
        }
    }
}

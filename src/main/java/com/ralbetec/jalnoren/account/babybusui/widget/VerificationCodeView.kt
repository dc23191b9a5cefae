/*
 * A text view that acts as a verification-code button: it shows a title and, when started, counts
 * down, showing the remaining seconds. When the countdown finishes it restores the title. The
 * mIsFinish flag blocks overlapping countdowns. A CountTimeHelp instance drives the ticks, and
 * both stop() and detaching from the window stop it.
 */
package com.ralbetec.jalnoren.account.babybusui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 验证码控件
 */
class VerificationCodeView constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet?,
    private val mDefStyleAttr: Int
) : AutoTextView(mContext, mAttrs, mDefStyleAttr) {
    private var countTimeHelp: CountTimeHelp? = null
    /**
     * Given in seconds and multiplied by 1000 for the helper, so the default 60 becomes 60000 ms.
     */
    private var countTime = 60
    private var title = "获取验证码"
    /**
     * True while idle. start() returns early while it is false, and only onFinish sets it back to
     * true.
     */
    var mIsFinish: Boolean
    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, set: AttributeSet?) : this(mContext, set, 0)

    init {
        mIsFinish = true
        init()
    }

    private fun init() {
        if (TextUtils.isEmpty(text)) {
            text = title
        } else {
            // Text that is already set, for example from layout attributes, becomes the title that
            // is restored after a countdown.
            title = text.toString()
        }
        gravity = Gravity.CENTER
        LayoutUtil.adapterTextSize(this, 36)
    }

    fun setTitle(titleTemp: String): VerificationCodeView {
        text = titleTemp;
        // Keeping title in step means the end of a countdown shows this new text, not the old one.
        title = titleTemp
        return this
    }

    /**
     * 开始计时
     */
    fun start() {
        if (!mIsFinish) {
            return
        }
        mIsFinish = false
        // A null result from newCountDownHelp leaves countTimeHelp null, so the start call below
        // does nothing.
        countTimeHelp = CountTimeHelp.newCountDownHelp(countTime * 1000L)?.apply {
            setOnCountListener(object : CountTimeHelp.OnCountListener {
                override fun onCount(time: Long, hour: Long, minute: Long, second: Float) {
                    // post queues the text change on the view's UI thread, whatever thread the
                    // listener is called on.
                    post {
                        // Integer division drops the fraction, so 59500 ms shows as "59 s".
                        setText("${time / 1000} s")
                    }
                }

                override fun onFinish() {
                    mIsFinish = true
                    post {
                        setText(title)
                    }
                }
            })
        }
        countTimeHelp?.start()
    }

    /**
     * 停止计时
     */
    fun stop() {
        countTimeHelp?.stop()
    }

    /**
     * 设置倒计时时间
     */
    fun setCountTime(countTimeTemp: Int) {
        // Takes effect only at the next start(), which reads countTime when it builds the helper.
        countTime = countTimeTemp
    }

    /**
     * 解除绑定取消计时任务
     */
    override fun onDetachedFromWindow() {
        // Stops the helper before the view leaves the window, so no more text updates are posted
        // to it.
        countTimeHelp?.stop()
        super.onDetachedFromWindow()
    }
}

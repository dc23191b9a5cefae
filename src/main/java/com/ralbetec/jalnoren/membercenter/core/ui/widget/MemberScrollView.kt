package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import com.ralbetec.jalnoren.base.proxy.LogUtil
import rx.functions.Action1

class MemberScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(
    context, attrs, defStyleAttr
) {
    private var onScrollChangeListener: Action1<Int>? = null
    var isScrollByUserSlide: Boolean = true//scrollview滚动事件是否由手指滑动触发  手指离开后，惯性滑动属于非手指触摸引起的滚动事件

    /**
     * Only the vertical offset t reaches the listener. This fires for finger drags and fling
     * scrolls alike.
     */
    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (onScrollChangeListener != null) {
            onScrollChangeListener?.call(t)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        LogUtil.d("onTouchEvent", ev?.action)
        // DOWN and MOVE set the flag to true, and nothing here clears it. Callers reset it through
        // setIsScrollByUserSlide.
        if (ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE) {//手动滑动更新状态
            isScrollByUserSlide = true
        }
        return super.onTouchEvent(ev)
    }


    fun setIsScrollByUserSlide(bol: Boolean) {
        isScrollByUserSlide = bol
    }

    fun setOnScrollListener(listener: Action1<Int>) {
        onScrollChangeListener = listener
    }

    fun getOnScrollChangeListener(): Action1<Int>? {
        return onScrollChangeListener
    }

    /**
     * Shares the field with setOnScrollListener; passing null stops the callbacks.
     */
    fun setOnScrollChangeListener(listener: Action1<Int>?) {
        onScrollChangeListener = listener
    }
}

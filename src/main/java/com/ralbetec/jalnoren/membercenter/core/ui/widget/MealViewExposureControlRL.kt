/*
 * Reports when a package item is shown. StatefulItem's refresh passes packageInfo to
 * mOnViewShowListener. Its isReady returns the scrolling callback's answer, or false when that
 * callback is unset. Attach and detach toggle running and checked, so an item that comes back on
 * screen while not scrolling reports again.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * @description：套餐项 曝光控制
 */
internal open class MealViewExposureControlRL : AutoRelativeLayout {
    /**
     * 套餐项,对应会员套餐
     */
    var packageInfo: VipPackageInfoBean? = null

    /**
     * 套餐项tag
     */
    var mTag = ""

    /**
     * 是否正在滑动
     */
    var mIsScrollingListener: (() -> Boolean)? = null

    /**
     * 套餐项显示监听
     */
    var mOnViewShowListener: ((pack: VipPackageInfoBean?) -> Unit)? = null


    /**
     * mTag appears only in the debug log; the checked flag depends on the item's own tag.
     */
    var mViewExposureControl: StatefulItem = object : StatefulItem() {
        override fun refresh() {
            val log = "onViewShow, mTag:$mTag"
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog(log, "MealViewExposureControlRL")
            }
            this@MealViewExposureControlRL.mOnViewShowListener?.invoke(packageInfo)
        }

        override fun isReady(): Boolean {
            return this@MealViewExposureControlRL.mIsScrollingListener?.invoke() ?: false
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mViewExposureControl.running = true

        // Fires a repeat show event only for an item already loaded and marked on detach, and only
        // while not scrolling. checked is cleared first so the event fires once per reattach.
        if (mViewExposureControl.loaded && mViewExposureControl.checked && !mViewExposureControl.isReady()) {
            mViewExposureControl.checked = false
            mViewExposureControl.refresh()
        }
    }

    override fun onDetachedFromWindow() {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog("onDetachedFromWindow", "MealViewExposureControlRL")
        }
        mViewExposureControl.running = false
        // An empty tag never sets checked, so such items do not report again on reattach.
        if (!TextUtils.isEmpty(mViewExposureControl.tag)) {
            mViewExposureControl.checked = true
        }
        super.onDetachedFromWindow()
    }
}

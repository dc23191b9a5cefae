/*
 * Base class for settings panels, each tied to a BaseWidget whose flags decide how it looks.
 * isAddToGroup drops the rounded card background and adds a 6-unit top margin to the description.
 * forVip shows a region-specific VIP badge. isHideDes moves the description behind an icon that
 * opens a DesPopupWindow. Subclasses call initHeadView while they build themselves, override
 * refreshData, and set onReportExposureFunction. The host calls reportExposure, which runs that
 * callback once, the first time the panel has visible screen area.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomHeadBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.DesPopupWindow
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.BaseWidget
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * @Desc：自定义layout基类
 */
abstract class BaseCustomLayout(context: Context, private val baseWidget: BaseWidget) :
    AutoFrameLayout(context) {

    /**
     * 上报曝光事件的函数
     */
    var onReportExposureFunction: (() -> Unit)? = null

    /**
     * Filled only on the hidden-description path of initHeadView, and read only by
     * showDesPopupWindow.
     */
    private var desStr: String? = null

    /**
     * Latch that is set once and never cleared, so exposure is reported at most once per panel
     * instance.
     */
    private var isReport = false

    /**
     * 被重写来处理初始化,后续可以理解为更新数据
     */
    open fun refreshData() {}

    /**
     * 初始化设置开关布局背景
     * @param v
     */
    fun initNormalBackground(v: View) {
        // Grouped panels leave the card styling to their group, so no rounded white card with a
        // border is drawn here.
        if (baseWidget.isAddToGroup) {
            return
        }
        val radius = context.resources.getInteger(R.integer.pc_common_board_round)
        ShapeBuilder.create().radius(radius.toFloat()).stroke(1f, R.color.pc_setting_board_shadow)
            .solid(android.R.color.white).build(v)
    }

    /**
     * 初始化头部信息
     */
    fun initHeadView(v: View, @DrawableRes iconResId: Int, @StringRes titleResId: Int, @StringRes desResId: Int = -1) {
        initHeadView(PcSettingLayoutCustomHeadBinding.bind(v), iconResId, titleResId, desResId)
    }

    /**
     * 初始化头部信息
     */
    fun initHeadView(v: View, @DrawableRes iconResId: Int, titleStr: String?, desStr: String? = null) {
        initHeadView(PcSettingLayoutCustomHeadBinding.bind(v), iconResId, titleStr, desStr)
    }

    /**
     * 初始化头部信息
     */
    fun initHeadView(
        headBinding: PcSettingLayoutCustomHeadBinding,
        @DrawableRes iconResId: Int,
        @StringRes titleResId: Int,
        @StringRes desResId: Int = -1
    ) {
        val context = headBinding.root.context
        // −1 acts as "no text": a missing title clears tvTitle, and a missing description leaves
        // every description view untouched.
        initHeadView(
            headBinding, iconResId,
            if (titleResId == -1) null else context.getString(titleResId),
            if (desResId == -1) null else context.getString(desResId)
        )
    }

    /**
     * 初始化头部信息
     */
    fun initHeadView(
        headBinding: PcSettingLayoutCustomHeadBinding,
        @DrawableRes iconResId: Int,
        titleStr: String?,
        desStr: String? = null
    ) {
        // −1 as the icon id hides the icon and its space (GONE).
        if (iconResId == -1) {
            headBinding.ivIcon.visibility = View.GONE
        } else {
            headBinding.ivIcon.visibility = View.VISIBLE
            headBinding.ivIcon.setBackgroundResource(iconResId)
        }

        // The spacer appears only for VIP widgets whose description is shown inline.
        if (!baseWidget.isHideDes && baseWidget.forVip) {
            headBinding.vSpace1.visibility = View.VISIBLE
        }

        headBinding.tvTitle.text = titleStr
        // A null or empty description changes no visibility, so the description views stay as the
        // layout defines them.
        if (desStr.isNullOrEmpty()) {
            //不处理
        } else if (baseWidget.isHideDes) {
            headBinding.layoutIconDes.visibility = View.VISIBLE
            headBinding.layoutIconDes.setOnClickListener {
                // Rapid repeat taps are dropped so a second popup is not opened on top of the
                // first.
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                showDesPopupWindow(headBinding)
            }
            // Kept so the popup can read it when the icon is tapped, not when it is set up.
            this.desStr = desStr
        } else {
            headBinding.tvDes.visibility = View.VISIBLE
            headBinding.tvDes.text = desStr
        }

        if(baseWidget.forVip) {
            // The app's region decides which badge shows: overseas or inland.
            if (BBAppHelper.isInternationalApp()) {
                headBinding.vOverseasVip.visibility = View.VISIBLE
            } else {
                headBinding.vInlandVip.visibility = View.VISIBLE
            }
        }

        if(baseWidget.isAddToGroup) {
            // Grouped panels push the description 6 units below the title.
            val marginLayoutParams = headBinding.tvDes.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = LayoutUtil.unit2Px(6f)
            headBinding.tvDes.layoutParams = marginLayoutParams
        }
    }

    private fun showDesPopupWindow(headBinding: PcSettingLayoutCustomHeadBinding) {
        // Returns quietly if no description was stored, for example when the widget shows its
        // description inline.
        val desStr = desStr ?: return
        if (desStr.isEmpty()) {
            return
        }
        DesPopupWindow(context).show(headBinding.layoutIconDes, desStr)
    }

    /**
     * 上报曝光事件
     */
    open fun reportExposure() {
        // A panel that has already reported does nothing more on later scrolls.
        if (isReport) {
            return
        }
        // Returning before the latch is set means a callback assigned later can still fire.
        if (onReportExposureFunction == null) {
            return
        }
        // True when any part of the panel is on screen; otherwise the panel stays unreported and
        // is checked again on the next call.
        val visible = getGlobalVisibleRect(Rect())
        //曝光条件：GlobalVisibleRect为true
        if (visible) {
            isReport = true
            onReportExposureFunction?.invoke()
        }
    }
}

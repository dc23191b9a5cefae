/*
 * Builds the simple-mode settings screen by putting one panel view per widget in
 * CustomViewManager.widgets into layoutRoot, skipping any widget whose enable() is false. Each
 * panel fills the width and sits 30 units below the one above it. Each time the fragment resumes
 * or is shown again, every BaseCustomLayout child refreshes its data. On every scroll, and once
 * after the first layout pass, each of those children is asked to report exposure. Each child
 * reports at most once, and only when it is on screen.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingFragmentSimpleSettingBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.CustomViewManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.BaseCustomLayout
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * @Desc：PC端-简单模式
 */
class SimpleSettingFragment : BaseFragment<BasePresenter<*>>() {

    /**
     * Set in onCreateView; any lifecycle callback that reads it before then throws.
     */
    private lateinit var binding: PcSettingFragmentSimpleSettingBinding

    override fun onCreateView(inflater: LayoutInflater): View {
        binding = PcSettingFragmentSimpleSettingBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Panels are added before the listeners are set, so the first exposure check already finds
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initCustomView(view.context)
        //在滚动过程中检测那些View能展示出来，对没有上报过的View进行上报曝光
        binding.sv.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            tryReportExposure()
        }
        //补充post方式仅仅延后一帧
        binding.sv.post {
            // Posted so it runs once the views are laid out, letting panels visible without
            // scrolling report even if the user never scrolls.
            tryReportExposure()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a fragment becoming visible refreshes; being hidden does nothing.
        if(hidden) return
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * 获取数据，填充界面
     */
    private fun initCustomView(ctx: Context) {
        // Clearing first keeps panels from being duplicated if the view is created again.
        binding.layoutRoot.removeAllViews()
        val widgets = CustomViewManager.widgets
        // Converted once and reused as the top margin of every panel, including the first.
        val px30 = LayoutUtil.unit2Px(30.0f)
        for (widget in widgets) {
            if (!widget.enable()) {
                continue
            }
            val view = CustomViewManager.getView(ctx, widget)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, px30, 0, 0)
            binding.layoutRoot.addView(view, layoutParams)
        }
    }

    private fun refreshData() {
        val count = binding.layoutRoot.childCount
        // With no panels, whether initCustomView has not run or all widgets were disabled, there
        // is nothing to refresh.
        if (count <= 0) {
            return
        }
        for (i in 0 until count) {
            val child = binding.layoutRoot.getChildAt(i)
            // Children of other types have no refreshData or reportExposure and are passed over.
            if (child !is BaseCustomLayout) {
                continue
            }
            child.refreshData()
        }
    }

    /**
     * 尝试上报曝光
     */
    private fun tryReportExposure() {
        val count = binding.layoutRoot.childCount
        for (i in 0 until count) {
            val child = binding.layoutRoot.getChildAt(i)
            if (child !is BaseCustomLayout) {
                continue
            }
            child.reportExposure()
        }
    }
}

/*
 * Shows a debug panel that lists DebugSystemConfig.pages in rvContent, next to a side menu whose
 * two entries jump that list to its first or last item. onCreate inflates the binding and turns
 * off the window animation, then runs initView and initListener in that order. show and dismiss
 * instead slide layContent along the X axis over 100 ms. dismiss calls the base dismiss only after
 * the slide-out ends. Each method first passes the call to Robust's PatchProxy and returns early
 * when a patch reports that it handled the call.
 */
package com.ralbetec.jalnoren.ds.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsDialogWindowsBinding
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter
import com.superdo.magina.autolayout.util.LayoutUtil

class DsHomeWidgetDialog(context: Context) : BaseDialog(
    context,
    R.style.DsDialogStyle
) {
    /**
     * Set in onCreate. show reads it only after super.show(), which runs onCreate on the first
     * show. dismiss reads it directly, so it relies on the dialog having been created.
     */
    private lateinit var binding: DsDialogWindowsBinding
    /**
     * Kept as a field so show can refresh the page list every time the dialog reappears.
     */
    private var commonAdapter: CommonAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // When a patch handles this call, none of the setup below runs, so the binding stays
        // unset.
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                "onCreate(Bundle)",
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        binding = DsDialogWindowsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A value of 0 clears any window enter and exit animation from the style, so the
        // translation animations in show and dismiss are the only motion.
        window?.setWindowAnimations(0)
        initView()
        initListener()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "initView()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // This adapter shares the DebugSystemConfig.pages list itself, which is why show only
        // needs notifyDataSetChanged to pick up pages added since the last show.
        commonAdapter = CommonAdapter(DebugSystemConfig.pages)
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = commonAdapter

        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        // Each entry pairs an icon with a label and overrides onClick. CommonAdapter renders these
        // entries the same way it renders the pages.
        val list = mutableListOf<IconMenuData>(
            object : IconMenuData(
                R.drawable.ds_ic_baseline_vertical_align_top_24,
                "顶部"
            ) {
                override fun onClick() {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            changeQuickRedirect,
                            false,
                            "onClick()",
                            arrayOf<Class<*>>(),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    binding.rvContent.scrollToPosition(0)
                }
            },
            object : IconMenuData(
                R.drawable.ds_ic_baseline_vertical_align_bottom_24,
                "底部"
            ) {
                override fun onClick() {
                    if (PatchProxy.proxy(
                            arrayOf(),
                            this,
                            changeQuickRedirect,
                            false,
                            "onClick()",
                            arrayOf<Class<*>>(),
                            Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    // Reads the adapter set in initView: with 20 pages this scrolls to index 19.
                    binding.rvContent.scrollToPosition(binding.rvContent.adapter!!.itemCount - 1)
                }
            },
        )
        // The menu adapter is not kept, because its two entries never change.
        binding.rvMenu.adapter = CommonAdapter(list)
    }

    private fun initListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "initListener()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Calls the overridden dismiss, so closing through layout_2 also plays the slide-out.
        binding.layout_2.setOnClickListener {
            // A lambda is checked as a static call: the receiver is null, isStatic is true and the
            // dialog is passed as the first argument.
            if (PatchProxy.proxy(
                    arrayOf(this, it),
                    null,
                    changeQuickRedirect,
                    true,
                    "initListener${'$'}lambda${'$'}0(DsHomeWidgetDialog,View)",
                    arrayOf<Class<*>>(DsHomeWidgetDialog::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@setOnClickListener
            }
            dismiss()
        }
    }

    override fun show() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "show()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Must come before the binding access below, because on the first show this call is what
        // runs onCreate and fills the binding.
        super.show()
        commonAdapter?.notifyDataSetChanged()
        // Starts layContent offset by LayoutUtil.getUnitSize(1200) and slides it back to 0.
        val animator = ObjectAnimator.ofFloat(
            binding.layContent,
            View.TRANSLATION_X,
            LayoutUtil.getUnitSize(1200), 0f
        )
        animator.duration = 100
        animator.start()
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "dismiss()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Runs the real dismiss once the slide-out animation has finished
        val run: () -> Unit = run@{
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    "invoke()",
                    arrayOf<Class<*>>(),
                    Void.TYPE
                ).isSupported
            ) {
                return@run
            }
            // The qualified super call reaches BaseDialog.dismiss. A plain dismiss() would
            // re-enter this override and start another slide-out instead of closing.
            super@DsHomeWidgetDialog.dismiss()
        }
        // Slides out to getUnitSize(450), a shorter distance than the entry offset used in show.
        val animator = ObjectAnimator.ofFloat(
            binding.layContent,
            View.TRANSLATION_X,
            0f, LayoutUtil.getUnitSize(450)
        )
        animator.duration = 100
        // The dialog closes only when this listener fires. Until the 100 ms run ends, the window
        // stays visible.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (PatchProxy.proxy(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        "onAnimationEnd(Animator)",
                        arrayOf<Class<*>>(Animator::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                super.onAnimationEnd(animation)
                run()
            }
        })
        animator.start()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

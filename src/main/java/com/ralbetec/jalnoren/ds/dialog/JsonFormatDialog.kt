/*
 * Shows any object as formatted JSON in a dialog. data is turned into a string with
 * GsonUtils.toJson and handed to rvItemJson.bindData, next to a side menu whose two entries scroll
 * that view to its first or last row. onCreate inflates the binding, then runs initView and
 * initListener in that order. Tapping layout_2 closes the dialog. Each method first defers to
 * Robust's PatchProxy and returns when a patch handles the call.
 */
package com.ralbetec.jalnoren.ds.dialog

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsDialogJsonFormatBinding
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter

/**
 * 展示json数据
 */
class JsonFormatDialog(context: Context, private val data: Any) : BaseDialog(
    context,
    R.style.DsDialogStyle
) {
    /**
     * Assigns binding before calling initView and initListener, since both read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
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
        binding = DsDialogJsonFormatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    /**
     * Declared after onCreate but only assigned there. Any access before onCreate runs would
     * throw.
     */
    private lateinit var binding: DsDialogJsonFormatBinding

    private fun initView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "initView()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The whole object is serialized each time onCreate runs, so the dialog shows data as it
        // was when it was created.
        val jsonString = GsonUtils.toJson(data)
        // The same view later answers scrollToPosition and adapter. The bottom entry therefore
        // relies on bindData having installed an adapter.
        binding.rvItemJson.bindData(jsonString)

        binding.rvMenu.layoutManager = LinearLayoutManager(context)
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
                    binding.rvItemJson.scrollToPosition(0)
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
                    // Uses the adapter set up by bindData: with 50 rows this scrolls to index 49.
                    binding.rvItemJson.scrollToPosition(binding.rvItemJson.adapter!!.itemCount - 1)
                }
            },
        )
        binding.rvMenu.adapter = CommonAdapter(list)
    }

    private fun initListener() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "initListener()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // This class does not override dismiss, so closing uses whatever window animation
        // DsDialogStyle defines.
        binding.layout_2.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf(this, it),
                    null,
                    changeQuickRedirect,
                    true,
                    "initListener${'$'}lambda${'$'}0(JsonFormatDialog,View)",
                    arrayOf<Class<*>>(JsonFormatDialog::class.java, View::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@setOnClickListener
            }
            dismiss()
        }

        // Swallow clicks on the content so they don't dismiss the dialog
        binding.relContent.setOnClickListener {
        }
    }

    companion object {
        /**
         * This class has its own static redirect slot, separate from the one in
         * DsHomeWidgetDialog, so patches for the two dialogs are looked up independently.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}

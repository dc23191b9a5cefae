/*
 * Shows a rounded white dialog with a two-column grid of strings and a close button; init builds
 * the view once, and callers fill the grid through setData.
 */
package com.ralbetec.jalnoren.pc.account.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.pc.account.adapter.AlreadyPurchaseAdapter
import com.ralbetec.jalnoren.pc.account.databinding.DialogAlreadyPurchaseListBinding
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.utils.BBSoundUtil

class AlreadyPurchaseListDialog(context: Context): BaseDialog<BasePresenter<*>>(context) {

    /**
     * Although lazy, setContentView in init touches it first, so the binding is inflated while the
     * dialog is being built.
     */
    private val binding by lazy { DialogAlreadyPurchaseListBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        ShapeBuilder.create().solid(android.R.color.white).radius(30f).build(binding.parentRl)
        // Touches outside the dialog do not cancel it, so by touch it closes only through the
        // close button.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView(){
        binding.closeFl.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            BBSoundUtil.get().playClickSound()
            dismiss()
        }
    }

    //数据赋值
    fun setData(list: List<String>) {
        // Each call sets a new adapter and layout manager, so the grid is replaced rather than
        // appended to.
        val adapter = AlreadyPurchaseAdapter()
        binding.rcc.layoutManager = GridLayoutManager(context, 2)
        binding.rcc.adapter = adapter
        adapter.setData(list)
    }
}

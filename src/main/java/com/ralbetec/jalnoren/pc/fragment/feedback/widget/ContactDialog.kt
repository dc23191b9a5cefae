/*
 * Shows a dialog listing every contact QR code that ContactQrcodeManager returns, with one
 * ContactQrcodeView per entry placed side by side in contactQrcodeLl. Tapping the outer layDialog
 * area dismisses the dialog, while taps on the content area are absorbed.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.pc.fragment.feedback.databinding.DialogContactBinding
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.superdo.magina.autolayout.util.LayoutUtil

class ContactDialog(context: Context): BaseDialog<BasePresenter<*>>(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the
        // redirected handler takes the call and none of this setup runs.
        if(PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, "onCreate(Bundle)", arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported){
            return
        }

        super.onCreate(savedInstanceState)

        val binding = DialogContactBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.layDialog.setOnClickListener {
            dismiss()
        }

        // Swallow clicks on the content so they don't reach the dismissing background
        binding.linContact.setOnClickListener {

        }

        // The corner image also consumes its taps, so they never trigger the dismissal.
        binding.imgContactAngle.setOnClickListener{

        }

        // A null list adds no views and leaves the row empty.
        val contactQrcodeDataList = ContactQrcodeManager.getContactQrcodeDataList()
        contactQrcodeDataList?.apply {
            this.forEachIndexed{index, contactQrcodeBean ->
                val itemView = ContactQrcodeView(context)
                itemView.setData(contactQrcodeBean, "moreContact")
                binding.contactQrcodeLl.addView(itemView)

                // Spacing goes only between items. With three entries, indexes 0 and 1 get a
                // 60-unit right margin and index 2 gets none.
                if(index<contactQrcodeDataList.size-1) {
                    (itemView.layoutParams as LinearLayout.LayoutParams).rightMargin =
                        LayoutUtil.getUnitSize(60).toInt()
                }
            }
        }
    }

}

/*
 * Shows a modal loading dialog whose layout comes from AccountDialogLoadingBinding, which is
 * inflated once when the dialog is constructed. onCreate sets that binding's root as the content
 * view. show(title) then either fills tvLoadDialog with the title or hides it when the title is
 * null or empty. Every method first asks PatchProxy, through the shared changeQuickRedirect,
 * whether a replacement is registered, and skips the rest of its body when the result isSupported.
 */
package com.ralbetec.jalnoren.account.core.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.databinding.AccountDialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog(context) {
    /**
     * onCreate reads binding only once. If a new binding is assigned after the content view is
     * set, the dialog keeps showing the earlier root, while setTitle and show write to the new
     * one.
     */
    var binding: AccountDialogLoadingBinding =
        AccountDialogLoadingBinding.inflate(LayoutInflater.from(context))
        set(value) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(value),
                    this,
                    changeQuickRedirect,
                    false,
                    "setBinding(AccountDialogLoadingBinding)",
                    arrayOf<Class<*>>(AccountDialogLoadingBinding::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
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
        setContentView(binding.root)
    }

    /**
     * Only the text changes here. If an earlier show(null) set tvLoadDialog to GONE, the new title
     * stays hidden.
     */
    fun setTitle(title: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(title),
                this,
                changeQuickRedirect,
                false,
                "setTitle(String)",
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        binding.tvLoadDialog.text = title
    }

    fun show(title: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(title),
                this,
                changeQuickRedirect,
                false,
                "show(String)",
                arrayOf<Class<*>>(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.show()
        if (!title.isNullOrEmpty()) {
            binding.tvLoadDialog.visibility = View.VISIBLE
            binding.tvLoadDialog.text = title
        } else {
            binding.tvLoadDialog.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

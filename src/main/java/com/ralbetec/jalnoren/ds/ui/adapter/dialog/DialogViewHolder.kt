/*
 * Binds one dialog entry to a list row: the row shows the dialog's name, and only message dialogs
 * get a click that toasts their messages as JSON.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.dialog

import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.ds.base.base.BaseDsDialog
import com.ralbetec.jalnoren.ds.base.dialog.DialogMessage
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterDialogBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

internal class DialogViewHolder(private val binding: DsAdapterDialogBinding) : BaseViewHolder(binding.root) {
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is BaseDsDialog) {
            binding.tvName.text = data.name
            if (data is DialogMessage) {
                itemView.setOnClickListener {
                    ToastUtil.showToastShort(JsonUtil.toJson(data.getMessages()))
                }
            } else {
                // Rows are reused, so without this a row that last held a message dialog would
                // keep toasting its old messages.
                itemView.setOnClickListener(null)
            }
        }
    }

}

/*
 * Shows a modal loading dialog with the PcBaseDialog style and an optional message, binding the
 * layout once in the constructor.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.databinding.PcDialogLoadingBinding

class LoadingDialog : BaseDialog {

    private val binding: PcDialogLoadingBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, msg: String?) : super(
        context, R.style.PcBaseDialog
    ) {
        binding = PcDialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Taps outside do not dismiss it; with a null msg the text view keeps the visibility set
        // in the layout.
        setCanceledOnTouchOutside(false)

        if (msg != null) {
            binding.tv.visibility = View.VISIBLE
            binding.tv.text = msg
        }
    }


}

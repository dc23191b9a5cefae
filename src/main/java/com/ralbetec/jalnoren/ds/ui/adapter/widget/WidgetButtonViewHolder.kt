/*
 * Binds one button-style row for three widget kinds, choosing the layout and tap action by the
 * data's type. A WidgetButton runs its actions, a WidgetEditTextDialog only sets its texts and
 * layout, and a WidgetDownloadWindow opens a floating download window. After a tap the
 * WidgetButton and WidgetDownloadWindow branches dismiss the shared widget dialog if one is
 * showing.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.widget

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton
import com.ralbetec.jalnoren.ds.base.widget.WidgetDownloadWindow
import com.ralbetec.jalnoren.ds.base.widget.WidgetEditTextDialog
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetButtonBinding
import com.ralbetec.jalnoren.ds.manager.CustomDensityManager
import com.ralbetec.jalnoren.ds.manager.DebugEntranceManager
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.window.DownloadWindowLayout

class WidgetButtonViewHolder(private val binding: DsItemWidgetButtonBinding) : BaseViewHolder(binding.root){
    override fun bindData(data: Any?) {
        super.bindData(data)
        if(data is WidgetButton){
            binding.tvName.text = data.name
            binding.tvDes.text = data.describe
            itemView.setOnClickListener {
                // The optional onClickRun lambda runs before onClick, and both finish before the
                // dialog is dismissed.
                data.onClickRun?.invoke()
                data.onClick()
                DebugSystemConfig.widgetDialog?.dismiss()
            }
        }else if(data is WidgetEditTextDialog){
            binding.tvName.setText(data.name)
            // No dialog is built for it here; a recycled button's action must not run on a tap.
            itemView.setOnClickListener(null)
            binding.tvDes.text = data.describe
            // Both branches set visibility, gravity and padding, so a recycled row never keeps the
            // layout of the previous item.
            if(data.describe.isNullOrEmpty()){
                binding.tvDes.visibility = View.GONE
                binding.tvName.gravity = Gravity.CENTER
                // With no description the name alone fills the card, centred and padded top and
                // bottom by the card dimensions.
                binding.tvName.setPadding(0,itemView.resources.getDimensionPixelSize(R.dimen.ds_card_padding_top),0,itemView.resources.getDimensionPixelSize(R.dimen.ds_card_padding_bottom))
            }else{
                binding.tvDes.visibility = View.VISIBLE
                binding.tvName.gravity = Gravity.NO_GRAVITY
                binding.tvName.setPadding(0,0,0,0)
            }
        } else if(data is WidgetDownloadWindow){
            binding.tvDes.visibility = View.GONE
            binding.tvName.text = data.name
            binding.tvName.gravity = Gravity.CENTER
            binding.tvName.setPadding(0,itemView.resources.getDimensionPixelSize(R.dimen.ds_card_padding_top),0,itemView.resources.getDimensionPixelSize(R.dimen.ds_card_padding_bottom))
            itemView.setOnClickListener {
                // The window is sized to 70% of the screen in each direction; on a 1080 by 1920
                // screen that gives 756 by 1344 pixels.
                val layoutParams = RelativeLayout.LayoutParams((CustomDensityManager.getPhoneWidth(itemView.context) * 0.7f).toInt(),(CustomDensityManager.getPhoneHeight(itemView.context) * 0.7f).toInt())
                // The window is added before the dialog is dismissed, inside the tap handler, so
                // each tap adds one more window.
                DebugEntranceManager.addView(DownloadWindowLayout(itemView.context,data),
                    layoutParams)
                DebugSystemConfig.widgetDialog?.dismiss()
            }
        }
    }
}

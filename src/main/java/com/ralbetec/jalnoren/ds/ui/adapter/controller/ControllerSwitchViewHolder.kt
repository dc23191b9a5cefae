/*
 * Binds a ControllerSwitch to a row with its name, an optional description and a switch that
 * mirrors data.value. A user toggle is passed to changeSwitch, and then the switch is set back to
 * data.value, so the item decides what is shown.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.controller

import android.view.View
import com.ralbetec.jalnoren.ds.base.controller.ControllerSwitch
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerSwitchBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class ControllerSwitchViewHolder(private val binding: DsAdapterControllerSwitchBinding) : BaseViewHolder(binding.root) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is ControllerSwitch) {
            binding.tvName.text = data.name
            if (!data.describe.isNullOrEmpty()) {
                binding.tvDes.text = data.describe
                binding.tvDes.visibility = View.VISIBLE
            } else {
                binding.tvDes.visibility = View.GONE
            }
            // Detach the listener of a previously bound item before updating the state
            binding.swi.setOnCheckedChangeListener(null)
            // Set while no listener is attached, so restoring the state does not call
            // changeSwitch.
            binding.swi.isChecked = data.value
            binding.swi.setOnCheckedChangeListener { _, isChecked ->
                data.changeSwitch(isChecked)
                // If the item kept its old value, this flips the switch back. That fires the
                // listener again, and changeSwitch is called a second time with the current value.
                binding.swi.isChecked = data.value
            }
        }
    }
}

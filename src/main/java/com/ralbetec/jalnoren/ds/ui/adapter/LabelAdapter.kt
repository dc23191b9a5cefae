/*
 * Shows a list of LabelData as tappable cards, colored by selection state. A tap flips isSelected
 * on the bound LabelData object itself, asks the adapter to rebind every row, then runs funUpdate.
 * The caller's list therefore reflects the change directly, with no copy. setData swaps in a new
 * list and rebinds all rows.
 */
package com.ralbetec.jalnoren.ds.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterLabelBinding

class LabelAdapter(var list: List<LabelData>) :
    RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    /**
     * Optional callback run after each tap, once the flag is flipped and a full rebind is
     * requested; when null, the tap only changes the flag and the colors.
     */
    var funUpdate: (() -> Unit)? = null

    inner class LabelViewHolder(var binding: DsAdapterLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        var data: LabelData? = null

        fun bindData(data: LabelData) {
            binding.tvLabel.text = data.name
            // Both branches set text color and background, so a recycled view never keeps the
            // colors of the row it showed before.
            if (data.isSelected) {
                binding.tvLabel.setTextColor(
                    itemView.context.resources.getColor(R.color.ds_color_label_text_select)
                )
                binding.cardView.setCardBackgroundColor(
                    itemView.context.resources.getColor(R.color.ds_color_label_bg_select)
                )
            } else {
                binding.tvLabel.setTextColor(
                    itemView.context.resources.getColor(R.color.ds_color_label_text)
                )
                binding.cardView.setCardBackgroundColor(
                    itemView.context.resources.getColor(R.color.ds_color_label_bg)
                )
            }
            // Toggle the selection, refresh the list and notify the listener
            binding.cardView.setOnClickListener {
                // Changes the shared LabelData in place, so whoever passed in the list sees the
                // new state when funUpdate fires.
                data.isSelected = !data.isSelected
                // Rebinds every row rather than only this one, so each card repaints from its own
                // flag.
                notifyDataSetChanged()
                funUpdate?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val binding = DsAdapterLabelBinding.inflate(LayoutInflater.from(parent.context))
        return LabelViewHolder(binding)
    }

    fun setData(list: List<LabelData>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * isSelected defaults to false, so new labels start unselected; isTypeLabel is not read by
     * this adapter.
     */
    data class LabelData(var name: String?, var isSelected: Boolean = false, var isTypeLabel: Boolean = true)
}

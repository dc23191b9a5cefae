/*
 * Shows a ControllerRadioButton as a title, a description, a reset button and a collapsible
 * single-choice list. Each row shows one key of radioDatas with its value as a subtitle. The
 * nested TagAdapter is kept in the list's tag, so rebinding reuses it and only swaps in the new
 * map, keys and item. Picking a row reports its position, key and value through onChange and then
 * redraws the list. The row whose position equals the item's currentIndex gets highlight colours.
 * Reset calls onReset and redraws, and tapping the whole row toggles isUnfold.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.controller

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.base.BaseAdapter
import com.ralbetec.jalnoren.ds.base.controller.ControllerRadioButton
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerRadioButtonBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class ControllerRadioButtonViewHolder(private val binding: DsAdapterControllerRadioButtonBinding) : BaseViewHolder(binding.root) {

    /**
     * Assigned at the start of each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var radioDatas: Map<String, String>

    var tagAdapter: TagAdapter? = null //标签列表的Adapter

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is ControllerRadioButton) {
            radioDatas = data.radioDatas
            binding.tvName.text = data.name
            binding.tvDes.text = data.describe
            // Pick up the adapter that an earlier bind stored in the tag.
            if (binding.rvRadio.tag != null && binding.rvRadio.tag is BaseAdapter<*>) {
                tagAdapter = binding.rvRadio.tag as TagAdapter
            }
            if (tagAdapter == null) {
                // First bind: the adapter is built from this map and linked to the item so clicks
                // and highlighting use it.
                tagAdapter = TagAdapter(radioDatas).also {
                    it.controllerRadioButton = data
                }
                binding.rvRadio.layoutManager = LinearLayoutManager(binding.rvRadio.context, RecyclerView.VERTICAL, false)
                binding.rvRadio.adapter = tagAdapter
                binding.rvRadio.tag = tagAdapter
            } else {
                // Points the reused adapter at the new map, key list and item.
                tagAdapter?.updateData(radioDatas, data)
            }
            binding.btnReset.setOnClickListener {
                data.onReset()
                // Redraw after onReset so the highlight is checked again against currentIndex as
                // it now stands.
                tagAdapter?.notifyDataSetChanged()
            }
            itemView.setOnClickListener {
                data.isUnfold = !data.isUnfold //更改状态
                unfold(data.isUnfold)
            }
            unfold(data.isUnfold)
        }
    }

    fun unfold(isUnfold: Boolean) {
        binding.llExpand.visibility = if (isUnfold) View.VISIBLE else View.GONE
    }

    /**
     * Rows are the map's keys in its iteration order, so a row's position is the index that is
     * compared with currentIndex.
     */
    class TagAdapter(var radioDatas: Map<String, String>) : BaseAdapter<String>(R.layout.ds_adapter_controller_radio_button_item, data = radioDatas.keys.toMutableList()) {

        var controllerRadioButton: ControllerRadioButton? = null

        fun updateData(radioDatas: Map<String, String>, controllerRadioButton: ControllerRadioButton) {
            this.radioDatas = radioDatas
            setData(radioDatas.keys.toMutableList())
            this.controllerRadioButton = controllerRadioButton
        }

        /**
         * The click reads layoutPosition when the tap happens. For example, tapping the third row
         * passes 2, that key and its value, or "" if the map has no value for it.
         * notifyDataSetChanged then recolours every row, so the old highlight does not stay
         * behind.
         */
        override fun convert(holder: com.ralbetec.jalnoren.ds.base.BaseViewHolder, item: String) {
            holder.itemView.setOnClickListener {
                if (controllerRadioButton != null) {
                    controllerRadioButton?.onChange(holder.layoutPosition, item, radioDatas[item] ?: "")
                }
                notifyDataSetChanged()
            }
            holder.itemView.findViewById<TextView>(R.id.tvItemName).text = item
            holder.itemView.findViewById<TextView>(R.id.tvItemDes).text = radioDatas[item]
            // Both branches set colours, so a recycled row never keeps the highlight it had at
            // another position.
            if (controllerRadioButton != null && holder.layoutPosition == controllerRadioButton!!.currentIndex) {
                holder.itemView.findViewById<TextView>(R.id.tvItemName).setTextColor(holder.itemView.resources.getColor(R.color.ds_color_text_custom1))
                holder.itemView.findViewById<TextView>(R.id.tvItemDes).setTextColor(holder.itemView.resources.getColor(R.color.ds_color_text_custom2))
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvItemName).setTextColor(holder.itemView.resources.getColor(R.color.ds_color_text1))
                holder.itemView.findViewById<TextView>(R.id.tvItemDes).setTextColor(holder.itemView.resources.getColor(R.color.ds_color_text2))
            }
        }
    }
}

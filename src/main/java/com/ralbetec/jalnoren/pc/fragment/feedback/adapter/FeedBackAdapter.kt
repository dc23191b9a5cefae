/*
 * Shows each string of a list as a radio button in a RecyclerView and keeps one shared selected
 * index for all rows. A tap stores the row's adapter position in mSelectedItem, redraws every row,
 * then reports that position to the registered listener. Binding reads mSelectedItem, so it must
 * be set before the redraw is requested.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbetec.jalnoren.pc.fragment.feedback.R
import com.ralbetec.jalnoren.pc.fragment.feedback.common.LayoutUtil
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.BBRadioButton

class FeedBackAdapter(val context: Context, private val list: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val factory: LayoutInflater = LayoutInflater.from(context)

    private var onItemOnClick: OnItemOnClick? = null


    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Recycled views keep their old checked state, so it is reset on every bind; the
            // initial -1 means no row is checked until the first tap.
            holder.rbType.isChecked = mSelectedItem == position
            holder.rbType.text = list[position]
        }
    }

    // 当前选中的位置
    private var mSelectedItem = -1

    // 创建一个回调接口
    interface OnItemOnClick {
        fun item(position: Int)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var rbType: BBRadioButton

        init {
            rbType = itemView.findViewById(R.id.rb_type) as BBRadioButton
            LayoutUtil.initPadding(rbType,90f,15f,30f,15f)
            rbType.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Updating old as well as new positions
            mSelectedItem = adapterPosition
            // A full redraw lets the previously checked row rebind and uncheck itself, because
            // only mSelectedItem records the choice.
            notifyDataSetChanged()
            if (onItemOnClick != null) {
                // The listener gets the new index after the redraw is requested; with no listener
                // set the tap still changes the selection.
                onItemOnClick!!.item(mSelectedItem)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            factory.inflate(R.layout.item_radiobutton, parent, false)
        return ViewHolder(view)

    }

    /**
     * Passing null removes the callback, while selection inside the adapter keeps working.
     */
    fun setItemOnClick(onItemOnClick: OnItemOnClick?) {
        this.onItemOnClick = onItemOnClick
    }
}

package com.ralbetec.jalnoren.ds.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 调试列表通用 Adapter：每行一个 [layoutResId] 布局，数据为列表（BaseMapAdapter 的列表版）
 */
abstract class BaseAdapter<T>(@LayoutRes private val layoutResId: Int, data: List<T>?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    protected var mData: List<T> = data ?: ArrayList()
    private var mDataListener: OnRecyclerViewItemDataClickListener<T>? = null

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = BaseViewHolder(view)
        // The listener is read when a holder is created, so set it before the list is shown.
        mDataListener?.let { listener ->
            holder.itemView.setOnClickListener {
                val position = holder.layoutPosition
                if (position in mData.indices) {
                    listener.onItemClick(mData[position], position)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convert(holder, mData[position])
    }

    abstract fun convert(holder: BaseViewHolder, item: T)

    /**
     * 设置新的 data
     */
    fun setData(data: List<T>?) {
        mData = data ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setItemDataClickListner(listener: OnRecyclerViewItemDataClickListener<T>?) {
        mDataListener = listener
    }

    /**
     * 获取item点击事件回调类（带数据）
     */
    fun interface OnRecyclerViewItemDataClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }
}

package com.ralbetec.jalnoren.pc.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseViewHolder

/**
 * List adapter of the account page: each row inflates [layoutResId] and is bound by [convert].
 */
abstract class BaseAdapter<T>(@LayoutRes protected val layoutResId: Int) :
    RecyclerView.Adapter<BaseViewHolder>() {

    protected var mData: MutableList<T?> = ArrayList()
    protected lateinit var mContext: Context

    fun setData(data: List<T>?) {
        mData = ArrayList(data ?: emptyList())
        notifyDataSetChanged()
    }

    abstract fun convert(holder: BaseViewHolder, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mContext = parent.context
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        mData[position]?.let { convert(holder, it) }
    }

    override fun getItemCount(): Int = mData.size
}

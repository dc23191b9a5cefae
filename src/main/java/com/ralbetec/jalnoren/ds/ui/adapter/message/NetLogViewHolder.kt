/*
 * Binds one network log entry to a row. The row shows the request URL without its query string, a
 * text color set by request state, and a tag list built from elapsed time and parsed request
 * parameters. A click opens the network log detail for the entry.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.message

import android.text.TextUtils
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterNetLogBinding
import com.ralbetec.jalnoren.ds.database.data.LogData
import com.ralbetec.jalnoren.ds.manager.NetLogManager
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.TagManager
import com.ralbetec.jalnoren.ds.ui.fragment.DsNetLogInfoFragment

internal class NetLogViewHolder(private val binding: DsAdapterNetLogBinding) : BaseViewHolder(binding.root) {
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is LogData) {
            //网络日志
            val netLogging = data.netLogging
            binding.tvMsg.text = filterUrl(netLogging.url)
            initState(netLogging.state)
            setTag(data)
            itemView.setOnClickListener {
                DsNetLogInfoFragment.toFragment(it, data)
            }
        }
    }

    /**
     * 设置Url
     */
    private fun setUrl(isFilter: Boolean, url: String) {
        if (!isFilter) {
            binding.tvMsg.text = url
        }
    }

    /**
     * 初始化状态
     */
    private fun initState(state: Int) {
        // State 1 uses the success color and 2 the error color; any other value, such as 0, uses
        // the loading color.
        when (state) {
            1 -> {
                binding.tvMsg.setTextColor(
                    itemView.resources.getColor(R.color.ds_color_http_load_success)
                )
            }
            2 -> {
                binding.tvMsg.setTextColor(
                    itemView.resources.getColor(R.color.ds_color_http_load_error)
                )
            }
            else -> {
                binding.tvMsg.setTextColor(
                    itemView.resources.getColor(R.color.ds_color_http_loading)
                )
            }
        }
    }

    /**
     * 设置Tag
     */
    private fun setTag(data: LogData) {
        val netLogging = data.netLogging
        val tagList = data.subTagList
        //加载耗时
        tagList.add(
            if (netLogging.timeConsuming == 0L) "加载中" else "耗时" + netLogging.timeConsuming + "ms"
        )
        if (!TextUtils.isEmpty(netLogging.requestParameters)) {
            val tag = NetLogManager.parsingContent(netLogging.requestParameters, true, false)
            // When parsing yields null, no parameter tag is added.
            if (tag != null) {
                tagList.add(tag)
            }
        }
        TagManager.initTagRv(binding.rvTag, null, tagList)
    }

    /**
     * 过滤Url
     */
    private fun filterUrl(url: String?): String? {
        if (url != null) {
            try {
                // Keeps the part before the first '?', so "a/b?x=1" gives "a/b". A URL with no '?'
                // comes back whole, and a null URL returns null.
                val list = url.split("?")
                return list.get(0)
            } catch (e: Exception) {
                return ""
            }
        }
        return null
    }

}

/*
 * Binds one app log entry to a row, showing its message and tags. A failure in either step becomes
 * red warning text in the row instead of an exception, and a click opens either route debugging or
 * the log detail.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.message

import android.text.Html
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterLogBinding
import com.ralbetec.jalnoren.ds.database.data.LogData
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.TagManager
import com.ralbetec.jalnoren.ds.ui.fragment.DsLogInfoFragment
import com.ralbetec.jalnoren.ds.ui.fragment.DsRouteDebugFragment

internal class AppLogViewHolder(private val binding: DsAdapterLogBinding) : BaseViewHolder(binding.root) {
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is LogData) {
            try {
                binding.tvMsg.text = data.msgs
            } catch (e: Exception) {
                e.printStackTrace()
                binding.tvMsg.text = Html.fromHtml("<font color=#FF0000>警告:Msg解析异常 " + e.message + "</font>")
            }
            try {
                TagManager.initTagRv(binding.rvTag, null, data.subTagList)
            } catch (e: Exception) {
                e.printStackTrace()
                // The warning is added to the current text after toString flattens it, so styling
                // from an earlier message warning is lost.
                binding.tvMsg.text =
                    Html.fromHtml(binding.tvMsg.text.toString() + "<font color=#FF0000>\n警告:Tag解析异常 " + e.message + "</font>")
            }
            itemView.setOnClickListener {
                when {
                    (data.type == "路由日志" && !data.routeUrl.isNullOrEmpty()) -> {
                        DsRouteDebugFragment.toFragment(itemView, data.routeUrl, data.routeValue)
                    }
                    else -> {
                        DsLogInfoFragment.toFragment(it, data)
                    }
                }
            }
        }
    }


}

/*
 * Provides shared helpers for a debug UI. They set up horizontal tag lists on a RecyclerView,
 * highlight a keyword in text, filter by case-insensitive substring, turn stack traces into
 * strings and map log levels to letters. The tag adapter is cached in the RecyclerView's tag, so
 * repeat calls only swap the data. Every tag click goes to the caller's listener and to each entry
 * in the shared `listeners` list. `mKeyWord` is global state read by `initKeyword`.
 */
package com.ralbetec.jalnoren.ds.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.base.BaseAdapter
import com.ralbetec.jalnoren.ds.base.BaseViewHolder
import com.ralbetec.jalnoren.ds.core.R
import java.util.Arrays

object TagManager {
    /**
     * Receives every tag click from every RecyclerView set up here, after the per-call listener.
     */
    var listeners: MutableList<BaseAdapter.OnRecyclerViewItemDataClickListener<String>> =
        mutableListOf()
    /**
     * Read by initKeyword; while null or empty, text is shown without highlighting.
     */
    var mKeyWord: String? = null

    @JvmStatic
    fun initTagRv(
        rv: RecyclerView,
        listener: BaseAdapter.OnRecyclerViewItemDataClickListener<String>?,
        vararg tag: String
    ) {
        initTagRv(rv, listener, listOf(*tag))
    }

    @JvmStatic
    fun initTagRv(
        rv: RecyclerView,
        listener: BaseAdapter.OnRecyclerViewItemDataClickListener<String>?,
        list: List<String>
    ) {
        // The adapter is stored in rv.tag on first setup, so a later call for the same
        // RecyclerView reuses it and only replaces its data. The listener from that later call is
        // not attached.
        var adapter: BaseAdapter<String>? = null
        if (rv.tag is BaseAdapter<*>) {
            adapter = rv.tag as BaseAdapter<String>
        }
        if (null == adapter) {
            adapter = object : BaseAdapter<String>(R.layout.ds_adapter_tag, list) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.itemView.findViewById<TextView>(R.id.tv_tag).text = item
                }
            }
            rv.layoutManager =
                LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            rv.adapter = adapter
            rv.tag = adapter
            adapter.setItemDataClickListner { item, position ->
                listener?.onItemClick(item, position)
                listeners.forEach { l ->
                    l.onItemClick(item, position)
                }
            }
        } else {
            adapter.setData(list)
        }
    }

    /**
     * Puts `first` before `second`: first ("a","b") with second ["c"] gives ["a","b","c"]. A null
     * `second` counts as empty, giving a copy of `first`.
     */
    fun mergeTag(second: Array<String>?, vararg first: String): Array<String> {
        var s = second ?: arrayOf()
        var result = Arrays.copyOf(first, first.size + s.size)
        System.arraycopy(s, 0, result, first.size, s.size)
        return result
    }

    /**
     * Shows [content] with the first occurrence of the current keyword highlighted in red.
     */
    @JvmStatic
    fun initKeyword(tvContent: TextView, content: String?) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(mKeyWord)
            || !content!!.toLowerCase().contains(mKeyWord!!.toLowerCase())
        ) {
            tvContent.text = content
            return
        }
        val startIndex = content.indexOf(mKeyWord!!, ignoreCase = true).takeIf { it >= 0 } ?: return
        val endIndex = startIndex + mKeyWord!!.length
        // Each part is HTML-escaped before the font tag is added, so markup in `content` shows as
        // literal text. The highlighted part keeps the original casing: "Hello World" with keyword
        // "world" gives "Hello " + red "World" + "".
        val start = TextUtils.htmlEncode(content.substring(0, startIndex))
        val keyWord = TextUtils.htmlEncode(content.substring(startIndex, endIndex))
        val end = TextUtils.htmlEncode(content.substring(endIndex))
        val message = "$start<font color=#FF0000>$keyWord</font>$end"
        tvContent.text = Html.fromHtml(message)
    }

    /**
     * Returns true if the first value is empty or any later value contains it, ignoring case.
     */
    fun isContains(vararg msg: String?): Boolean {
        // An empty argument list makes first() throw, and the catch turns that into false.
        // Example: isContains("ab", "xAbx") is true; isContains("ab", null, "cd") is false.
        return try {
            if (TextUtils.isEmpty(msg.first())) {
                return true
            }
            msg.forEachIndexed { index, s ->
                if (index > 0) {
                    if (!TextUtils.isEmpty(s) && s!!.toLowerCase().contains(
                            msg.first()!!.toLowerCase()
                        )
                    ) {
                        return true
                    }
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns null for a null or empty array; otherwise returns each element's toString in the
     * same order.
     */
    fun transformStackTrace(stackTraceElements: Array<StackTraceElement>?): Array<String>? {
        if (stackTraceElements == null || stackTraceElements.size == 0) {
            return null
        }
        return Array(stackTraceElements.size) {
            stackTraceElements[it].toString()
        }
    }

    fun showStackTrace(
        drawerLayout: DrawerLayout?,
        rvStackTrace: RecyclerView?,
        stackTraceElements: Array<StackTraceElement>?
    ) {
    }

    fun getLogType(type: Int): String {
        // Maps 3..7 to "d", "i", "w", "e", "a"; any other value, for example 2 or 9, stays "v".
        var typeName = "v"
        when (type) {
            3 -> {
                typeName = "d"
            }
            4 -> {
                typeName = "i"
            }
            5 -> {
                typeName = "w"
            }
            6 -> {
                typeName = "e"
            }
            7 -> {
                typeName = "a"
            }
        }
        return typeName
    }
}

/*
 * Popup that lists time strings in a RecyclerView and scrolls the entry equal to selectTime into
 * view. The adapter receives the list and the selection and does the drawing. The popup's height
 * is capped to the room left below `bottom`. setSelectTimeInterface only hands the listener to the
 * adapter, which init always creates, so it may be called at any point after construction.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.adapter.SelectTimeAdapter
import com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces.SelectTimeInterface
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * @Desc：时间选择弹窗
 */
class TimeSelectPopupWindow(
    context: Context,
    timeList: List<String>?,
    bottom: Int,
    selectTime: String
) : PopupWindow(context) {

    private val adapter: SelectTimeAdapter

    /**
     * Selection handling lives in the adapter; this popup only forwards the listener.
     */
    fun setSelectTimeInterface(selectTimeInterface: SelectTimeInterface) {
        adapter.setSelectTimeInterface(selectTimeInterface)
    }

    init {
        val contentView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.pop_timeselect, null)
        val rv_list = contentView.findViewById<View>(R.id.rv_list) as RecyclerView
        rv_list.layoutManager = LinearLayoutManager(context)
        adapter = SelectTimeAdapter(context, timeList, selectTime)
        rv_list.adapter = adapter
        // Scrolls only when both the list and the selection are non-empty; the first matching
        // entry wins, and with no match the list stays at the top.
        if (!timeList.isNullOrEmpty() && !TextUtils.isEmpty(selectTime)) {
            val size = timeList.size
            for (i in 0 until size) {
                if (selectTime == timeList[i]) {
                    rv_list.scrollToPosition(i)
                    break
                }
            }
        }

        this.contentView = contentView
        setWidth(LayoutUtil.unit2Px(260f))
        //70是偏移值
        val spaceHeight = AutoLayout.getPhoneWidth() - bottom- 70
        val defaultHeight = LayoutUtil.unit2Px(363f)
        if (spaceHeight < defaultHeight) {
            height = spaceHeight
        } else {
            height = defaultHeight
        }
        // The background, together with isOutsideTouchable, lets a touch outside the popup close
        // it.
        val dw = ColorDrawable(ContextCompat.getColor(context, R.color.black100))
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(dw)
    }
}

package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.ralbetec.jalnoren.pc.account.common.LineConfig

/**
 * A wheel picker of the baby-profile page: a list of texts scrolled under a selected row in its
 * middle, with [offset] rows visible above and below it. Scrolling snaps to a row and reports it
 * through the wheel-change listener; with looping on, the items repeat endlessly.
 */
class WheelListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {

    /** Text size (px) of the selected row. */
    var textSize = 48

    /** Text size (px) of the other rows. */
    var normalTextSize = 42

    private var selectedTextColor = Color.BLACK
    private var unSelectedTextColor = Color.GRAY
    private var lineConfig = LineConfig()
    private var offset = 2
    private var itemHeight = 0
    private var canLoop = false
    private var endText = ""
    private val items = ArrayList<String>()
    private var selectedIndex = 0
    private var listener: ((index: Int, item: String) -> Unit)? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint()

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int {
            if (items.isEmpty()) return 0
            return if (canLoop) items.size * LOOP_ROUNDS else items.size + offset * 2
        }

        override fun getItem(position: Int): String = textAt(position)

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView as? TextView ?: TextView(context).apply {
                gravity = Gravity.CENTER
                setSingleLine()
            }
            view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight())
            view.text = textAt(position)
            val selected = indexAt(position) == selectedIndex
            view.setTextColor(if (selected) selectedTextColor else unSelectedTextColor)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (selected) textSize else normalTextSize).toFloat())
            return view
        }
    }

    init {
        divider = null
        dividerHeight = 0
        isVerticalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        setAdapter(adapter)
        setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) snap()
            }

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
            }
        })
    }

    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        adapter.notifyDataSetChanged()
    }

    fun setUnSelectedTextColor(color: Int) {
        unSelectedTextColor = color
        adapter.notifyDataSetChanged()
    }

    fun setLineConfig(config: LineConfig) {
        lineConfig = config
        invalidate()
    }

    fun setOffset(offset: Int) {
        this.offset = offset
        adapter.notifyDataSetChanged()
    }

    /** The height (px) of the whole wheel; each of the 2 × offset + 1 rows gets its share. */
    fun setItemHeight(height: Int) {
        itemHeight = height
        adapter.notifyDataSetChanged()
    }

    fun setCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
        adapter.notifyDataSetChanged()
    }

    /** The text shown after each item, e.g. "年". */
    fun setEndText(text: String) {
        endText = text
        adapter.notifyDataSetChanged()
    }

    fun setOnWheelChangeListener(listener: (index: Int, item: String) -> Unit) {
        this.listener = listener
    }

    fun setItems(items: Array<String>, index: Int): Int = setItems(items.toList(), index)

    /**
     * Shows the items with the one at index selected; an index past the list selects its last
     * item. Returns the index selected.
     */
    fun setItems(items: List<String>, index: Int): Int {
        this.items.clear()
        this.items.addAll(items)
        selectedIndex = index.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        adapter.notifyDataSetChanged()
        setSelection(firstPositionOf(selectedIndex))
        return selectedIndex
    }

    private fun rowHeight(): Int = if (itemHeight > 0) itemHeight / (offset * 2 + 1) else normalTextSize * 2

    private fun indexAt(position: Int): Int =
        if (canLoop) position % items.size else position - offset

    private fun textAt(position: Int): String {
        val index = indexAt(position)
        return if (index in items.indices) items[index] + endText else ""
    }

    /** The list position whose row shows item index in the middle of the wheel. */
    private fun firstPositionOf(index: Int): Int =
        if (canLoop) items.size * (LOOP_ROUNDS / 2) + index - offset else index

    private fun snap() {
        val first = getChildAt(0) ?: return
        var top = firstVisiblePosition
        if (-first.top > rowHeight() / 2) top++
        val index = indexAt(top + offset)
        setSelection(top)
        if (index in items.indices && index != selectedIndex) {
            selectedIndex = index
            adapter.notifyDataSetChanged()
            listener?.invoke(index, items[index])
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight() * (offset * 2 + 1), MeasureSpec.EXACTLY))
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val row = rowHeight().toFloat()
        val top = row * offset
        if (lineConfig.isShadowVisible) {
            shadowPaint.color = Color.argb(96, 255, 255, 255)
            canvas.drawRect(0f, 0f, width.toFloat(), top, shadowPaint)
            canvas.drawRect(0f, top + row, width.toFloat(), height.toFloat(), shadowPaint)
        }
        if (lineConfig.isVisible) {
            linePaint.color = lineConfig.color
            linePaint.strokeWidth = 2f
            canvas.drawLine(0f, top, width.toFloat(), top, linePaint)
            canvas.drawLine(0f, top + row, width.toFloat(), top + row, linePaint)
        }
    }

    private companion object {
        /** How many times a looping wheel repeats its items. */
        const val LOOP_ROUNDS = 1000
    }
}

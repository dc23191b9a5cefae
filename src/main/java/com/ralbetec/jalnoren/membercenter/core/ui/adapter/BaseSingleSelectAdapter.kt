/*
 * Keeps at most one selected row index for a list adapter, redraws the old and new rows when it
 * changes, and gives wrap-around previous and next indices from it.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter

abstract class BaseSingleSelectAdapter<T>(layoutId: Int) : BaseAdapter<T>(layoutId) {
    var currentSelectPosition = -1

    fun setSelectPosition(position: Int) {
        if (position < 0 || itemCount <= position) return
        if (currentSelectPosition == position) return
        // -1 means nothing is selected yet, so there is no old row to redraw.
        if (currentSelectPosition != -1) notifyItemChanged(currentSelectPosition)
        notifyItemChanged(position)
        currentSelectPosition = position
    }

    fun getLastPosition(): Int {
        if (itemCount <= 0) return -1
        if (currentSelectPosition == -1) return 0
        return when (currentSelectPosition) {
            // Going back from the first row wraps to the end: with 5 items, position 0 gives 4.
            0 -> itemCount - 1
            else -> currentSelectPosition - 1
        }
    }

    fun getNextPosition(): Int {
        if (itemCount <= 0) return -1
        if (currentSelectPosition == -1) return 0
        return when (currentSelectPosition) {
            itemCount - 1 -> 0
            else -> currentSelectPosition + 1
        }
    }
}

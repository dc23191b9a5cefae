/*
 * Extends BaseAdapter with one selected position, which is -1 when nothing is selected.
 * getLastPosition and getNextPosition compute the wrapped neighbour of the selection without
 * changing it. setSelectPosition moves the selection and refreshes the old and new rows.
 */
package com.jalnoren.base

/**
 * 单选的适配器
 */
abstract class BaseSingleSelectAdapter<T>(layoutId: Int) : BaseAdapter<T>(layoutId) {
    /**
     * 当前选中的position, 初始化-1
     *
     * @param selectPosition 选中的position
     * @return 选中的position
     */
    var currentSelectPosition = -1
        set(selectPosition) {
            // Assigning directly only stores the value and refreshes no rows, while
            // setSelectPosition also notifies the adapter.
            field = selectPosition
        }

    /**
     * 向上轮询，第一个的上一个为最后一个
     *
     */
    fun getLastPosition(): Int {
        var lastPosition = 0
        if (itemCount <= 0) {
            lastPosition = -1
        } else {
            // With 5 items: no selection gives 0, 0 wraps to 4, and 3 gives 2. An empty adapter
            // gives -1.
            if (currentSelectPosition == -1) lastPosition = 0 else if (currentSelectPosition == 0) lastPosition =
                itemCount - 1 else lastPosition = currentSelectPosition - 1
        }
        return lastPosition
    }

    /**
     * 向下轮询，最后一个的下一个是第一个
     *
     */
    fun getNextPosition(): Int {
        var nextPosition = 0
        if (itemCount <= 0) {
            nextPosition = -1
        } else {
            // With 5 items, 4 wraps to 0 and no selection gives 0.
            if (currentSelectPosition == -1) nextPosition = 0 else if (currentSelectPosition == itemCount - 1) nextPosition =
                0 else nextPosition = currentSelectPosition + 1
        }
        return nextPosition
    }

    fun setSelectPosition(position: Int) {
        // Out-of-range positions are ignored, and reselecting the current row triggers no refresh.
        if (position < 0 || itemCount <= position) {
            return
        }
        val cPosition: Int = currentSelectPosition
        if (cPosition == position) {
            return
        }
        if (cPosition != -1) {
            // The previously selected row is redrawn so it loses its selected look.
            notifyItemChanged(cPosition)
        }
        notifyItemChanged(position)
        currentSelectPosition = position
    }

}

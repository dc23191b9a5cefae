/*
 * Helpers that stagger how RecyclerView items appear. startItemAnimation installs a layout
 * animation from a resource. calculateAnimationDelay picks a per-item delay from the item's
 * position, the span count and the range of fully visible items, and the two find helpers supply
 * that range. For staggered grids those helpers reduce the per-span results; for linear and grid
 * managers they use the manager's own answer; any other manager makes them throw.
 */
package com.ralbetec.jalnoren.ds.ui.expand

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralbetec.jalnoren.ds.core.R

fun RecyclerView.startItemAnimation(){
    val animation = AnimationUtils.loadAnimation(context, R.anim.ds_recyclerview_item)
    val controller = LayoutAnimationController(animation)
    controller.order = LayoutAnimationController.ORDER_NORMAL
    // Each child starts 0.2 of the animation's duration after the previous one, in index order.
    controller.delay = 0.2f
    layoutAnimation = controller
}

/**
 * 动画延迟
 *
 */
fun RecyclerView.calculateAnimationDelay(position: Int, delayOffset: Int): Int {
    // These throw for unsupported layout managers and give -1 when no item is fully visible, as
    // during a first layout.
    val firstItemPosition = findFirstCompletelyVisibleItemPosition()
    val lastItemPosition = findLastCompletelyVisibleItemPosition()
    //初始化网格布局一屏的item成员数量
    val firstPageItemCount = if (lastItemPosition > position - 1
    ) lastItemPosition else position - 1
    // With span 3, offset 100, first 0 and last 5: position 4 gives a page count of 5, and 5 > 3
    // puts it on the first screen, so the delay is 100*(4%3+1)=200; position 10 gives a page count
    // of 9, and 9 > 9 is false, so the delay is 10*100/2=500.
    var realFirstItemPosition = firstItemPosition
    //初始化第一个可见视图position
    if (firstItemPosition < 0 && position >= 0) {
        realFirstItemPosition = position - 1
    }

    /**
     * 第一屏动画效果：每一个item 递增delay time
     * 后面屏item 的delay time 为 position * delayOffset / 2
     */
    return if (firstPageItemCount - realFirstItemPosition > position - 1) {
        //第一屏
        delayOffset * (position % getSpanCount() + 1)
    } else {
        //非第一屏
        position * delayOffset / 2
    }
}

/**
 * Any other manager, or none at all, counts as a single column.
 */
fun RecyclerView.getSpanCount(): Int {
    return when (layoutManager) {
        is GridLayoutManager -> (layoutManager as GridLayoutManager).spanCount
        is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).spanCount
        else -> 1
    }
}

/** 获取第一个完整显示的item位置 */
fun RecyclerView.findFirstCompletelyVisibleItemPosition(): Int {
    return when (val layoutManager = layoutManager) {
        is StaggeredGridLayoutManager -> {
            val spanCount = getSpanCount()
            val firstVisibles =
                layoutManager.findFirstCompletelyVisibleItemPositions(null)
            // Each span reports its own first fully visible item, and the smallest one is the
            // earliest across all columns.
            var minFirstVisible = firstVisibles[0]
            for (i in 1 until spanCount) {
                if (firstVisibles[i] < minFirstVisible) {
                    minFirstVisible = firstVisibles[i]
                }
            }
            minFirstVisible
        }
        is LinearLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPosition()
        else -> throw IllegalArgumentException("Not supported this :${layoutManager?.javaClass?.name}")
    }
}

fun RecyclerView.findLastCompletelyVisibleItemPosition(): Int {
    return when (val layoutManager = layoutManager) {
        is StaggeredGridLayoutManager -> {
            val spanCount = getSpanCount()
            val lastVisibles =
                layoutManager.findLastCompletelyVisibleItemPositions(null)
            // Here the largest value across the spans is kept instead.
            var maxLastVisible = lastVisibles[0]
            for (i in 1 until spanCount) {
                if (lastVisibles[i] > maxLastVisible) {
                    maxLastVisible = lastVisibles[i]
                }
            }
            maxLastVisible
        }
        is LinearLayoutManager -> layoutManager.findLastCompletelyVisibleItemPosition()
        else -> throw IllegalArgumentException("Not supported this :${layoutManager?.javaClass?.name}")
    }
}

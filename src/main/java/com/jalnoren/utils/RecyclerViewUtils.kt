/*
 * Turns off item animations on a RecyclerView by zeroing every duration of its SimpleItemAnimator,
 * so item changes apply at once; a null view or a null animator leaves nothing changed.
 */
package com.jalnoren.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewUtils {
    fun setNoAnimation(rcc: RecyclerView?) {
        if (rcc != null) {
            val animator = rcc.itemAnimator as SimpleItemAnimator? ?: return
            animator.addDuration = 0
            animator.removeDuration = 0
            animator.moveDuration = 0
            animator.changeDuration = 0
            animator.supportsChangeAnimations = false
        }
    }
}

package com.ralbetec.jalnoren.account.core.weiget

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * 呼吸效果：两端慢、中间快
 */
class BraetheInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        return ((1 - cos(PI * input)) / 2).toFloat()
    }
}

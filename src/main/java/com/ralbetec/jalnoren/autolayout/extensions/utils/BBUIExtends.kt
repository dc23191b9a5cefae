/*
 * Extension functions that size and shape a View from its XML attributes. Three
 * initAutoWidthAndHeight overloads read auto_width and auto_height from the AutoView styleable,
 * pass them through LayoutUtil.getUnitSize and write them into the view's existing layoutParams.
 * The overloads differ only in defaults: 20 unless a width or height is passed. collectRadius
 * reads corner radii from the BBUI styleable into a four-element array. Each function first calls
 * PatchProxy with a null receiver, true as the static flag and the file-level changeQuickRedirect,
 * and returns early or returns the proxy result when it reports support.
 */
package com.ralbetec.jalnoren.autolayout.extensions.utils

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.autolayout.extensions.R
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * One top-level value shared by all four functions in this file.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 调整View的宽度和高度
 */
 fun View.initAutoWidthAndHeight(attrs: AttributeSet?, defaultWidth: Int = 20, defaultHeight: Int = 20) {
    // Robust hotfix redirect: a loaded patch may replace this method
    val mRedirectParams = arrayOf<Any?>(this, attrs, Integer.valueOf(defaultWidth), Integer.valueOf(defaultHeight))
    if (PatchProxy.proxy(mRedirectParams, null,changeQuickRedirect, true, "initAutoWidthAndHeight(View,AttributeSet,int,int)", arrayOf<Class<*>>(View::class.java, AttributeSet::class.java, Int::class.java, Int::class.java),Void.TYPE).isSupported) {
        return
    }
    context?.let {
        // Attributes absent from attrs, including the case of null attrs, take defaultWidth and
        // defaultHeight.
        val array = it.obtainStyledAttributes(attrs, R.styleable.AutoView)
        array?.let {
            val width = array.getInt(R.styleable.AutoView_auto_width, defaultWidth)
            val height = array.getInt(R.styleable.AutoView_auto_height, defaultHeight)
            // Recycled as soon as both values are read; the array must not be touched after this.
            array.recycle()
            // layoutParams is null until the view has been given params, so in that case the sizes
            // are dropped without error.
            layoutParams?.let {
                // getUnitSize returns a float, and toInt drops any fraction.
                it.width = LayoutUtil.getUnitSize(width).toInt()
                it.height = LayoutUtil.getUnitSize(height).toInt()
            }
        }
    }
}

/**
 * 获取圆角的尺寸
 */
 fun View.collectRadius(attrs: AttributeSet?): FloatArray {
    // Robust hotfix redirect: a loaded patch may replace this method
    val mRedirectParams = arrayOf<Any?>(this, attrs)
    val mRedirectResult = PatchProxy.proxy(mRedirectParams, null,changeQuickRedirect, true, "collectRadius(View,AttributeSet)", arrayOf<Class<*>>(View::class.java, AttributeSet::class.java),FloatArray::class.java)
    if (mRedirectResult.isSupported) {
        return mRedirectResult.result as FloatArray
    } else {
        // Indices 0 and 2 come from the horizontal or left and right attributes, and 1 and 3 from
        // the vertical or top and bottom ones. Values are the raw XML floats, not passed through
        // getUnitSize.
        var radii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
        context?.let {
            val array: TypedArray? = it.obtainStyledAttributes(attrs, R.styleable.BBUI)
            array?.let {
                //获取是否设定了 四周同样大小的角度
                if (array.hasValue(R.styleable.BBUI_bbui_radius)) {
                    val rAll: Float = array.getFloat(R.styleable.BBUI_bbui_radius, 0.0f)
                    radii = floatArrayOf(rAll, rAll, rAll, rAll)
                } else {
                    //有可能设置的是上下的角度是一样的,或者是只针对单个角
                    if (array.hasValue(R.styleable.BBUI_bbui_radius_vertical)) {
                        // 上下的角度是相同的
                        val verticalRadius: Float = array.getFloat(R.styleable.BBUI_bbui_radius_vertical, 0.0f)
                        // Vertical is checked before top and bottom, so it wins when both are set.
                        radii[1] = verticalRadius
                        radii[3] = verticalRadius
                    } else {
                        // Missing attributes read as 0.0f: with top = 8 and no bottom, radii[1] =
                        // 8 and radii[3] = 0.
                        val topRadius: Float = array.getFloat(R.styleable.BBUI_bbui_radius_top, 0.0f)
                        val bottomRadius: Float = array.getFloat(R.styleable.BBUI_bbui_radius_bottom, 0.0f)
                        radii[1] = topRadius
                        radii[3] = bottomRadius
                    }
                    //左右的角度是相同的,或者是只针对单个角
                    if (array.hasValue(R.styleable.BBUI_bbui_radius_horizontal)) {
                        // This pair is decided apart from the vertical pair, so vertical = 4 with
                        // left = 2 gives [2, 4, 0, 4].
                        val horizontalRadius: Float = array.getFloat(R.styleable.BBUI_bbui_radius_horizontal, 0.0f)
                        radii[0] = horizontalRadius
                        radii[2] = horizontalRadius
                    } else {
                        val leftRadius: Float = array.getFloat(R.styleable.BBUI_bbui_radius_left, 0.0f)
                        val rightRadius: Float = array.getFloat(R.styleable.BBUI_bbui_radius_right, 0.0f)
                        radii[0] = leftRadius
                        radii[2] = rightRadius
                    }
                }
                //回收
                array.recycle()
            }
        }
        // If the array is null or no radius attribute is set, the result is all zeros.
        return radii!!
    }
}

/**
 * 调整View的宽度和高度
 */
fun View.initAutoWidthAndHeight(attrs: AttributeSet?) {
    // Robust hotfix redirect: a loaded patch may replace this method
    val mRedirectParams = arrayOf<Any?>(this, attrs)
    // A call with only attrs resolves to this overload rather than the defaulted one, because
    // Kotlin prefers a candidate that needs no default arguments; the sizes come out the same.
    if (PatchProxy.proxy(mRedirectParams, null,changeQuickRedirect, true, "initAutoWidthAndHeight(View,AttributeSet)", arrayOf<Class<*>>(View::class.java, AttributeSet::class.java),Void.TYPE).isSupported) {
        return
    }
    context?.let {
        val array = it.obtainStyledAttributes(attrs, R.styleable.AutoView)
        array?.let {
            // Both fall back to a fixed 20.
            val width = array.getInt(R.styleable.AutoView_auto_width, 20)
            val height = array.getInt(R.styleable.AutoView_auto_height, 20)
            array.recycle()
            layoutParams?.let {
                it.width = LayoutUtil.getUnitSize(width).toInt()
                it.height = LayoutUtil.getUnitSize(height).toInt()
            }
        }
    }
}

/**
 * 调整View的宽度和高度
 */
fun View.initAutoWidthAndHeight(attrs: AttributeSet?, defaultWidth: Int) {
    // Robust hotfix redirect: a loaded patch may replace this method
    val mRedirectParams = arrayOf<Any?>(this, attrs, Integer.valueOf(defaultWidth))
    if (PatchProxy.proxy(mRedirectParams, null,changeQuickRedirect, true, "initAutoWidthAndHeight(View,AttributeSet,int)", arrayOf<Class<*>>(View::class.java, AttributeSet::class.java, Int::class.java),Void.TYPE).isSupported) {
        return
    }
    context?.let {
        val array = it.obtainStyledAttributes(attrs, R.styleable.AutoView)
        array?.let {
            var width = array.getInt(R.styleable.AutoView_auto_width, defaultWidth)
            // Only the width default comes from the caller; the height default is always 20.
            var height = array.getInt(R.styleable.AutoView_auto_height, 20)
            array.recycle()
            layoutParams?.let {
                it.width = LayoutUtil.getUnitSize(width).toInt()
                it.height = LayoutUtil.getUnitSize(height).toInt()
            }
        }
    }
}

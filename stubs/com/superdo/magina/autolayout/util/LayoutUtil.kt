/*
 * Stand-in for the Magina AutoLayout library (see com.superdo.magina.autolayout.AutoLayout).
 * Turns design units into pixels and sizes views in code. A Kotlin object because callers use
 * named arguments (setViewMP(..., mMargin = ...)); @JvmStatic for the Java callers. Sizes are
 * Numbers: callers pass Floats and Ints alike.
 * Sizes: a positive width or height is scaled, a negative one (MATCH_PARENT, WRAP_CONTENT) is
 * used as it is, and 0 keeps the view's current value. Margins and paddings are always set.
 */
package com.superdo.magina.autolayout.util

import android.graphics.RectF
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.widget.AutoLayoutHelper

object LayoutUtil {

    @JvmStatic
    fun getUnitSize(size: Float): Float = size * AutoLayout.getUnitSize()

    @JvmStatic
    fun getUnitSize(size: Int): Float = getUnitSize(size.toFloat())

    @JvmStatic
    fun getUnitSize(size: Float, key: String?): Float = size * AutoLayout.getUnitSize(key)

    @JvmStatic
    fun getUnitSize(size: Float, view: View?): Float = getUnitSize(size, getScaleAllKey(view))

    @JvmStatic
    fun getUnitSize(size: Int, view: View?): Float = getUnitSize(size.toFloat(), view)

    /** The auto_scale_all key of the view or of its nearest parent that sets one; "" for none. */
    @JvmStatic
    fun getScaleAllKey(view: View?): String {
        var v: Any? = view
        while (v is View) {
            val key = AutoLayoutHelper.getScaleKey(v)
            if (!key.isNullOrEmpty()) {
                return key
            }
            v = v.parent
        }
        return ""
    }

    @JvmStatic
    fun float2Int(value: Float): Int = Math.round(value)

    @JvmStatic
    fun unit2Px(size: Float): Int = float2Int(getUnitSize(size))

    @JvmStatic
    @JvmOverloads
    fun adapterView4RL(view: View?, w: Number, h: Number, key: String? = null) {
        adapterView(view, w, h, null, key) { RelativeLayout.LayoutParams(it, it) }
    }

    @JvmStatic
    fun adapterView4RL(view: View?, w: Number, h: Number, l: Number, t: Number, r: Number, b: Number) {
        adapterView(view, w, h, RectF(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat()), null) { RelativeLayout.LayoutParams(it, it) }
    }

    @JvmStatic
    @JvmOverloads
    fun adapterView4LL(view: View?, w: Number, h: Number, key: String? = null) {
        adapterView(view, w, h, null, key) { LinearLayout.LayoutParams(it, it) }
    }

    @JvmStatic
    fun adapterView4LL(view: View?, w: Number, h: Number, l: Number, t: Number, r: Number, b: Number) {
        adapterView(view, w, h, RectF(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat()), null) { LinearLayout.LayoutParams(it, it) }
    }

    @JvmStatic
    @JvmOverloads
    fun adapterView4FL(view: View?, w: Number, h: Number, key: String? = null) {
        adapterView(view, w, h, null, key) { FrameLayout.LayoutParams(it, it) }
    }

    @JvmStatic
    fun adapterView4FL(view: View?, w: Number, h: Number, l: Number, t: Number, r: Number, b: Number) {
        adapterView(view, w, h, RectF(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat()), null) { FrameLayout.LayoutParams(it, it) }
    }

    /** Size, margins and paddings in one call; a null rect leaves that part alone. */
    @JvmStatic
    @JvmOverloads
    fun setViewMP(view: View?, w: Number, h: Number, mMargin: RectF? = null, mPadding: RectF? = null) {
        view ?: return
        adapterView(view, w, h, mMargin, null) { ViewGroup.MarginLayoutParams(it, it) }
        if (mPadding != null) {
            setViewPadding(view, mPadding.left, mPadding.top, mPadding.right, mPadding.bottom)
        }
    }

    @JvmStatic
    fun adapterTextSize(textView: TextView?, size: Int) {
        textView ?: return
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getUnitSize(size.toFloat(), textView))
    }

    @JvmStatic
    fun setViewPadding(view: View?, l: Number, t: Number, r: Number, b: Number) {
        view ?: return
        val key = getScaleAllKey(view)
        view.setPadding(float2Int(getUnitSize(l.toFloat(), key)), float2Int(getUnitSize(t.toFloat(), key)),
            float2Int(getUnitSize(r.toFloat(), key)), float2Int(getUnitSize(b.toFloat(), key)))
    }

    @JvmStatic
    fun initTs(textView: TextView?, size: Int) {
        initTs(textView, size, 0)
    }

    /** Text size and, when not 0, the extra line spacing, both in design units. */
    @JvmStatic
    fun initTs(textView: TextView?, size: Int, spacing: Int) {
        textView ?: return
        adapterTextSize(textView, size)
        if (spacing != 0) {
            textView.setLineSpacing(getUnitSize(spacing.toFloat(), textView), 1f)
        }
    }

    @JvmStatic
    fun initRelView(view: View?, w: Number, h: Number, l: Number, t: Number, r: Number, b: Number) {
        adapterView4RL(view, w, h, l, t, r, b)
    }

    @JvmStatic
    fun initLinView(view: View?, w: Number, h: Number, l: Number, t: Number, r: Number, b: Number) {
        adapterView4LL(view, w, h, l, t, r, b)
    }

    @JvmStatic
    fun initRelMargins(view: View?, l: Number, t: Number, r: Number, b: Number) {
        adapterView4RL(view, 0, 0, l, t, r, b)
    }

    @JvmStatic
    fun initPadding(view: View?, l: Number, t: Number, r: Number, b: Number) {
        setViewPadding(view, l, t, r, b)
    }

    private inline fun adapterView(view: View?, width: Number, height: Number, margin: RectF?, key: String?,
                                   create: (Int) -> ViewGroup.LayoutParams) {
        view ?: return
        val w = width.toFloat()
        val h = height.toFloat()
        val unitKey = key ?: getScaleAllKey(view)
        val lp = view.layoutParams ?: create(ViewGroup.LayoutParams.WRAP_CONTENT)
        if (w > 0) {
            lp.width = float2Int(getUnitSize(w, unitKey))
        } else if (w < 0) {
            lp.width = w.toInt()
        }
        if (h > 0) {
            lp.height = float2Int(getUnitSize(h, unitKey))
        } else if (h < 0) {
            lp.height = h.toInt()
        }
        if (margin != null && lp is ViewGroup.MarginLayoutParams) {
            lp.setMargins(float2Int(getUnitSize(margin.left, unitKey)), float2Int(getUnitSize(margin.top, unitKey)),
                float2Int(getUnitSize(margin.right, unitKey)), float2Int(getUnitSize(margin.bottom, unitKey)))
        }
        view.layoutParams = lp
    }
}

/*
 * Draws a run of text with a coloured line under it, as a ReplacementSpan. getSize reports the
 * run's measured width, so layout reserves the same room as for plain text. draw then paints the
 * line and the text with the paint it is given. The line reaches past both ends of the text by
 * adjustLineWidth and is moved down by adjustLineY, both passed through LayoutUtil.getUnitSize.
 * Both methods first call PatchProxy and return early when it reports support.
 */
package com.ralbetec.jalnoren.autolayout.extensions.spannablestring

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.autolayout.extensions.utils.AutoLayoutViewHelp
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * underLineColor is a colour resource id, resolved through AutoLayoutViewHelp.getColor at each
 * draw; the two adjust values default to zero, meaning no extension and no shift.
 */
class BBUnderLineSpan(var underLineColor: Int, var adjustLineWidth: Int = 0, var adjustLineY: Int = 0) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Robust hotfix redirect: a loaded patch may replace this method
        val mRedirectParams = arrayOf<Any?>(paint, text, Integer.valueOf(start), Integer.valueOf(end), fm)
        val mRedirectResult = PatchProxy.proxy(mRedirectParams,this, changeQuickRedirect, false, "getSize(Paint,CharSequence,int,int,Paint\$FontMetricsInt)", arrayOf<Class<*>>(Paint::class.java, CharSequence::class.java, Int::class.java, Int::class.java, Paint.FontMetricsInt::class.java),Int::class.javaPrimitiveType)
        if (mRedirectResult.isSupported) {
            return mRedirectResult.result as Int
        } else {
            // The width is truncated to Int, and fm is left untouched.
            return paint.measureText(text, start, end).toInt()
        }
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // Robust hotfix redirect: a loaded patch may replace this method
        val mRedirectParams = arrayOf<Any?>(canvas, text, Integer.valueOf(start), Integer.valueOf(end), java.lang.Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint)
        if (PatchProxy.proxy(mRedirectParams,this, changeQuickRedirect, false, "draw(Canvas,CharSequence,int,int,float,int,int,int,Paint)", arrayOf<Class<*>>(Canvas::class.java, CharSequence::class.java, Int::class.java, Int::class.java, Float::class.java, Int::class.java, Int::class.java, Int::class.java, Paint::class.java),Void.TYPE).isSupported) {
            return
        }
        // The passed-in paint is changed here, so the text drawn below is also in the underline
        // colour.
        paint.color = AutoLayoutViewHelp.getColor(underLineColor)
        // Despite its name, this holds the measured width of the run.
        val topCharY: Float = paint.measureText(text, start, end)
        val width = LayoutUtil.getUnitSize(adjustLineWidth)
        val baseY = y.toFloat()
        // the underline sits half the font's bottom below the baseline, shifted by adjustLineY
        val lineY = paint.getFontMetrics().bottom.div(2) + baseY + LayoutUtil.getUnitSize(adjustLineY)
        // Example: x = 10, text width 50, unit size of adjustLineWidth 4 gives a line from 6 to
        // 64.
        canvas.drawLine(x - width, lineY, topCharY + x + width, lineY, paint)
        canvas.drawText(text, start, end, x, baseY, paint)
    }

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

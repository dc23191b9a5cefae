/*
 * Computes image sizes, matrices and layout params so pictures keep their source aspect ratio
 * while either fitting inside a view or covering it. The pair helpers derive one side from the
 * other through BBCommonHelp and return null when that yields zero. scaleImageAndAlignLeft builds
 * on the width-first helper to place an image with a matrix. The two cut-out builders read the
 * screen size and orientation from App and centre a box of fixed ratio 1.77777777777778 with
 * margins, which go negative when the box is larger than the space.
 */
package com.jalnoren.utils

import android.graphics.Matrix
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.jalnoren.app.App
import com.ralbetec.jalnoren.base.BBHelper

/**
 * 拓展自己的图片适配代码，方便复用，自己写转换方法时，方法名最好不要和BBImgeAdapterUtil中的重复，否则不好区分
 */
object ScreenAdapterUtil {
    /**
     * 日志打印标识
     */
    const val TAG = "Screen_Adapter_TAG"

    /**
     * 打印日志
     */
    private fun showLog(content: String) {
        // Logs only when BBHelper.isDebug() reports true.
        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG,content)
        }
    }

    /**
     * description:  让一个ImageView作为背景的适配
     */
    fun backgroundImageAdapter(iv: ImageView?, drawableId: Int) {
        if(iv == null) return
        val drawable = UIUtil.getDrawable(drawableId)
        if(drawable == null) return
        BitmapUtil.setImageMatrix(iv,drawable.intrinsicWidth,drawable.intrinsicHeight,Gravity.CENTER)
        iv.setImageDrawable(drawable)
    }

    /**
     * 已知图片控件最大宽高，和图片实际宽高，求图片等比缩放情况下所需最小宽高
     */
    fun computeWHByImageWh(ivMaxWidth: Float, ivMaxHeight: Float, intrinsicWidth:Int, intrinsicHeight: Int):Pair<Int,Int>? {
        showLog("图片控件宽高: ${ivMaxWidth}*${ivMaxHeight}")
        var width: Int
        var height: Int
        width = ivMaxWidth.toInt()
        height = ivMaxHeight.toInt()
        // The maths is integer throughout: a 1600x900 image in a 1000x500 box gives rateHeight
        // 562, which exceeds 500, so width becomes 500*1600/900 = 888 and the result is 888x500. A
        // zero intrinsic size on the dividing side throws ArithmeticException.
        if (intrinsicWidth >= intrinsicHeight) { // w/h 比较大的情况
            //按宽度比例先求高度，如果高度超出控件高度，按高度比例缩放宽度
            val rateHeight = width * intrinsicHeight / intrinsicWidth
            if (rateHeight > height) {
                width = height * intrinsicWidth / intrinsicHeight
            } else {
                height = rateHeight
            }
        } else { //w/h 比较小的情况
            //按高度比例先求宽度，如果宽度超出控件宽度，按宽度比例缩放高度
            val rateWidth = height * intrinsicWidth / intrinsicHeight
            if (rateWidth > width) {
                height = width * intrinsicHeight / intrinsicWidth
            } else {
                width = rateWidth
            }
        }
        showLog("计算图片最终: ${width}*${height}")
        return Pair(width, height)
    }

    /**
     * 依据源尺寸和需要适配的高宽适配宽，并求另一边
     */
    fun getFitWHWithSourceFirstW(viewW:Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? {
        var w = viewW
        var h = viewH
        h = BBCommonHelp.getViewHeightWithSource(w, srcW, srcH)
        // Width is kept first; if the derived height is shorter than the view, height is pinned to
        // viewH and width is recomputed, so the result is never shorter than viewH.
        if (h == 0) return null

        if (h < viewH) {
            h = viewH
            w = BBCommonHelp.getViewWidthWithSource(h, srcW, srcH)
        }
        if (w == 0) return null

        return Pair(w.toInt(), h.toInt())
    }

/**
 * 依据源尺寸和需要适配的高宽适配宽，并求另一边
 */
fun getFitWHWithSourceFirstH(viewW:Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? {
    var w = viewW
    var h = viewH
    w = BBCommonHelp.getViewWidthWithSource(h, srcW, srcH)
    // This mirrors the width-first variant: if the width derived from viewH falls short of viewW,
    // it is pinned there and the height is recomputed, so the result is never narrower than viewW.
    if (w == 0) return null

    if (w < viewW) {
        w = viewW
        h = BBCommonHelp.getViewHeightWithSource(w, srcW, srcH)
    }
    if (h == 0) return null

    return Pair(w.toInt(), h.toInt())
}

/**
 * 按照竖屏状态为基准，适配内层剪裁区域的尺寸大小::::
 * 按照填满的思路进行适配，横屏时出框
 */
fun getInnerCutOutLp(): LinearLayout.LayoutParams? {
    val lp = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    lp.gravity = Gravity.CENTER
    // In portrait, a screen width of 1080 gives a 1080x607 box with top and bottom margins of
    // (1080-607)/2 = 236.
    if(App.get().isScreenVertical) {
        val backgroundWidth = App.getPhoneConf().width
        val backgroundHeight = ((App.getPhoneConf().width) / 1.77777777777778f).toInt()
        val margin = (App.getPhoneConf().width - backgroundHeight) / 2
        lp.width = backgroundWidth
        lp.height = backgroundHeight
        lp.setMargins(0, margin, 0, margin)
    }else{
        var backgroundWidth = (App.getPhoneConf().width * 1.77777777777778f).toInt()
        var backgroundHeight = App.getPhoneConf().width
        //处理高度不足 横向顶边 老师们设计横屏的时候是以竖屏的宽度为基准设计的 4:3 填满的时候要根据宽度出框
        val anchor = (App.getPhoneConf().height - backgroundWidth) shr 1
        var marginHeight = 0
        var marginWidth = 0
        if(anchor < 0){
            backgroundWidth = App.getPhoneConf().height
            backgroundHeight =(App.getPhoneConf().height / 1.77777777777778f).toInt() //宽度不足的时候 按照高度同比计算宽度
            marginHeight = (App.getPhoneConf().width - backgroundHeight) shr 1
        }else{
            marginHeight = 0
            marginWidth = anchor
        }

        lp.width = backgroundWidth
        lp.height = backgroundHeight
        lp.setMargins(marginWidth, marginHeight, marginWidth, marginHeight)
    }
    return lp
}

/**
 * 按照竖屏状态为准，适配外层剪裁区域的尺寸大小:::
 * 按照宽度和竖屏状态为准，横屏时出框
 */
fun getOverCutOutLp(): LinearLayout.LayoutParams? {
    val lp = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    lp.gravity = Gravity.CENTER
    // Unlike the inner version, the portrait box takes conf height as its width: 2340x1316 against
    // a width of 1080 gives margins of -118, so the box overflows top and bottom.
    if(App.get().isScreenVertical) {
        val backgroundWidth = App.getPhoneConf().height
        val backgroundHeight = ((App.getPhoneConf().height) / 1.77777777777778f).toInt()
        val margin = (App.getPhoneConf().width - backgroundHeight) / 2
        lp.width = backgroundWidth
        lp.height = backgroundHeight
        lp.setMargins(0, margin, 0, margin)
    }else{
        var backgroundWidth = (App.getPhoneConf().width * 1.77777777777778f).toInt()
        var backgroundHeight = App.getPhoneConf().width
        var marginHeight = 0
        var marginWidth = (App.getPhoneConf().height - backgroundWidth) shr 1
        // The test is inverted compared with getInnerCutOutLp: spare room makes the box grow to
        // conf height, so it takes whichever box is wider and may overflow rather than leave side
        // gaps.
        if(marginWidth > 0){
            backgroundWidth = App.getPhoneConf().height
            backgroundHeight = (backgroundWidth / 1.77777777777778f).toInt() //宽度不足的时候按照高度同比计算宽度
            marginHeight = (App.getPhoneConf().width - backgroundHeight) shr 1
            marginWidth = 0
        }else{
            marginHeight = 0
        }
        lp.width = backgroundWidth
        lp.height = backgroundHeight
        lp.setMargins(marginWidth, marginHeight, marginWidth, marginHeight)
    }
    return lp
}

/**
 * 适配高尺寸，并保证源图片填满
 *  横轴截取一部分
 */
fun getWHForCrop(viewW:Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? {
    var w = viewW
    var h = viewH
    // This is the same computation as getFitWHWithSourceFirstW: the result is never shorter than
    // viewH.
    h = BBCommonHelp.getViewHeightWithSource(w, srcW, srcH)
    if (h == 0) return null

    if (h < viewH) {
        h = viewH
        w = BBCommonHelp.getViewWidthWithSource(h, srcW, srcH)
    }
    if (w == 0) return null

    return Pair(w.toInt(), h.toInt())
}

/**
 * 依据源尺寸和需要适配的高宽适配宽，并求另一边
 */
fun getWHForFullShow(viewW:Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? {
    var w = viewW
    var h = viewH
    h = BBCommonHelp.getViewHeightWithSource(w, srcW, srcH)
    if (h == 0) return null

    // Here the comparison is reversed: a height taller than the view is pinned to viewH and the
    // width recomputed, so the result never exceeds viewH.
    if (h > viewH) {  //剪裁后的图片h >  view.h
        h = viewH
        w = BBCommonHelp.getViewWidthWithSource(h, srcW, srcH)
    }
    if (w == 0) return null

    return Pair(w.toInt(), h.toInt())
}

/**
 * 缩放图片且铺满控件，缩放后图片顶边
 */
fun scaleImageAndAlignLeft(iv: ImageView, viewW: Int, viewH: Int, srcW: Int, srcH: Int, onEnd: ((Boolean) -> Unit)?) {
    val targetSize = getFitWHWithSourceFirstW(viewW, viewH, srcW, srcH)
    if(targetSize == null) {
        onEnd?.invoke(false)
        return
    }
    //竖屏时中边 横向顶边

    val c =  (targetSize.second - viewH) / 2.0f

    val scaleX = targetSize.first / srcW.toFloat()
    val scaleY = targetSize.second / srcH.toFloat()
    val matrix = android.graphics.Matrix()
    matrix.setScale(scaleX, scaleY)
    matrix.postTranslate(0f, -c)
    iv.imageMatrix = matrix
    iv.scaleType = ImageView.ScaleType.MATRIX
    onEnd?.invoke(true)
}
}

/*
 * Sizes a view that shows a local image according to a fit type, using the view's declared size
 * and the image's pixel size. fit logs its inputs and returns null for a null view or zero sizes.
 * Otherwise it hands design-unit sizes to BBCommonHelp.adapterViewForAutoLayout and returns the
 * resulting pixel pair. The fit-type strings are limited at lint time by the FitType annotation.
 */
package com.jalnoren.widgets.image

import android.view.View
import androidx.annotation.StringDef
import com.jalnoren.app.ConstTag
import com.jalnoren.utils.BBCommonHelp
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * secondLogTag is attached to every log line this instance writes.
 */
class BBImageFitLogic(private val secondLogTag: String) {

    /**
     * 本地图片，根据UI给出的定义尺寸和图片自身尺寸结合，进行宽度/高度等尺寸适配的逻辑类
     * @param view 需要适配的控件
     * @param titType 图片适配类型
     * @param viewW 控件宽度
     * @param viewH 控件高度
     * @param sourceWidth 图片源宽度
     * @param sourceHeight 图片源高度
     */
    fun fit(
        view: View?,
        @FitType titType: String,
        viewW: Int,
        viewH: Int,
        sourceWidth: Int,
        sourceHeight: Int
    ): Pair<Int, Int>? {
        // Logging happens before the null check, so calls with a null view are still recorded.
        showLog("view可见=${view != null && view.visibility == View.VISIBLE} titType=$titType, " +
                "viewW=$viewW,viewH=$viewH,sourceWidth=$sourceWidth,sourceHeight=$sourceHeight")
        if (view == null) {
            return null
        }
        // FitType.none and any unknown string match no branch and fall through to the final
        // return.
        when (titType) {
            FitType.fitCenter -> {
                // do nothing
                return Pair(viewW, viewH)
            }
            // The raw source pixels go to the adapter, while the returned pair holds those pixels
            // converted by LayoutUtil.getUnitSize.
            FitType.widthHeightFromSource -> {
                if (sourceWidth == 0 || sourceHeight == 0) {
                    return null
                }
                var w = sourceWidth.toFloat()
                var h = sourceHeight.toFloat()
                // view is already known to be non-null here, so this block always runs.
                view?.let { BBCommonHelp.adapterViewForAutoLayout(it, w, h) }
                w = LayoutUtil.getUnitSize(sourceWidth.toFloat())
                h = LayoutUtil.getUnitSize(sourceHeight.toFloat())
                showLog("titType=$titType, 最后，控件w=${w.toInt()} h=${h.toInt()}")
                return Pair(w.toInt(), h.toInt())
            }
            FitType.fixHeightFlexWidth -> {
                if (viewH == 0 || sourceWidth == 0 || sourceHeight == 0) {
                    return null
                }
                // The helper derives the width from viewH and the source's aspect ratio; dividing
                // by the unit size turns both values into the design units the adapter expects,
                // e.g. 300 px with a unit of 2 gives 150.
                val w = BBCommonHelp.getViewWidthWithSource(
                    viewH, sourceWidth,
                    sourceHeight
                )
                var autoW = w / AutoLayout.getUnitSize()
                var autoH = viewH / AutoLayout.getUnitSize()
                // A zero result, such as a derived width of 0, returns null before the view is
                // changed.
                if (autoW == 0f || autoH == 0f) {
                    // w和h没转成功就直接返回
                    showLog("titType=$titType, 计算后，控件w=$w h=$viewH")
                    return null
                }
                showLog("titType=$titType, 最后，控件w=$w h=$viewH")
                // 原始magina尺寸，需要计算为自定义的尺寸
                view?.let { BBCommonHelp.adapterViewForAutoLayout(it, autoW, autoH) }
                // The pair returned is in pixels, not the design units passed to the adapter.
                return Pair(w, viewH)
            }
            FitType.fixWidthFlexHeight -> {
                if (viewW == 0 || sourceWidth == 0 || sourceHeight == 0) {
                    return null
                }
                // This mirrors the branch above: the width is fixed and the height is derived from
                // the source ratio.
                val h = BBCommonHelp.getViewHeightWithSource(
                    viewW, sourceWidth,
                    sourceHeight
                )
                val autoW = viewW / AutoLayout.getUnitSize()
                val autoH = h / AutoLayout.getUnitSize()
                if (autoW == 0f || autoH == 0f) {
                    // w和h没转成功就直接返回
                    showLog("titType=$titType, 计算后，控件w=$viewW h=$h")
                    return null
                }
                showLog("titType=$titType, 最后，控件w=$viewW h=$h")
                // 原始magina尺寸，需要计算为自定义的尺寸
                view?.let { BBCommonHelp.adapterViewForAutoLayout(it, autoW, autoH) }
                return Pair(viewW, h)
            }
        }
        // Reached for FitType.none or any string not handled above, leaving the given size
        // unchanged.
        return Pair(viewW, viewH)
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        FitType.fitCenter,
        FitType.widthHeightFromSource,
        FitType.fixHeightFlexWidth,
        FitType.fixWidthFlexHeight,
        FitType.none
    )
    /**
     * With SOURCE retention the allowed values are checked only by lint; nothing is checked at
     * runtime.
     */
    annotation class FitType {
        companion object {
            /**
             * fitCenter: 保持控件定义的宽高，不调整尺寸
             */
            const val fitCenter = "fitCenter"
            /**
             * widthHeightFromSource: 装载的图片宽/高直接按照源文件的px去设定
             */
            const val widthHeightFromSource = "widthHeightFromSource"
            /**
             * Keeps the view height and derives the width from the image's aspect ratio.
             */
            const val fixHeightFlexWidth = "fixHeightFlexWidth"
            /**
             * Keeps the view width and derives the height from the image's aspect ratio.
             */
            const val fixWidthFlexHeight = "fixWidthFlexHeight"
            /**
             * none: 代表无需适配
             */
            const val none = "none"
        }
    }

    /**
     * Every message goes to the fixed "bb_image_tag" channel together with this instance's
     * secondary tag.
     */
    private fun showLog(msg: String) {
        ConstTag.log("bb_image_tag", msg, secondLogTag, "图片适配ImageFit")
    }
}

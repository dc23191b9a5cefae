/*
 * Names the image fit modes as String constants, so a fit choice can be passed as a plain String.
 * The annotation lets lint check those values.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.constant

import androidx.annotation.StringDef

/**
 * Lint flags any other String literal passed where ImageFitType is applied.
 */
@StringDef(
    ImageFitType.none,
    ImageFitType.fitCenter,
    ImageFitType.fitXY,
    ImageFitType.centerInside,
    ImageFitType.centerCrop,
    ImageFitType.fixHeightFlexWidth,
    ImageFitType.fixWidthFlexHeight,
    ImageFitType.widthHeightFromSource
)
/**
 * SOURCE retention keeps the annotation out of compiled classes, so the check exists only at build
 * time.
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ImageFitType {
    /**
     * The constants live in the companion, so callers reference them as ImageFitType.fitXY.
     */
    companion object {
         /**
          * 如果图片原宽高大于控件宽高，图片不处理，如果图片原宽高小于控件宽高，和centerInside一样
          */
         const val none = "none"

         /**
          * 保持宽高比进行缩放，生成的图片完全显示，但可能会有空隙
          */
         const val fitCenter = "fitCenter"

         /**
          * 不保持宽高比，宽高单独进行拉伸至与控件相同
          */
         const val fitXY = "fitXY"

         /**
          * 保持宽高比进行缩放，生成的图片完全显示，但可能会有空隙
          */
         const val centerInside = "centerInside"

         /**
          * 保持宽高比进行缩放，直到图片完全覆盖控件，如果宽高比不一致，图片可能只显示一部分
          */
         const val centerCrop = "centerCrop"

         /**
          * 手动控制宽高比例，固定控件的宽，按比例计算控件的高。（高度替换为 图片对应的高度）
          */
         const val fixWidthFlexHeight = "fixWidthFlexHeight"

         /**
          * 手动控制宽高比例，固定控件的高，按比例计算控件的宽。（宽度替换为 图片对应的宽度）
          */
         const val fixHeightFlexWidth = "fixHeightFlexWidth"

         /**
          * 控件宽高跟随图片原宽高变化
          */
         const val widthHeightFromSource = "widthHeightFromSource"

         /**
          * 矩阵缩放类型，使用自定义的缩放类型，没有转换的使用默认缩放
          */
         const val matrix = "matrix"
    }

}

/*
 * Fits ad images into ImageViews. The loaders take the first URL of a list and show a placeholder
 * drawable first. They then read a bundled asset, hand off to an image loader, or fetch a Bitmap
 * and, once the view has a size, pass it to adapterImage. adapterImage scales the image by how far
 * its aspect ratio differs from the target box: small differences are only scaled, larger ones are
 * drawn by createHasBlurBgBitmap onto a target-sized canvas over a blurred copy or the default
 * background. Third-party load failures report error 50004 to the optional
 * IBaseNativeViewListener.
 */
package com.jalnoren.plugin.adbase.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.text.TextUtils
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.R
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BitmapUtil
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.jalnoren.utils.ImageBlurUtil
import com.ralbetec.jalnoren.ad.core.CoreErrorCode
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.BitmapLoaderListener

/**
 * 图片操作工具
 */
object AdBaseImageUtils {
    private val TAG: String = "image_adapter_tag"

    /**
     * 获取缩放到目标尺寸的默认背景图
     */
    private fun getDefaultBlurBitmap(width: Int, height: Int): Bitmap {
        // Fallback blur layer, scaled to the canvas size passed in by createHasBlurBgBitmap.
        val bitmap = BitmapUtil.scale(
            BitmapFactory.decodeResource(App.get().resources, R.drawable.adbase_default_ad_bg),
            width, height, true
        )
        return bitmap
    }

    /**
     * 返回带模糊背景的图片，内容图绘制在指定偏移处
     */
    private fun createHasBlurBgBitmap(
        width: Int,
        height: Int,
        inputBitmap: Bitmap,
        contentInputWidth: Float,
        contentInputHeight: Float
    ): Bitmap {
        // This copy is what gets drawn and is recycled at the end; inputBitmap itself still feeds
        // the blur and is left for the caller.
        val toBitmap = inputBitmap.copy(inputBitmap.config, false)
        //背景模糊图片
        var blurBitmap: Bitmap
        // RGB_565 has no alpha channel, so the result is opaque; this canvas is the bitmap the
        // method returns.
        val background = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // The blur runs only above API 23 (M); older devices, and any exception thrown by the
        // blur, fall back to the default background at the same size.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                blurBitmap = ImageBlurUtil.blurBitmap(inputBitmap, width, height)
            } catch (e: Exception) {
                e.printStackTrace()
                blurBitmap = getDefaultBlurBitmap(width, height)
            }
        } else {
            blurBitmap = getDefaultBlurBitmap(width, height)
        }
        val canvas = Canvas(background)
        canvas.save()
        // The blur fills from the origin first, so the content drawn next sits on top of it.
        canvas.drawBitmap(blurBitmap, 0f, 0f, null)
        canvas.restore()
        canvas.save()
        // contentInputWidth and contentInputHeight are used as left and top offsets; negative
        // offsets push part of the content past the edges, where the canvas clips it.
        canvas.drawBitmap(
            toBitmap,
            contentInputWidth,
            contentInputHeight,
            null
        )
        canvas.restore()
        // Both intermediate bitmaps have already been drawn, so only background stays alive.
        blurBitmap.recycle()
        toBitmap.recycle()
        return background
    }

    /**
     * 适应图片展示
     */
    fun adapterImage(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        var tempBitmapWidth: Int
        var tempBitmapHeight: Int
        var blur = false
        var contentLeft = 0f
        var contentTop = 0f

        //展示图片的缩放尺寸
        //在保持比例的前提下，按目标宽度缩放
        tempBitmapHeight = targetWidth * bitmap.height / bitmap.width
        //高度上的差值
        var diffHeight = tempBitmapHeight - targetHeight
        // Height overshoot as a share of the target height: positive means the width-fitted image
        // is taller than the box, negative means wider. Example: a 100x120 bitmap in a 100x100 box
        // gives 120, diff 20, percent 0.2.
        val diffHeightPercent = diffHeight.toFloat() / targetHeight
        showLog("targetWidth：" + targetWidth)
        showLog("targetHeight：" + targetHeight)
        showLog("tempBitmapHeight：" + tempBitmapHeight)
        showLog("diffHeight：" + diffHeight)
        showLog("diffHeightPercent：" + diffHeightPercent)
        // Much taller than the box, so the code tries fitting by height instead. Continuing the
        // example: fitted width 100*100/120 = 83, ratio 0.83, so the else branch centers it with
        // contentLeft 8.5 over the blur.
        if (diffHeightPercent.toDouble() > 0.1) {
            tempBitmapWidth = targetHeight * bitmap.width / bitmap.height
            val diffWidthPercent = tempBitmapWidth.toFloat() / targetWidth

            // Very narrow images are widened to 80% of the target width, so their height exceeds
            // the target, contentTop goes negative and the top and bottom are clipped. Example:
            // 100x300 into 100x100 gives 80x240, contentLeft 10, contentTop -70.
            if (diffWidthPercent < 0.8f) {
                tempBitmapWidth = (targetWidth * 0.8f).toInt()
                tempBitmapHeight = tempBitmapWidth * bitmap.height / bitmap.width
                contentTop = (targetHeight - tempBitmapHeight) / 2f
                contentLeft = (targetWidth - tempBitmapWidth) / 2f
                blur = true
            } else {
                //使用Y轴缩放方案，左右居中
                contentLeft = (targetWidth - tempBitmapWidth) / 2f
                tempBitmapHeight = targetHeight
                blur = true
            }

        } else if (0.0 <= diffHeightPercent && diffHeightPercent <= 0.1) {
            tempBitmapWidth = targetWidth
        } else if (diffHeightPercent < 0 && Math.abs(diffHeightPercent) <= 0.1) {
            tempBitmapWidth = targetHeight * bitmap.width / bitmap.height
            tempBitmapHeight = targetHeight
        } else if (diffHeightPercent < 0 && Math.abs(diffHeightPercent.toDouble()) > 0.1) {
            // Equals 1 + diffHeightPercent, the share of the box height that the width-fitted
            // image fills.
            val scaleRatio = tempBitmapHeight / targetHeight.toFloat()
            // Below 80% the height is raised to 80% of the box, so the width overflows,
            // contentLeft turns negative and the sides are clipped; otherwise the width-fitted
            // image is centered vertically over the blur.
            if (scaleRatio < 0.8f) {
                // 如果缩小比例小于0.8，就让它按照0.8放大，上下留出模糊背景
                tempBitmapHeight = (targetHeight * 0.8f).toInt()
                tempBitmapWidth = tempBitmapHeight * bitmap.width / bitmap.height
                contentTop = (targetHeight - tempBitmapHeight) / 2f
                contentLeft = (targetWidth - tempBitmapWidth) / 2f
                blur = true
            } else {
                contentTop = (targetHeight - tempBitmapHeight) / 2f
                tempBitmapWidth = targetWidth
                blur = true
            }
        } else {
            // Reached only when diffHeightPercent is NaN, which happens when diffHeight and
            // targetHeight are both 0.
            tempBitmapWidth = targetWidth
        }

        val tempBitmap = BitmapUtil.scale(
            bitmap, tempBitmapWidth, tempBitmapHeight,
            false
        )

        // Without blur the scaled bitmap is returned as is, so its size can differ from the target
        // box by the margins allowed above.
        var lastBitmap = tempBitmap
        if (blur) {
            lastBitmap =
                createHasBlurBgBitmap(
                    targetWidth,
                    targetHeight,
                    tempBitmap,
                    contentLeft,
                    contentTop
                )
        }
        showLog("最终 tempBitmapWidth：" + tempBitmapWidth)
        showLog("最终 tempBitmapHeight：" + tempBitmapHeight)
        showLog("最终 contentLeft：" + contentLeft)
        showLog("最终 contentTop：" + contentTop)
        return lastBitmap
    }

    /**
     * 加载自有广告图片
     */
    fun loadOwnAdImage(iv: ImageView, imageList: List<String?>?) {
        // Delegates with the module's default background as the placeholder.
        loadOwnAdImage(iv, imageList, R.mipmap.adbase_defalut_bg)
    }

    /**
     * 加载自有广告图片
     */
    private fun loadOwnAdImage(iv: ImageView, imageList: List<String?>?, defaultDrawableId: Int) {
        iv.scaleType = ImageView.ScaleType.FIT_XY
        // A null or empty list shows the placeholder and stops; otherwise only the first URL is
        // used, and it must be non-null because !! throws on null.
        if (CollectionUtil.isEmpty(imageList)) {
            iv.setImageResource(defaultDrawableId)
            return
        }

        val detailImageUrl = imageList?.get(0)
        // 本地图包中的图片，从 assets 读取
        if (detailImageUrl!!.startsWith("res/img/")) {
            // Paths beginning with res/img/ are read synchronously from the app's assets; any
            // other string goes to BBImageLoader with the placeholder.
            iv.setImageBitmap(BitmapUtil.getBitmapFromAssets(detailImageUrl))
            return
        }

        BBImageLoader.loadImage(iv, detailImageUrl, defaultDrawableId)
    }

    /**
     * 加载三方广告图片
     */
    fun loadThirdImage(
        iv: ImageView,
        imageList: List<String?>?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // Passes firstOrNull straight to the String overload, so an empty or null list arrives
        // there as a null URL and is reported as an empty address.
        loadThirdImage(
            iv,
            imageList?.firstOrNull(),
            R.mipmap.adbase_defalut_bg,
            nativeViewCallback
        )
    }

    /**
     * 加载三方广告图片
     */
    fun loadThirdImage(
        iv: ImageView,
        imageList: List<String?>?, defaultDrawableId: Int,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // Same empty check as the String overload but done on the list; a null first entry still
        // passes through and is reported by the String overload.
        if (CollectionUtil.isEmpty(imageList)) {
            iv.setImageResource(defaultDrawableId)
            nativeViewCallback?.onAdRenderFail(
                50004, CoreErrorCode.getErrorMessage(
                    50004,
                    "图片地址为空"
                )
            )
            return
        }
        val detailImageUrl = imageList?.get(0)
        loadThirdImage(iv, detailImageUrl, defaultDrawableId, nativeViewCallback)
    }

    /**
     * 加载三方广告图片
     */
    fun loadThirdImage(
        iv: ImageView,
        imageUrl: String?,
        defaultDrawableId: Int,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // Each failure path below resets the placeholder and reports code 50004, with a different
        // message for empty URL, load error or null bitmap.
        iv.scaleType = ImageView.ScaleType.FIT_XY
        if (TextUtils.isEmpty(imageUrl)) {
            iv.setImageResource(defaultDrawableId)
            nativeViewCallback?.onAdRenderFail(
                50004, CoreErrorCode.getErrorMessage(
                    50004,
                    "图片地址为空"
                )
            )
            return
        }
        showLog("imageUrl:$imageUrl")
        // 这里不做强制压缩处理，展示之前适配就好
        iv.setImageResource(defaultDrawableId)
        // The placeholder set just before keeps the view from being blank while the loader works;
        // success replaces it.
        ImageLoaderManager.getInstance().loadBitmap(
            iv.context,
            imageUrl,
            object : BitmapLoaderListener {
                override fun onError() {
                    iv.setImageResource(defaultDrawableId)
                    if (nativeViewCallback != null) {
                        nativeViewCallback
                            .onAdRenderFail(
                                50004,
                                CoreErrorCode.getErrorMessage(
                                    50004,
                                    "图片加载失败"
                                )
                            )
                    }
                }

                override fun onSuccess(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        iv.setImageResource(defaultDrawableId)
                        if (nativeViewCallback != null) {
                            nativeViewCallback
                                .onAdRenderFail(
                                    50004,
                                    CoreErrorCode.getErrorMessage(
                                        50004,
                                        "图片bitmap为空"
                                    )
                                )
                        }
                    } else {
                        // post defers sizing to the view's UI thread queue; a width or height
                        // still 0 there means the view has no measured size yet.
                        iv.post {
                            val ivWidth = iv.width
                            val ivHeight = iv.height
                            if (ivWidth != 0 && ivHeight != 0) {
                                // CENTER shows the adapted bitmap at its own pixel size, so it
                                // either matches the box or has its overflow from the no-blur
                                // cases cropped evenly.
                                iv.scaleType = ImageView.ScaleType.CENTER
                                iv.setImageBitmap(
                                    adapterImage(
                                        bitmap,
                                        iv.width,
                                        iv.height
                                    )
                                )
                            } else {
                                // 控件尺寸未知时直接居中裁剪显示原图
                                showLog("图片控件的宽或者高为0，iv.width = $ivWidth, iv.height = $ivHeight")
                                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                                iv.setImageBitmap(bitmap)
                            }

                        }
                    }
                }
            })
    }

    /**
     * 日志
     */
    fun showLog(msg: String) {
        // Every message carries TAG as a prefix for filtering.
        BBLogUtil.d("$TAG, $msg")
    }
}

/*
 * Groups small UI helpers around the app's AutoLayout scaling: it sizes views, derives
 * aspect-ratio dimensions, rounds view corners, fits a background image, plays a PAG asset and
 * shows a no-network prompt. The scaled helpers turn design units into pixels through LayoutUtil.
 * The raw-pixel helpers write values unchanged. unitSize and unitSize2x are read once, when the
 * object is first used, from keys in App's string resources. downloadFile builds its local target
 * with getDownloadFilePath, so later calls for the same servicePath find the saved file and skip
 * the network.
 */
package com.jalnoren.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.jalnoren.R
import com.jalnoren.app.App
import com.jalnoren.app.PhoneStoragePath
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.verify.base.util.SoundUtil
import com.ralbetec.jalnoren.download.DownloadManager
import com.ralbetec.jalnoren.download.core.DownloadInfo
import com.ralbetec.jalnoren.download.template.BaseDownloadTask
import com.ralbetec.jalnoren.download.template.IDownloadListener
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGView

object BBCommonHelp {
    /**
     * Log tag used only by showLog.
     */
    const val tag = "bb_common"

    // home 固定缩放后的尺寸
    var unitSize = AutoLayout.getUnitSize(App.get().getString(R.string.home_scale_key))

    /**
     * Both sizes are vars, so convertUnitSize2xToUnitSizeX always uses whatever values they hold
     * at the time of the call.
     */
    var unitSize2x = AutoLayout.getUnitSize(App.get().getString(R.string.home_scale_2x_key))

    // 将 2x 尺寸转换为当前 x 的尺寸
    fun convertUnitSize2xToUnitSizeX(width: Float): Float {
        // Float division: with width 100, unitSize2x 3 and unitSize 1.5 the result is 200; a
        // unitSize of 0 gives Infinity or NaN rather than an exception.
        return width * unitSize2x / unitSize
    }

    // 按 AutoLayout 缩放设置 view 的宽高、margin 和 padding，负数宽高原样使用
    fun adapterViewForAutoLayout(
        v: View,
        w: Float,
        h: Float,
        marginRectF: RectF? = null,
        paddingRectF: RectF? = null,
    ) {
        var layoutParams = v.layoutParams
        // A view without params, such as one not yet added to a parent, gets wrap-content
        // MarginLayoutParams so margins can still be applied.
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Positive sizes are scaled, negative ones such as MATCH_PARENT or WRAP_CONTENT are kept
        // as they are, and 0 leaves the existing width untouched.
        if (w > 0) {
            layoutParams.width = LayoutUtil.getUnitSize(w).toInt()
        } else if (w < 0) {
            layoutParams.width = w.toInt()
        }
        if (h > 0) {
            layoutParams.height = LayoutUtil.getUnitSize(h).toInt()
        } else if (h < 0) {
            layoutParams.height = h.toInt()
        }
        // Margins are only set when the params support them; for other params types marginRectF is
        // ignored.
        if (layoutParams is ViewGroup.MarginLayoutParams && marginRectF != null) {
            layoutParams.setMargins(
                LayoutUtil.getUnitSize(marginRectF.left).toInt(),
                LayoutUtil.getUnitSize(marginRectF.top).toInt(),
                LayoutUtil.getUnitSize(marginRectF.right).toInt(),
                LayoutUtil.getUnitSize(marginRectF.bottom).toInt()
            )
        }
        // Padding goes straight onto the view and does not depend on the params type.
        if (paddingRectF != null) {
            v.setPadding(
                LayoutUtil.getUnitSize(paddingRectF.left).toInt(),
                LayoutUtil.getUnitSize(paddingRectF.top).toInt(),
                LayoutUtil.getUnitSize(paddingRectF.right).toInt(),
                LayoutUtil.getUnitSize(paddingRectF.bottom).toInt()
            )
        }
        // Reassigning the params, even when the same object was mutated, makes the view request a
        // new layout so the new sizes take effect.
        v.layoutParams = layoutParams
    }

    /**
     * 直接设置 view 的宽高、margin 和 padding（不做缩放）
     */
    fun adapterViewMarginPadding(
        v: View,
        w: Float,
        h: Float,
        marginRectF: RectF? = null,
        paddingRectF: RectF? = null,
    ) {
        var layoutParams = v.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Any nonzero value, negative or positive, is written as raw pixels with its fraction
        // truncated; only 0 keeps the current size.
        if (w != 0f) {
            layoutParams.width = w.toInt()
        }
        if (h != 0f) {
            layoutParams.height = h.toInt()
        }
        if (layoutParams is ViewGroup.MarginLayoutParams && marginRectF != null) {
            layoutParams.setMargins(
                marginRectF.left.toInt(),
                marginRectF.top.toInt(),
                marginRectF.right.toInt(),
                marginRectF.bottom.toInt()
            )
        }
        if (paddingRectF != null) {
            v.setPadding(
                paddingRectF.left.toInt(),
                paddingRectF.top.toInt(),
                paddingRectF.right.toInt(),
                paddingRectF.bottom.toInt()
            )
        }
        v.layoutParams = layoutParams
    }

    fun autoSize2Dp(n: Float): Int {
        // Scales n to pixels, truncates that to an Int and passes it to UIUtil.px2Dip.
        return UIUtil.px2Dip(LayoutUtil.getUnitSize(n).toInt())
    }

    fun getViewWidthByBitmap(viewHeight: Int, bitmap: Bitmap?): Int {
        // Keeps the bitmap's aspect ratio with integer math: height 300 and a 400x600 bitmap give
        // 300*400/600 = 200.
        return if (bitmap == null || viewHeight == 0) {
            0
        } else viewHeight * bitmap.width / bitmap.height
    }

    fun getViewHeightByBitmap(viewWidth: Int, bitmap: Bitmap?): Int {
        // Mirror of getViewWidthByBitmap: width 200 and a 400x600 bitmap give 200*600/400 = 300.
        return if (bitmap == null || viewWidth == 0) {
            0
        } else viewWidth * bitmap.height / bitmap.width
    }

    fun getViewHeightWithSource(
        viewWidth: Int,
        sourceWidth: Int,
        sourceHeight: Int
    ): Int {
        // Any zero input returns 0 before dividing, e.g. width 720 with a 1280x720 source gives
        // 720*720/1280 = 405 after truncation.
        return if (sourceHeight == 0 || sourceWidth == 0 || viewWidth == 0) 0 else viewWidth * sourceHeight / sourceWidth
    }

    fun getViewWidthWithSource(
        viewHeight: Int,
        sourceWidth: Int,
        sourceHeight: Int
    ): Int {
        // Same guard as getViewHeightWithSource: height 405 with a 1280x720 source gives
        // 405*1280/720 = 720.
        return if (sourceHeight == 0 || sourceWidth == 0 || viewHeight == 0) 0 else viewHeight * sourceWidth / sourceHeight
    }

    fun isFastClick(view: View?, intervalMillis: Long = 1000): Boolean {
        // A null view counts as a fast click, so callers that return early on true do nothing.
        return if (view == null) {
            // 拿不到view
            true
        } else ClickUtils.isFastDoubleClick(view, intervalMillis)
    }

    /**
     * 是否是平板
     */
    fun isTableSizeDevice(): Boolean {
        return App.getPhoneConf().isTableSizeDevice
    }

    fun setViewRadius(view: View?, radius: Float) {
        view?.let {
            // The outline reads the view's current width and height each time it is asked for, so
            // the rounded rect follows size changes; the radius is scaled through LayoutUtil.
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(
                    viewIn: View,
                    outline: Outline?
                ) {
                    outline?.setRoundRect(
                        0, 0, it.width, it.height,
                        LayoutUtil.getUnitSize(radius)
                    )
                }
            }
            // Without clipping, the outline would only affect shadows and the content would keep
            // square corners.
            it.clipToOutline = true
        }
    }

    private fun showLog(msg: String) {
        // Messages are dropped unless BBHelper reports a debug build.
        if (BBHelper.isDebug()) {
            BBLogUtil.d(tag, msg)
        }
    }

    fun downloadFile(
        downloadSelfSecondary: String,
        servicePath: String?,
        onEndFun: ((String) -> Unit)? = null,
        onLogFun: ((String) -> Unit)? = null
    ) {
        onLogFun?.invoke("开始下载")
        // A null or empty servicePath calls onEndFun with an empty string at once, on the caller's
        // thread.
        if (!servicePath.isNullOrEmpty()) {
            val downloadAudioPath =
                getDownloadFilePath(downloadSelfSecondary, servicePath)
            onLogFun?.invoke("文件地址: $downloadAudioPath")
            // When the file already exists, onEndFun runs synchronously on the caller's thread; a
            // real download instead reports through UIUtil.postTaskSafely, so callers must handle
            // both timings.
            if (BBFileUtil.checkFile(downloadAudioPath)) {
                onLogFun?.invoke("文件已存在")
                onEndFun?.invoke(downloadAudioPath)
            } else {
                DownloadManager.download(
                    servicePath,
                    downloadAudioPath,
                    object : IDownloadListener {
                        // Start, pending, progress and pause events are ignored; only failure and
                        // completion reach the callbacks.
                        override fun onStart(
                            downloadTask: BaseDownloadTask,
                            downloadInfo: DownloadInfo
                        ) {
                        }

                        override fun onPending(
                            downloadTask: BaseDownloadTask,
                            downloadInfo: DownloadInfo
                        ) {
                        }

                        override fun onProgress(
                            downloadTask: BaseDownloadTask,
                            downloadInfo: DownloadInfo
                        ) {
                        }

                        override fun onPaused(
                            downloadTask: BaseDownloadTask,
                            downloadInfo: DownloadInfo
                        ) {
                        }

                        override fun onFailed(
                            downloadTask: BaseDownloadTask,
                            downloadInfo: DownloadInfo,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            // On failure onEndFun still receives the local path, so only
                            // onLogFun's message tells failure from success.
                            UIUtil.postTaskSafely {
                                onLogFun?.invoke("下载失败，$errorCode, $errorMsg")
                                onEndFun?.invoke(downloadAudioPath)
                            }
                        }

                        override fun onCompleted(
                            downloadTask: BaseDownloadTask,
                            downloadInfo: DownloadInfo
                        ) {
                            UIUtil.postTaskSafely {
                                onLogFun?.invoke("下载完成")
                                onEndFun?.invoke(downloadAudioPath)
                            }
                        }

                    }
                )
            }
        } else {
            onLogFun?.invoke("地址为空")
            onEndFun?.invoke("")
        }
    }

    fun getDownloadFilePath(
        downloadSelfSecondary: String,
        servicePath: String?
    ): String {
        return if (!servicePath.isNullOrEmpty()) {
            val name = StringUtil.getFileName(servicePath)
            // The local name is only the file name StringUtil extracts from servicePath, placed
            // under the app's own storage folder for downloadSelfSecondary.
            PhoneStoragePath.getSelfFullPath(downloadSelfSecondary) + "/" + name
        } else {
            ""
        }
    }

    // 背景图片按屏幕缩放并左对齐
    fun restBgImageAdapter(iv: ImageView, onEnd: ((Boolean) -> Unit)?) {
        // Posting runs the scaling from the view's message queue instead of immediately, after
        // work already queued there; onEnd is handed on to ScreenAdapterUtil.
        iv.post {
            ScreenAdapterUtil.scaleImageAndAlignLeft(
                iv,
                App.getPhoneConf().height,
                App.getPhoneConf().width,
                960,
                720,
                onEnd
            )
        }
    }

    /**
     * 播放 pag 动画
     */
    fun playPag(pagView: PAGView, assetsPath: String, w: Int, h: Int) {
        val pagComposition = PAGComposition.Make(w, h)
        val pagFile = PAGFile.Load(App.get().assets, assetsPath)
        // Each axis is scaled on its own so the file exactly fills w x h, distorting it if the
        // ratios differ: a 1920x1080 file in 960x720 gives sx 0.5 and sy about 0.667.
        val sx = (w.toFloat() / pagFile.width().toFloat())
        val sy = (h.toFloat() / pagFile.height().toFloat())
        val matrix = Matrix()
        matrix.setScale(sx, sy)
        pagFile.setMatrix(matrix)
        showLog("playPag, sx = $sx, sy = $sy")
        // The scaled file is the only layer of a composition sized w x h, which the view then
        // plays.
        pagComposition.addLayer(pagFile)
        pagView.setComposition(pagComposition)
        pagView.setRepeatCount(-1)
        pagView.play()
    }

    /**
     * 无网提示：toast 并播放音效
     */
    fun playNoNet() {
        // The toast text and the sound effect are both taken from app resources.
        ToastUtil.toastShort(App.get().getString(R.string.setting_net))
        SoundUtil.get().playEffect(R.raw.no_net_zh)
    }

}

/*
 * Builds a bitmap of a target size from a nine-patch source and hands it to listeners, either on
 * the calling thread or through a ThreadManager task whose results are posted through HandlerUtil.
 * NinePatchHelper.parser is the entry point. It answers from a weak-reference cache, folds
 * concurrent requests with the same key into one listener list, then runs handleSrcData followed
 * by handleDstBitmap. handleSrcData cuts the source into rows of DrawAreaData cells once per
 * NinePatchData. handleDstBitmap computes per-axis ratios, lays out each cell's destination
 * rectangle and draws the cells onto a new ARGB_8888 bitmap. Both maps are shared by every caller
 * and keyed by NinePatchData.key, which combines the tag or source identity, the target size and
 * unitKey.
 */
package com.ralbetec.jalnoren.autolayout.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.base.thread.TaskDisposable
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * 九宫格绘制辅助类
 */
object NinePatchHelper {

    /**
     * 缓存Bitmap资源
     */
    private val cacheBitmapMap = ConcurrentHashMap<String, WeakReference<Bitmap?>>()

    /**
     * 监听结果集合
     */
    private val listenerMap = ConcurrentHashMap<String, ArrayList<LoadListener>>()

    /**
     * 解析数据方法
     * @param data NinePatchData
     * @param listener LoadListener
     */
    @Synchronized
    fun parser(data: NinePatchData, listener: LoadListener) {
        // A zero width or height gets null at once, which also keeps Bitmap.createBitmap in
        // handleDstBitmap from being called with a zero size.
        val w = data.rect.width()
        val h = data.rect.height()
        if(w == 0 || h == 0) {
            listener.onResult(null)
            return
        }
        //尝试获取缓存的数据
        val bitmap = getCacheBitmap(data)
        // A cached bitmap is delivered directly on the caller's thread, even when isSync is true.
        if(null != bitmap) {
            listener.onResult(bitmap)
            return
        }
        // Because parser is synchronized, this check-and-add is atomic between callers. Later
        // requests with the same key join the list of the request already running, only the first
        // one goes on to decode, and callResult hands its single result to every listener in the
        // list.
        var list = listenerMap[data.key]
        if(null != list) {
            //存在监听，不用重复执行后面的
            list.add(listener)
            return
        } else {
            list = ArrayList<LoadListener>()
            list.add(listener)
            listenerMap[data.key] = list
        }
        // isSync true runs the work through ThreadManager and delivers results through
        // HandlerUtil.post; false decodes and draws inline before parser returns.
        if(data.isSync) {
            // Cancels a task started earlier for this same data object. Listeners still waiting on
            // that task get a null result.
            data.taskDisposable?.cancel()
            val oldKey = data.taskKey
            val oldList = data.taskList
            // The old list is flushed only if it is still the one registered under oldKey. If that
            // task already delivered, callResult has removed it and nothing is sent twice;
            // remove(key, value) keeps this check atomic against callResult running on the worker.
            if(null != oldKey && null != oldList && listenerMap[oldKey] === oldList
                && listenerMap.remove(oldKey, oldList)) {
                HandlerUtil.post {
                    for(oldListener in oldList) {
                        oldListener.onResult(null)
                    }
                }
            }
            // The key is captured now, so a later changeRect that alters data.key cannot send this
            // task's result to a different listener list.
            val key = data.key
            data.taskKey = key
            data.taskList = list
            data.taskDisposable = ThreadManager.run {
                tryParserData(data, key)
            }
        } else {
            tryParserData(data)
        }
    }

    /**
     * Overload that uses the key current at call time; used by the inline path.
     */
    private fun tryParserData(nineData: NinePatchData) {
        tryParserData(nineData, nineData.key)
    }

    /**
     * The two stages must run in this order, because handleDstBitmap returns null while
     * drawDataList is empty. Every outcome, failure included, goes through callResult so the
     * waiting listeners are removed from listenerMap and answered.
     */
    private fun tryParserData(nineData: NinePatchData, key: String) {
        //如果存在资源需要处理
        if(!nineData.handleSrcData()) {
            callResult(nineData, key, null)
            return
        }
        //尝试处理资源并输出绘制资源
        callResult(nineData, key, nineData.handleDstBitmap())
    }

    /**
     * 获取缓存的Bitmap
     * @param nineData NinePatchData
     * @return Bitmap?
     */
    private fun getCacheBitmap(nineData: NinePatchData): Bitmap? {
        // Entries hold only weak references, so a bitmap with no other references may be
        // collected; the cleared entry is dropped here so the next request decodes again.
        val weakReference = cacheBitmapMap[nineData.key] ?: return null
        val result = weakReference.get()
        if(null == result) {
            //说明已经销毁了
            cacheBitmapMap.remove(nineData.key)
        }
        return result
    }

    /**
     * 根据ResId获取Bitmap
     * @param resId Int
     * @return Bitmap?
     */
    private fun getBitmapFromResId(resId: Int): Bitmap? {
        // -1 means no resource, matching the default of NinePatchData.resId. Any exception while
        // opening or decoding is printed and yields null, and the finally block closes the stream
        // on both paths, including after the inner return.
        if(resId == -1) return null
        var input: InputStream? = null
        val options = BitmapFactory.Options()
        return try {
            input = BBHelper.getAppContext().resources.openRawResource(resId)
            return BitmapFactory.decodeStream(input, null, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 返回结果
     * @param nineData NinePatchData
     * @param result Bitmap?
     */
    private fun callResult(nineData: NinePatchData, result: Bitmap?) {
        callResult(nineData, nineData.key, result)
    }

    /**
     * Only non-null results are cached, so a failed request is tried again on the next parser
     * call. The list is removed before delivery, so a parser call after this point starts a fresh
     * list instead of joining a finished one.
     */
    private fun callResult(nineData: NinePatchData, key: String, result: Bitmap?) {
        if(null != result) {
            cacheBitmapMap[key] = WeakReference(result)
        }
        val list = listenerMap.remove(key)
        list ?: return
        if(nineData.isSync) {
            HandlerUtil.post {
                for(listener in list) {
                    listener.onResult(result)
                }
            }
        } else {
            for(listener in list) {
                listener.onResult(result)
            }
        }
    }

    /**
     * 绘制区域数据
     * @param canStretchX Boolean
     * @param canStretchY Boolean
     * @param left Int
     * @param top Int
     * @param right Int
     * @param bottom Int
     */
    class DrawAreaData(
        var canStretchX: Boolean,
        var canStretchY: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {

        /**
         * 绘制源
         */
        var srcRect = Rect()

        /**
         * 绘制区域
         */
        var dstRect = Rect()

        /**
         * 是否需要使用该区域
         */
        var isUse = true

        /**
         * srcRect is in source bitmap pixels; dstRect stays empty until handleDstData fills it,
         * and isUse is set again there on every layout pass.
         */
        init {
            srcRect.set(left, top, right, bottom)
        }

    }

    /**
     * 加载监听
     */
    interface LoadListener {
        /**
         * Receives the drawn bitmap or null: null on a zero size, a missing source or chunk, an
         * empty cell list, or when a newer async parser call on the same NinePatchData displaced
         * the request.
         */
        fun onResult(drawBitmap: Bitmap?)
    }

    /**
     * NinePatchData数据
     * @property tag String?[Bitmap的标识，如果不存在自动取Src的hashCode]
     * @property srcBitmap Bitmap?[Bitmap资源]
     * @property resId Int[mipmap资源]
     * @property unitKey String?
     * @property ninePatchChunk NinePatchChunk?[.9处理的Chunk]
     * @property isSync Boolean[是否异步处理，非UI主线程]
     * @property rect Rect[绘制大小]
     * @property key String[作唯一标识]
     * @property drawDataList ArrayList<ArrayList<DrawAreaData>>[绘制资源集合]
     * @property scalingRati Float[.9图拉伸倍率]
     * @property taskDisposable TaskDisposable?[异步解析数据的Task]
     * @property unit Float
     * @property paint Paint
     * @property xStaticRatio Float
     * @property xStretchRatio Float
     * @property yStaticRatio Float
     * @property yStretchRatio Float
     * @property bitmapStaticSizeX Float
     * @property bitmapStretchSizeX Float
     * @property bitmapStaticSizeY Float
     * @property bitmapStretchSizeY Float
     * @constructor
     */
    class NinePatchData constructor(
        private val tag: String? = null,                        //Bitmap的标识，如果不存在自动取Src的hashCode
        var srcBitmap: Bitmap? = null,                          //Bitmap资源
        val resId: Int = -1,                                    //mipmap资源
        rect: Rect,                                             //绘制大小
        private val unitKey: String? = null,                    //布局适配标识
        private var ninePatchChunk: NinePatchChunk? = null,     //.9处理的Chunk
        val isSync: Boolean = true                              //是否异步处理，非UI主线程
    ) {

        /**
         * 绘制大小
         */
        val rect = Rect()

        /**
         * Only the coordinates are copied, so later changes to the caller's Rect do not move the
         * key or the output size. This block must stay above the key property, because
         * initializers run in declaration order and initKey reads rect.
         */
        init {
            this.rect.set(rect)
        }

        /**
         * 唯一标识
         */
        var key: String = initKey()
            set(value) {
                field = value
            }

        /**
         * 绘制资源集合
         * 分为可拉伸与不可拉伸、包括尺寸，分区处理。
         */
        private val drawDataList = ArrayList<ArrayList<DrawAreaData>>()

        /**
         * .9图拉伸倍率
         */
        var scalingRati = 1f

        /**
         * 异步解析数据的Task
         */
        var taskDisposable: TaskDisposable? = null

        /**
         * 异步Task对应的标识与监听集合
         */
        var taskKey: String? = null
        /**
         * taskKey and taskList remember the key and listener list of the task parser last started
         * for this object, so the next async parser call can cancel it and answer that list with
         * null.
         */
        var taskList: ArrayList<LoadListener>? = null

        /**
         * 布局适配等级最小单位大小
         */
        private val unit = AutoLayout.getUnitSize(unitKey)

        /**
         * 画笔
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        //小于或等于1，说明空间要大于9图可拉伸区域
        private var xStaticRatio = 1f
        //大于0则使用该值，小于0等于不拉伸或者空间不够。
        private var xStretchRatio = 1f
        //小于或等于1，说明空间要大于9图可拉伸区域
        private var yStaticRatio = 1f
        //大于0则使用该值，小于0等于不拉伸或者空间不够。
        private var yStretchRatio = 1f
        //X的非拉伸区域大小
        private var bitmapStaticSizeX = 0f
        //X的拉伸区域大小
        private var bitmapStretchSizeX = 0f
        //Y的非拉伸区域大小
        private var bitmapStaticSizeY = 0f
        //Y的拉伸区域大小
        private var bitmapStretchSizeY = 0f

        /**
         * 初始化唯一标识
         * @return String
         */
        private fun initKey(): String {
            // Example: tag "btn", a 200x80 rect and unitKey null give "btn#200#80#null". Without a
            // tag, the source bitmap's hashCode and resId identify the image, so two objects built
            // from the same bitmap and size share cache entries and listener lists.
            val w = rect.width()
            val h = rect.height()
            return if(tag.isNullOrEmpty()) {
                "${srcBitmap?.hashCode()}#$resId#$w#$h#$unitKey"
            } else {
                "$tag#$w#$h#$unitKey"
            }
        }

        /**
         * 修改大小
         * @param rect Rect
         */
        fun changeRect(rect: Rect) {
            // drawDataList depends only on the bitmap and chunk, so the cells built earlier are
            // kept, and handleDstBitmap recomputes their destinations for the new size.
            this.rect.set(rect)
            this.key = initKey()
        }

        /**
         * 预处理源数据
         * 可以存在Bitmap 与 Chunk
         * @return Boolean
         */
        fun handleSrcData(): Boolean {
            // Cells are built once per object; later calls return true at once.
            if(drawDataList.isNotEmpty()) {
                return true
            }
            if(null == srcBitmap && resId != -1) {
                //根据ResId获取Bitmap
                srcBitmap = getBitmapFromResId(resId)
            }
            //没有图源，无法处理
            srcBitmap ?: return false
            if(null == ninePatchChunk) {
                //如果不存在Chunk，获取一次
                ninePatchChunk = NinePatchChunk.createChunkFromBitmap(srcBitmap!!)
            }
            //不存在Chunk，无法处理
            val chunk = ninePatchChunk
            chunk ?: return false
            val bitmapWidth = srcBitmap!!.width
            val bitmapHeight = srcBitmap!!.height
            var xCount = chunk.xDivs.size
            // A single div spanning the whole width is cleared, so this axis counts as having no
            // stretch region and the ratio code scales the whole image on it; the same holds for
            // height below.
            if(xCount == 1 && chunk.xDivs[0].start == 0
                && chunk.xDivs[0].stop == srcBitmap!!.width) {
                //整图可拉伸，当做没有处理
                chunk.xDivs = ArrayList<NinePatchChunk.Div>()
                xCount = 0
            }
            var yCount = chunk.yDivs.size
            if(yCount == 1 && chunk.yDivs[0].start == 0
                && chunk.yDivs[0].stop == srcBitmap!!.height) {
                //整图可拉伸，当做没有处理
                chunk.yDivs = ArrayList<NinePatchChunk.Div>()
                yCount = 0
            }
            // Rows are appended top to bottom. For each y div, the fixed band from the previous
            // stop to its start becomes one row, and the div becomes a second row whose cells have
            // canStretchY set. Example: a 30x30 bitmap with xDivs [10,20] and yDivs [10,20] gives
            // rows y 0-10, 10-20 and, below, 20-30, each split into columns x 0-10 fixed, 10-20
            // stretchable and 20-30 fixed, nine cells in all.
            var yLastStop = 0
            for(y in 0 until yCount) {
                val divY = chunk.yDivs[y]
                val yStart = divY.start
                val yStop = divY.stop
                // With no x divs, each row is one full-width cell.
                if(xCount == 0) {
                    //说明Y可拉伸
                    if(yLastStop < yStart) {
                        //说明存在不可拉伸区域
                        val noStretch = ArrayList<DrawAreaData>()
                        noStretch.add(DrawAreaData(false, false, 0, yLastStop, bitmapWidth, yStart))
                        drawDataList.add(noStretch)
                    }
                    val stretchY = ArrayList<DrawAreaData>()
                    stretchY.add(DrawAreaData(false, true, 0, yStart, bitmapWidth, yStop))
                    drawDataList.add(stretchY)
                } else {
                    var xLastStop = 0
                    val noStretch = ArrayList<DrawAreaData>()
                    val stretchY = ArrayList<DrawAreaData>()
                    // Columns are a fixed cell for any gap before an x div, the div itself with
                    // canStretchX, and after the last div a fixed cell up to the right edge. Both
                    // rows use the same x splits, so their columns line up.
                    for(x in 0 until xCount) {
                        val divX = chunk.xDivs[x]
                        val xStart = divX.start
                        val xStop = divX.stop
                        if(xLastStop < xStart) {
                            //说明存在不可拉伸区域
                            noStretch.add(DrawAreaData(false, false, xLastStop, yLastStop, xStart, yStart))
                            stretchY.add(DrawAreaData(false, true, xLastStop, yStart, xStart, yStop))
                        }
                        //这个区域，既可以拉伸又可以收缩
                        noStretch.add(DrawAreaData(true, false, xStart, yLastStop, xStop, yStart))
                        stretchY.add(DrawAreaData(true, true, xStart, yStart, xStop, yStop))
                        if(x == xCount - 1 && xStop < bitmapWidth) {
                            //说明存在不可拉伸区域
                            noStretch.add(DrawAreaData(false, false, xStop, yLastStop, bitmapWidth, yStart))
                            stretchY.add(DrawAreaData(false, true, xStop, yStart, bitmapWidth, yStop))
                        }
                        xLastStop = xStop
                    }
                    drawDataList.add(noStretch)
                    drawDataList.add(stretchY)
                }
                yLastStop = yStop
            }
            // This is the fixed band below the last y div, or the whole height when there are no y
            // divs, using the same column split with bitmapHeight as its bottom.
            if(yLastStop < bitmapHeight) {
                //刚好遇到底部存在不可拉伸区域
                if(xCount == 0) {
                    val noStretch = ArrayList<DrawAreaData>()
                    noStretch.add(DrawAreaData(false, false, 0, yLastStop, bitmapWidth, bitmapHeight))
                    drawDataList.add(noStretch)
                } else {
                    var xLastStop = 0
                    val noStretch = ArrayList<DrawAreaData>()
                    for(x in 0 until xCount) {
                        val divX = chunk.xDivs[x]
                        val xStart = divX.start
                        val xStop = divX.stop
                        if(xLastStop < xStart) {
                            //说明存在不可拉伸区域
                            noStretch.add(DrawAreaData(false, false, xLastStop, yLastStop, xStart, bitmapHeight))
                        }
                        //这个区域，既可以拉伸又可以收缩
                        noStretch.add(DrawAreaData(true, false, xStart, yLastStop, xStop, bitmapHeight))
                        if(x == xCount - 1 && xStop < bitmapWidth) {
                            //说明存在不可拉伸区域
                            noStretch.add(DrawAreaData(false, false, xStop, yLastStop, bitmapWidth, bitmapHeight))
                        }
                        xLastStop = xStop
                    }
                    drawDataList.add(noStretch)
                }
            }
            return true
        }

        /**
         * 处理最终绘制资源
         * @return Bitmap?
         */
        fun handleDstBitmap(): Bitmap? {
            // The ratios and dstRects are recomputed on every call, so the same object can be
            // redrawn at a new size after changeRect.
            val chunk = this.ninePatchChunk
            chunk ?: return null
            val bitmap = this.srcBitmap
            bitmap ?: return null
            val w = rect.width()
            val h = rect.height()
            if(drawDataList.isEmpty()) return null
            //先结算xy轴的拉伸或者缩小比例
            handleXRatioData(w, bitmap, chunk)
            handleYRatioData(h, bitmap, chunk)
            //整合dst的Rect数据
            handleDstData()
            //创建最后展示Bitmap
            val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // Cells marked unused by handleDstData are skipped; each used cell is scaled from its
            // source pixels onto its destination rect.
            for(list in drawDataList) {
                for(data in list) {
                    if(!data.isUse) continue
                    canvas.drawBitmap(bitmap, data.srcRect, data.dstRect, paint)
                }
            }
            return result
        }

        /**
         * 处理X的拉伸倍率
         * @param viewWidth Int 控件宽度/px
         * @param bitmap Bitmap Bitmap
         * @param chunk NinePatchChunk chunk
         */
        private fun handleXRatioData(viewWidth: Int, bitmap: Bitmap, chunk: NinePatchChunk) {
            // Works in layout units: sizes are divided by scalingRati, then turned into pixels
            // with getUnitSize. If the fixed columns fill the view, stretchable columns are hidden
            // with ratio -1 and fixed ones shrink; otherwise the fixed columns keep their size and
            // the stretchable ones share the leftover. Example with scalingRati 1, unit 2, width
            // 30 and div 10-20: the fixed part is 20 units, which is 40px. A 100px view leaves
            // 60px, so xStretchRatio is 60 / 20 = 3. A 30px view gives xStretchRatio -1 and
            // xStaticRatio 0.75.
            xStaticRatio = 1f
            xStretchRatio = 1f
            bitmapStaticSizeX = 0f
            bitmapStretchSizeX = 0f
            val bitmapWidth = bitmap.width / scalingRati
            if(chunk.xDivs.isNotEmpty()) {
                //拉伸的有效尺寸对于源图的倍率一致的
                for(d in chunk.xDivs) {
                    bitmapStretchSizeX += d.stop / scalingRati - d.start / scalingRati
                }
                bitmapStaticSizeX = bitmapWidth - bitmapStretchSizeX
                val otherWidth = getUnitSize(bitmapStaticSizeX)
                val hasEmpty = viewWidth - otherWidth
                if(hasEmpty <= 0) {
                    //空间小于不可拉伸的尺寸了，只能当作全区域拉伸
                    xStretchRatio = -1f
                    xStaticRatio = 1f * viewWidth / otherWidth
                } else {
                    xStretchRatio = hasEmpty / getUnitSize(bitmapStretchSizeX)
                    xStaticRatio = 1f
                }
            } else {
                //当作全区域拉伸
                xStretchRatio = -1f
                // With no x divs, every cell is fixed on this axis, and xStaticRatio scales the
                // full bitmap width to the view width.
                xStaticRatio = viewWidth / getUnitSize(bitmapWidth)
            }
        }

        /**
         * 处理Y的拉伸倍率
         * @param viewHeight Int 控件高度/px
         * @param bitmap Bitmap Bitmap
         * @param chunk NinePatchChunk chunk
         */
        private fun handleYRatioData(viewHeight: Int, bitmap: Bitmap, chunk: NinePatchChunk) {
            // Same computation as handleXRatioData for heights and yDivs. A yStretchRatio of -1
            // hides every cell with canStretchY, which removes the stretchable rows entirely.
            yStaticRatio = 1f
            yStretchRatio = 1f
            bitmapStaticSizeY = 0f
            bitmapStretchSizeY = 0f
            val bitmapHeight = bitmap.height / scalingRati
            if(chunk.yDivs.isNotEmpty()) {
                //拉伸的有效尺寸对于源图的倍率一致的
                for(d in chunk.yDivs) {
                    bitmapStretchSizeY += d.stop / scalingRati - d.start / scalingRati
                }
                bitmapStaticSizeY = bitmapHeight - bitmapStretchSizeY
                val otherHeight = getUnitSize(bitmapStaticSizeY)
                val hasEmpty = viewHeight - otherHeight
                if(hasEmpty <= 0) {
                    //空间小于不可拉伸的尺寸了，只能当作全区域拉伸
                    yStretchRatio = -1f
                    yStaticRatio = 1f * viewHeight / otherHeight
                } else {
                    yStretchRatio = hasEmpty / getUnitSize(bitmapStretchSizeY)
                    yStaticRatio = 1f
                }
            } else {
                //当作全区域拉伸
                yStretchRatio = -1f
                yStaticRatio = viewHeight / getUnitSize(bitmapHeight)
            }
        }

        /**
         * 处理dst数据
         */
        private fun handleDstData() {
            // Lays cells out left to right within a row and rows top to bottom. Hidden cells do
            // not advance left, so they take no width. A row's bottom comes from its first used
            // cell, so all cells in a row share one height, and a row with no used cell leaves
            // bottom at 0 and top unchanged. Continuing the handleXRatioData example, a 100px row
            // gets columns 0-20, 20-80 and 80-100, and a 30px row gets 0-15 and 15-30.
            var top = 0
            for(list in drawDataList) {
                var bottom = 0
                var left = 0
                for(data in list) {
                    if((data.canStretchX && xStretchRatio <= 0)
                        || (data.canStretchY && yStretchRatio <= 0)) {
                        //如果X轴可拉伸，但是不存在有效拉伸倍率
                        //或者Y轴可拉伸，但是不存在有效拉伸倍率
                        //则不需要绘制
                        data.isUse = false
                        continue
                    }
                    data.isUse = true
                    val right = left + if(data.canStretchX) {
                        unit2Px(data.srcRect.width() / scalingRati * xStretchRatio)
                    } else {
                        unit2Px(data.srcRect.width() / scalingRati * xStaticRatio)
                    }
                    if(bottom == 0) {
                        //底部高度只用确定一次
                        bottom = top + if(data.canStretchY) {
                            unit2Px(data.srcRect.height() / scalingRati * yStretchRatio)
                        } else {
                            unit2Px(data.srcRect.height() / scalingRati * yStaticRatio)
                        }
                    }
                    data.dstRect.left = left
                    data.dstRect.top = top
                    data.dstRect.right = right
                    data.dstRect.bottom = bottom
                    left = right
                }
                if(bottom != 0) {
                    top = bottom
                }
            }
        }

        /**
         * 根据最小单位获取尺寸
         * @param size float
         * @return float
         */
        private fun getUnitSize(size: Float): Float {
            // Converts layout units to pixels as a Float, using the unit fetched for unitKey.
            return size * unit
        }

        /**
         * 根据最小单位获取尺寸
         * @param size float
         * @return Int
         */
        private fun unit2Px(size: Float): Int {
            // Same conversion, turned into an Int by LayoutUtil.float2Int for use as Rect edges.
            return LayoutUtil.float2Int(size * unit)
        }

    }

}

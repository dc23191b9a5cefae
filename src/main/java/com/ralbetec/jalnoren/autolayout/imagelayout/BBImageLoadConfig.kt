/*
 * Holds the settings for one image load as a mutable data class, where a config built without
 * needLimitMemoryUsage copies the BBImageLayoutManager value current at construction.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout

import android.widget.ImageView
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutAnimCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutMatrix
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutSizeCallBack

/**
 * Every property is a var, so one instance handed to several loads is changed for all of them;
 * copy() gives a separate instance, and equals compares every field, including the three callback
 * references.
 */
data class BBImageLoadConfig(
        var viewW: Int = 0,//view宽度
        var viewH: Int = 0,//view高度
        var radius: Int = 0,
        var isAutoPlay: Boolean = true,
        var repeatCount: Int = -1,
        var isAutoHidePlace: Boolean = true,
        var needLimitMemoryUsage: Boolean = BBImageLayoutManager.needLimitMemoryUsage,//是否限制内存占用
        var fitType: String = "centerCrop",
        var placeScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        var placeHolderResId: Int = -1,
        var errorResId: Int = -1,
        var isShowHolderResOnLoad: Boolean = true,
        var isSkipMemoryCache: Boolean = false,
        var imageMatrix: IImageLayoutMatrix? = null,
        var animCallback: IImageLayoutAnimCallback? = null,
        var sizeCallback: IImageLayoutSizeCallBack? = null,

        var secondLogTag: String = "",//二级的log tag

        var parentW: Int = 0,
        var parentH: Int = 0

)

/*
 * Abstract base that an image provider extends. It adds view creation, drawable loading, image
 * size lookup, drawing into a view box, and release to the animation controls and logging it
 * inherits. Load and size results come back through callbacks rather than return values.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutAnimation
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLoadCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutSizeCallBack
import java.net.MalformedURLException

/**
 * Subclasses must also implement subTag, since it has no default.
 */
abstract class BaseImageProvider : IImageLayoutAnimation,IImageLayoutLog{
     abstract fun createView(context: Context, attributeSet: AttributeSet?, styleAttr: Int): View?

     abstract fun loadDrawable(url: String?, callback: IImageLayoutLoadCallback?)

     abstract fun release()

     /**
      * Java callers must handle MalformedURLException, and the size arrives through callBack.
      */
     @Throws(MalformedURLException::class)
     abstract fun getImageSize(url: String?, callBack: IImageLayoutSizeCallBack)

     abstract fun setDrawable(
          resource: Drawable,
          viewW: Int,
          viewH: Int,
          scaleType: ImageView.ScaleType,
          matrix: Matrix? = null
     )


}

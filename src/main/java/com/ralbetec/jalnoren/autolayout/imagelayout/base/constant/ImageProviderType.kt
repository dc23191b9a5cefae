/*
 * String names for the pag and svga provider kinds, checked by lint only.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.constant

import androidx.annotation.StringDef

@StringDef(ImageProviderType.pag, ImageProviderType.svga)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class ImageProviderType  {
    companion object{
        const val pag = "pag"
        const val svga = "svga"
    }

}

/*
 * Adapts an SvgaDrawable to Glide's resource contract, handing size accounting and recycling to
 * the entity resource it was built from.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.svga.decoder

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.drawable.DrawableResource
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * @Desc 实现DrawableResource，提供了 drawable 相关操作
 */
class SvgaDrawableResource(
    drawable: SvgaDrawable,
    private val entityRes: Resource<SVGAVideoEntity>
) : DrawableResource<SvgaDrawable>(drawable) {

    override fun getSize(): Int {
        return entityRes.size
    }

    /**
     * Releases the entity resource that every copy of this drawable still points to.
     */
    override fun recycle() {
        entityRes.recycle()
    }

    override fun getResourceClass(): Class<SvgaDrawable> {
        return SvgaDrawable::class.java
    }
}

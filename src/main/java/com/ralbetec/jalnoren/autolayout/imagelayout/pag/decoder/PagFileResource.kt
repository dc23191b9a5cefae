/*
 * Glide resource holding the PagDrawable. Size and recycling are delegated to the wrapped PAGFile
 * resource, so Glide's memory accounting and release follow the decoded file.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.drawable.DrawableResource
import org.libpag.PAGFile

class PagFileResource(
    pagDrawable: PagDrawable,
    private val entityRes: Resource<PAGFile>
) : DrawableResource<PagDrawable>(pagDrawable) {

    override fun getSize(): Int {
        return entityRes.size
    }

    override fun recycle() {
        entityRes.recycle()
    }

    override fun getResourceClass(): Class<PagDrawable> {
        return PagDrawable::class.java
    }
}

// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls: a
// decoded movie with its size, frame rate, sprites and bitmaps.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.opensource.svgaplayer.proto.MovieEntity
import java.io.File

class SVGARect(val width: Double, val height: Double)

/**
 * @param width  and [height] are the movie's size (the callers pass the viewBox).
 * @param cacheDir where images that the movie names by file are looked up (unpacked SVGA 1.x).
 */
class SVGAVideoEntity(entity: MovieEntity, width: Int, height: Int, cacheDir: File) {

    var antiAlias = true

    val videoSize = SVGARect(width.toDouble(), height.toDouble())

    val fps: Int = if (entity.params.fps > 0) entity.params.fps else 20
    internal val frames: Int = maxOf(entity.params.frames, entity.sprites.maxOfOrNull { it.frames.size } ?: 0)
    internal val viewBoxWidth: Float = entity.params.viewBoxWidth.takeIf { it > 0f } ?: width.toFloat()
    internal val viewBoxHeight: Float = entity.params.viewBoxHeight.takeIf { it > 0f } ?: height.toFloat()
    internal val sprites = entity.sprites
    internal val bitmaps = HashMap<String, Bitmap>()
    private val spriteEntities: List<SVGAVideoSpriteEntity> by lazy { sprites.map { SVGAVideoSpriteEntity(it) } }

    /** The movie's sprites, for callers that choose which frames to keep ready. */
    fun getSprites(): List<SVGAVideoSpriteEntity> = spriteEntities

    init {
        for ((key, bytes) in entity.images) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: decodeFile(File(cacheDir, String(bytes, Charsets.UTF_8)))
                ?: decodeFile(File(cacheDir, String(bytes, Charsets.UTF_8) + ".png"))
                ?: decodeFile(File(cacheDir, "$key.png"))
            if (bitmap != null) bitmaps[key] = bitmap
        }
    }

    private fun decodeFile(file: File): Bitmap? =
        if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null
}

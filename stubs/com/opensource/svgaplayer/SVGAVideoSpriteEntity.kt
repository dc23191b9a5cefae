// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls: one
// sprite of a decoded movie and the frames of it a caller asks to keep ready. The stand-in decodes
// every frame when it parses the movie, so these calls only choose the frames kept ready.
package com.opensource.svgaplayer

import com.opensource.svgaplayer.proto.SpriteEntity
import java.util.TreeSet

class SVGAVideoSpriteEntity internal constructor(internal val sprite: SpriteEntity) {

    /** Frame indices of this sprite that are kept ready for playing. */
    val readyFrames = TreeSet<Int>()

    /** Keeps exactly the given frames ready; the ones kept before are dropped. */
    fun initFramesContent(frames: Array<Int>) {
        readyFrames.clear()
        unRemoveOldFrameInitFramesContent(frames)
    }

    /** Adds the given frames to the ones kept ready. */
    fun unRemoveOldFrameInitFramesContent(frames: Array<Int>) {
        frames.filterTo(readyFrames) { it in sprite.frames.indices }
    }
}

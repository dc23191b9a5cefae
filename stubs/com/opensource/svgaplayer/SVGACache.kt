// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls.
package com.opensource.svgaplayer

import java.security.MessageDigest

object SVGACache {

    /**
     * The key under which a movie from [str] (a path or url) is unpacked: the MD5 of it in hex.
     */
    fun buildCacheKey(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder()
        for (b in digest) sb.append(String.format("%02x", b))
        return sb.toString()
    }
}

// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls.
package com.opensource.svgaplayer

/**
 * Runtime replacements for a movie's images and texts. The app only ever passes an empty one,
 * so it carries nothing.
 */
class SVGADynamicEntity

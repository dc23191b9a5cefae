package com.ralbetec.jalnoren.videoplayer.core.common;

/**
 * Settings of the video player core. debug turns the L logging on; VideoPlayerManagerImpl.init
 * sets it.
 */
public class GlobalConfig {

    public static boolean debug = false;
}

/*
 * Copies the debug flag into GlobalConfig, which every logging method in L checks.
 */
package com.ralbetec.jalnoren.videoplayer.core;

import com.ralbetec.jalnoren.videoplayer.core.common.GlobalConfig;

public class VideoPlayerManagerImpl {

    public static void init(boolean debug){
        GlobalConfig.debug = debug;
    }
}

/*
 * Holds one video decoder's name and the width, height and frame ranges it supports, as
 * android.util.Range<Integer> values set and read through plain accessors. Nothing here fills them
 * in or tests a size against them.
 */
package com.jalnoren.plugin.videoview.bean;

import android.util.Range;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>
 * 文件描述：视频解码器详细支持参数
 */
public class VideoDecoderInfo {


    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    /**
     * Each range stays null until its setter runs, so callers must check before calling contains
     * or getLower.
     */
    private Range<Integer> supportedWidths;
    private Range<Integer> supportedHeights;
    private Range<Integer> supportedFrames;

    public String getName() {
        return name;
    }

    public Range<Integer> getSupportedFrames() {
        return supportedFrames;
    }

    public Range<Integer> getSupportedHeights() {
        return supportedHeights;
    }

    public Range<Integer> getSupportedWidths() {
        return supportedWidths;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupportedFrames(Range<Integer> supportedFrames) {
        this.supportedFrames = supportedFrames;
    }

    public void setSupportedHeights(Range<Integer> supportedHeights) {
        this.supportedHeights = supportedHeights;
    }

    public void setSupportedWidths(Range<Integer> supportedWidths) {
        this.supportedWidths = supportedWidths;
    }
}

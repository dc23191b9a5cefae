package com.jalnoren.widgets.bbsvga;

/**
 * SVGA 播放片段：从 startFrame 播到 endFrame，重复 repeatTimes 次（0 为一直重复）
 */
public class SVGAData {
    public int startFrame;
    public int endFrame;
    public int repeatTimes;
    /**
     * 片段第一次开始播放
     */
    public boolean isFirstStart = true;

    public SVGAData() {
    }

    public SVGAData(int startFrame, int endFrame, int repeatTimes) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.repeatTimes = repeatTimes;
    }
}

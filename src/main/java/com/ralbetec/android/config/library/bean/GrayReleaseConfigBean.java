package com.ralbetec.android.config.library.bean;

/**
 * 应用灰度发布配置（grayReleaseConfig），生效时间取自对应的配置项
 */
public class GrayReleaseConfigBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

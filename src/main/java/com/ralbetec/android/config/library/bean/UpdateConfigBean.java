package com.ralbetec.android.config.library.bean;

/**
 * 应用更新配置（updateConfig），生效时间取自对应的配置项
 */
public class UpdateConfigBean {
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

package com.jalnoren.aiolos.pojo;

import com.jalnoren.aiolos.util.TimeUtils;

/**
 * 已启动但尚未停止的页面，退出或进入后台时作为异常生命周期数据上报
 */
public class ErrorLifeInfo {
    private String actName;
    private boolean started;
    private long startTime;

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * 标记为已启动，并记下启动时间（秒）
     */
    public void setStartState() {
        started = true;
        startTime = TimeUtils.getCurrentTimeSeconds();
    }

    public boolean isStarted() {
        return started;
    }

    public long getStartTime() {
        return startTime;
    }
}

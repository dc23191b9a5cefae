package com.jalnoren.bean;

/**
 * 应用运行时长：本次（同一页面标识下）累计时长与当天累计时长，按保存日期区分
 */
public class ActAppRunTimeBean {
    /**
     * 记录时长的页面标识
     */
    private String actSign;
    /**
     * 保存日期 yyyy-MM-dd
     */
    private String saveDate;
    private long singleRunTime;
    private long singleDayRunTime;

    public String getActSign() {
        return actSign;
    }

    public void setActSign(String actSign) {
        this.actSign = actSign;
    }

    public String getSaveDate() {
        return saveDate;
    }

    /**
     * 换到另一天时，当天累计时长从 0 开始
     */
    public void setSaveDate(String saveDate) {
        if (this.saveDate != null && !this.saveDate.equals(saveDate)) {
            singleDayRunTime = 0;
        }
        this.saveDate = saveDate;
    }

    public long getSingleRunTime() {
        return singleRunTime;
    }

    public void setSingleRunTime(long singleRunTime) {
        this.singleRunTime = singleRunTime;
    }

    public long getSingleDayRunTime() {
        return singleDayRunTime;
    }

    /**
     * 累加一段运行时长，本次与当天同时增加
     */
    public void cumulativeRunTime(long duration) {
        if (duration <= 0) {
            return;
        }
        singleRunTime += duration;
        singleDayRunTime += duration;
    }

    /**
     * 清空本次时长
     */
    public void clearSingleRunTime() {
        singleRunTime = 0;
    }
}

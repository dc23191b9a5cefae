/*
 * Plain holder for one received award: a code, a name and an end time kept as a long. Values are
 * set and read through setters and getters with no checks or patch hooks.
 */
package com.jalnoren.plugin.rate.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 文件描述：领取的奖励内容
 */
public class AwardBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    //奖励代码
    private String awardCode;

    private String awardName;

    private long endTime;

    public String getAwardCode() {
        return awardCode;
    }

    public String getAwardName() {
        return awardName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setAwardCode(String awardCode) {
        this.awardCode = awardCode;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

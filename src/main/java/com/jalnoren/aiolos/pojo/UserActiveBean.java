package com.jalnoren.aiolos.pojo;

/**
 * 一个会话的使用时长记录（user_active表的一行）
 */
public class UserActiveBean {
    private String sessionID;
    private long createDate;
    private long seconds;
    private long totalSeconds;
    private int isUpdate;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getSeconds() {
        return seconds;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public long getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(long totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public String toString() {
        return "UserActiveBean{sessionID=" + sessionID + ", createDate=" + createDate + ", seconds=" + seconds
                + ", totalSeconds=" + totalSeconds + ", isUpdate=" + isUpdate + "}";
    }
}

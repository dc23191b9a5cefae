/*
 * Holds one business configuration entry returned by the server, with a getter and setter for each
 * field and no validation or derived logic. Besides the server attributes it keeps one local flag,
 * isTargetReported. That flag starts false and changes only through setTargetReported.
 */
package com.ralbetec.android.config.library.bean;

/**
 * 服务器返回的 业务数据配置对象
 *
 */
public class ServerCommonBean {
    /**
     * 该 业务数据配置 的一些属性值
     */
    private String abValue;
    private String dotTag;
    /**
     * startTime and endTime are stored as plain longs; this class never compares them with each
     * other or with the clock.
     */
    private long startTime;
    private long endTime;
    private int configID;
    private int configVerID;
    /**
     * isPercent and isUiAB are ints rather than booleans, so callers decide which numbers mean
     * "set"; percentValue is kept with no range check.
     */
    private int isPercent;
    private int percentValue;
    private boolean showData;
    private String data;
    private int isUiAB;

    /**
     * 标记 当前 业务数据配置 是否 已经上报 目标
     */
    private boolean isTargetReported;

    public String getDotTag() {
        return dotTag;
    }

    public void setDotTag(String dotTag) {
        this.dotTag = dotTag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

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

    public String getAbValue() {
        return abValue;
    }

    public void setAbValue(String abValue) {
        this.abValue = abValue;
    }

    public int getIsPercent() {
        return isPercent;
    }

    public void setIsPercent(int isPercent) {
        this.isPercent = isPercent;
    }

    public int getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(int percentValue) {
        this.percentValue = percentValue;
    }

    public int getConfigID() {
        return configID;
    }

    public void setConfigID(int configID) {
        this.configID = configID;
    }

    public int getConfigVerID() {
        return configVerID;
    }

    public void setConfigVerID(int configVerID) {
        this.configVerID = configVerID;
    }

    public boolean isShowData() {
        return showData;
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    public int getIsUiAB() {
        return isUiAB;
    }

    public void setIsUiAB(int isUiAB) {
        this.isUiAB = isUiAB;
    }

    public boolean isTargetReported() {
        return isTargetReported;
    }

    public void setTargetReported(boolean targetReported) {
        isTargetReported = targetReported;
    }
}

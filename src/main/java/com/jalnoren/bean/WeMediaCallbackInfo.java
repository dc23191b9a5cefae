/*
 * Pairs an app key with an integer state to report an app's status back; the key getter turns null
 * into an empty string, and no range is set for the state.
 */
package com.jalnoren.bean;

/**
 * 描述  撞车状态回传，回传包含的数据
 */
public class WeMediaCallbackInfo {

    /**
     * 撞车App的appKey
     */
    private String appKey;
    /**
     * 撞车App状态
     */
    private int state;

    public WeMediaCallbackInfo(String appKey, int state) {
        this.appKey = appKey;
        this.state = state;
    }

    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    public int getState() {
        return state;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Plain holder pairing an app ID with two string payloads, one for silent and one for direct
 * market data; strings are null and the ID is 0 until set.
 */
package com.ralbetec.jalnoren.bbmarket.bean;

public class AppInfoData {

    private int appID;
    private String marketSilentData;
    private String marketDirectData;

    public int getAppID() {
        return appID;
    }

    public String getMarketDirectData() {
        return marketDirectData;
    }

    public String getMarketSilentData() {
        return marketSilentData;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setMarketDirectData(String marketDirectData) {
        this.marketDirectData = marketDirectData;
    }

    public void setMarketSilentData(String marketSilentData) {
        this.marketSilentData = marketSilentData;
    }
}

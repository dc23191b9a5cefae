/*
 * Gson maps the JSON key MarketCode onto marketCode; the getter turns a missing or null code into
 * an empty string.
 */
package com.ralbetec.jalnoren.bbmarket.bean;

import com.google.gson.annotations.SerializedName;

public class AppMarketSilentData {

    @SerializedName("MarketCode")
    private String marketCode;


    public String getMarketCode() {
        return marketCode == null ? "" : marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }
}

/*
 * Holds one market code that Gson reads from the MarketCode key; the getter returns "" instead of
 * null.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐市场静默安装配置
 *
 */
public class RecommendsMarketSilentData {
    /**
     * 市场代号
     */
    @SerializedName("MarketCode")
    private String marketCode;

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getMarketCode() {
        return marketCode == null ? "" : marketCode;
    }

}

/*
 * Maps one entry of the JSON array in marketPackageNameData, which Gson reads from the keys
 * MarketCode and PkName. resolveJumpMarket takes pkName from the entry whose code equals the
 * chosen market tag.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 推荐市场应用数据
 *
 */
public class RecommendsMarketData {
    /**
     * 市场代号
     */
    @SerializedName("MarketCode")
    private String marketCode;

    /**
     * 市场应用包名
     */
    @SerializedName("PkName")
    private String pkName;

    public String getMarketCode() {
        return marketCode;
    }

    public String getPkName() {
        return pkName;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

}

/*
 * Holds one report record as an identifier and a data string, which Gson maps to the JSON keys
 * "identifier" and "data". Both getters return "" when their field is null, so callers never
 * receive null from them.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 描述：    数据上报的数据
 */
public class DBReportDataBean {

    @SerializedName("identifier")
    private String identifier;

    @SerializedName("data")
    private String data;

    public String getData() {
        if (data == null) {
            return "";
        }
        return data;
    }

    public String getIdentifier() {
        if (identifier == null) {
            return "";
        }
        return identifier;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}

/*
 * Holds the server's list of statistic codes; this class stores and returns the list by reference
 * and never copies it.
 */
package com.ralbetec.android.config.library.bean;

import java.util.List;

/**
 * 统计配置信息
 *
 */
public class StatData {
    private List<String> statCodes;

    public List<String> getStatCodes() {
        return statCodes;
    }

    public void setStatCodes(List<String> statCodes) {
        this.statCodes = statCodes;
    }
}

/*
 * Groups the three parts of a server reply: configuration data, version data and statistics data,
 * each stored as given with a getter and setter.
 */
package com.ralbetec.android.config.library.bean;

/**
 * 服务器返回的 业务数据配置集合 / 业务版本配置集合 / 业务统计配置集合
 *
 */
public class ServerData {
    /**
     * Typed as Object, so readers must cast or convert it to the shape they expect.
     */
    private Object configData;
    private VerData verData;
    private StatData statData;

    public Object getConfigData() {
        return configData;
    }

    public void setConfigData(Object configData) {
        this.configData = configData;
    }

    public VerData getVerData() {
        return verData;
    }

    public void setVerData(VerData verData) {
        this.verData = verData;
    }

    public StatData getStatData() {
        return statData;
    }

    public void setStatData(StatData statData) {
        this.statData = statData;
    }
}

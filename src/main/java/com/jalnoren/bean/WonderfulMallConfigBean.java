package com.jalnoren.bean;

/**
 * 精彩活动商城的远程配置：是否开启与地址
 */
public class WonderfulMallConfigBean {
    private boolean enable;
    private String url;

    public boolean isEnable() {
        return enable;
    }

    public String getUrl() {
        return url;
    }
}

package com.jalnoren.aiolos.pojo;

/**
 * 初始化报道成功后通知外部的数据
 */
public class DeviceInitData {
    private String promoteUrl;

    public String getPromoteUrl() {
        return promoteUrl;
    }

    public void setPromoteUrl(String promoteUrl) {
        this.promoteUrl = promoteUrl;
    }
}

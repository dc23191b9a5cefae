package com.jalnoren.bean;

/**
 * 分享动作：平台与动作（1 成功，2 失败，0 取消或关闭面板，3 打开面板或点击按钮），是否来自网页
 */
public class ShareActionBean {
    private String platform;
    private String action;
    private boolean shareFromJs;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isShareFromJs() {
        return shareFromJs;
    }

    public void setShareFromJs(boolean shareFromJs) {
        this.shareFromJs = shareFromJs;
    }
}

/*
 * Carries the two values needed to open a mini program, its original ID and the path to jump to
 * inside it, both null until their setters run.
 */
package com.ralbetec.jalnoren.ad.own.internal.bean;

public class AdOpenAppletBean {
    /**
     * 小程序原始ID
     */
    private String appletUserName;
    /**
     * 小程序的跳转路径
     */
    private String path;

    public String getAppletUserName() {
        return appletUserName;
    }

    public String getPath() {
        return path;
    }

    public void setAppletUserName(String appletUserName) {
        this.appletUserName = appletUserName;
    }

    public void setPath(String path) {
        this.path = path;
    }


}

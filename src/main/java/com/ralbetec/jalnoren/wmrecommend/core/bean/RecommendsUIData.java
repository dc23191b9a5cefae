/*
 * Carries UI settings for a recommended app: the download button text, returned as "" when unset,
 * and a single-image flag that defaults to false.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

/**
 * 推荐App UI数据
 *
 */
public class RecommendsUIData {
    /**
     * 下载按钮文本
     */
    private String downloadButton;

    /**
     * 是否单图
     */
    private boolean isSingle;

    public String getDownloadButton() {
        return downloadButton == null ? "" : downloadButton;
    }

    public boolean getIsSingle() {
        return isSingle;
    }

    public void setDownloadButton(String downloadButton) {
        this.downloadButton = downloadButton;
    }

    public void setIsSingle(boolean single) {
        isSingle = single;
    }
}

package com.jalnoren.bean;

import com.jalnoren.interfaces.IWeMediaClickCallback;

/**
 * 广告展示信息（退出页、家长中心等位置使用）
 */
public class ADMediaBean {
    private String title;
    private String btnText;
    /**
     * ad（自有广告）、selfad（自媒体）、thirdad（第三方广告）
     */
    private String adType;
    private String openType;
    private String appKey;
    private String appName;
    /**
     * 提示音时长，0 表示没有提示音
     */
    private int audioTime;
    private boolean isDownloadApp;
    private String image;
    /**
     * 休息页是否关闭横幅
     */
    private boolean closeBannerInRest;
    public IWeMediaClickCallback mIWeMediaClickCallback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public boolean isDownloadApp() {
        return isDownloadApp;
    }

    public void setDownloadApp(boolean downloadApp) {
        isDownloadApp = downloadApp;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isCloseBannerInRest() {
        return closeBannerInRest;
    }

    public void setCloseBannerInRest(boolean closeBannerInRest) {
        this.closeBannerInRest = closeBannerInRest;
    }

    public void setIWeMediaClickCallback(IWeMediaClickCallback callback) {
        this.mIWeMediaClickCallback = callback;
    }
}

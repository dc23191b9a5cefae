/*
 * Holds one promotion-slot entry read from remote configuration JSON through Gson, with plain
 * getters and setters over its fields. Four fields take snake_case JSON keys through
 * @SerializedName (qrCode_image, open_url, miniprogram_path, web_is_landscape), and the rest carry
 * no annotation. Yes/no style settings such as isSystemBrowser, webIsLandscape and openType are
 * kept as strings, so callers decide how to read them. The only computed member,
 * isErrorToOpenMiniProgram, first offers the call to a Robust hot-fix patch and otherwise judges
 * the entry by miniId alone.
 */
package com.jalnoren.config.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 推广位的数据实体类
 */
public class RecommendBean {
    /**
     * Robust hook shared by every instance; while it is null no patch is applied and
     * isErrorToOpenMiniProgram runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 推广位样式
     */
    private int imageType;
    /**
     * 二维码图片
     */
    @SerializedName("qrCode_image")
    private String qrCodeImage;

    /**
     * 推广位标识
     */
    private String mark;
    /**
     * 推广位图片
     */
    private String image;
    /**
     * 按钮图片
     */
    private String buttonImage;
    /**
     * 点击后打开的地址
     */
    @SerializedName("open_url")
    private String openUrl;
    /**
     * 是否使用系统浏览器打开
     */
    private String isSystemBrowser;
    /**
     * 推广位展示次数
     */
    private int showNum;
    /**
     * 推广位ID
     */
    private String configId;
    /**
     * 用户类型
     */
    private String userType;
    /**
     * 开始时间
     */
    private long startTime;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * 打开方式
     */
    private String openType;
    /**
     * 小程序类型
     */
    private int miniType;
    /**
     * 小程序id
     */
    private String miniId;
    /**
     * 小程序路径
     */
    @SerializedName("miniprogram_path")
    private String miniprogramPath;
    /**
     * 是否横屏展示web
     */
    @SerializedName("web_is_landscape")
    private String webIsLandscape;
    /**
     * 图片的本地路径
     */
    private String localImagePath;
    /**
     * 二维码图片的本地路径
     */
    private String localQrCodeImagePath;
    /**
     * Returns the raw web_is_landscape string with no parsing, so it is null when neither JSON nor
     * the setter supplied it.
     */
    public String getWebIsLandscape() {
        return webIsLandscape;
    }

    public void setWebIsLandscape(String webIsLandscape) {
        this.webIsLandscape = webIsLandscape;
    }

    /**
     * This local path is kept separately from image, and this class never derives one from the
     * other, so the two can disagree until a caller updates it.
     */
    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getLocalQrCodeImagePath() {
        return localQrCodeImagePath;
    }

    public void setLocalQrCodeImagePath(String localQrCodeImagePath) {
        this.localQrCodeImagePath = localQrCodeImagePath;
    }

    public String getMiniprogramPath() {
        return miniprogramPath;
    }

    public void setMiniprogramPath(String miniprogramPath) {
        this.miniprogramPath = miniprogramPath;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    /**
     * miniType and imageType are ints, so a missing JSON key leaves them at 0 rather than null.
     */
    public int getMiniType() {
        return miniType;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getIsSystemBrowser() {
        return isSystemBrowser;
    }

    public void setIsSystemBrowser(String isSystemBrowser) {
        this.isSystemBrowser = isSystemBrowser;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * startTime and endTime are stored as given and default to 0; no check that start precedes end
     * is made here.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 小程序id为空时视为无法打开小程序
     */
    public boolean isErrorToOpenMiniProgram() {
        // Offers the call to an installed patch first; false marks an instance method, and the
        // empty arrays match the no-argument signature with Boolean.TYPE as the return type.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isErrorToOpenMiniProgram()", new Class[0], Boolean.TYPE);
        // A supporting patch replaces the rule below entirely, and its boxed Boolean is unboxed
        // and returned.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // TextUtils.isEmpty is true for both null and "", so an entry with no miniId or an empty
        // one reports an error, while any non-empty id such as "x1" returns false with no further
        // checks.
        return TextUtils.isEmpty(this.miniId);
    }

}

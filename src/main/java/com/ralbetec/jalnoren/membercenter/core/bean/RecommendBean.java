/*
 * Holds one recommendation configuration: ids, a mark, images, user and open types, a mini program
 * id, type and path, an open url with landscape and browser flags, a start and end time, a show
 * count, an image type and local file paths for the image and QR code. Several fields carry
 * @SerializedName because their JSON keys differ from the Java names. The only logic is
 * isErrorToOpenMiniProgram, which treats a missing mini id as unusable. Every other member stores
 * or returns its value unchecked.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RecommendBean {
    /**
     * Gson maps the JSON key "qrCode_image" to this field.
     */
    @SerializedName("qrCode_image")
    private String qrCodeImage;

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }


    private String configId;
    private String mark;
    private String image;
    private String userType;
    private String openType;


    /**
     * Gson maps the JSON key "miniprogram_path" to this field.
     */
    @SerializedName("miniprogram_path")
    private String miniprogramPath;
    private String miniId;
    private int miniType;
    private String buttonImage;
    /**
     * Gson maps the JSON key "open_url" to this field.
     */
    @SerializedName("open_url")
    private String openUrl;
    /**
     * Read from "web_is_landscape" as a String, not a boolean, so callers compare text; this class
     * does not fix which values are allowed.
     */
    @SerializedName("web_is_landscape")
    private String webIsLandscape;

    public String getWebIsLandscape() {
        return webIsLandscape;
    }

    public void setWebIsLandscape(String webIsLandscape) {
        this.webIsLandscape = webIsLandscape;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getIsSystemBrowser() {
        return isSystemBrowser;
    }

    public void setIsSystemBrowser(String isSystemBrowser) {
        this.isSystemBrowser = isSystemBrowser;
    }

    /**
     * Also a String flag. With no annotation, Gson uses the field name itself as its JSON key;
     * declaring it after its accessors is legal Java.
     */
    private String isSystemBrowser;

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }



    /**
     * Both times default to 0 when never set, and this class does not check that startTime comes
     * before endTime.
     */
    private long startTime;
    private long endTime;

    /**
     * showNum and imageType are plain ints that default to 0; their meaning is left to callers.
     */
    private int showNum;
    private int imageType;
    /**
     * The two local path fields have no JSON name mapping and are plain strings, null until set.
     */
    private String localImagePath;
    private String localQrCodeImagePath;

    public String getLocalQrCodeImagePath() {
        return localQrCodeImagePath;
    }

    public void setLocalQrCodeImagePath(String localQrCodeImagePath) {
        this.localQrCodeImagePath = localQrCodeImagePath;
    }




    public String getButtonImage() {
        return buttonImage;
    }

    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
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

    public int getMiniType() {
        return miniType;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }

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
     * True when miniId is null or "", so an entry with only miniprogramPath or miniType set still
     * counts as unable to open; neither of those fields is consulted.
     */
    public boolean isErrorToOpenMiniProgram(){
        return  TextUtils.isEmpty(miniId);
    }
}

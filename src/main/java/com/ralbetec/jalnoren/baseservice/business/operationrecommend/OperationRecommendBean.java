/*
 * Holds one operation recommendation entry as Gson builds it from configuration JSON: mini-program
 * identity, listing window, target packages, images, QR code and how to open the link. Almost
 * every member is a plain accessor with no logic. The local path fields sit beside their remote
 * counterparts, image and qrCodeImage, and are meant for copies kept on the device.
 * isErrorToOpenMiniProgram is the only check and, like the other patchable methods, it first
 * defers to a Robust patch.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class OperationRecommendBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Mini program identifier; isErrorToOpenMiniProgram treats a null or empty value as impossible
     * to open.
     */
    private String miniId;

    /**
     * 小程序类型
     */
    private int miniType;

    /**
     * 配置标识
     */
    private String mark;
    /**
     * Has no SerializedName, so Gson matches the JSON key configId by the field name exactly.
     */
    private String configId;
    /**
     * 上下架时间
     */
    private long startTime;
    /**
     * Paired with startTime; both are stored as longs exactly as received, and nothing here
     * converts units or checks that start precedes end.
     */
    private long endTime;


    /**
     * The JSON key is the plural packageIDs, while the field and its accessors use the singular
     * name; Gson maps the list through this annotation, and a missing key leaves it null.
     */
    @SerializedName("packageIDs")
    private List<String> packageID;

    /**
     * Plain count taken from the JSON; Gson leaves it at 0 when the key is absent.
     */
    private int showNum;
    private String userType;
    /**
     * 图片类型
     */
    private int imageType;
    /**
     * 链接
     */
    @SerializedName("open_url")
    private String openUrl;
    /**
     * 图片
     */
    private String image;
    /**
     * 按钮的图片
     */
    private String buttonImage;
    /**
     * Kept as free text; nothing in this class restricts or interprets its values.
     */
    private String openType;
    /**
     * 是否横屏，在web 中使用
     */
    @SerializedName("web_is_landscape")
    private String webIsLandscape;
    /**
     * 是否使用系统浏览器打开的标记
     */
    private String isSystemBrowser;

    /**
     * 小程序 miniprogram_path
     */
    @SerializedName("miniprogram_path")
    private String miniprogramPath;

    /**
     * 获取到二维码的链接
     */
    @SerializedName("qrCode_image")
    private String qrCodeImage;


    /**
     * 本地二维码的链接
     */
    private String localQrCodeImagePath;

    /**
     * 本地图片的链接
     */
    private String localImagePath;

    /**
     * Returns the held list itself rather than a copy, so changes made by the caller change this
     * bean.
     */
    public List<String> getPackageID() {
        return packageID;
    }

    public void setPackageID(List<String> packageID) {
        this.packageID = packageID;
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    /**
     * Device path for the QR code copy; without a SerializedName, Gson fills it only when the JSON
     * carries a localQrCodeImagePath key.
     */
    public String getLocalQrCodeImagePath() {
        return localQrCodeImagePath;
    }

    public void setLocalQrCodeImagePath(String localQrCodeImagePath) {
        this.localQrCodeImagePath = localQrCodeImagePath;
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getWebIsLandscape() {
        return webIsLandscape;
    }

    public void setWebIsLandscape(String webIsLandscape) {
        this.webIsLandscape = webIsLandscape;
    }

    public String getIsSystemBrowser() {
        return isSystemBrowser;
    }

    public void setIsSystemBrowser(String isSystemBrowser) {
        this.isSystemBrowser = isSystemBrowser;
    }

    public String getMiniprogramPath() {
        return miniprogramPath;
    }

    public void setMiniprogramPath(String miniprogramPath) {
        this.miniprogramPath = miniprogramPath;
    }

    /**
     * Device path for the main image copy; like the QR path, it is decoded only from a
     * localImagePath key if one is present.
     */
    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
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

    public int getMiniType() {
        return miniType;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    /**
     * 小程序 id 为空时无法打开小程序
     */
    public boolean isErrorToOpenMiniProgram() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isErrorToOpenMiniProgram()", new Class[0], Boolean.TYPE);
        // TextUtils.isEmpty is true for both null and "", so a bean decoded without miniId, or
        // with "miniId": "", reports an error; miniType and miniprogramPath are not checked.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : TextUtils.isEmpty(this.miniId);
    }

}

/*
 * Represents one native ad returned by a provider: its id, provider type, display mode, content,
 * reward-skip handler, and the views that trigger interaction or closing. setContentBean builds an
 * AdNativeContentBean from raw fields and replaces the current content, deriving the video flag
 * from the mode at that moment, so setMode must be called first. equals and hashCode cover the
 * same eight fields. Two beans are equal only when ids, mode, provider, content, handler, both
 * view lists and the shake flag all match.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import android.view.View;

import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.IRewardSkip;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdNativeBean {

    private String adId;
    private AdProviderType adProviderType;
    /**
     * Display mode; setContentBean reads it to decide whether the content has video.
     */
    private int mode;
    private AdNativeContentBean content;
    private IRewardSkip rewardSkip;
    /**
     * 本次广告支持广告互动的View列表
     */
    private List<View> clickViewList;
    /**
     * 本次广告支持广告直接关闭（右上角关闭）的View列表
     */
    private List<View> closeViewList;

    /*
     * 是否强制开启摇一摇功能
     * */
    private boolean isShakeIconForceProvided = false;

    public String getAdId() {
        return adId;
    }

    public AdProviderType getAdProviderType() {
        return adProviderType;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> clickViewList) {
        this.clickViewList = clickViewList;
    }

    public List<View> getCloseViewList() {
        return closeViewList;
    }

    public void setCloseViewList(List<View> closeViewList) {
        this.closeViewList = closeViewList;
    }

    public AdNativeContentBean getContent() {
        return content;
    }

    public void setContent(AdNativeContentBean content) {
        this.content = content;
    }

    public int getMode() {
        return mode;
    }

    public IRewardSkip getRewardSkip() {
        return rewardSkip;
    }

    public boolean isShakeIconForceProvided() {
        return isShakeIconForceProvided;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdProviderType(AdProviderType adProviderType) {
        this.adProviderType = adProviderType;
    }

    /**
     * Builds a fresh content object and replaces any existing one rather than updating it. A null
     * imgList becomes an empty ArrayList, so content built here never holds a null image list.
     */
    public void setContentBean(String title, String description, String source, String adLogo, String icon, List<String> imgList, String btnText, int width, int height, Object nativeObject) {
        AdNativeContentBean contentBean = new AdNativeContentBean();
        contentBean.setTitle(title);
        contentBean.setDescription(description);
        contentBean.setSource(source);
        contentBean.setAdLogo(adLogo);
        contentBean.setIcon(icon);
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        contentBean.setImgList(imgList);
        contentBean.setBtnText(btnText);
        contentBean.setWidth(width);
        contentBean.setHeight(height);
        // modes 4 and 5 are the video modes
        contentBean.setHasVideo(getMode() == 4 || getMode() == 5);
        contentBean.setObject(nativeObject);
        this.content = contentBean;
    }

    /**
     * Overload for providers without an ad logo; it passes an empty string as adLogo to the full
     * version.
     */
    public void setContentBean(String title, String description, String source, String icon, List<String> imgList, String btnText, int width, int height, Object nativeObject) {
        setContentBean(title, description, source, "", icon, imgList, btnText, width, height, nativeObject);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRewardSkip(IRewardSkip rewardSkip) {
        this.rewardSkip = rewardSkip;
    }

    public boolean isDownloadApp(){
        // False when no content has been set; otherwise it uses the content's own download flag.
        return content != null ? content.isDownloadApp() : false;
    }

    public void setShakeIconForceProvided(boolean shakeIconForceProvided) {
        isShakeIconForceProvided = shakeIconForceProvided;
    }

    @Override
    public String toString() {
        return "AdNativeBean{" +
                "adId='" + adId + '\'' +
                ", adProviderType=" + adProviderType +
                ", mode=" + mode +
                ", content=" + content +
                ", rewardSkip=" + rewardSkip +
                ", clickViewList=" + StringUtil.objectToString(clickViewList) +
                ", closeViewList=" + StringUtil.objectToString(closeViewList) +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AdNativeBean that = (AdNativeBean) o;
        return mode == that.mode &&
                isShakeIconForceProvided == that.isShakeIconForceProvided &&
                Objects.equals(adId, that.adId) &&
                adProviderType == that.adProviderType &&
                Objects.equals(content, that.content) &&
                Objects.equals(rewardSkip, that.rewardSkip) &&
                Objects.equals(clickViewList, that.clickViewList) &&
                Objects.equals(closeViewList, that.closeViewList);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, keeping equal beans at equal hash
        // codes. The view lists are included, so changing them after the bean is used as a hash
        // set element or map key changes its hash.
        return Objects.hash(adId, adProviderType, mode, content, rewardSkip, clickViewList, closeViewList, isShakeIconForceProvided);
    }
}

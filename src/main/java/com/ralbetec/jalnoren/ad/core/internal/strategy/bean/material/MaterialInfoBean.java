/*
 * Plain holder for the eight text fields of one collected ad material, built by MaterialHelper and
 * logged as JSON there. The constructor fills every field at once, and each field has a matching
 * getter and setter with no checks.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material;

/**
 * 素材信息实体
 */
public class MaterialInfoBean {

    private String Title;
    private String Desc;
    private String LogoUrl;
    private String ImgUrl;
    private String AdVertiserID;
    /**
     * MaterialHelper stores the ad unit id here.
     */
    private String AdPlaceID;
    /**
     * MaterialHelper stores the placement id here.
     */
    private String PlaceID;
    private String VideoUrl;

    /**
     * Argument order matters: MaterialHelper passes unitId as adPlaceId and the placement id as
     * placeId.
     */
    public MaterialInfoBean(String title, String desc, String logoUrl, String imgUrl, String advertiserId, String adPlaceId, String placeId, String videoUrl) {
        this.Title = title;
        this.Desc = desc;
        this.LogoUrl = logoUrl;
        this.ImgUrl = imgUrl;
        this.AdVertiserID = advertiserId;
        this.AdPlaceID = adPlaceId;
        this.PlaceID = placeId;
        this.VideoUrl = videoUrl;
    }

    public String getAdPlaceID() {
        return AdPlaceID;
    }

    public String getAdVertiserID() {
        return AdVertiserID;
    }

    public String getDesc() {
        return Desc;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getPlaceID() {
        return PlaceID;
    }

    public String getTitle() {
        return Title;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setAdPlaceID(String adPlaceID) {
        AdPlaceID = adPlaceID;
    }

    public void setAdVertiserID(String adVertiserID) {
        AdVertiserID = adVertiserID;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setPlaceID(String placeID) {
        PlaceID = placeID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }


}

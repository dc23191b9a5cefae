/*
 * Holds one app's descriptive data as a plain mutable bean: ids, name, package and market strings,
 * and four image references, each with a getter and setter. Each image reference is a nested
 * static class that pairs an int materialID with a url string. A fifth class of the same shape,
 * AdvertisingPicBean, is declared alongside them. Only getPackageNameKey turns null into an empty
 * string; every other getter returns the field as stored, so object fields may be null and int
 * fields read 0 until set. PlacesInfoBean extends this class and so carries all of these fields.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

/**
 * <p>
 * 描述：    app信息
 */
public class AppInfoBean {
    /**
     * appID, appProductID and productID are three separate int fields; nothing here derives one
     * from another, and each stays 0 until its setter is called.
     */
    private int appID;
    private int appProductID;
    private String appName;
    private String packageData;
    /**
     * This is the only String field whose getter guards against null.
     */
    private String packageNameKey;//包名
    private String extendedData;
    /**
     * The four image fields stay null until set, so a caller must check the bean before reading
     * its url.
     */
    private LandscapeMinPicBean landscapeMinPic;
    private LogoUrlBean logoUrl;
    private LandscapePicBean landscapePic;
    private VerticalPicBean verticalPic;
    private String marketDirectData;//市场
    private String marketPackageNameData;//市场应用唯一标识
    private String marketSilentData;
    private String unPublishedMarkets;
    private int productID;

    public int getAppID() {
        return appID;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppProductID() {
        return appProductID;
    }

    public String getExtendedData() {
        return extendedData;
    }

    public LandscapeMinPicBean getLandscapeMinPic() {
        return landscapeMinPic;
    }

    public LandscapePicBean getLandscapePic() {
        return landscapePic;
    }

    public LogoUrlBean getLogoUrl() {
        return logoUrl;
    }

    public String getMarketDirectData() {
        return marketDirectData;
    }

    public String getMarketPackageNameData() {
        return marketPackageNameData;
    }

    public String getMarketSilentData() {
        return marketSilentData;
    }

    public String getPackageData() {
        return packageData;
    }

    /**
     * Substitutes "" for null at read time without changing the field, so after
     * setPackageNameKey(null) this returns "", and callers can use string methods on the result
     * with no null check.
     */
    public String getPackageNameKey() {
        if (packageNameKey == null) {
            return "";
        }
        return packageNameKey;
    }

    public int getProductID() {
        return productID;
    }

    public String getUnPublishedMarkets() {
        return unPublishedMarkets;
    }

    public VerticalPicBean getVerticalPic() {
        return verticalPic;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppProductID(int appProductID) {
        this.appProductID = appProductID;
    }

    public void setExtendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    public void setLandscapeMinPic(LandscapeMinPicBean landscapeMinPic) {
        this.landscapeMinPic = landscapeMinPic;
    }

    public void setLandscapePic(LandscapePicBean landscapePic) {
        this.landscapePic = landscapePic;
    }

    public void setLogoUrl(LogoUrlBean logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMarketDirectData(String marketDirectData) {
        this.marketDirectData = marketDirectData;
    }

    public void setMarketPackageNameData(String marketPackageNameData) {
        this.marketPackageNameData = marketPackageNameData;
    }

    public void setMarketSilentData(String marketSilentData) {
        this.marketSilentData = marketSilentData;
    }

    public void setPackageData(String packageData) {
        this.packageData = packageData;
    }

    public void setPackageNameKey(String packageNameKey) {
        this.packageNameKey = packageNameKey;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setUnPublishedMarkets(String unPublishedMarkets) {
        this.unPublishedMarkets = unPublishedMarkets;
    }

    public void setVerticalPic(VerticalPicBean verticalPic) {
        this.verticalPic = verticalPic;
    }


    /**
     * The image classes are static, so Gson or a caller can build them without an enclosing
     * AppInfoBean instance.
     */
    public static class VerticalPicBean {
        private int materialID;
        private String url;

        public int getMaterialID() {
            return materialID;
        }

        public String getUrl() {
            return url;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class LandscapePicBean {
        private int materialID;
        private String url;

        public int getMaterialID() {
            return materialID;
        }

        public String getUrl() {
            return url;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class LogoUrlBean {
        private int materialID;
        private String url;

        public int getMaterialID() {
            return materialID;
        }

        public String getUrl() {
            return url;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has the same shape as the other image classes, but no field of AppInfoBean is of this type.
     */
    public static class AdvertisingPicBean {
        private int materialID;
        private String url;

        public int getMaterialID() {
            return materialID;
        }

        public String getUrl() {
            return url;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class LandscapeMinPicBean {
        private int materialID;
        private String url;

        public int getMaterialID() {
            return materialID;
        }

        public String getUrl() {
            return url;
        }

        public void setMaterialID(int materialID) {
            this.materialID = materialID;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

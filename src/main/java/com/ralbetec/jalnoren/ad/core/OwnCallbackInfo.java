/*
 * Mutable bean that carries an ad callback's identifiers, link targets and display flags from the
 * code that fills it to the code that reads it. It has only plain getters and setters with no
 * validation. Every field keeps Java's default of null, 0 or false until its setter runs.
 */
package com.ralbetec.jalnoren.ad.core;

import android.text.TextUtils;

public class OwnCallbackInfo {
    private String placementId;
    private AdProviderType provider;
    private String packageName;
    private String adID;
    private String miniprogramID;
    private String miniprogramPath;
    private int miniprogramType;
    private String dotTag;
    private String title;
    private String url;
    private int ownH5ShowTime;
    /**
     * Boolean fields carry an "is" prefix, but their setters drop it: setLandscape writes
     * isLandscape, and isLandscape() reads it back.
     */
    private boolean isLandscape;
    private boolean isShowTitle;

    public String getAdID() {
        return adID;
    }

    public String getDotTag() {
        return dotTag;
    }

    public String getMiniprogramID() {
        return miniprogramID;
    }

    public String getMiniprogramPath() {
        return miniprogramPath;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public int getOwnH5ShowTime() {
        return ownH5ShowTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdProviderType getProvider() {
        return provider;
    }

    /**
     * The only getter that normalizes: a null or empty title comes back as "", so callers can use
     * it without a null check. The other String getters return null when unset.
     */
    public String getTitle() {
        if(TextUtils.isEmpty(title)){
            return "";
        }
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isShowTitle(){ return isShowTitle;}

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setDotTag(String dotTag) {
        this.dotTag = dotTag;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setMiniprogramID(String miniprogramID) {
        this.miniprogramID = miniprogramID;
    }

    public void setMiniprogramPath(String miniprogramPath) {
        this.miniprogramPath = miniprogramPath;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public void setOwnH5ShowTime(int ownH5ShowTime) {
        this.ownH5ShowTime = ownH5ShowTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setProvider(AdProviderType provider) {
        this.provider = provider;
    }

    public void setShowTitle(boolean showTitle){ isShowTitle = showTitle;}

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds display and launch data for one app entry: name, local image path, package name, app key,
 * media info and a gray-out flag. Each of the five string getters turns null into an empty string,
 * so callers can use the values without null checks. The setters store whatever they are given,
 * including null.
 */
package com.jalnoren.bean;

public class WeMediaData {

    /**
     * App应用名
     */
    private String appName;

    /**
     * 图片本地存储路径
     */
    private String localImagePath;

    /**
     * App的包名
     */
    private String jumpMarketPackageName;

    /**
     * App的AppKey
     */
    private String appKey;

    /**
     * 是否需要自己置灰
     */
    private boolean isCancel;

    /**
     * 媒体信息
     */
    private String places;

    /**
     * App应用名
     *
     * @return 返回String
     */
    public String getAppName() {
        return appName == null ? "" : appName;
    }

    /**
     * 图片本地存储路径
     *
     * @return 返回String
     */
    public String getLocalImagePath() {
        return localImagePath == null ? "" : localImagePath;
    }

    /**
     * App的包名
     *
     * @return 返回String
     */
    public String getJumpMarketPackageName() {
        return jumpMarketPackageName == null ? "" : jumpMarketPackageName;
    }

    /**
     * App的AppKey
     *
     * @return 返回String
     */
    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    /**
     * 媒体信息
     *
     * @return 返回String
     */
    public String getPlaces() {
        return places == null ? "" : places;
    }

    /**
     * 是否Logo View置灰
     */
    public boolean isCancel() {
        // False until setCancel(true) is called.
        return isCancel;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The setter is named without the "is" prefix of the field and getter.
     */
    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setJumpMarketPackageName(String jumpMarketPackageName) {
        this.jumpMarketPackageName = jumpMarketPackageName;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void setPlaces(String places) {
        this.places = places;
    }
}

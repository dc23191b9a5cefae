/*
 * Plain data holder for the bus icon that Gson writes to and reads from JSON: config id, remote
 * image URL and local file path. The string getters return an empty string instead of null, so
 * callers can call endsWith or isEmpty on the result directly.
 */
package com.jalnoren.plugin.welcomewemedia.bean;

public class BusIconData {

    private int configId;
    private String image;
    private String localImage;

    public int getConfigId() {
        return configId;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getLocalImage() {
        return localImage == null ? "" : localImage;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }

}

/*
 * Holds the placement configuration that Gson fills from JSON, with each @SerializedName key
 * mapped to one field. The fields have initializers and the class has the implicit no-argument
 * constructor, so JSON without a key leaves the interval at 10 and the two lists empty rather than
 * null.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.CopyOnWriteArrayList;

public class AdAllPlacement {
    @SerializedName("batchSendInterval")
    private float batchSendInterval = 10;
    @SerializedName("configInfos")
    private CopyOnWriteArrayList<ConfigSettingInfo> configInfos = new CopyOnWriteArrayList<>();
    @SerializedName("places")
    private CopyOnWriteArrayList<AdPlacement> places = new CopyOnWriteArrayList<>();

    public float getBatchSendInterval() {
        return batchSendInterval;
    }

    public CopyOnWriteArrayList<ConfigSettingInfo> getConfigInfos() {
        return configInfos;
    }

    public CopyOnWriteArrayList<AdPlacement> getPlaces() {
        return places;
    }

    public void setBatchSendInterval(float batchSendInterval) {
        this.batchSendInterval = batchSendInterval;
    }

    public void setConfigInfos(CopyOnWriteArrayList<ConfigSettingInfo> configInfos) {
        this.configInfos = configInfos;
    }

    public void setPlaces(CopyOnWriteArrayList<AdPlacement> places) {
        this.places = places;
    }

    @Override
    public String toString() {
        return "Data{" +
                ", places=" + places +
                '}';
    }

    @SerializedName("trafficPlatFormID")
    private int trafficPlatFormID;

    public int getTrafficPlatFormID() {
        return trafficPlatFormID;
    }

    public void setTrafficPlatFormID(int trafficPlatFormID) {
        this.trafficPlatFormID = trafficPlatFormID;
    }
}

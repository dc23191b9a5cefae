/*
 * Plain holder for three request values that Gson writes under the keys PlaceIDs, ExcludeAlgo and
 * AppAge. The field adAge is the one sent under the JSON key AppAge.
 */
package com.ralbetec.jalnoren.wmrecommend.core.network.bean;

import com.google.gson.annotations.SerializedName;

public class RequestBean {
    @SerializedName("PlaceIDs")
    private String placeIDs;
    @SerializedName("ExcludeAlgo")
    private String excludeAlgo;
    @SerializedName("AppAge")
    private int adAge;

    public int getAdAge() {
        return adAge;
    }

    public String getExcludeAlgo() {
        return excludeAlgo;
    }

    public String getPlaceIDs() {
        // Gives an empty string in place of null, so callers can use the value without a null
        // check.
        return placeIDs == null ? "" : placeIDs;
    }

    public void setAdAge(int adAge) {
        this.adAge = adAge;
    }

    public void setExcludeAlgo(String excludeAlgo) {
        this.excludeAlgo = excludeAlgo;
    }

    public void setPlaceIDs(String placeIDs) {
        this.placeIDs = placeIDs;
    }
}

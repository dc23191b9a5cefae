package com.ralbetec.jalnoren.ad.core.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the ad config service (NetManager.getAds): the placements and config values.
 */
public class AdPlacementResponse extends BaseResponseBean {
    @SerializedName("data")
    private AdAllPlacement data;

    public AdAllPlacement getData() {
        return data;
    }
}

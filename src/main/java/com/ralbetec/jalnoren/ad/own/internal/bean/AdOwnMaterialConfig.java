/*
 * Describes one ad material read from JSON under Gson names, with its link, display duration,
 * audio, button image, interval, invoke type and an extra config string. Implementing IWeight lets
 * WeightHelper choose among materials with materialValue as the weight. OwnUtil.getAdOwnImage also
 * reads that value when it picks the smallest.
 */
package com.ralbetec.jalnoren.ad.own.internal.bean;

import com.google.gson.annotations.SerializedName;
import com.ralbetec.jalnoren.ad.core.internal.util.WeightHelper;

/**
 * 素材配置
 */
public class AdOwnMaterialConfig implements WeightHelper.IWeight {

    @SerializedName("materialID")
    public int materialID;//素材id
    @SerializedName("materialUrl")
    public String materialUrl;//素材链接
    /**
     * Also the weight returned by getWeight, so it drives both the weighted random pick and the
     * smallest-value policy in OwnUtil.
     */
    @SerializedName("materialValue")
    public int materialValue;//素材值（用于权值计算）
    @SerializedName("materialDuration")
    public float materialDuration;//素材展示时长
    @SerializedName("audioLink")
    public String audioLink;//音频链接
    @SerializedName("btnPic")
    public String btnPic;//按钮图片
    @SerializedName("interval")
    public int interval;//间隔时长
    @SerializedName("invokeTypeCode")
    public String invokeTypeCode;//调起类型code
    @SerializedName("adConfig")
    public String adConfig;//配置json
    /**
     * This and the fields below carry no SerializedName, so their JSON keys follow the naming
     * policy of the Gson instance used.
     */
    public String name;
    //调起类型id
    public int invokeTypeID;
    public String coverPic;
    public String backgroundPic;
    public int width;//宽
    public int height;//高

    /**
     * invokeTypeID, width and height are printed inside quotes, unlike the other int fields.
     */
    @Override
    public String toString() {
        return "AdOwnMaterialConfig{" +
                "materialID=" + materialID +
                ", materialUrl='" + materialUrl + '\'' +
                ", materialValue=" + materialValue +
                ", materialDuration=" + materialDuration +
                ", audioLink='" + audioLink + '\'' +
                ", btnPic='" + btnPic + '\'' +
                ", interval=" + interval +
                ", invokeTypeCode='" + invokeTypeCode + '\'' +
                ", adConfig='" + adConfig + '\'' +
                ", name='" + name + '\'' +
                ", coverPic='" + coverPic + '\'' +
                ", backgroundPic='" + backgroundPic + '\'' +
                ", invokeTypeID='" + invokeTypeID + '\'' +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }

    /**
     * A value of 0 adds nothing to the sum; when every material has 0, OwnUtil picks uniformly
     * instead of by weight.
     */
    @Override
    public int getWeight() {
        return materialValue;
    }
}

/*
 * Carries the display and launch data for one logo entry as public mutable fields, plus a click
 * callback.
 */
package com.jalnoren.bean;

import com.jalnoren.interfaces.IWeMediaClickCallback;

public class MagicView4LogoBean {
    public String appName;
    public String localImagePath;
    public String openUrl;
    public String appKey;
    public String adId;
    public String mediaAge;
    public String adType;
    public String tag;
    public IWeMediaClickCallback mIWeMediaClickCallback;
    public String mediaType;//"视频""抖音":"video","文章":"article","糖果屋":"gameCenter","游戏":"game"
    public String botid;

    /**
     * Lists every string field but leaves out the click callback.
     */
    @Override
    public String toString() {
        return "MagicView4LogoBean{" +
                "appName='" + appName + '\'' +
                ", localImagePath='" + localImagePath + '\'' +
                ", openUrl='" + openUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", adId='" + adId + '\'' +
                ", mediaAge='" + mediaAge + '\'' +
                ", adType='" + adType + '\'' +
                ", tag='" + tag + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", botid='" + botid +
                '}';
    }
}

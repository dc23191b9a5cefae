/*
 * Gson-mapped holder for video-loading config: a timestamp and an anim string with plain
 * accessors, plus the constant KEY string.
 */
package com.jalnoren.plugin.videoview.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * <p>
 * 文件描述：加载视频的配置数据
 */
public class ConfigVideoBean {


    public static ChangeQuickRedirect changeQuickRedirect;
    public final static String KEY = "matrix_startMV";

    /**
     * 数据更新时间戳
     */
    @SerializedName("timestmp")
    private String timeStamp;

    @SerializedName("anim")
    private String anim;

    public String getAnim() {
        return anim;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

/*
 * Gson-mapped splash-screen data. The outer object's "resList" array becomes a list of SplashBean
 * entries. Each entry describes one resource: ids, type, play probability, default and wide-screen
 * resolutions and URLs, and a validity window. These classes only hold values; nothing here picks
 * an entry, checks the window or applies the probability.
 */
package com.jalnoren.plugin.videoview.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * <p>
 * 文件描述：闪屏数据
 */
public class SplashDataBean {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the only annotated field, so the JSON key "resList" maps to dataSet, while the
     * nested fields rely on Gson matching keys to their field names.
     */
    @SerializedName("resList")
    private List<SplashBean> dataSet;

    public List<SplashBean> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<SplashBean> dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Static, so Gson can create entries without an enclosing SplashDataBean instance.
     */
    public static class SplashBean {


        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 资源id
         */
        private String resID;

        private String resName;

        /**
         * resType and probability are boxed Integer, so an entry without the key leaves null and
         * unboxing to int without a check throws NullPointerException.
         */
        private Integer resType;

        /**
         * 播放概率
         */
        private Integer probability;

        /**
         * 素材播放分辨率
         */
        private String defaultResolution;

        /**
         * 素材url
         */
        private String picUrl;

        /**
         * 素材url
         */
        private String resUrl;

        /**
         * 宽屏素材播放分辨率
         */
        private String wideScreenResolution;

        /**
         * 宽屏素材url
         */
        private String wideScreenResUrl;

        /**
         * 有效期-开始时间
         */
        private long startTime;
        /**
         * 有效期-结束时间
         */
        private long endTime;

        public String getDefaultResolution() {
            return defaultResolution;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public Integer getProbability() {
            return probability;
        }

        public String getResID() {
            return resID;
        }

        public String getResName() {
            return resName;
        }

        public Integer getResType() {
            return resType;
        }

        public String getResUrl() {
            return resUrl;
        }

        /**
         * startTime and endTime are primitive long, so a missing key gives 0 here rather than
         * null.
         */
        public long getStartTime() {
            return startTime;
        }

        /**
         * Returned as stored; there is no fallback to resUrl when the wide-screen URL is null.
         */
        public String getWideScreenResUrl() {
            return wideScreenResUrl;
        }

        public String getWideScreenResolution() {
            return wideScreenResolution;
        }

        public void setDefaultResolution(String defaultResolution) {
            this.defaultResolution = defaultResolution;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProbability(Integer probability) {
            this.probability = probability;
        }

        public void setResID(String resID) {
            this.resID = resID;
        }

        public void setResName(String resName) {
            this.resName = resName;
        }

        public void setResType(Integer resType) {
            this.resType = resType;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setWideScreenResUrl(String wideScreenResUrl) {
            this.wideScreenResUrl = wideScreenResUrl;
        }

        public void setWideScreenResolution(String wideScreenResolution) {
            this.wideScreenResolution = wideScreenResolution;
        }
    }
}

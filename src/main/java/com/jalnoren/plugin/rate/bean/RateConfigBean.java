/*
 * Holds the rating config: a display limit, a scenes string, a sound value that PluginRate passes
 * to the audio download, and nested popup and reward sections. getActivityId, getTitle and
 * getSubTitle flatten the nested sections. They return an empty string when the section is null,
 * but pass a null field inside a present section through unchanged. No member here has a patch
 * hook.
 */
package com.jalnoren.plugin.rate.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 文件描述：用于保存评分配置相关
 */
public class RateConfigBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 显示限制评分
     */
    private int rateLimit;

    private String scenes;

    private String sound;

    private RewardConfig rewardConfig;

    private PopConfig popupConfig;

    /**
     * Example: with no rewardConfig this returns "", and with rewardConfig present but activityID
     * unset it returns null.
     */
    public String getActivityId() {
        return rewardConfig == null ? "" : rewardConfig.activityID;
    }

    public PopConfig getPopupConfig() {
        return popupConfig;
    }

    /**
     * 获取当前评分显示限制
     */
    public int getRateLimit() {
        return rateLimit;
    }

    public RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    public String getScenes() {
        return scenes;
    }

    public String getSound() {
        return sound;
    }

    public String getSubTitle() {
        // Example: a popupConfig holding only a title gives null here, while a missing popupConfig
        // gives "".
        return popupConfig == null ? "" : popupConfig.subTitle;
    }

    public String getTitle() {
        return popupConfig == null ? "" : popupConfig.title;
    }

    public void setPopupConfig(PopConfig popupConfig) {
        this.popupConfig = popupConfig;
    }

    public void setRateLimit(int rateLimit) {
        this.rateLimit = rateLimit;
    }

    public void setRewardConfig(RewardConfig rewardConfig) {
        this.rewardConfig = rewardConfig;
    }

    /**
     * The parameter name differs from the field, and the value is stored into scenes.
     */
    public void setScenes(String environment) {
        this.scenes = environment;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public static class PopConfig {

        /**
         * 弹窗配置
         */
        public String title;
        public String subTitle;

    }

    public static class RewardConfig {

        /**
         * 评分奖励配置
         */
        public String activityID;

    }

}

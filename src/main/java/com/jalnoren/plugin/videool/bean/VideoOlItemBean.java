package com.jalnoren.plugin.videool.bean;

/**
 * 在线视频列表中的一项：id、名称、封面、角标，及最近播放时间（缓存记录用）
 */
public class VideoOlItemBean {
    private String id = "";
    private String name;
    private String coverUrl;
    private String tag;
    private boolean isFree;
    private boolean isNew;
    private boolean isHot;
    private boolean isLimitFree;
    private long playTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isLimitFree() {
        return isLimitFree;
    }

    public void setLimitFree(boolean limitFree) {
        isLimitFree = limitFree;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}

/*
 * Extends AppInfoBean with placement-level data. This covers key, algorithm id, a list of
 * RecommendsBean, a ui string, showTimes, a traffic group, page info and code, a contrast flag and
 * an AB group. As a subclass it also carries every app field and image bean. getAbGroupNo,
 * getPageCode and getPageInfo return "" for null, while ui and recommends are returned exactly as
 * stored.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import java.util.List;

/**
 * <p>
 * 描述：    位列表数据实体类
 */
public class PlacesInfoBean extends AppInfoBean {

    private int key;
    private int algorithmID;
    /**
     * The setter stores the caller's list reference and the getter returns it, so both sides see
     * the same list; it is null until set.
     */
    private List<RecommendsBean> recommends;
    private String ui;
    private int showTimes;
    private int trafficGroupID;
    private String pageInfo;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers.
     */
    private int isContrast;
    private String pageCode;
    private String abGroupNo;

    public String getAbGroupNo() {
        if (abGroupNo == null) return "";
        return abGroupNo;
    }

    public int getAlgorithmID() {
        return algorithmID;
    }

    public int getIsContrast() {
        return isContrast;
    }

    public int getKey() {
        return key;
    }

    public String getPageCode() {
        if (pageCode == null) {
            return "";
        }
        return pageCode;
    }

    public String getPageInfo() {
        if (pageInfo == null) {
            return "";
        }
        return pageInfo;
    }

    public List<RecommendsBean> getRecommends() {
        return recommends;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public int getTrafficGroupID() {
        return trafficGroupID;
    }

    public String getUi() {
        return ui;
    }

    public void setAbGroupNo(String abGroupNo) {
        this.abGroupNo = abGroupNo;
    }

    public void setAlgorithmID(int algorithmID) {
        this.algorithmID = algorithmID;
    }

    public void setIsContrast(int isContrast) {
        this.isContrast = isContrast;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecommends(List<RecommendsBean> recommends) {
        this.recommends = recommends;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public void setTrafficGroupID(int trafficGroupID) {
        this.trafficGroupID = trafficGroupID;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }
}

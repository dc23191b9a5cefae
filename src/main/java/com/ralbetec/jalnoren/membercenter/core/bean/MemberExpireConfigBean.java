/*
 * Groups the settings for one member-expiry display location: how many times per day it may show,
 * how many times in total, and the list of item beans that describe what to show. All values are
 * stored and returned as is; getData hands back the stored list object itself and is null until
 * setData is called.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import java.util.List;

public class MemberExpireConfigBean {

    private String location;
    private int showTimePerDay;
    private int totalShowTime;
    private List<MemberExpireConfigItemBean> data;

    public List<MemberExpireConfigItemBean> getData() {
        return data;
    }

    public String getLocation() {
        return location;
    }

    public int getShowTimePerDay() {
        return showTimePerDay;
    }

    public int getTotalShowTime() {
        return totalShowTime;
    }

    public void setData(List<MemberExpireConfigItemBean> data) {
        this.data = data;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setShowTimePerDay(int showTimePerDay) {
        this.showTimePerDay = showTimePerDay;
    }

    public void setTotalShowTime(int totalShowTime) {
        this.totalShowTime = totalShowTime;
    }
}

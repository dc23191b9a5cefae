/*
 * Pairs a list of BlackListBean entries with an int type tag. Both values are stored and returned
 * exactly as given, so the list is null until set.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import java.util.List;

public class BlackListCacheBean {
    private List<BlackListBean> blackList;
    private int type;

    public List<BlackListBean> getBlackList() {
        return blackList;
    }

    public int getType() {
        return type;
    }

    public void setBlackList(List<BlackListBean> blackList) {
        this.blackList = blackList;
    }

    public void setType(int type) {
        this.type = type;
    }
}

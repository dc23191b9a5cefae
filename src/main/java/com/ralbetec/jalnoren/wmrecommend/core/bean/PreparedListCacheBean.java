/*
 * Pairs a list of RecommendsBean entries with an int type tag, in the same shape as
 * BlackListCacheBean. The list is stored and returned as given, so it is null until set.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import java.util.List;

public class PreparedListCacheBean {
    private List<RecommendsBean> preparedList;
    private int type;

    public List<RecommendsBean> getPreparedList() {
        return preparedList;
    }

    public int getType() {
        return type;
    }

    public void setPreparedList(List<RecommendsBean> preparedList) {
        this.preparedList = preparedList;
    }

    public void setType(int type) {
        this.type = type;
    }
}

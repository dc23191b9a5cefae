/*
 * Counts down how many more times an item may still be shown. create copies the identifier and
 * updateTime from a RecommendsBean and sets the count one below its showTimes. Each reduceShowNum
 * call lowers the count, and showNumIsDepleted reports when it has reached zero.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import android.text.TextUtils;

public class BlackListBean {
    private String ident;
    private int updateTime;
    private int showNum;

    public static BlackListBean create(RecommendsBean recommendsBean) {
        BlackListBean blackListBean = new BlackListBean();
        blackListBean.setUpdateTime(recommendsBean.getUpdateTime());
        blackListBean.setIdent(recommendsBean.getIdentifier());
        // For example, showTimes 3 gives showNum 2, so two reduceShowNum calls make
        // showNumIsDepleted return true.
        blackListBean.setShowNum(recommendsBean.getShowTimes() - 1);
        return blackListBean;
    }

    public String getIdent() {
        return ident;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    /**
     * The count has no floor and can go below zero.
     */
    public void reduceShowNum() {
        showNum--;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * An entry with a null or empty ident never counts as depleted, whatever its showNum.
     */
    public boolean showNumIsDepleted() {
        return !TextUtils.isEmpty(ident) && showNum <= 0;
    }
}

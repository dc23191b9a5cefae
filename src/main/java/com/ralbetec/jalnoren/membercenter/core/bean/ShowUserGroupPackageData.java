/*
 * Tracks the display state of a user-group package by config id: the dates it was shown, whether
 * showing has ended, a pay date and a sold-out flag. isOver folds the pay date and the sold-out
 * flag into one answer.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ShowUserGroupPackageData {

    /**
     * SOURCE retention drops the annotation at compile time, but its int constants stay usable as
     * Type.Pay and so on; nothing in this class maps its fields to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Show = 0;
        int ShowEnd = 1;
        int Pay = 2;
        int Sold_Out = 3;
    }



    private String configId;
    private List<String> showDate;
    private boolean isShowEnd;
    private String payDate;
    private boolean isSoldOut;

    public String getConfigId() {
        return configId;
    }

    public String getPayDate() {
        return payDate;
    }

    public List<String> getShowDate() {
        return showDate;
    }

    /**
     * True once sold out or once any non-empty pay date is set. For example, payDate "" with
     * isSoldOut false gives false, and any non-empty payDate gives true. isShowEnd plays no part.
     */
    public boolean isOver(){
        return isSoldOut || !TextUtils.isEmpty(payDate);
    }

    public boolean isShowEnd() {
        return isShowEnd;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setShowDate(List<String> showDate) {
        this.showDate = showDate;
    }

    public void setShowEnd(boolean showEnd) {
        isShowEnd = showEnd;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }
}

/*
 * Data holder for one member add-on display state: display dates, display end date, pay date,
 * config id, and sold-out and display-ended flags. Besides plain getters and setters, it has one
 * derived check, isOver, which combines the sold-out flag and the pay date.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ShowMemberIncreaseData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source-only annotation listing the state codes 0 to 3. It is not kept at runtime, so the
     * codes exist only as int constants for compile-time use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Show = 0; //展示状态中
        int ShowEnd = 1; //展示期结束
        int Pay = 2; //付费期
        int Sold_Out = 3; //售空
    }

    private List<String> showDate;
    private String showEndDate;
    private boolean isSoldOut;
    private String payDate;
    private String configId;
    private boolean isShowEnd;

    public boolean isShowEnd() {
        return isShowEnd;
    }

    public String getConfigId() {
        return configId;
    }

    public List<String> getShowDate() {
        return showDate;
    }

    public String getShowEndDate() {
        return showEndDate;
    }

    public boolean isSoldOut() {
        return isSoldOut;
    }

    public void setShowEnd(boolean showEnd) {
        isShowEnd = showEnd;
    }

    public void setSoldOut(boolean soldOut) {
        isSoldOut = soldOut;
    }

    /**
     * The offer counts as over when it is sold out or any non-empty pay date is set. For example,
     * isSoldOut false with payDate null or "" gives false, and the same with a non-empty payDate
     * gives true. isShowEnd plays no part in this check.
     */
    public boolean isOver(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isOver()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isSoldOut || !TextUtils.isEmpty(payDate);
    }

    public String getPayDate() {
        return payDate;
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

    public void setShowEndDate(String showEndDate) {
        this.showEndDate = showEndDate;
    }



}

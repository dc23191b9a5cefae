/*
 * Carries one configured action (ids, open type, placement and url) and runs it. performClick
 * looks up a handler in StrategyDispatcher.handlers keyed by the open type, casts it to a Consumer
 * of this bean and passes itself in, so the open type string decides what a click does.
 * isOpenWebView reports whether the open type is one of two web-view codes.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import android.text.TextUtils;

import com.ralbetec.jalnoren.membercenter.core.manager.StrategyDispatcher;

import io.reactivex.functions.Consumer;

public class ConfigStrategyBean {
    private String configId;
    private String miniId;
    private int miniType;
    private String openType;
    private String place;
    private String url;

    public void performClick() {
        // Any exception from the lookup, the unchecked cast or the handler itself is printed and
        // swallowed, so a click that cannot be handled gives the caller no error and no return
        // value to check.
        try {
            // handler registered for this open type
            Consumer<ConfigStrategyBean> consumer = (Consumer<ConfigStrategyBean>) StrategyDispatcher.handlers.get(getOpenType());
            consumer.accept(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getConfigId() {
        return configId;
    }



    public String getMiniId() {
        return miniId;
    }



    public int getMiniType() {
        return miniType;
    }



    public String getOpenType() {
        return openType;
    }



    public String getPlace() {
        return place;
    }



    public String getUrl() {
        return url;
    }



    public boolean isOpenWebView(){
        // TextUtils.equals accepts null, so a null open type gives false instead of throwing; only
        // "h5_h" and "h5_v" give true.
        return TextUtils.equals(getOpenType(),"h5_h") || TextUtils.equals(getOpenType(),"h5_v");
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public void setMiniType(int miniType) {
        this.miniType = miniType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

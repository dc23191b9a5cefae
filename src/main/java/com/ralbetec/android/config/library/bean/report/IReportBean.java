/*
 * Base class for report beans. Subclasses supply an event name, a main key value, an action and a
 * field map, and the shared cache key joins the name and the key.
 */
package com.ralbetec.android.config.library.bean.report;

import java.util.Map;

/**
 * 上报类 抽象类
 *
 */
public abstract class IReportBean {
    /**
     * 展现
     */
    public static final String ACTION_SHOW = "ShowCount";
    /**
     * 点击
     */
    public static final String ACTION_CLICK = "ClickCount";

    /**
     * 事件编码
     */
    public abstract String getEventName();

    /**
     * 主维度值
     */
    public abstract String getMainKeyValue();

    public abstract String getAddedAction();


    /**
     * 属性字段
     */
    public abstract Map<String, String> getInitEventMap();


    /**
     * 组合缓存的key --- 事件编码 + 主维度
     *
     * @return 组合好的key
     */
    public String assembleCacheKey() {
        // For event "Home" with key "banner1" this gives "Home-banner1"; a null part appears as
        // the text "null".
        return getEventName() + "-" + getMainKeyValue();
    }
}

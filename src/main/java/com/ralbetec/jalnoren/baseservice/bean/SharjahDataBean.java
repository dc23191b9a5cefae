/*
 * Gathers one analytics event, with its name, source path, custom key-value map, creation time,
 * play time and immediate flag. recordEvent hands these to AnalysisManager.sharjah(). It sends
 * nothing when the event name is empty, and otherwise picks one of four calls: a timed one when
 * playTime is above zero, and the immediate variant when the immediate flag is set. The source can
 * be set directly as varargs or from a JSON array string through setSourceData, and recordEvent
 * reads it at call time.
 */
package com.ralbetec.jalnoren.baseservice.bean;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sharjah统计数据Bean
 * 用于记录各种统计事件的相关信息
 */
public class SharjahDataBean {
    /** 日志标签 */
    private static final String TAG = "SharjahManager";
    /** 事件名称 */
    private String eventName;

    /** 来源数组 */
    private String[] source;

    /** 自定义键值对 */
    private Map<String, String> customMap = new HashMap<>();

    /** 创建时间 */
    private long createTime;

    /** 播放时间 */
    private long playTime;

    /** 是否立即发送 */
    private boolean immediate;

    /**
     * 获取事件名称
     * @return 事件名称，如果为null则返回空字符串
     */
    public String getEventName() {
        // Callers always get a non-null name here, but isErrorParam checks the raw field, so a
        // null name still counts as an error.
        return eventName == null ? "" : eventName;
    }

    /**
     * 设置事件名称
     * @param eventName 事件名称
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * 获取自定义键值对
     * @return 自定义键值对Map
     */
    public Map<String, String> getCustomMap() {
        return customMap;
    }

    /**
     * 设置自定义键值对
     * @param customMap 自定义键值对Map
     */
    public void setCustomMap(Map<String, String> customMap) {
        // Stores the given reference and replaces the initial empty HashMap; passing null makes
        // getCustomMap return null.
        this.customMap = customMap;
    }

    /**
     * 获取创建时间
     * @return 创建时间戳
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     * @param createTime 创建时间戳
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取播放时间
     * @return 播放时间
     */
    public long getPlayTime() {
        return playTime;
    }

    /**
     * 设置播放时间
     * @param playTime 播放时间
     */
    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    /**
     * 是否立即发送事件
     * @return true表示立即发送，false表示不立即发送
     */
    public boolean isImmediate() {
        return immediate;
    }

    /**
     * 设置是否立即发送事件
     * @param immediate true表示立即发送，false表示不立即发送
     */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /**
     * 检查参数是否有效
     * @return true表示参数有误，false表示参数正确
     */
    public boolean isErrorParam() {
        // Both null and empty names count as errors, which makes recordEvent return before any
        // call to AnalysisManager.
        return TextUtils.isEmpty(eventName);
    }

    /**
     * 检查是否没有来源数据
     * @return true表示没有来源数据，false表示有来源数据
     */
    public boolean isEmptyPagePathData() {
        return source == null || source.length == 0;
    }

    /**
     * 设置来源数据
     * @param pageData 页面数据JSON字符串，格式为字符串数组
     */
    public void setSourceData(String pageData){
        // Null or empty text leaves the current source unchanged. For example,
        // "[\"home\",\"detail\"]" becomes {"home","detail"}, while "[]" or a null parse result
        // also leaves the source unchanged.
        if (TextUtils.isEmpty(pageData)) {
            return;
        }
        List<String> list = (List<String>) JsonUtil.fromJson(pageData, new TypeToken<List<String>>(){}.getType());
        if (list == null || list.isEmpty()) {
            return;
        }
        source = list.toArray(new String[0]);
    }

    /**
     * 设置来源数据
     * @param pageData 来源数据数组
     */
    public void setSource(String... pageData) {
        // Stores the array as passed. Calling it with no arguments gives an empty array, which
        // isEmptyPagePathData treats as no source.
        this.source = pageData;
    }

    /**
     * 记录事件
     */
    public void recordEvent() {
        if(isErrorParam()){
            LogUtil.e(TAG, "SharjahDataBean is error param");
            return;
        }
        LogUtil.printBorder().e(TAG,"",this);
        // A playTime of 0 or below takes the untimed calls. For example, playTime 3000 with
        // immediate set goes to recordEventImmediateWidthTime, and with immediate unset it goes to
        // recordEventWidthTime.
        if(getPlayTime() > 0) {
            if (isImmediate()) {
                AnalysisManager.sharjah().recordEventImmediateWidthTime(getEventName(), source, getCreateTime(), getPlayTime(), getCustomMap());
            } else {
                AnalysisManager.sharjah().recordEventWidthTime(getEventName(), source, getCreateTime(), getPlayTime(), getCustomMap());
            }
        }else{
            if (isImmediate()) {
                AnalysisManager.sharjah().recordEventImmediate(getEventName(),source,getCustomMap());
            } else {
                setSource(source);
                AnalysisManager.sharjah().recordEvent(getEventName(),source,getCustomMap());
            }
        }
    }
}

/*
 * Carries the result of one configuration load to a result listener: a category code and a success
 * flag. Instances come from build because the constructor is private. An empty or null code marks
 * the initialization load, not a load for a single category.
 */
package com.ralbetec.android.config.library.bean;

import android.text.TextUtils;

/**
 * 配置 加载结果监听 参数
 *
 */
public class RequestResultParam {
    /**
     * 分类 Code, 如果为 "" 或者空，则表明为初始化过程
     */
    private String categoryCode;
    private boolean isSuccess;

    private RequestResultParam() {
    }

    public static RequestResultParam build(String categoryCode, boolean isSuccess) {
        RequestResultParam param = new RequestResultParam();
        param.categoryCode = categoryCode;
        param.isSuccess = isSuccess;
        return param;
    }

    /**
     * 是否是初始化的情况
     *
     * @return true 代表是初始化的情况
     */
    public boolean isInitCode() {
        // TextUtils.isEmpty treats null and "" alike, so build(null, true) and build("", false)
        // both count as initialization.
        return TextUtils.isEmpty(categoryCode);
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}

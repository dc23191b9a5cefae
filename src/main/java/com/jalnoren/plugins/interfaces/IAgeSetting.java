package com.jalnoren.plugins.interfaces;

/**
 * Describe：年龄设置插件
 */
public interface IAgeSetting {

    /**
     * 设置的年龄时间
     */
    Long getAgeTime();

    /**
     * 是否低龄
     */
    boolean isLowAge();

    /**
     * 跳转到年龄设置页面
     */
    boolean toAgeSettingActivity();
}

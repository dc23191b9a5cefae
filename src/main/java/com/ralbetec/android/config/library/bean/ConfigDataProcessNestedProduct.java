package com.ralbetec.android.config.library.bean;

/**
 * 嵌套子游戏配置的差异化配置本地记录，与 ConfigDataProcess 分表存放
 */
public class ConfigDataProcessNestedProduct extends ConfigDataProcess {
}

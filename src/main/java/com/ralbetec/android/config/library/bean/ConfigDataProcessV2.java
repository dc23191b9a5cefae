package com.ralbetec.android.config.library.bean;

/**
 * v2 版本配置的差异化配置本地记录，与 ConfigDataProcess 分表存放
 */
public class ConfigDataProcessV2 extends ConfigDataProcess {
}

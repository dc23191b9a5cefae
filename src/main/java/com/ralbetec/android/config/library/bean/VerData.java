package com.ralbetec.android.config.library.bean;

/**
 * 业务版本配置信息
 */
public class VerData {
}

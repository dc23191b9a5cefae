package com.ralbetec.jalnoren.bbmarket.common;

/**
 * 跳转市场SDK的常量
 */
public class Constants {

    /**
     * 华为应用商店统一方案默认支持的包名列表。Nothing in the tree names a default package; the list
     * in use is the one set through setSupportHuaweiDownloadList.
     */
    public static final String[] HuaweiUnionPackageNameList = new String[0];
}

/*
 * Holds the shared switch and package list that InstalledAppsTask reads and fills, as a single
 * instance created through double-checked locking on a volatile field. isOwnPackage tests a
 * package name against a fixed set of prefixes.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import java.util.ArrayList;

/**
 * 已安装应用列表获取的配置管理类
 **/
public final class InstalledAppsConfig {

    public boolean installedListEnabled;  //是否允许使用已安装列表
    public ArrayList<String> installedPackages =new ArrayList<>();

    public static volatile InstalledAppsConfig instance;
    public static InstalledAppsConfig getInstance(){
        if (instance == null) {
            synchronized(InstalledAppsConfig.class){
                if (instance == null){
                    instance = new InstalledAppsConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 判断包名是否属于自家产品
     * @param packageName 当前处理的包名
     * @return 是否属于自家产品
     */
     public static boolean isOwnPackage(String packageName){
        // Matching is by plain string prefix, so any name that begins with one of these strings
        // counts. One prefix has no trailing dot and so matches any name starting with those
        // letters.
        return packageName.startsWith("com.ralbetec.")||packageName.startsWith("com.yw.")
                ||packageName.startsWith("com.kid58.")||packageName.startsWith("cn.kid")
                ||packageName.startsWith("com.ailiyong");
    }
}

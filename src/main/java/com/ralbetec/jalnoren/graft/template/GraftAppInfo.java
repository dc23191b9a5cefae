package com.ralbetec.jalnoren.graft.template;

/**
 * 嫁接宿主的应用信息
 */
public class GraftAppInfo {

    public String packageName;

    public int productId;

    public int projectId;

    public int versionCode;

    public String versionName;
}

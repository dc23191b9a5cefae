package com.jalnoren.utils;

import android.content.Context;

/**
 * 网页相关：调用页面 js 方法的地址、注入页面的 js 对象名、附加的 UserAgent
 */
public class BaseWebViewUtil {
    /**
     * 页面里调用原生方法用的 js 对象名
     */
    private static final String JS_INTERFACE_NAME = "AndroidService";

    /**
     * 调用页面 js 方法 name(data) 的地址
     */
    public static String getJavascriptMethodStr(String name, String data) {
        String escaped = data == null ? "" : data.replace("\\", "\\\\").replace("'", "\\'");
        return "javascript:" + name + "('" + escaped + "')";
    }

    public static String getJsInterfaceName() {
        return JS_INTERFACE_NAME;
    }

    /**
     * 附加在系统 UserAgent 后的应用标识：包名与版本
     */
    public static String getWebViewUserAgent(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return " " + context.getPackageName() + "/" + version;
    }
}

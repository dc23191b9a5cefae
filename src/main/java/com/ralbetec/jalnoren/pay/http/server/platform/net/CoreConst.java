package com.ralbetec.jalnoren.pay.http.server.platform.net;

/**
 * 描述： 常量池
 */
public class CoreConst {


    /**
     * 域名
     */
    public static final String BASE_URL = "https://payapi.example";

    /**
     * 页头
     */
    public static final String HEADER_CLASS_NAME = "com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeader";
}

package com.jalnoren.utils;

import com.jalnoren.base.net.domain.ResourceDomain;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * 网页地址：按当前环境（测试或线上）取对应的地址
 */
public class UrlUtil {

    /**
     * 注销账号页面
     */
    private static final BBDomain LOGIN_OUT_DOMAIN = new BBDomain.Builder()
            .setTitle("注销账号")
            .setDebugDomain("https://h5.beta.vendor.example/account/loginOut")
            .setReleaseDomain("https://cdnjs.vendor.example/account/loginOut")
            .build();

    public static String getLoginOutUrl() {
        return LOGIN_OUT_DOMAIN.getUrl();
    }

    /**
     * http 地址换成 https 地址，其他地址不变
     */
    public static String getHttpsUrl(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }

    /**
     * 资源（图片等）的基础地址，服务端给出的相对路径接在其后
     */
    public static String getUrl4ResourceUrl() {
        return new ResourceDomain().getUrl();
    }
}

/*
 * Welcome-page contract for the bus animation and logo display. Two weMediaNext overloads accept
 * either a WeMediaData or a string key, alongside checks for bus and logo visibility, single or
 * multiple logos, and the web bus image id and path.
 */
package com.jalnoren.plugins.interfaces;

import com.jalnoren.bean.WeMediaData;

/**
 * 巴士启动动画
 */
public interface IWelcomeWeMedia{
    /**
     * 微媒信息下发
     */
    void weMediaNext(WeMediaData weMediaData);

    /**
     * 判断是否需要处理微媒4-logo
     */
    void weMediaNext(String key);

    /**
     * Describe:判断是否显示巴士-欢迎页
     */
    boolean isShowBus();

    /**
     * Describe:是否显示4个logo
     */
    boolean isShow4Logo();

    String getWebBusImageId();

    String getWebBusImagePath();

    boolean isExistSingleLogo();

    boolean isExistMultipleLogo();
}

package com.jalnoren.plugins.interfaces;

/**
 * 开屏广告的行为回调：关闭、点击、跳过、出错
 */
public abstract class BBADSplashActionListener {

    /**
     * 开屏广告关闭
     */
    public abstract void onADDismiss();

    /**
     * 开屏广告被点击
     */
    public abstract void onADClick();

    /**
     * 开屏广告被跳过
     */
    public abstract void onADPass();

    /**
     * 开屏广告出错
     *
     * @param msg 错误信息
     */
    public abstract void onADError(String msg);
}

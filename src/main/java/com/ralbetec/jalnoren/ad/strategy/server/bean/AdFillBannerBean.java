package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a banner placement (AdPlacement.configValue): direction and size, close button and its action, backgrounds, show delay (seconds, at most 10), auto-refresh by price.
 */
public class AdFillBannerBean {
    public int showDirection;
    public int width;
    public int height;
    public int dislikeButton;
    public int closeAction;
    public java.util.List<AdFillBannerBgBean> bgId = new java.util.ArrayList<>();
    public float showDelayTime;
    public int clickButtonType;
    public int clickButtonShow;
    public int nativeClickAvailableView;
    public int nativeClickAction;
    public int closeButtonSize;
    public int isShowCloseButtonForNormal;
    public int isShowCloseButtonForNative;
    public int showTime;
    public float highPrice;
    public int highPriceAutoRefresh;
    public float midPrice;
    public int midPriceAutoRefresh;

    /**
     * A background colour of the banner and its weight in the random pick.
     */
    public static class AdFillBannerBgBean {
        public int color;
        public int weight;
    }
}

/*
 * Defines an event message that carries an integer code and a tag, together with the code
 * constants and the bus tag string for this channel. The codes in use are 1, 4, 5, 6 and 7 to 14,
 * so a new code needs a value not already taken.
 */
package com.jalnoren.bean;

public class MagicViewMessageBean {
    public final static String RXBUS_TAG = "MAGIC_VIEW";

    public final static int EVENT_START_BUS_SCALE_ANIMATION = 1;    //通知LauncherActivity的巴士开始流转动画
    public final static int EVENT_START_RANDOM_LOGO_ROCK_ANIMATION = 4;    // 通知LogoMagicView开始随机摇晃动画
    public final static int EVENT_SHOW_QIQI_MASK = 5;  //通知启智版显示欺骗手机顶部和底部透明区域事件拦截master
    public final static int EVENT_HIDE_QIQI_MASK = 6;  //关闭欺骗手机顶部和底部透明区域事件拦截master

    public int messageCode;
    public String tag;
    /**
     * Codes 7 to 11 use the MESSAGE_ prefix, but they come from the same numbering as the EVENT_
     * codes and do not overlap them.
     */
    public final static int MESSAGE_SILEND_UNDOWNLOAD = 7;
    public final static int MESSAGE_SILEND_UNDINSTALL = 8;
    public final static int MESSAGE_SILEND_DOWNLOADING  = 9;
    public final static int MESSAGE_OPEN_APP = 10;
    public final static int MESSAGE_UNNETWORK = 11;
    public final static int EVENT_SHOW_QIQI_TRANSPARENT_INTERCEPT_EVENT_MASK = 12;//显示欺骗手机顶部和底部透明区域事件拦截mask
    public final static int EVENT_SHOW_QIQI_RECOMMEND_APP = 13;//展示安装or展示后引导
    public final static int EVENT_SHOW_QIQI_STANDBY_ANIMATION = 14;//播放睡眠动画

    /**
     * Stores the code and tag as given; no check ties the code to a declared constant.
     */
    public MagicViewMessageBean(int messageCode, String tag) {
        this.messageCode = messageCode;
        this.tag = tag;
    }



}

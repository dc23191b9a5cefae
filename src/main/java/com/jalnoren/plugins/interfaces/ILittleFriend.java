package com.jalnoren.plugins.interfaces;

/**
 * Describe：小伙伴相关
 */
public interface ILittleFriend {


    // region 小伙伴信息流

    /**
     * Describe：请求小伙伴信息流
     */
    void requestLittleFriendWeMedia();


    /**
     * Describe：因在启七位置传递，需要提前设置参数
     */
    void setQiQiLocation();

    // endregion

}

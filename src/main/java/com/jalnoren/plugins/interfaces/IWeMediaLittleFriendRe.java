package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Describe: 小伙伴未加入时，存在recyclerView中有一个小伙伴信息流广告位，来自【微媒】
 */
public interface IWeMediaLittleFriendRe {

    /**
     * Describe: 显示微媒小伙伴广告
     *
     * @param allAdView 拼接好的一组广告view集合（存在非广告页
     */
    void showWeMediaLittleFriendRe(List<View> allAdView);

    /**
     * Describe: 是否加载成功（True:加载成功）
     */
    boolean isWeMediaLittleFriendReLoaded();

    /**
     * Describe: 点击触发微媒广告
     */
    void clickWeMediaLittleFriendRe();

    /**
     * Describe: 回收资源
     */
    void closeWeMediaLittleFriendRe(Activity activity);
}

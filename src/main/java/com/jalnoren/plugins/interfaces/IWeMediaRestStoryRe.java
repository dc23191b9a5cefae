package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Describe: 休息页，存在recyclerView中有一个故事列表栏位有一个广告位，来自【微媒】
 */
public interface IWeMediaRestStoryRe {

    /**
     * Describe:显示微媒休息页故事列表广告
     *
     * @param allAdView 拼接好的一组广告view集合（存在非广告页
     */
    void showWeMediaRestStoryRe(List<View> allAdView);

    /**
     * Describe:是否加载成功（True:加载成功）
     */
    boolean isWeMediaRestStoryReLoaded();

    /**
     * Describe: 点击触发微媒广告
     */
    void clickWeMediaRestStoryRe();

    /**
     * Describe: 回收资源
     */
    void closeWeMediaRestStoryRe(Activity activity);
}

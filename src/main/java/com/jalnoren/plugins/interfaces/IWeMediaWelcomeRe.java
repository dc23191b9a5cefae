package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.View;

import com.jalnoren.bean.MagicView4LogoBean;

import java.util.List;

/**
 * Describe: 欢迎页recyclerView中，有一个栏位有一个广告位，来自【微媒】
 */
public interface IWeMediaWelcomeRe {

    /**
     * Describe: 显示微媒欢迎页应用广告
     *
     * @param allAdView 拼接好的一组广告view集合（存在非广告页
     */
    void showWeMediaWelcomeRe(List<View> allAdView);

    /**
     * Describe: 是否加载成功（True:加载成功）
     */
    boolean isWeMediaWelcomeReLoaded();

    /**
     * Describe: 点击触发微媒广告
     */
    void clickWeMediaWelcomeRe(String appInfo);

    /**
     * Describe:获取广告数据，主要用于解决页面场景化功能
     * 如果请求广告成功返回数据not null，否则为null
     */
    List<MagicView4LogoBean> getWeMediaWelcomeReData();

    /**
     * Describe: 回收资源
     */
    void closeWeMediaWelcome(Activity activity);
}

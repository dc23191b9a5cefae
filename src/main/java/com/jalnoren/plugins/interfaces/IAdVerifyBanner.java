package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

/**
 * Describe: 验证 Banner 广告
 */
public interface IAdVerifyBanner {
    /**
     * 广告加载
     */
    void loadAdVerifyBanner();

    /**
     * Describe: 展示广告
     */
    boolean showAdVerifyBanner(Activity activity, ViewGroup vgWrap, String area, Consumer<Integer> consumer);

    /**
     * 清除广告
     */
    void closeAdVerifyBanner();

    /**
     * Describe: 是否加载成功（True:加载成功）
     */
    boolean isAdVerifyBannerLoad();
}

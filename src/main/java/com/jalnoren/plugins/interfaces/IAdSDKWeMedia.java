package com.jalnoren.plugins.interfaces;

import android.view.ViewGroup;

/**
 * Describe：微媒广告相关
 */
public interface IAdSDKWeMedia {

    /**
     * Describe：加载广告数据
     */
    void loadWeMedia(int args, IWeMediaCallback callback);

    /**
     * Describe：是否加载成功（True:加载成功）
     */
    boolean isWeMediaLoaded(int args);

    /**
     * Describe：显示广告
     *
     * @param vgWrap 父布局
     */
    void showWeMedia(int args, ViewGroup vgWrap);

    /**
     * Describe：点击应用
     */
    void clickApp(String appInfo);

    /**
     * Describe：广告位曝光
     */
    void exposureApp(String appInfo);

}

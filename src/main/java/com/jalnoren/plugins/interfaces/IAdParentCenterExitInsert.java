package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Describe:家长中心退出插屏
 */
public interface IAdParentCenterExitInsert {

    /**
     * 家长中心退出插屏广告加载
     */
    void loadAdParentCenterExitInsert(IWeMediaCallback callback);

    /**
     * Describe:家长中心退出插屏广告展示
     */
    void showAdParentCenterExitInsert(ViewGroup vgWrap);

    /**
     * Describe:关闭家长中心退出插屏广告
     */
    void closeParentCenterExitInsert(Context context);

    /**
     * 清除家长中心退出插屏广告音频
     */
    void parentCenterExitInsertReleaseAudio();

    /**
     * 家长中心退出插屏广告View是否加载成功
     */
    boolean isAdParentCenterExitInsertLoad();

    /**
     * Describe: 通知家长中心退出插屏插屏广告暂停
     */
    void parentCenterExitInsertOnPause(Activity activity);

    /**
     * Describe: 通知家长中心退出插屏插屏广告恢复
     */
    void parentCenterExitInsertOnResume(Activity activity);
}

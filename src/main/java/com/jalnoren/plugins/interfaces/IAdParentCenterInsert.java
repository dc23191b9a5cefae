package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Describe:家长中心插屏
 */
public interface IAdParentCenterInsert {

    /**
     * 家长中心插屏广告加载
     */
    void loadAdParentCenterInsert(IWeMediaCallback callback);

    /**
     * Describe:家长中心插屏广告展示
     */
    void showAdParentCenterInsert(ViewGroup vgWrap);

    /**
     * Describe:关闭家长中心插屏广告
     */
    void closeParentCenterInsert(Context context);

    /**
     * 清除家长中心插屏广告音频
     */
    void parentCenterInsertReleaseAudio();

    /**
     * 家长中心插屏广告View是否加载成功
     */
    boolean isAdParentCenterInsertLoad();

    /**
     * Describe: 通知家长中心插屏广告暂停
     */
    void parentCenterInsertOnPause(Activity activity);

    /**
     * Describe: 通知家长中心插屏广告恢复
     */
    void parentCenterInsertOnResume(Activity activity);
}

package com.jalnoren.plugins.interfaces;

import android.app.Activity;

/**
 * Describe: 欢迎页-插屏
 */
public interface IAdWelcomeInsert {
    /**
     * Describe: 显示欢迎页插屏广告
     */
    void showAdWelcomeInsert();

    /**
     * Describe: 关闭欢迎页插屏广告
     */
    void closeAdWelcomeInsert(Activity context);

    /**
     * Describe: 清除欢迎页插屏广告音频
     */
    void welcomeInsertReleaseAudio();

    /**
     * Describe: 欢迎页插屏广告View是否成功加载
     */
    boolean isAdWelcomeInsertLoaded();

    /**
     * Describe: 通知欢迎页插屏广告暂停
     */
    void welcomeInsertOnPause(Activity activity);

    /**
     * Describe: 通知欢迎页插屏广告恢复
     */
    void welcomeInsertOnResume(Activity activity);

    /**
     * Describe: 打开欢迎页插屏广告页
     */
    void showWelcomeInsertActivity();

    /**
     * Describe: 关闭欢迎页插屏广告页
     */
    void closeWelcomeInsertActivity();
}

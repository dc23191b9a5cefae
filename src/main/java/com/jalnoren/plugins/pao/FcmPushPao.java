package com.jalnoren.plugins.pao;

import android.content.Intent;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IFcmPush;

/**
 * Describe：FCM 推送插件门面
 */
public class FcmPushPao extends BasePao {

    /**
     * 记录从推送打开闪屏页面的参数
     */
    public static void startSplashAct(Intent intent) {
        IFcmPush fcmPush = getPlugin(AppModuleName.FcmPush);
        if (fcmPush == null) {
            return;
        }
        fcmPush.startSplashAct(intent);
    }
}

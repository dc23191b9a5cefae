package com.ralbetec.jalnoren.analysis.umeng;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计SDK的初始化；AppKey和渠道取自manifest的UMENG_APPKEY、UMENG_CHANNEL
 */
public class UmengConfig {

    private static boolean isUGame;

    /**
     * @param isUGame 是否按游戏场景统计
     */
    public static void init(boolean isUGame) {
        UmengConfig.isUGame = isUGame;
    }

    /**
     * 初始化友盟SDK；没有配置AppKey时不初始化
     */
    public static void initUmeng() {
        Context context = BBHelper.getAppContext();
        if (context == null) {
            return;
        }
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appKey = metaData == null ? null : metaData.getString("UMENG_APPKEY");
        String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        if (TextUtils.isEmpty(appKey)) {
            LogUtil.printBorder().d("UmengConfig", "initUmeng", "UMENG_APPKEY未配置");
            return;
        }
        UMConfigure.setLogEnabled(BBHelper.isDebug());
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(context, isUGame ? MobclickAgent.EScenarioType.E_UM_GAME : MobclickAgent.EScenarioType.E_UM_NORMAL);
    }
}

package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.ShareDataBean;
import com.jalnoren.plugins.interfaces.IUmengShare;

/**
 * Describe：友盟分享插件门面
 */
public class UmengSharePao extends BasePao {

    private static IUmengShare getShare() {
        return getPlugin(AppModuleName.UmengShare);
    }

    public static void share(ShareDataBean shareBean) {
        IUmengShare share = getShare();
        if (share == null) {
            return;
        }
        share.share(shareBean);
    }

    /**
     * 分享到单个平台
     */
    public static void shareOne(int platform, String title, String text, String imagePath, String url) {
        IUmengShare share = getShare();
        if (share == null) {
            return;
        }
        share.shareOne(platform, title, text, imagePath, url);
    }

    /**
     * 平台的分享配置是否完整（1 微博，2 QQ，3 微信），没有分享插件时不完整
     */
    public static boolean dataComplete(int platform) {
        IUmengShare share = getShare();
        if (share == null) {
            return false;
        }
        return share.dataComplete(platform);
    }
}

package com.jalnoren.plugin.magicview.common;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

/**
 * 欢迎页（MagicView）公共方法：布局类型与日志
 */
public class MagicViewHelper {

    public static final String TAG = "MagicView";

    /**
     * @return 布局类型：1 竖屏，2 横屏
     */
    public static int getLayoutType() {
        return App.get().isScreenVertical ? 1 : 2;
    }

    /**
     * @return 欢迎页类型：1 竖屏国内，2 横屏国内，3 竖屏国外，4 横屏国外
     */
    public static int getOrientationType() {
        boolean foreign = ApkUtil.isInternationalApp() || ApkUtil.isDomesticChannelInternationalApp();
        return getLayoutType() + (foreign ? 2 : 0);
    }

    /**
     * 记录欢迎页流程的一步
     */
    public static void trackStep(String step) {
        LogUtil.i((Object) (TAG + " step: " + step));
    }

    public static void log(String msg) {
        LogUtil.i((Object) (TAG + ": " + msg));
    }
}

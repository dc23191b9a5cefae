package com.jalnoren.app;

import java.io.File;

/**
 * 常量：存储路径与界面尺寸
 */
public class C {

    public static class Path {
        /**
         * 应用内部目录（files），不以 / 结尾
         */
        public static final String SELF_PATH = App.get().getFilesDir().getAbsolutePath();
        /**
         * 应用外部存储目录，以 / 结尾；外部存储不可用时用内部目录
         */
        public static final String SDCARD_SELF_PATH = sdcardSelfPath();
        /**
         * 下载的兄弟应用安装包目录
         */
        public static final String WONDERLAND_APK_PATH = SDCARD_SELF_PATH + "wonderland";

        private static String sdcardSelfPath() {
            File dir = App.get().getExternalFilesDir(null);
            if (dir == null) {
                dir = App.get().getFilesDir();
            }
            return dir.getAbsolutePath() + "/";
        }
    }

    public static class UI {
        /**
         * 开屏广告标识距底部的距离，开屏图布局时更新
         */
        public static float SPLASH_AD_TIP_MARGIN_BOTTOM = 0f;
    }
}

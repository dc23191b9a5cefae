package com.ralbetec.jalnoren.engine;

/**
 * 游戏数据使用的 SharedPreferences 文件名
 */
public class GameSpUtil {
    /**
     * Cocos2d-x 默认的存档文件
     */
    private static String spFileName = "Cocos2dxPrefsFile";

    public static void setSp(String fileName) {
        spFileName = fileName;
    }

    public static String getSp() {
        return spFileName;
    }
}

/*
 * WebGL game contract offering a support switch, opening a game from a config bean, and listing,
 * reading and deleting local games by gameId. WebGameInfo describes one local game, and
 * WebGameConfigBean carries the settings handed to openGame. Both nested classes are plain holders
 * with public fields and no constructors or checks, so callers fill them in directly.
 */
package com.jalnoren.plugins.interfaces;

import java.util.List;

/**
 * Describe:WebGL 功能，提供游戏相关信息
 */
public interface IWebGame {

    /**
     * WebGl 功能开关，如果true，则支持该功能
     */
    boolean isSupportWebGl();

    /**
     * 传入配置信息，来打开游戏。
     */
    void openGame(WebGameConfigBean configBean);

    /**
     * 获取本地的游戏列表
     */
    List<WebGameInfo> getLocalGameList();

    /**
     * 删除游戏
     */
    void deleteLocalGame(String gameId);

    /**
     * 获取游戏信息
     */
    WebGameInfo getGameInfo(String gameId);

    /**
     * 对应的游戏信息
     */
    class WebGameInfo {
        /**
         * 游戏唯一id
         */
        public String gameId;
        /**
         * 游戏名称
         */
        public String name;
        /**
         * 游戏icon
         */
        public String icon;
        /**
         * 游戏大小
         */
        public long size;
        /**
         * 是否解压完成
         */
        public String isOpen;
        /**
         * 最近打开时间
         */
        public String openTime;

    }

    /**
     * Every field is a public String left null unless the caller sets it; nothing in this class
     * checks them before the bean reaches openGame.
     */
    class WebGameConfigBean {
        /**
         * 游戏名称
         */
        public String gameName;
        /**
         * 游戏唯一id
         */
        public String gameId;
        /**
         * 游戏版本
         */
        public String appVersion;
        /**
         * 横竖屏
         */
        public String orientation;

        /**
         * 配置表地址
         */
        public String path;


        public String appId;
    }

}

package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IGoogleDownloadSound;

/**
 * Describe：外语语音下载插件门面
 */
public class GoogleDownloadSoundPao extends BasePao {

    /**
     * 游戏获取语音资源路径，没有语音下载插件时为 null
     */
    public static String gameGetSoundPath() {
        IGoogleDownloadSound downloadSound = getPlugin(AppModuleName.GoogleDownloadSound);
        if (downloadSound == null) {
            return null;
        }
        return downloadSound.gameGetSoundPath();
    }
}

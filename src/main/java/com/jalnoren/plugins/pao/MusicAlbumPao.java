package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IMusicAlbum;

/**
 * Describe：音乐专辑插件门面
 */
public class MusicAlbumPao extends BasePao {

    private static IMusicAlbum getMusicAlbum() {
        return getPlugin(AppModuleName.MusicAlbum);
    }

    /**
     * 打开音乐播放页面
     */
    public static void toMusicAlbum(String albumId, String albumName, String specifyId) {
        IMusicAlbum musicAlbum = getMusicAlbum();
        if (musicAlbum == null) {
            return;
        }
        musicAlbum.toMusicAlbum(albumId, albumName, specifyId);
    }

    /**
     * 音乐播放状态（json），没有音乐插件时为 null
     */
    public static String isMusicPlaying() {
        IMusicAlbum musicAlbum = getMusicAlbum();
        if (musicAlbum == null) {
            return null;
        }
        return musicAlbum.isMusicPlaying();
    }

    public static void stopMusicPlay() {
        IMusicAlbum musicAlbum = getMusicAlbum();
        if (musicAlbum == null) {
            return;
        }
        musicAlbum.stopMusicPlay();
    }

    /**
     * 已下载的音乐列表（json），没有音乐插件时为 null
     */
    public static String getMusicDownloadList() {
        IMusicAlbum musicAlbum = getMusicAlbum();
        if (musicAlbum == null) {
            return null;
        }
        return musicAlbum.getMusicDownloadList();
    }
}

package com.jalnoren.plugins.interfaces;

/**
 * Describe：音乐专辑插件
 */
public interface IMusicAlbum {

    void toMusicAlbum(String albumId, String albumName, String specifyId);

    String isMusicPlaying();

    void stopMusicPlay();

    String getMusicDownloadList();
}

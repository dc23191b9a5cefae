package com.jalnoren.plugin.musicalbum;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IMusicAlbum;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 音乐专辑插件：专辑播放页、播放状态、停止播放、已下载的音频
 */
public class PluginMusicAlbum extends AppModule<IMusicAlbum> implements IMusicAlbum {

    public PluginMusicAlbum(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "MusicAlbum";
    }

    @Override
    public String desc() {
        return "音乐专辑";
    }

    @Override
    public IMusicAlbum getModuleImpl() {
        return this;
    }

    @Override
    public void toMusicAlbum(String albumId, String albumName, String specifyId) {
        MusicPlayActivity.start(BBHelper.getAppContext(), albumId, albumName, specifyId);
    }

    @Override
    public String isMusicPlaying() {
        return MusicPlayer.get().getState();
    }

    @Override
    public void stopMusicPlay() {
        MusicPlayActivity.stop();
    }

    @Override
    public String getMusicDownloadList() {
        return MusicPlayer.getDownloaded();
    }
}

package com.jalnoren.plugin.audioplay;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.musicalbum.MusicPlayActivity;
import com.jalnoren.plugins.interfaces.IAudioPlay;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 音频播放页面插件：欢迎页的音频专辑在音乐专辑的播放页上播放
 */
public class PluginAudioPlay extends AppModule<IAudioPlay> implements IAudioPlay {

    public PluginAudioPlay(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "AudioPlay";
    }

    @Override
    public String desc() {
        return "音频播放";
    }

    @Override
    public IAudioPlay getModuleImpl() {
        return this;
    }

    @Override
    public void openAudioPlayPage(int albumId) {
        MusicPlayActivity.start(BBHelper.getAppContext(), String.valueOf(albumId), "", "");
    }
}

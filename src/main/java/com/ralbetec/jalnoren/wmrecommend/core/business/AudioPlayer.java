package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.media.MediaPlayer;

/**
 * 推荐应用展示时的音频播放器（单例，播放器在展示时创建，关闭或进入后台时释放）
 */
public final class AudioPlayer {
    public static AudioPlayer instance;
    public MediaPlayer mediaPlayer;
}

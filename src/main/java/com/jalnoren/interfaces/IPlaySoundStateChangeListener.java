package com.jalnoren.interfaces;

/**
 * 声音播放状态
 */
public interface IPlaySoundStateChangeListener {
    void playStart();

    void playComplete();

    void playError();

    void playInterrupt();
}

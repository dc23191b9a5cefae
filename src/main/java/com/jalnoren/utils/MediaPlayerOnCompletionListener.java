package com.jalnoren.utils;

/**
 * 声音播放完成
 */
public interface MediaPlayerOnCompletionListener {
    void onCompletion();
}

/*
 * Process-wide singleton that plays one audio URL at a time through a single MediaPlayer, owned by
 * the placement id given to init. init releases any current player, stores the id, URL and
 * callback, then starts async preparation. Playback begins in onPrepared unless pause ran in the
 * meantime. pause, start and release(String) act only when the given id equals the stored one, or
 * when no id is stored yet; calls for other placements are logged and ignored. The flags playing,
 * prepareing and pauseAfterPrepare carry the state between these calls and the prepare callback.
 * Player errors reach the MediaInterface callback.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.ralbetec.jalnoren.ad.core.MediaInterface;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

/**
 * Desc: Audio相关
 */
public class AudioHelper {
    private static final String TAG = "Audio";
    /**
     * Holds the only player. It is null after a release, so every public method checks it before
     * use.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Marks that playback is wanted. It is set during init before preparation ends and cleared by
     * pause and release.
     */
    private boolean playing;
    //标记是否正在加载
    private volatile boolean prepareing;
    /**
     * Set by pause while preparation is running, so that onPrepared skips start. Cleared by start
     * and by each new initMediaPlayer.
     */
    private volatile boolean pauseAfterPrepare;
    private String audioUrl;
    private MediaInterface mediaInterface;
    /**
     * The placement that currently owns the player. Release does not clear it, so it stays bound
     * until the next init.
     */
    private String placeId;

    private static class SingletonHolder {
        private static final AudioHelper instance = new AudioHelper();
    }

    public static AudioHelper getDefault() {
        return AudioHelper.SingletonHolder.instance;
    }

    /**
     * 初始化并且开始播放
     */
    private void initMediaPlayer() {
        LogUtil.iP(placeId, TAG, () -> "AudioHelper_play: " + audioUrl);
        // A new player is made for each init; init has already released the previous one.
        mediaPlayer = new MediaPlayer();
        pauseAfterPrepare = false;
        try {
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtil.iP(placeId, TAG, () -> "AudioHelper_onPrepared");
                    try {
                        prepareing = false;
                        // Case: init, then pause before preparation ends. onPrepared returns
                        // without starting. A later start(id) then takes its second branch,
                        // because playing is false and the player is not playing.
                        if (pauseAfterPrepare) {
                            pauseAfterPrepare = false;
                            LogUtil.iP(placeId, TAG, () -> "AudioHelper_onPrepared pauseAfterPrepare");
                            return;
                        }
                        if (mediaPlayer != null) {
                            LogUtil.iP(placeId, TAG, () -> "AudioHelper_onPrepared mediaPlayer.start");
                            mediaPlayer.start();
                        } else {
                            LogUtil.iP(placeId, TAG, () -> "AudioHelper_onPrepared mediaPlayer is null");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.iP(placeId, TAG, () -> "AudioHelper_onError what:" + what + ",extra：" + extra);
                    if(null != mediaInterface){
                        mediaInterface.onError(what, extra);
                    }
                    // Returning false makes MediaPlayer call the completion listener, which
                    // releases the player.
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.iP(placeId, TAG, () -> "AudioHelper_onCompletion");
                    // The stored id is passed here, so the ownership check in release(String)
                    // always passes.
                    release(placeId);
                }
            });
            prepareing = true;
            playing = true;
        } catch (Exception e) {
            // On setup failure the new player is released and the callback gets
            // MEDIA_ERROR_UNKNOWN with extra 0.
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
            if (null != mediaInterface) {
                mediaInterface.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * 释放资源
     */
    private void release() {
        // Unlike release(String), this runs with no id check, so init can always clear the
        // previous placement's player.
        LogUtil.iP(placeId, TAG, () -> "AudioHelper_release for init");
        try {
            if (mediaPlayer != null) {
                try {
                    // stop throws IllegalStateException in states where it is not allowed.
                    // Catching it here lets release still run.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                playing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init(Context context, String placeId, String audioUrl, MediaInterface mediaInterface) {
        //置空资源再进行新的操作
        release();
        this.placeId = placeId;
        //接收音频广告地址
        this.audioUrl = audioUrl;
        //接收事件回调
        this.mediaInterface = mediaInterface;
        initMediaPlayer();
    }

    /**
     * 暂停播放
     */
    public void pause(String placeId) {
        // Example: with "A" stored, pause("B") only logs and returns. Before the first init the
        // stored id is null, so any id passes.
        if (this.placeId != null && !this.placeId.equals(placeId)) {
            LogUtil.iP(placeId, TAG, () -> "AudioHelper_pause placeId:" + placeId + ",placeId in use:" + this.placeId);
            return;
        }
        try {
            // There are three cases: playing and prepared, which pauses now; still preparing,
            // which defers the pause to onPrepared; anything else, which just logs.
            if (playing && mediaPlayer != null && mediaPlayer.isPlaying()) {
                LogUtil.iP(placeId, TAG, () -> "AudioHelper_pause, playing:" + playing + ",mediaPlayer isPlaying:" + mediaPlayer.isPlaying());
                mediaPlayer.pause();
                playing = false;
            } else if (prepareing) {
                LogUtil.iP(placeId, TAG, () -> "AudioHelper_pause" + "prepareing:" + prepareing);
                pauseAfterPrepare = true;
                playing = false;
            }else {
                LogUtil.iP(placeId, TAG, () -> "AudioHelper_pause has not excute, playing:" + playing + ",mediaPlayer isPlaying:" + (mediaPlayer != null ? mediaPlayer.isPlaying() : "null"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void release(String placeId) {
        if (this.placeId != null && !this.placeId.equals(placeId)) {
            LogUtil.iP(placeId, TAG, () -> "AudioHelper_release placeId:" + placeId + ",placeId in use:" + this.placeId);
            return;
        }
        LogUtil.iP(placeId, TAG, () -> "AudioHelper_release");
        try {
            if (mediaPlayer != null) {
                try {
                    // Same teardown as the private release, but only for the owning placement.
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                playing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放
     */
    public void start(String placeId) {
        if (this.placeId != null && !this.placeId.equals(placeId)) {
            LogUtil.iP(placeId, TAG, () -> "AudioHelper_start placeId:" + placeId + ",placeId in use:" + this.placeId);
            return;
        }
        try {
            // While still preparing, start only cancels a pending pause; onPrepared will then
            // start playback.
            if (prepareing && mediaPlayer != null) {
                pauseAfterPrepare = false;
                playing = true;
            } else if (!playing && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                LogUtil.iP(placeId, TAG, () -> "AudioHelper_start");
                mediaPlayer.start();
                playing = true;
                pauseAfterPrepare = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

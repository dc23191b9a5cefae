/*
 * Plays short sounds through one shared MediaPlayer held by a process-wide singleton, which the
 * holder class creates on the first getInstance call. Each play path calls stop first, which
 * releases the previous player and sends playInterrupt to any listener still registered. A new
 * sound therefore replaces the current one. The enabled flag gates playFromUrl and
 * playRawResource, and disable also stops current playback. A listener passed to playResource gets
 * playStart and then, normally, playComplete, or playInterrupt if the sound is stopped first.
 */
package com.jalnoren.plugin.videool.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.ralbetec.jalnoren.membercenter.core.listeners.IPlaySoundStateChangeListener;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ToastUtil;

import java.io.IOException;

public class SoundPlayer {

    private MediaPlayer mediaPlayer;

    private IPlaySoundStateChangeListener stateListener;

    /**
     * Resource id of the last sound started by playResource. It is 0 after playFromUrl, and it is
     * used to skip restarting the same sound while it plays.
     */
    private int currentResId;

    private SoundPlayer() {
    }

    private static class InstanceHolder {
        private final static SoundPlayer instance = new SoundPlayer();
    }

    public static SoundPlayer getInstance() {
        return InstanceHolder.instance;
    }

    private boolean enabled = true;

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        stop();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The listener is dropped after playInterrupt, so a second stop does not notify it again.
        // Completed sounds have already cleared it and get no interrupt.
        if (stateListener != null) {
            stateListener.playInterrupt();
            stateListener = null;
        }
    }

    public void playErrorSound(Context context) {
        playRawResource(context, R.raw.video_error);
    }

    public void playNoWifiSound(Context context) {
        // The toast shows even when playback is disabled; only the sound is gated.
        ToastUtil.showToastShort(context.getString(R.string.wifi_error));
        playRawResource(context, R.raw.video_nowifi);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void playFromUrl(String url) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        stop();
        // Cleared so that a following playResource call never treats this URL stream as its
        // resource already playing.
        currentResId = 0;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // prepare blocks the calling thread until the URL source is ready. An IOException is
            // only printed, and the player is left unstarted.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playRawResource(Context context, int resId) {
        if (!enabled) {
            return;
        }
        // playResource itself does not check enabled, so only this wrapper and playFromUrl honour
        // disable.
        playResource(context, resId, null);
    }

    public void playResource(Context context, int resId, IPlaySoundStateChangeListener listener) {
        try {
            // If the same resource is still playing, the call is ignored: the sound is not
            // restarted and the new listener is not registered.
            if (currentResId == resId && isPlaying()) {
                return;
            }
            // stop runs before the new listener is stored, so the old listener, not the new one,
            // receives playInterrupt.
            stop();
            this.stateListener = listener;
            this.currentResId = resId;
            // MediaPlayer.create returns null when the resource cannot be loaded. The start call
            // then throws, and the catch reports playError.
            mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.start();
            if (listener != null) {
                listener.playStart();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The shared listener is cleared only if this player is still current, so
                        // a newer sound's listener survives. playComplete goes to the listener
                        // captured for this sound.
                        if (mp == mediaPlayer) {
                            stateListener = null;
                        }
                        listener.playComplete();
                    }
                });
            }
        } catch (Exception e) {
            BBLogUtil.e(e);
            if (listener != null) {
                listener.playError();
            }
        }
    }
}

package com.ralbetec.jalnoren.videoplayer.core.interfaces;

import android.net.Uri;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A video player driven by the views and activities: prepare a source, play, pause, seek and
 * follow the host's lifecycle. ExoPlayControl implements it on ExoPlayer.
 */
public interface IPlayControl {

    void initPlayer(PlayerView videoView);

    void playPrepare(String playUrl);

    void playPrepare(Uri playUri);

    boolean isInitialized();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void releasePlayer();

    void setResizeModeZoom(boolean zoom);

    int getPlaybackState();

    void playStart();

    void playPause();

    void playStop();

    boolean isPause();

    boolean isIdle();

    boolean isBuffer();

    boolean isPlaying();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void setVolume(float volume);

    float getVolume();

    void setRepeatMode(int repeatMode);

    void setRendererMode(int extensionRendererMode);
}

/*
 * Listener contract a player uses to report failures, play-state changes, loading, connection
 * changes and playing status. onRenderedFirstFrame is the one method with an empty default, so
 * implementers need not override it.
 */
package com.ralbetec.jalnoren.videoplayer.core.interfaces;

import com.ralbetec.jalnoren.videoplayer.core.exception.VideoException;

public interface IVideoPlayCallback {
    /**
     * The exception is passed along with the code so the handler can read the video id, definition
     * and other context from it.
     */
    public void onPlayFailed(int errorCode, VideoException exception);

    public void onPlayStateChanged(boolean playerWhenReady, int playerState);

    public void onLoadingChanged(boolean isLoading);

    public default void onRenderedFirstFrame() {}

    public void onConnectStateChanged();

    public void onIsPlayingChanged(boolean isPlaying);
}

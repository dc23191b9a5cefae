/*
 * Wraps an ExoPlayer behind IPlayControl: it binds the player to the PlayerView passed to
 * initPlayer, plays progressive media through a data source that reads a shared on-disk cache
 * before falling back to ordinary sources, and forwards selected player events to an
 * IVideoPlayCallback. The host calls initPlayer first, then playPrepare, and forwards its
 * lifecycle calls here. On API levels up to M the player is released in onPause and rebuilt in
 * onResume; later levels keep it and only pause it. Before a release, play-when-ready and content
 * position are saved so a rebuilt player can reload the last uri and seek back. A connectivity
 * receiver is registered in onStart and removed on stop or release.
 */
package com.ralbetec.jalnoren.videoplayer.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.videoplayer.core.common.NetReceiver;
import com.ralbetec.jalnoren.videoplayer.core.exception.VideoException;
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IPlayControl;
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IVideoPlayCallback;

import java.io.File;

/**
 * 说明：使用ExoPayer播放
 * <p/>
 */

public class ExoPlayControl implements IPlayControl {

    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    /**
     * Static and created lazily by the first instance that needs it, then reused by every later
     * instance; the same holds for the directory and cache below.
     */
    private static DatabaseProvider  databaseProvider;
    private static File              downloadDirectory;
    /**
     * Kept static so all instances share one SimpleCache over the same folder.
     */
    private static Cache             downloadCache;
    protected final Context            mContext;
    protected IVideoPlayCallback     mVideoPlayCallback;
    private   PlayerView             playerView;
    /**
     * Rebuilt each time initializePlayer creates a player, and used by playPrepare to open media.
     */
    private   DataSource.Factory     dataSourceFactory;
    private   ExoPlayer              player;
    /**
     * Last state seen in onPlayerStateChanged, used to drop repeated states and by isIdle; it
     * starts at 0, which matches no Player state, so isIdle is false until the first event
     * arrives.
     */
    private   int                    currentPlayState;
    /**
     * Set only in onPause on API above M, then read in onResume to decide whether to restart
     * playback.
     */
    private   boolean                playWhenReady      = false;
    /**
     * Saved in releasePlayer and applied by initializePlayer only when a uri is waiting to be
     * reloaded.
     */
    private   boolean                startAutoPlay;
    /**
     * Read only when a player is built, so setRendererMode takes effect on the next player, not
     * the current one.
     */
    private   int                    extensionRendererMode     =
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
    /**
     * Content position saved at release; initializePlayer seeks here after re-preparing the stored
     * uri.
     */
    private   long                   startPosition;
    /**
     * Non-null exactly while a receiver is registered, which keeps registration single and
     * unregistration balanced.
     */
    private   NetReceiver            netReceiver;
    //播放资源地址
    private   Uri                    uri;

    public ExoPlayControl(Context context,IVideoPlayCallback videoPlayCallback) {
        this.mContext = context;
        this.mVideoPlayCallback = videoPlayCallback;
    }

    @Override
    public void initPlayer(PlayerView videoView) {
        // initPlayer has to run before anything else, because initializePlayer, onResume and
        // setResizeModeZoom all use playerView.
        this.playerView = videoView;
        playerView.setUseController(false);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        playerView.requestFocus();
        initializePlayer();
    }

    @Override
    public void playPrepare(String playUrl) {
        playPrepare(Uri.parse(playUrl));
    }

    @Override
    public void playPrepare(Uri playUri) {
        // When there is no player, the call is ignored and the uri is not stored either, so
        // nothing is replayed later.
        if (isInitialized()) {
            uri = playUri;
            MediaItem mediaItem = MediaItem.fromUri(playUri);
            // Every uri is wrapped as a progressive source over the cache-backed factory built in
            // initializePlayer.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    dataSourceFactory).createMediaSource(mediaItem);
            player.prepare(mediaSource);
        }
    }

    @Override
    public boolean isInitialized() {
        return player != null;
    }

    @Override
    public void onStart() {
        // On API above M the player is built in onStart; initializePlayer keeps an existing
        // player, so a repeated call changes nothing.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
        resumeWifiListener();
    }

    @Override
    public void onResume() {
        // Builds here on M and below, or on any level when a pause-time release left no player.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
        // With playerView set, the branch above has either found or built a player, so player is
        // non-null below.
        if(playerView != null){
            //继续播放
            if(playWhenReady){
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onPause() {
        if (playerView != null) {
            // On M and below the player is fully released; on later levels it is only paused and
            // its intent to play is recorded.
            if (Util.SDK_INT <= Build.VERSION_CODES.M) {
                playerView.onPause();
                // The callback is kept, so the player rebuilt in onResume still reports to the
                // caller.
                IVideoPlayCallback callback = mVideoPlayCallback;
                releasePlayer();
                mVideoPlayCallback = callback;
            } else if (player != null) {
                playWhenReady = player.getPlayWhenReady();
                //暂停播放
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onStop() {
        // The player survives onStop on every level; only the view is paused and the connectivity
        // listener removed.
        if (playerView != null && Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause();
        }
        removeWifiListener();
    }

    @Override
    public void onDestroy() {
        // Releases the player and also drops the callback, so no further events reach the caller.
        releasePlayer();
    }

    @Override
    public void releasePlayer() {
        removeWifiListener();
        if (player != null) {
            // Saves playback intent and position before release; max keeps the stored position at
            // 0 or above.
            startAutoPlay = player.getPlayWhenReady();
            startPosition = Math.max(0, player.getContentPosition());
            player.release();
            // Clearing the field makes isInitialized false and lets initializePlayer build a fresh
            // player.
            player = null;
        }
        // After an explicit release no events reach the caller, even if a later resume rebuilds
        // the player (onPause keeps the callback across its own release).
        mVideoPlayCallback = null;
    }

    @Override
    public void setResizeModeZoom(boolean zoom) {
        if(zoom){
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        }else{
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    public int getPlaybackState() {
        // Unlike the other getters this has no isInitialized check, so it needs a live player.
        return player.getPlaybackState();
    }

    @Override
    public void playStart() {
        if (isInitialized()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void playPause() {
        if (isInitialized()) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void playStop() {
        if (isInitialized()) {
            // stop leaves the player idle without its media and the seek moves to the default
            // start, so playing again needs a new playPrepare.
            player.stop();
            player.seekToDefaultPosition();
        }
    }

    @Override
    public boolean isPause() {
        // Counts as paused only when ready with play-when-ready off; buffering or ended states
        // return false.
        return isInitialized() && !player.getPlayWhenReady() && player.getPlaybackState() ==
                Player.STATE_READY;
    }

    @Override
    public boolean isIdle() {
        // Reads the cached state from the listener rather than asking the player.
        return isInitialized() && currentPlayState == Player.STATE_IDLE;
    }

    @Override
    public boolean isBuffer() {
        return isInitialized() && player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    @Override
    public boolean isPlaying() {
        return isInitialized() && player.isPlaying();
    }

    @Override
    public void seekTo(long positionMs) {
        if (isInitialized()) {
            player.seekTo(positionMs);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (isInitialized()) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (isInitialized()) {
            // The player reports its unset-time constant while the duration is still unknown, so
            // callers may see that value instead of a length.
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public void setVolume(float volume) {
        if (isInitialized()) {
            player.setVolume(volume);
        }
    }

    @Override
    public float getVolume() {
        if (isInitialized()) {
            return player.getVolume();
        }
        return 0;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (isInitialized()) {
            player.setRepeatMode(repeatMode);
        }
    }

    @Override
    public void setRendererMode(int extensionRendererMode) {
        this.extensionRendererMode = extensionRendererMode;
    }

    /**
     * 初始化播放器
     */
    private void initializePlayer() {
        if (player == null) {
            // Decoder fallback lets the player try another decoder when the preferred one fails to
            // initialize.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(mContext)
                    .setExtensionRendererMode(extensionRendererMode).setEnableDecoderFallback(true);
            player = new ExoPlayer.Builder(mContext).setRenderersFactory(renderersFactory).build();
            //加载视频资源成功后自动播放
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            player.addListener(eventListener);
            dataSourceFactory = buildDataSourceFactory();
            // uri is set only by an earlier playPrepare and cleared when playback ends, so this
            // reloads only unfinished media.
            if (uri != null) {
                player.setPlayWhenReady(startAutoPlay);
                playPrepare(uri);
                // The seek follows prepare so the restored media resumes at the position saved in
                // releasePlayer.
                player.seekTo(startPosition);
            }
        }
    }

    /**
     * Logs most player events and forwards loading, state, playing, error and first-frame events
     * to the callback when one is set.
     */
    private Player.Listener eventListener = new Player.Listener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            L.i("onTimelineChanged reason:"+reason);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            L.i("onTracksChanged:");
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            L.i("onLoadingChanged:"+isLoading);
            if(mVideoPlayCallback != null){
                mVideoPlayCallback.onLoadingChanged(isLoading);
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            L.i("onPlaybackStateChanged playbackState:"+playWhenReady);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            L.i("onPlayStateChanged playWhenReady:"+playWhenReady+" playbackState:"+playbackState);
            // Clearing uri after playback ends while set to play stops a later rebuild from
            // reloading finished media.
            if (playWhenReady && playbackState == Player.STATE_ENDED) {
                uri = null;
            }
            // Forwards only real state changes, so repeated reports of the same state reach the
            // callback once.
            if(currentPlayState != playbackState){
                currentPlayState = playbackState;
                if(mVideoPlayCallback != null){
                    mVideoPlayCallback.onPlayStateChanged(playWhenReady,currentPlayState);
                }
            }
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            L.i("onPlaybackSuppressionReasonChanged playbackSuppressionReason:"+playbackSuppressionReason);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            L.i("onIsPlayingChanged "+isPlaying);
            if(mVideoPlayCallback != null){
                mVideoPlayCallback.onIsPlayingChanged(isPlaying);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            L.i("onRepeatModeChanged repeatMode:"+repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            L.i("onShuffleModeEnabledChanged shuffleModeEnabled:"+shuffleModeEnabled);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Both branches report error code 2009 with 0 as the first argument; only the message
            // differs, carrying the library's text when an exception is present.
            if(error == null){
                L.i("onPlayerError PlaybackException: PlaybackException 为空" );
                if(mVideoPlayCallback != null){
                    VideoException playException = new VideoException("播放资源出现问题：视频未知播放错误-");
                    playException.setErrorCode(2009);
                    mVideoPlayCallback.onPlayFailed(0,playException);
                }
            }else {
                L.i("onPlayerError PlaybackException:"+error.toString() );
                if(mVideoPlayCallback != null){
                    int errorCode = error.errorCode;
                    VideoException playException = new VideoException("播放资源出现问题：视频未知播放错误-"+error.getMessage());
                    playException.setErrorCode(2009);
                    mVideoPlayCallback.onPlayFailed(0,playException);
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            L.i("onPositionDiscontinuity reason:"+reason);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            L.i("onPlaybackParametersChanged playbackParameters:"+playbackParameters.toString());
        }

        // ExoPlayer 2.19's Player.Listener no longer declares this callback, so nothing calls it.
        public void onSeekProcessed() {
            L.i("onSeekProcessed");
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // Only logs the size; the view's resize mode handles layout.
            if(videoSize != null){
                int unappliedRotationDegrees = videoSize.unappliedRotationDegrees;
                int width = videoSize.width;
                int height = videoSize.height;
                float pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio;
                L.i("onVideoSizeChanged width = "+width+" height = "+height+" unappliedRotationDegrees = "+unappliedRotationDegrees+" pixelWidthHeightRatio = "+pixelWidthHeightRatio);
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            L.i("onSurfaceSizeChanged width = "+width+" height = "+height);
        }

        @Override
        public void onRenderedFirstFrame() {
            L.i("onRenderedFirstFrame");
            if(mVideoPlayCallback != null){
                mVideoPlayCallback.onRenderedFirstFrame();
            }
        }

        @Override
        public void onPlayerErrorChanged(PlaybackException error) {

        }
    };

    private DataSource.Factory buildDataSourceFactory() {
        // Reads pass through the cache first; misses go to DefaultDataSource, which opens file and
        // content uris itself and uses the HTTP factory for network uris.
        return buildReadOnlyCacheDataSource(new DefaultDataSource.Factory(mContext,
                buildHttpDataSourceFactory()), getDownloadCache());
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        // Every HTTP request carries a user agent built from the app context and the given label.
        return new DefaultHttpDataSource.Factory().setUserAgent(
                Util.getUserAgent(mContext, "ExoPlayerDemo"));
    }

    private static CacheDataSource.Factory buildReadOnlyCacheDataSource(DataSource.Factory upstreamFactory,
                                                                 Cache cache) {
        // The cache is read-only here: no write sink is set, so streamed data is not stored;
        // cached spans are read with FileDataSource, and FLAG_IGNORE_CACHE_ON_ERROR falls back to
        // upstream when a cache read fails.
        return new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(
                upstreamFactory).setCacheReadDataSourceFactory(
                new FileDataSource.Factory()).setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                .setEventListener(null);
    }

    private synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(),
                    DOWNLOAD_CONTENT_DIRECTORY);
            // NoOpCacheEvictor never removes content, so the cache holds only what other code
            // writes into this folder.
            downloadCache =
                    new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // External files storage can be unavailable and return null, in which case internal
            // app storage is used.
            downloadDirectory = mContext.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = mContext.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            // Backs the SimpleCache index; created with the context of whichever instance asks
            // first.
            databaseProvider = new ExoDatabaseProvider(mContext);
        }
        return databaseProvider;
    }

    private void resumeWifiListener() {
        // Registers only once; a second onStart while registered does nothing.
        if (netReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            netReceiver = new NetReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The base receiver's handling runs first, then the callback is told
                    // connectivity changed without any state details.
                    super.onReceive(context, intent);
                    if(mVideoPlayCallback != null){
                        mVideoPlayCallback.onConnectStateChanged();
                    }
                }
            };
            // Registered on the application context, and removeWifiListener unregisters it on that
            // same context.
            mContext.getApplicationContext().registerReceiver(netReceiver, intentFilter);
        }
    }

    private void removeWifiListener() {
        if (netReceiver != null) {
            // Clearing the field lets the next onStart register a fresh receiver.
            mContext.getApplicationContext().unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }
}

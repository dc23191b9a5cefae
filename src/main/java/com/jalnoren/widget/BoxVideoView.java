/*
 * Plays one video, from a URI or an app asset, on its own surface through a MediaPlayer that it
 * builds and owns. prepare() runs only once a source and a surface both exist, so a setter and
 * surfaceCreated may come in either order; it rebuilds the player on a BBThreadManager task and
 * calls prepareAsync. The internal listeners move playState and forward events to the caller's
 * listeners, and start() plays only once the player is prepared. The start and position-saving
 * tasks and releasePlayer synchronize on the view, and surfaceDestroyed or destroy() releases the
 * player.
 */
package com.jalnoren.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalnoren.app.App;
import com.jalnoren.interfaces.IBoxVideoStateListener;
import com.jalnoren.managers.BBThreadManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;

import java.io.FileDescriptor;

/**
 * 描    述：视频播放控件
 */
public class BoxVideoView extends SurfaceView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * playState values; canStartPlayback accepts PREPARED, PLAYING, PAUSED and COMPLETED, so a
     * finished video can be started again.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    /**
     * Belongs to this instance. It is set when the window loses focus and is read and cleared by
     * the next start(). destroy() also zeroes it.
     */
    private int savedPosition;
    /**
     * Handle of the latest preparation task; each prepare() overwrites it, and destroy() and
     * onDetachedFromWindow cancel it.
     */
    private TaskDisposable prepareTask;

    private IBoxVideoStateListener listener;
    /**
     * Each setter clears the other source; prepare() uses videoUri when it is non-null, else
     * assetsPath.
     */
    private Uri videoUri;
    private String assetsPath;

    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; while it is null, prepare() does
     * nothing.
     */
    private SurfaceHolder surfaceHolder = null;
    private MediaPlayer mediaPlayer = null;
    private Context context;

    /**
     * Written by the internal listeners, the start task, pause, play and releasePlayer; read by
     * isPlaying and canStartPlayback.
     */
    private int playState = STATE_IDLE;

    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    // 内置的
    private MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, "onPrepared(MediaPlayer)", new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }

            playState = STATE_PREPARED;
            // MEDIA_INFO_VIDEO_RENDERING_START marks the first rendered frame and is forwarded as
            // onRenderingStart; returning true marks every info event as handled.
            mp.setOnInfoListener((mediaPlayer, what, extra) -> {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaPlayer, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, "do(MediaPlayer,int,int)", new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE);
                if (proxy.isSupported) { return (Boolean) proxy.result; }

                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (listener != null) {
                        listener.onRenderingStart();
                    }
                }
                return true;
            });

            if (listener != null) {
                listener.onPrepared();
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        }
    };
    // 内置的
    private MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, "onCompletion(MediaPlayer)", new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                return;
            }
            playState = STATE_COMPLETED;
            if (completionListener != null) {
                // Passes the view's current player rather than the callback argument.
                completionListener.onCompletion(BoxVideoView.this.mediaPlayer);
            }
        }
    };
    // 内置的
    private MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaPlayer, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, "onError(MediaPlayer,int,int)", new Class[]{MediaPlayer.class, int.class, int.class}, Boolean.TYPE);
            if (proxy.isSupported) { return (Boolean) proxy.result; }

            playState = STATE_ERROR;
            if (errorListener != null) {
                errorListener.onError(mediaPlayer, what, extra);
            }
            return true;
        }
    };
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Size changes are ignored; the player is neither rebuilt nor reconfigured here.
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, "surfaceCreated(SurfaceHolder)", new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
                return;
            }

            // Storing the holder before prepare() lets a source that was set before the surface
            // existed start preparing now.
            surfaceHolder = holder;
            prepare();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, "surfaceDestroyed(SurfaceHolder)", new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
                return;
            }

            BoxVideoView.this.surfaceHolder = null;
            // The player draws to this surface, so it is released with it; a later surfaceCreated
            // builds a new one from the stored source.
            releasePlayer();
        }
    };

    public BoxVideoView(Context context) {
        super(context);
        init(context);
    }

    public BoxVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public BoxVideoView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    /**
     * Clears the sources so a later surfaceCreated no longer prepares, then releases the player
     * and drops every listener. An exception at any step is printed, and the remaining steps are
     * skipped.
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            if (prepareTask != null) {
                prepareTask.cancel();
            }
            videoUri = null;
            assetsPath = null;
            releasePlayer();

            internalCompletionListener = null;
            internalErrorListener = null;
            internalPreparedListener = null;

            listener = null;
            completionListener = null;
            errorListener = null;

            // Clears the position saved for this view.
            savedPosition = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * PLAYING is set inside start()'s background task, so this may still be false right after
     * start() returns, and it is false again after completion.
     */
    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDetachedFromWindow()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only the pending preparation is cancelled; the player itself is released when the
        // surface is destroyed.
        super.onDetachedFromWindow();
        if (prepareTask != null)
            prepareTask.cancel();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (PatchProxy.proxy(new Object[]{hasWindowFocus ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "onWindowFocusChanged(boolean)", new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onWindowFocusChanged(hasWindowFocus);
        // 失去焦点时记录当前播放位置，以便之后续播
        if (mediaPlayer != null && !hasWindowFocus) {
            // Reads the position in a ThreadManager task under the view's lock, which
            // releasePlayer also holds, so the player cannot be released mid-read; that is why the
            // null check is repeated inside.
            ThreadManager.run(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                synchronized (BoxVideoView.this) {
                    if (mediaPlayer != null) {
                        savedPosition = mediaPlayer.getCurrentPosition();
                    }
                }
            });
        }
    }

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "pause()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // Only PLAYING becomes PAUSED; the MediaPlayer call itself is made in any state.
            if (playState == STATE_PLAYING) playState = STATE_PAUSED;
        }
    }

    /**
     * Unlike start(), this runs synchronously, skips canStartPlayback and savedPosition, and
     * changes playState only from PAUSED; started from PREPARED, the state stays PREPARED.
     */
    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "play()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.start();
            if (playState == STATE_PAUSED) playState = STATE_PLAYING;
        }
    }

    /**
     * assetsPath names a file in the app's assets opened with openFd, which works only for assets
     * stored uncompressed.
     */
    public void setAssetsPath(String assetsPath) {
        if (PatchProxy.proxy(new Object[]{assetsPath}, this, changeQuickRedirect, false, "setAssetsPath(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        this.assetsPath = assetsPath;
        videoUri = null;

        prepare();
        requestLayout();
        invalidate();
    }

    public void setBoxVideoStateListener(IBoxVideoStateListener listener) {
        this.listener = listener;
    }

    /**
     * Applies only to the current player; a player rebuilt by a later prepare() starts without
     * looping, so call it after preparation.
     */
    public void setLooping(boolean looping) {
        if (PatchProxy.proxy(new Object[]{looping ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "setLooping(boolean)", new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }


    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        // Called by the internal prepared listener after it has run.
        preparedListener = l;
    }

    public void setVideoPath(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, "setVideoPath(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.videoUri = Uri.parse(path);
        assetsPath = null;

        // When the surface exists, this rebuilds the player at once; otherwise preparation waits
        // for surfaceCreated.
        prepare();
        requestLayout();
        invalidate();
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "start()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The check runs on the caller's thread; the task captures the player and gives up if
        // prepare() or releasePlayer has replaced it by the time it runs.
        if (canStartPlayback()) {
            MediaPlayer player = mediaPlayer;
            ThreadManager.run(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "new()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                synchronized (BoxVideoView.this) {
                    if (mediaPlayer != player) {
                        return;
                    }
                    // 有保存的播放位置时从该位置续播
                    if (savedPosition != 0) {
                        // From API 26, SEEK_CLOSEST seeks to the exact saved time; the older
                        // seekTo(int) lands on the previous sync frame.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mediaPlayer.seekTo(savedPosition, MediaPlayer.SEEK_CLOSEST);
                        } else {
                            mediaPlayer.seekTo(savedPosition);
                        }
                        savedPosition = 0;
                    }
                    mediaPlayer.start();
                    playState = STATE_PLAYING;
                }
            });
        }

    }

    private boolean canStartPlayback() {
        return mediaPlayer != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "do(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        this.context = context;
        SurfaceHolder surfaceHolder = getHolder();
        // Registering the callback ties preparation and release to the surface's lifetime.
        surfaceHolder.addCallback(surfaceCallback);
    }

    private void prepare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "try()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Needs both a source and a surface; with either missing, it returns, and a later setter
        // or surfaceCreated calls it again.
        if (videoUri == null && TextUtils.isEmpty(assetsPath)) {
            return;
        }

        if (surfaceHolder == null) {
            return;
        }
        prepareTask = BBThreadManager.getInstance().run(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "for()", new Class[0], Void.TYPE).isSupported) {
                return;
            }

            // Releases any earlier player first, so each prepare leaves at most one live player.
            releasePlayer();
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setScreenOnWhilePlaying(true);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 监听状态
                mediaPlayer.setOnCompletionListener(internalCompletionListener);
                mediaPlayer.setOnErrorListener(internalErrorListener);
                mediaPlayer.setOnPreparedListener(internalPreparedListener);
                // 设置播放路径
                if (videoUri != null) {
                    mediaPlayer.setDataSource(context, videoUri);
                } else {
                    AssetFileDescriptor assetFileDescriptor = App.get().getAssets().openFd(assetsPath);
                    try {
                        FileDescriptor fileDescriptor = assetFileDescriptor.getFileDescriptor();
                        mediaPlayer.setDataSource(fileDescriptor, assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    } finally {
                        // Closed in every case. Once setDataSource has taken the descriptor,
                        // closing it here does not affect playback.
                        assetFileDescriptor.close();
                    }
                }

                // PREPARING is set only after the data source is accepted; until onPrepared runs,
                // canStartPlayback refuses.
                playState = STATE_PREPARING;
                mediaPlayer.prepareAsync();
            } catch (Exception ignored) {
                // Any setup failure is reported like a player error: playState becomes ERROR and
                // errorListener gets MEDIA_ERROR_UNKNOWN, possibly with the half-built player. The
                // null check covers the listener cleared by destroy().
                if (internalErrorListener != null) {
                    internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });

    }

    /**
     * Synchronized on the view, the same lock as the start and position tasks; it resets before
     * releasing, and playState returns to IDLE only when a player existed.
     */
    private synchronized void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "case()", new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playState = STATE_IDLE;
        }
    }
}

/*
 * Plays one video at a time into a TextureView through a single shared MediaPlayer, and reports
 * progress to a MediaInterface. init releases any earlier player, stores the placement id and
 * sources, and prepares a new player asynchronously. Once prepared, the player starts from 0 and
 * reports its length. The TextureView listener callbacks attach a Surface when the texture
 * appears; when it is destroyed, the current offset is saved so the next Surface resumes from it
 * through start. The public controls take a placement id and do nothing when it differs from the
 * one passed to init.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.MediaInterface;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.io.IOException;

/**
 * 视频播放器
 */
public class VideoHelper implements TextureView.SurfaceTextureListener {
    /**
     * Each method first passes its arguments to PatchProxy.proxy with this field; when the result
     * reports isSupported, the method returns that result, or returns at once if it is void, and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "Video";
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private String placeId;
    /**
     * Set when onPrepared starts playback or a valid Surface is attached, and cleared on
     * completion, surface destruction and release; start will not play while it is false.
     */
    private volatile boolean isAvailable;
    /**
     * Playback offset in milliseconds, saved by pause and by surface destruction; start seeks to
     * it, setSurface resumes when it is above zero, and release, reStart and a resume set it back
     * to 0.
     */
    private volatile int position;
    private MediaInterface mediaInterface;
    private boolean isMute = false;
    private TextureView textureView;
    private String videoUrl;
    private String videoPath;
    /**
     * When true the player does not loop, so playback ends after one pass and onComplete is
     * reported.
     */
    private boolean isAutoClose;
    /**
     * Limits the onSurfaceTextureUpdated log to the first frame after each init.
     */
    private boolean printUpdated=false;

    /**
     * Holder idiom: the JVM creates the instance, thread-safely, the first time getDefault reads
     * it.
     */
    private static class SingletonHolder {
        private static final VideoHelper instance = new VideoHelper();
    }

    public static VideoHelper getDefault() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDefault()", new Class[0], VideoHelper.class);
        if(proxyResult.isSupported){
            return (VideoHelper) proxyResult.result;
        }
        return SingletonHolder.instance;
    }

    /**
     * Creates the player and wires its listeners; the result arrives later through onPrepared,
     * onError or onComplete on mediaInterface.
     */
    private void initMediaPlayer(boolean needMute) {
        if(PatchProxy.proxy(new Object[]{new Byte(needMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "initMediaPlayer(boolean)", new Class[]{boolean.class}, Void.TYPE).isSupported){
            return;
        }
        LogUtil.iP(placeId, TAG,() -> "VideoHelper_play: "+videoUrl);
        // A non-empty local path replaces the URL in the field itself, so reStart also reads the
        // local file.
        if (!TextUtils.isEmpty(videoPath)) {
            videoUrl = videoPath;
        }
        LogUtil.iP(placeId, TAG,() -> "VideoHelper_play_local: "+videoUrl);

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoUrl);
            // prepareAsync returns at once; playback begins in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(!isAutoClose);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if(PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, "onPrepared(MediaPlayer)", new Class[]{MediaPlayer.class}, Void.TYPE).isSupported){
                        return;
                    }
                    // Whole seconds, truncated: a 15500 ms video gives duration 15 and second 16.
                    int duration = mediaPlayer.getDuration() / 1000;
                    int second = duration + 1;
                    LogUtil.iP(placeId, TAG, () -> "VideoHelper_onPrepared: " + second);
                    if (mediaInterface!=null){
                        mediaInterface.onPrepared(duration,second);
                    }
                    try {
                        if (mediaPlayer != null) {
                            // The seekTo overload with a seek mode exists only from API 26; older
                            // devices use the plain seek.
                            if (Build.VERSION.SDK_INT>=26){
                                mediaPlayer.seekTo(0, MediaPlayer.SEEK_CLOSEST);
                            }else {
                                mediaPlayer.seekTo(0);
                            }
                            mediaPlayer.start();
                            isAvailable = true;
                            // setMute toggles rather than sets. isMute is false after init, so
                            // this mutes, but only while the player reports isPlaying.
                            if(needMute) {
                                setMute(placeId);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.eP(placeId, TAG,() -> "VideoHelper_onPrepared start:", e);
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mp, new Integer(what), new Integer(extra)}, this, changeQuickRedirect, false, "onError(MediaPlayer,int,int)", new Class[]{MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
                    if(proxyResult.isSupported){
                        return ((Boolean) proxyResult.result).booleanValue();
                    }
                    LogUtil.eP(placeId, TAG,() -> "VideoHelper_onError what:" + what + ",extra：" + extra);
                    if (mediaInterface!=null){
                        mediaInterface.onError(what,extra);
                    }
                    // Returning false tells MediaPlayer the error was not handled, so it also
                    // calls the completion listener.
                    return false;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if(PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, "onCompletion(MediaPlayer)", new Class[]{MediaPlayer.class}, Void.TYPE).isSupported){
                        return;
                    }
                    // Reads the outer field rather than the parameter; after release the field is
                    // null, so a late completion is ignored.
                    if (VideoHelper.this.mediaPlayer != null) {
                        int duration = VideoHelper.this.mediaPlayer.getDuration() / 1000;
                        LogUtil.iP(placeId, TAG, () -> "VideoHelper_onCompletion: " + duration);
                        if (mediaInterface!=null){
                            mediaInterface.onComplete(duration);
                        }
                        isAvailable = false;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_initMediaPlayer:", e);
            e.printStackTrace();
            // A failure to set the source or to start preparing is reported as MEDIA_ERROR_UNKNOWN
            // with extra 0.
            if (mediaInterface!=null){
                mediaInterface.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * Same teardown as release(String) but without the placement check; init uses it so a new
     * placement replaces whatever was playing.
     */
    private void release() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "release()", new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (textureView != null) {
            // Detaches the listener first, so texture callbacks from the old view cannot touch the
            // new state.
            textureView.setSurfaceTextureListener(null);
        }
        LogUtil.iP(placeId, TAG,() -> "VideoHelper_release");
        isAvailable = false;
        position = 0;

        if (surface != null) {
            surface.release();
            surface = null;
        }
        try {
            if (mediaPlayer != null) {
                // stop throws IllegalStateException in idle or error states; it is caught here so
                // release and the null reset still run.
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_release:", e);
            e.printStackTrace();
        }

        textureView = null;
    }

    private void setSurface(SurfaceTexture surfaceTexture) {
        if(PatchProxy.proxy(new Object[]{surfaceTexture}, this, changeQuickRedirect, false, "setSurface(SurfaceTexture)", new Class[]{SurfaceTexture.class}, Void.TYPE).isSupported){
            return;
        }
        // Holds at most one Surface. Because onSurfaceTextureUpdated calls this on every frame,
        // the null guard makes those repeat calls do nothing until the Surface is destroyed.
        if (surface == null) {
            surface = new Surface(surfaceTexture);
            try {
                if (mediaPlayer != null && surface.isValid()) {
                    isAvailable = true;
                    mediaPlayer.setSurface(surface);
                    // A positive offset means playback stopped through pause or surface loss.
                    // Resuming through start seeks there, and the offset is then cleared so later
                    // frames do not seek again.
                    if (position > 0) {
                        LogUtil.iP(placeId, TAG,() -> "VideoHelper_setSurface start: " + position);
                        start(placeId);
                        position = 0;
                    }
                }
            } catch (Exception e) {
                LogUtil.eP(placeId, TAG,() -> "VideoHelper_setSurface:", e);
                e.printStackTrace();
            }

        }
    }

    /**
     * Current playback position in whole seconds; for example 4200 ms gives 4. It returns 0 when
     * there is no player or the call throws.
     */
    public int getCurrentPosition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getCurrentPosition()", new Class[0], Integer.TYPE);
        if(proxyResult.isSupported){
            return ((Integer) proxyResult.result).intValue();
        }
        try {
            if(mediaPlayer !=null) {
                int duration = mediaPlayer.getCurrentPosition()/1000;
                LogUtil.iP(placeId, TAG, () -> "VideoHelper_getCurrentPosition: "+ duration);
                return duration ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Entry point for each playback: resets mute state, stores the configuration and starts
     * preparing. Surface callbacks only arrive after the listener is registered on the last line.
     */
    public void init(Context context, String id, boolean isAutoClose, TextureView textureView, String videoUrl, String videoPath, MediaInterface mediaInterface, boolean needMute) {
        if(PatchProxy.proxy(new Object[]{context, id, new Byte(isAutoClose ? (byte) 1 : (byte) 0), textureView, videoUrl, videoPath, mediaInterface, new Byte(needMute ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "init(Context,String,boolean,TextureView,String,String,MediaInterface,boolean)", new Class[]{Context.class, String.class, Boolean.TYPE, TextureView.class, String.class, String.class, MediaInterface.class, Boolean.TYPE}, Void.TYPE).isSupported){
            return;
        }
        LogUtil.iP(id, TAG,() -> "VideoHelper_init");
        // Tears down the previous player and surface before the fields are overwritten.
        release();
        isMute = false;
        this.placeId = id;
        this.isAutoClose=isAutoClose;
        this.textureView = textureView;
        this.videoUrl = videoUrl;
        this.videoPath = videoPath;
        this.mediaInterface = mediaInterface;
        this.printUpdated=false;
        initMediaPlayer(needMute);
        this.textureView.setSurfaceTextureListener(this);
    }

    public boolean isMute() {
        return isMute;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if(PatchProxy.proxy(new Object[]{surface, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "onSurfaceTextureAvailable(SurfaceTexture,int,int)", new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        LogUtil.iP(placeId, TAG,() -> "VideoHelper_onSurfaceTextureAvailable");
        setSurface(surface);
    }

    /**
     * Size changes need no handling because the Surface stays attached to the same texture.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // On loss of the texture, the Surface is dropped and the player is detached from it while
        // keeping its offset, so a later texture can resume.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, "onSurfaceTextureDestroyed(SurfaceTexture)", new Class[]{SurfaceTexture.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean) proxyResult.result).booleanValue();
        }
        surface.release();
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        try {
            isAvailable = false;
            if (mediaPlayer != null) {
                // Saved in milliseconds; setSurface hands it to start when the next texture
                // arrives.
                position = mediaPlayer.getCurrentPosition();
                mediaPlayer.setSurface(null);
            }
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_onSurfaceTextureDestroyed:", e);
            e.printStackTrace();
        }
        LogUtil.iP(placeId, TAG,() -> "VideoHelper_onDestroyed: " + position);
        // Returning false tells TextureView not to release the SurfaceTexture itself; it was
        // released explicitly above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if(PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, "onSurfaceTextureUpdated(SurfaceTexture)", new Class[]{SurfaceTexture.class}, Void.TYPE).isSupported){
            return;
        }
        if (!printUpdated){
            printUpdated=true;
            LogUtil.iP(placeId, TAG,() -> "VideoHelper_onSurfaceTextureUpdated");
        }
        // Reattaches a Surface on the first frame after the previous one was destroyed; every
        // other frame hits the guard in setSurface.
        setSurface(surface);
    }

    public void pause(String placeId) {
        if(PatchProxy.proxy(new Object[]{placeId}, this, changeQuickRedirect, false, "pause(String)", new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // Ownership check shared by the public controls: a call for another placement is logged
        // and ignored. Before any init the stored id is null, so every caller passes.
        if (this.placeId!=null && !this.placeId.equals(placeId)){
            LogUtil.iP(placeId, TAG,() -> "VideoHelper_pause placeId:" + placeId+",placeId in use:"+this.placeId);
            return;
        }
        try {
            if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
                LogUtil.iP(placeId, TAG,() -> "VideoHelper_pause, mediaPlayer isPlaying:" + mediaPlayer.isPlaying());
                mediaPlayer.pause();
                // Stores the pause point so start resumes from it instead of from the beginning.
                position = mediaPlayer.getCurrentPosition();
            }else {
                LogUtil.iP(placeId, TAG,() -> "VideoHelper_pause has not excute, mediaPlayer isPlaying:" + (mediaPlayer!=null?mediaPlayer.isPlaying():"null"));
            }
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_pause:", e);
            e.printStackTrace();
        }

    }

    /**
     * Rewinds by resetting and preparing the same source again on the calling thread. Playback
     * does not begin here; a later start call plays from offset 0.
     */
    public void reStart() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "reStart()", new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(videoUrl);
                mediaPlayer.setLooping(!isAutoClose);
                // Synchronous prepare blocks until the source is ready, so the flags below are
                // only set once preparation succeeds.
                mediaPlayer.prepare();
                position = 0;
                isAvailable = true;
            } catch (IOException | IllegalStateException e) {
                LogUtil.eP(placeId, TAG,() -> "VideoHelper_reStart:", e);
                e.printStackTrace();
            }
        }
    }

    public void release(String placeId) {
        if(PatchProxy.proxy(new Object[]{placeId}, this, changeQuickRedirect, false, "release(String)", new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // Same placement check and teardown as the private release; a mismatched id leaves the
        // player running.
        if (this.placeId!=null && !this.placeId.equals(placeId)){
            LogUtil.iP(placeId, TAG,() -> "VideoHelper_release placeId:" + placeId+",placeId in use:"+this.placeId);
            return;
        }
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
        }
        LogUtil.iP(placeId, TAG,() -> "VideoHelper_release");
        isAvailable = false;
        position = 0;

        if (surface != null) {
            surface.release();
            surface = null;
        }
        try {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_release:", e);
            e.printStackTrace();
        }

        textureView = null;
    }

    public void setMute(String placeId) {
        if(PatchProxy.proxy(new Object[]{placeId}, this, changeQuickRedirect, false, "setMute(String)", new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        if (this.placeId!=null && !this.placeId.equals(placeId)){
            LogUtil.iP(placeId, TAG,() -> "VideoHelper_setMute placeId:" + placeId+",placeId in use:"+this.placeId);
            return;
        }
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                LogUtil.iP(placeId, TAG,() -> "VideoHelper_mute");
                // Volume 1.0 restores sound and 0.0 silences both channels; the flag flips only
                // after the volume change is applied.
                if (isMute) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                } else {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                }
                isMute = !isMute;
            }
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_setMute:", e);
            e.printStackTrace();
        }
    }

    public void start(String placeId) {
        if(PatchProxy.proxy(new Object[]{placeId}, this, changeQuickRedirect, false, "start(String)", new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        if (this.placeId!=null && !this.placeId.equals(placeId)){
            LogUtil.iP(placeId, TAG,() -> "VideoHelper_start placeId:" + placeId+",placeId in use:"+this.placeId);
            return;
        }
        try {
            // Plays only with a player that is not already playing and is marked available, which
            // needs a completed prepare or an attached Surface.
            if (mediaPlayer != null && !mediaPlayer.isPlaying() && isAvailable) {
                LogUtil.iP(placeId, TAG,() -> "VideoHelper_start: " + mediaPlayer.getDuration() / 1000 + "_" + mediaPlayer.getCurrentPosition() / 1000);
                if (Build.VERSION.SDK_INT>=26){
                    mediaPlayer.seekTo(position,MediaPlayer.SEEK_CLOSEST);
                }else {
                    mediaPlayer.seekTo(position);
                }
                mediaPlayer.start();
                // Remaining whole seconds plus one: at 15500 ms long and 4200 ms in, (11300 /
                // 1000) + 1 = 12.
                int second = (mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition()) / 1000 + 1;
                if (mediaInterface!=null){
                    mediaInterface.onUpdated(second);
                }
            }else {
                LogUtil.iP(placeId, TAG,() -> "VideoHelper_start has not excute");
            }
        } catch (Exception e) {
            LogUtil.eP(placeId, TAG,() -> "VideoHelper_start:", e);
            e.printStackTrace();
        }
    }

}

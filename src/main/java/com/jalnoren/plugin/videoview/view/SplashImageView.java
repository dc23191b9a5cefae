/*
 * Shows a full-screen splash made of an image and an age hint, then plays a local video once the
 * image load finishes. bindView stores the activity and calls showSplash, which inflates the
 * layout into this view, starts the image load, fills the hint and attaches this view to the
 * activity's decor view. Either outcome of the image load posts playVideo, which builds a
 * MediaPlayer through ThreadManager; the player starts when prepared, and removeView runs when the
 * video completes. onBackground and onResume pause and restart the player. removeView is guarded
 * by the volatile viewRemoved flag, and its teardown releases the player and detaches the
 * container.
 */
package com.jalnoren.plugin.videoview.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.managers.BBImageLoader;
import com.jalnoren.plugin.videoview.R;
import com.jalnoren.plugin.videoview.splashview.ISplashViewLifecycle;
import com.jalnoren.plugin.videoview.splashview.SplashViewListener;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;

import io.reactivex.disposables.Disposable;

/**
 * 描述：开屏图片视图，图片加载完成后播放音视频
 */

public class SplashImageView extends RelativeLayout implements ISplashViewLifecycle {

    /**
     * Read by every PatchProxy.proxy call in this class; when the proxy reports a call as
     * supported, the method returns at once, with the proxy's result if it has one, and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Disposed by removeView's teardown, when non-null, after the container is handled.
     */
    protected Disposable loadDisposable;

    private static final String TAG = "SplashImageView_tag";
    /**
     * Local file path of the splash video; playVideo sets no data source when it is empty or
     * BBFileUtil.checkFile rejects it.
     */
    private final String videoPath;
    private final String imageUrl;
    private Activity activity;
    private ViewGroup container;
    private ImageView imageView;
    private MediaPlayer mediaPlayer;
    private SplashViewListener listener;
    /**
     * Set only when onBackground pauses an existing player, so onResume restarts only playback
     * that backgrounding stopped.
     */
    private boolean pausedByBackground = false;
    /**
     * Volatile because removeView sets it, while the worker task in playVideo and the player's
     * prepared callback read it; nothing resets it to false, so removal runs at most once.
     */
    private volatile boolean viewRemoved = false;

    public SplashImageView(Context context, String videoPath, String imageUrl) {
        super(context);
        this.videoPath = videoPath;
        this.imageUrl = imageUrl;
    }

    @Override
    public void bindView(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "bindView(Activity)", new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }

        // The activity must be stored before showSplash, which attaches this view to the window
        // only when activity is non-null.
        this.activity = activity;
        showSplash();
    }

    @Override
    public boolean isPlaying() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "isPlaying()", new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        // False before playVideo has assigned a player and after removeView has released it.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onBackground() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onBackground()", new Class[]{}, void.class).isSupported) {
            return;
        }

        // With no player assigned yet, nothing is paused and the flag stays false, so a later
        // onResume does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            pausedByBackground = true;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onResume()", new Class[]{}, void.class).isSupported) {
            return;
        }

        // Restarts only what backgrounding paused, and the listener gets onPlaySplashVideo again,
        // just as on the first start.
        if (mediaPlayer != null && pausedByBackground) {
            mediaPlayer.start();

            if (listener != null) {
                listener.onPlaySplashVideo();
            }

            pausedByBackground = false;
        }
    }

    @Override
    public void removeView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "removeView()", new Class[]{}, void.class).isSupported) {
            return;
        }

        // Keeps the player release and listener callback to a single run even if completion, a
        // setup error and an outside call all ask for removal.
        if (viewRemoved) {
            return;
        }
        // Set before posting, so a player that finishes preparing, or is still being set up in
        // playVideo, sees the removal at once and is not started or stored.
        viewRemoved = true;
        BBLogUtil.e("surface", "removeView 1111");
        // The teardown is handed to UIUtil.postTaskSafely rather than run inline; removeView is
        // also reached from playVideo's worker task and from the completion callback.
        UIUtil.postTaskSafely(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, void.class).isSupported) {
                    return;
                }

                // Locks the outer view, the same monitor playVideo holds while storing its player,
                // so a player is either released here or released by playVideo and is never left
                // stored after removal.
                synchronized (SplashImageView.this) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }

                // Container is null only if showSplash failed before inflating; then the listener
                // is not told and the disposable is not touched.
                if (null != container) {
                    ViewParent mVideoImageViewParent = container.getParent();
                    if (mVideoImageViewParent != null) {
                        ((ViewGroup) mVideoImageViewParent).removeView(container);

                        // onRemoveSplashView fires only when the container was attached to a
                        // parent and an activity was bound.
                        if (listener != null) {
                            if (activity != null) {
                                listener.onRemoveSplashView(activity);
                            }
                        }
                    }

                    BBLogUtil.e("surface", "removeView 2222");
                    Disposable t = SplashImageView.this.loadDisposable;
                    if (t != null) {
                        t.dispose();
                    }
                }
            }
        });
    }

    public void setSplashViewListener(SplashViewListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the image view in the inflated container and loads imageUrl into it; the success and
     * the error callback both post playVideo onto the image view.
     */
    private void loadImage() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "for()", new Class[]{}, void.class).isSupported) {
            return;
        }

        imageView = container.findViewById(R.id.iv);

        if (imageView == null) {
            removeView();
        }

        BBImageLoader.loadImage(imageView = container.findViewById(R.id.iv), imageUrl, new ImageLoaderListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onError()", new Class[]{}, void.class).isSupported) {
                    return;
                }

                // A failed image load still plays the video, so the splash goes on without its
                // picture.
                imageView.post(() -> {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "do()", new Class[]{}, void.class).isSupported) {
                        return;
                    }

                    playVideo();
                });
            }

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onSuccess()", new Class[]{}, void.class).isSupported) {
                    return;
                }

                imageView.post(() -> {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "if()", new Class[]{}, void.class).isSupported) {
                        return;
                    }

                    playVideo();
                });
            }
        });
    }


    /**
     * 展示开屏 View
     */
    private void showSplash() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "if()", new Class[]{}, void.class).isSupported) {
            return;
        }

        // Any exception while inflating, loading or attaching tears the splash down through
        // removeView.
        try {
            // Inflating with this view as root returns this view, so container is this view itself
            // and removeView detaches it from the decor view.
            container = (ViewGroup) inflate(App.get(), R.layout.videoview_layout_image, this);

            // loadImage and showAgeHint both read container, so they must follow the inflate.
            loadImage();
            showAgeHint();

            // Without an activity nothing is attached and onBindSplashView is not sent, even
            // though the image load has already started.
            if (activity != null) {
                ((ViewGroup) (activity.getWindow()).getDecorView()).addView(this);
                if (listener != null) {
                    listener.onBindSplashView(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BBLogUtil.e("Nemo", "error" + e.getMessage());
            removeView();
        }
    }

    /**
     * 视频播放
     */
    private void playVideo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "new()", new Class[]{}, void.class).isSupported) {
            return;
        }

        ThreadManager.run(() -> {

            if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "try()", new Class[]{}, void.class).isSupported) {
                return;
            }

            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                // When the path is empty or the file check fails, no data source or listeners are
                // set; the idle player is still stored below and released later by removeView.
                if (!TextUtils.isEmpty(videoPath) && BBFileUtil.checkFile(videoPath)) {
                    player.setDataSource(videoPath);
                    // Preparation is asynchronous; playback starts in onPrepared, not here.
                    player.prepareAsync();

                    // Reaching the end of the video removes the splash.
                    player.setOnCompletionListener(mp -> {
                        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, "do(MediaPlayer)", new Class[]{MediaPlayer.class}, void.class).isSupported) {
                            return;
                        }

                        removeView();
                    });
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, "onPrepared(MediaPlayer)", new Class[]{MediaPlayer.class}, void.class).isSupported) {
                                return;
                            }

                            // Skips starting when removal began while the player was preparing.
                            if (viewRemoved) {
                                return;
                            }
                            // Here mediaPlayer is the callback's parameter, the prepared player
                            // itself, which shadows the field.
                            mediaPlayer.start();
                            if (listener != null) {
                                listener.onPlaySplashVideo();
                            }
                        }
                    });
                }
                // Same lock as removeView's teardown: if removal already happened, the new player
                // is released here instead of being stored.
                synchronized (SplashImageView.this) {
                    if (viewRemoved) {
                        player.release();
                    } else {
                        mediaPlayer = player;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Releases the partly set up player and removes the splash, so a failed setup does
                // not leave it on screen.
                if (player != null) {
                    player.release();
                }
                removeView();
            }
        });
    }

    /**
     * 展示年龄预览视图
     */
    private void showAgeHint() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "do()", new Class[]{}, void.class).isSupported) {
            return;
        }

        TextView hintTv = container.findViewById(R.id.hintTv);
        // Otherwise the hint reads the recommended age and, when BBHelper returns a non-empty case
        // number, that number after three spaces and a label.
        if (ApkUtil.isInternationalApp()) {
            //如果是海外包，不展示推荐年龄
            logDebug("推荐年龄视图，海外环境不展示");
            hintTv.setVisibility(View.GONE);
        } else {
            logDebug("推荐年龄视图，展示");
            hintTv.setVisibility(View.VISIBLE);
            BBSpannableStringHelp help = BBSpannableStringHelp.Companion.create(hintTv).append("建议年龄：2-8岁");
            String caseNumber = BBHelper.getCaseNumber();
            if (!TextUtils.isEmpty(caseNumber)) {
                help.append("   ").append("APP备案号：").append(caseNumber);
            }
            help.build();
        }
    }

    /**
     * Writes to the debug log under TAG only when BBHelper reports a debug build.
     */
    private void logDebug(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "do(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }

        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG, msg);
        }
    }

}

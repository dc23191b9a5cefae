/*
 * Plays one audio URL at a time through a lazily created singleton. playAudio checks the network
 * and may start a countdown of timeout seconds. It then hands play to ThreadManager, where a new
 * MediaPlayer replaces and releases the previous one, is prepared synchronously and is started. If
 * the countdown runs out first, onFinish stops playback; the prepared listener clears the timer
 * once loading ends. Completion, error, onPause and onDestroy all go through clear, which releases
 * both the player and the timer.
 */
package com.jalnoren.base.webview;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.jalnoren.utils.MediaPlayerOnCompletionListener;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.utils.NetUtil;

/**
 * Description :webview播放音乐工具类
 */
public class WebViewMediaPlayerUtil {
    private static final String TAG = "WebViewMediaPlayerUtil";
    private static WebViewMediaPlayerUtil INSTANCE = null;
    /**
     * 倒计时间隔
     */
    private static final int COUNT_DOWN_INTERVAL = 1000;
    /*
     * 播放音频
     */
    private MediaPlayer mMp;
    /**
     * 定时
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Synchronized so that concurrent first calls create only one instance; the static listener
     * classes below reach that instance through this method.
     */
    public static synchronized WebViewMediaPlayerUtil get() {

        if (INSTANCE == null) {
            INSTANCE = new WebViewMediaPlayerUtil();
        }

        return INSTANCE;
    }

    /**
     * 播放音频
     *
     * @param url                         音频地址
     * @param timeout                     播放超时时间，单位：S
     * @param mediaPlayerOnCompletionListener
     */
    public void playAudio(final String url, int timeout,
                          final MediaPlayerOnCompletionListener mediaPlayerOnCompletionListener) {

        // Without a network the call returns at once: nothing plays, no timer starts and the
        // completion callback is not called.
        if (!NetUtil.isNetActive()) {
            LogUtil.e(TAG, "无网络");
            return;
        }

        // A negative timeout becomes 0, and 0 means no timer; for example, -3 is logged and the
        // audio plays with no time limit.
        if (timeout < 0) {
            LogUtil.e(TAG, "timeout设置异常，使用默认值:" + 0);
            timeout = 0;
        }

        if (timeout != 0) {

            createCountDownTimer(timeout);
        }

        // Playback runs off the calling thread because play calls prepare synchronously, which
        // blocks while the URL is fetched.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {

                LogUtil.e(TAG, "play");
                play(url, mediaPlayerOnCompletionListener);
            }
        });

    }

    /**
     * 创建并开启定时器
     */
    private void createCountDownTimer(long timeout) {

        if (mCountDownTimer == null) {
            LogUtil.e(TAG, "mCountDownTimer: onCreate");
            // Counts timeout seconds down in 1000 ms steps; for example, timeout 5 gives 5000 ms
            // before onFinish calls stopAudio.
            mCountDownTimer = new CountDownTimer(timeout * 1000, COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.e(TAG, "onTick:" + millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    LogUtil.e(TAG, "onFinish");
                    stopAudio();
                }
            };
        } else {
            // An existing timer is cancelled and restarted with the duration it was built with;
            // the timeout passed to this call is not applied to it.
            mCountDownTimer.cancel();
        }
        mCountDownTimer.start();

    }

    /**
     * 播放音频
     *
     * @param url                         资源路径
     * @param mediaPlayerOnCompletionListener 播放完成的回调
     */
    private void play(String url, MediaPlayerOnCompletionListener mediaPlayerOnCompletionListener) {
        // Any previous player is released first, so at most one plays at a time. Plays run on
        // pool threads and the timer releases on the main thread, so the swap is locked and this
        // play keeps to its own player.
        final MediaPlayer mp = new MediaPlayer();
        synchronized (this) {
            clearMediaPlayer();
            mMp = mp;
        }
        try {
            mp.setOnPreparedListener(new WebViewPlaySoundOnPreparedListener());
            mp.setOnCompletionListener(new WebViewPlaySoundOnCompletionListener(mediaPlayerOnCompletionListener));
            mp.setOnErrorListener(new WebViewPlaySoundOnErrorListener());


            LogUtil.e(TAG, "setDataSource");
            // A bad URL or a failed fetch throws here or in prepare, which sends control to the
            // catch below.
            mp.setDataSource(url);
            LogUtil.e(TAG, "prepare");
            mp.prepare();
            mp.setLooping(false);

            mp.start();

            LogUtil.e(TAG, "start");
        } catch (Exception e) {
            LogUtil.e(TAG, "播放异常！");
            e.printStackTrace();
            // 播放异常，清除定时器
            clearTimer();
        }
    }

    /**
     * 停止播放
     */
    public void stopAudio() {
        //清除定时器
        clearTimer();
        //清除播放器
        clearMediaPlayer();
    }

    /**
     * 释放Timer资源
     */
    private void clearTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            LogUtil.e(TAG, "mCountDownTimer: clearTimer");
        }
    }

    /**
     * 清理mMp
     */
    private synchronized void clearMediaPlayer() {
        try {
            if (mMp != null) {
                // stop is called only while the player is playing; otherwise release alone is
                // used.
                if (mMp.isPlaying()) {
                    mMp.stop();
                }
                mMp.release();
                mMp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If the first block threw before mMp was set to null, release is tried once more
            // here, so a player whose isPlaying, stop or release threw is still dropped.
            try {
                if (mMp != null) {
                    mMp.release();
                    mMp = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtil.e(TAG, "clearMediaPlayer");
    }

    /**
     * onPause
     */
    public void onPause() {
        // Leaving the page both stops the sound and cancels any pending timeout.
        clear();
    }

    /**
     * onResume
     */
    public void onResume() {
    }

    /**
     * onDestroy
     */
    public void onDestroy() {
        clear();
    }

    /**
     * 清理所有资源，防止内存泄漏
     */
    private void clear() {
        // The player is released before the timer is cancelled; clearMediaPlayer takes the same
        // lock that play holds while swapping players.
        clearMediaPlayer();
        clearTimer();
    }

    /**
     * 播放结束回调
     */
    static class WebViewPlaySoundOnCompletionListener implements MediaPlayer.OnCompletionListener {

        /**
         * 播放完成回调
         */
        private MediaPlayerOnCompletionListener mMediaPlayerOnCompletionListener;

        public WebViewPlaySoundOnCompletionListener(MediaPlayerOnCompletionListener mMediaPlayerOnCompletionListener) {
            this.mMediaPlayerOnCompletionListener = mMediaPlayerOnCompletionListener;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                // The caller's callback runs before clear, and clear also runs when the callback
                // throws.
                if (mMediaPlayerOnCompletionListener != null) {
                    mMediaPlayerOnCompletionListener.onCompletion();
                }
                WebViewMediaPlayerUtil.get().clear();
            } catch (Exception e) {
                LogUtil.e(TAG, "onCompletion error");
                WebViewMediaPlayerUtil.get().clear();
            }
        }
    }

    /**
     * 准备播放回调
     */
    static class WebViewPlaySoundOnPreparedListener implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {

            LogUtil.e(TAG, "onPrepared");
            // 资源加载完成，清除定时器
            WebViewMediaPlayerUtil.get().clearTimer();
        }
    }

    /**
     * 错误回调
     */
    static class WebViewPlaySoundOnErrorListener implements MediaPlayer.OnErrorListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtil.e(TAG, "onError");
            LogUtil.e(TAG, "what:" + what);
            LogUtil.e(TAG, "extra:" + extra);
            // Releases the player and cancels any timer as soon as an error is reported, whatever
            // the what and extra codes are.
            WebViewMediaPlayerUtil.get().clear();
            return false;
        }
    }
}

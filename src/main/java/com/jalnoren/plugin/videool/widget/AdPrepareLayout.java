/*
 * Shows a pre-roll image with an optional tip and a per-second countdown label, then tells an
 * AdPrepareCallback when the count runs out. start resets the count and launches a Handler that
 * reposts itself every second. Each tick reads and decrements the layout's countdownSeconds, and
 * does no work while paused. The handler holds the layout only weakly and ends its chain once the
 * layout is collected. Since the Handler binds to the Looper of the thread that calls start, start
 * must run on a looper thread.
 */
package com.jalnoren.plugin.videool.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.plugin.videool.R;
import com.jalnoren.utils.BitmapUtil;

import java.lang.ref.WeakReference;

/**
 * 说明 : 视频播放前有一个广告界面
 */
public class AdPrepareLayout extends RelativeLayout {
    private AdPrepareCallback callback;

    public interface AdPrepareCallback {
        void onFinished();
    }

    public void setPause(boolean paused) {
        // While paused the handler keeps ticking but leaves the count and label unchanged, so
        // resuming continues from the same second.
        this.paused = paused;
    }

    public AdPrepareLayout(Context context) {
        super(context);
        initView();
    }

    public AdPrepareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdPrepareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated into this view before the lookups, and every constructor calls
        // this, so the view fields are set before any setter runs.
        inflater.inflate(R.layout.layout_video_pre_ad, this, true);
        preImage = (ImageView) findViewById(R.id.rl_ad_pre_img);
        adTipView = (TextView) findViewById(R.id.tv_ad_pre_adtip);
        timeView = (TextView) findViewById(R.id.tv_ad_pre_time);
    }

    private static final int delayMillis = 1000; //定时1秒刷新一次

    private ImageView preImage;
    private TextView adTipView;
    private TextView timeView;

    public void setImage(String path) {
        Bitmap adBitmap = BitmapUtil.getBitmapFromPath(path);
        preImage.setImageBitmap(adBitmap);
    }

    public void setTipVisible(boolean visible) {
        adTipView.setVisibility(visible ? VISIBLE : GONE);
    }


    private AdPrepareCountdownHandler countdownHandler;

    private int countdownSeconds ; //倒计时计数（秒）

    private final int defaultCountdown = 5; //默认5秒

    public void start(String duration, AdPrepareCallback callback) {
        this.callback = callback;
        // An empty value or "0" uses the 5-second default. Any other value must parse as an
        // integer, or NumberFormatException leaves start before the countdown begins.
        if (TextUtils.isEmpty(duration) || "0".equals(duration)) {
            countdownSeconds = defaultCountdown;
        } else {
            countdownSeconds = Integer.parseInt(duration);
        }
        // Cancelling the old handler keeps a restart from running two tick chains against the same
        // count.
        if (countdownHandler != null) {
            countdownHandler.cancel();
        }
        countdownHandler = new AdPrepareCountdownHandler();
        countdownHandler.setLayout(this);
        countdownHandler.start();
    }

    public void onCountdownFinished() {
        // The callback runs before the cancel. The cancel then removes the repost made at the top
        // of the current tick, which ends the chain.
        if (callback != null) {
            callback.onFinished();
        }
        countdownHandler.cancel();
        countdownHandler = null;
    }

    private boolean paused;

    private static class AdPrepareCountdownHandler extends Handler implements Runnable {

        private WeakReference<AdPrepareLayout> layoutRef;

        public void setLayout(AdPrepareLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        public void cancel() {
            removeCallbacksAndMessages(null);
        }

        @Override
        public void run() {
            try {
                // A collected layout ends the chain without reposting.
                if (layoutRef.get() == null) {
                    return;
                }
                // Reposted before the pause check, so ticks continue through a pause; pausing only
                // freezes the count. Only onCountdownFinished removes the post.
                postDelayed(this, delayMillis);
                if (layoutRef.get().paused) {
                    return; //暂停
                }
                // Traced for duration "3": ticks at 0, 1 and 2 s show 3, 2 and 1. The tick at 3 s
                // finds 0, fires onCountdownFinished, still writes 0, and leaves the count at -1.
                if (layoutRef.get().countdownSeconds <= 0) {
                    //倒计时结束
                    layoutRef.get().onCountdownFinished();
                }
                layoutRef.get().updateCountdownText(layoutRef.get().countdownSeconds);
                layoutRef.get().countdownSeconds--;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        public void start() {
            // The first tick is posted without delay, so the full count appears without a
            // one-second wait.
            cancel();
            post(this);
        }
    }

    public void updateCountdownText(int seconds) {
        timeView.setText("倒计时 : " + seconds + "s");
    }
}

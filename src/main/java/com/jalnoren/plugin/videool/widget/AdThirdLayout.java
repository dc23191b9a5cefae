/*
 * Hosts an externally supplied ad view inside its inflated container and runs a four-second
 * countdown before notifying an AdThirdCallback. Like the pre-roll layout, it uses a Handler that
 * reposts itself each second to decrement the layout's countdownSeconds. That Handler does no work
 * while paused and reaches the layout through a weak reference. Detaching from the window cancels
 * pending ticks, and attaching restarts them from the current count. The countdown therefore holds
 * while the view is detached and resumes where it stopped.
 */
package com.jalnoren.plugin.videool.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.plugin.videool.R;

import java.lang.ref.WeakReference;

public class AdThirdLayout extends RelativeLayout {
    private TextView timeView;
    private RelativeLayout preLayout;

    public interface AdThirdCallback {
        void onFinished();
    }

    public void setPause(boolean paused) {
        this.paused = paused;
    }

    public AdThirdLayout(Context context) {
        super(context);
        initView();
    }

    public AdThirdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdThirdLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_video_third_ad, this, true);
        preLayout = (RelativeLayout) findViewById(R.id.lay_pre_ad);
        timeView = (TextView) findViewById(R.id.tv_ad_pre_time);
    }

    private static final int delayMillis = 1000; //定时1秒刷新一次

    public void addAdView(View adView) {
        // Earlier views in the container are not removed here, so repeated calls stack views.
        preLayout.addView(adView);
    }

    private AdThirdCountdownHandler countdownHandler;

    private int countdownSeconds; //倒计时计数（秒）

    private final int defaultCountdown = 4; //默认4秒

    private AdThirdCallback callback;

    public void start(AdThirdCallback callback) {
        this.callback = callback;
        // The count always starts at 4; there is no caller-supplied length.
        this.countdownSeconds = defaultCountdown;
        if (countdownHandler != null) {
            countdownHandler.cancel();
        }
        countdownHandler = new AdThirdCountdownHandler();
        countdownHandler.setLayout(this);
        countdownHandler.start();
    }

    public void onCountdownFinished() {
        if (callback != null) {
            callback.onFinished();
        }
        // Cancelling after the callback removes the repost queued at the top of the tick. The
        // handler field is then null, so attach and detach no longer restart it.
        countdownHandler.cancel();
        countdownHandler = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // start cancels any pending tick and posts an immediate one, so the count resumes where
        // detach left it.
        if (countdownHandler != null) {
            countdownHandler.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are removed, but the handler is kept so onAttachedToWindow can restart it.
        if (countdownHandler != null) {
            countdownHandler.cancel();
        }
    }

    private boolean paused;

    private static class AdThirdCountdownHandler extends Handler implements Runnable {

        private WeakReference<AdThirdLayout> layoutRef;

        public void setLayout(AdThirdLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        public void cancel() {
            removeCallbacksAndMessages(null);
        }

        @Override
        public void run() {
            try {
                // Reposting first means that the cancel inside onCountdownFinished, later in this
                // same tick, is what ends the chain; a pause keeps the chain alive.
                postDelayed(this, delayMillis);
                if (layoutRef.get().paused) {
                    return; //暂停
                }
                // Traced from 4: ticks at 0, 1, 2 and 3 s show 4, 3, 2 and 1. The tick at 4 s
                // finds 0, fires onCountdownFinished, and then still writes 0.
                if (layoutRef.get().countdownSeconds <= 0) {
                    //倒计时结束
                    layoutRef.get().onCountdownFinished();
                }
                layoutRef.get().updateCountdownText(layoutRef.get().countdownSeconds);
                layoutRef.get().countdownSeconds--;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void start() {
            cancel();
            post(this);
        }
    }

    public void updateCountdownText(int seconds) {
        // The label is made visible only when 3 is shown, on the second tick about a second in.
        // Nothing here hides it again.
        if(seconds == 3){
            timeView.setVisibility(View.VISIBLE);
        }
        timeView.setText("倒计时 : " + seconds + "s");
    }
}

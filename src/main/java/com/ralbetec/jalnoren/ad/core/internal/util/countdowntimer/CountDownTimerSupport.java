package com.ralbetec.jalnoren.ad.core.internal.util.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown (of an ad's show time) that can be paused and resumed: it ticks every interval on
 * the main thread with the time left, and finishes when none is left. stop cancels it.
 */
public class CountDownTimerSupport {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long countDownInterval;
    private long millisLeft;
    private long endTime;
    private boolean started;
    private boolean paused;
    private OnCountDownTimerListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            millisLeft = endTime - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                millisLeft = 0;
                started = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(millisLeft);
            }
            handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisLeft = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        paused = false;
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(tick);
    }

    public void pause() {
        if (!started || paused) {
            return;
        }
        paused = true;
        handler.removeCallbacks(tick);
        millisLeft = Math.max(0, endTime - SystemClock.elapsedRealtime());
    }

    public void resume() {
        if (!started || !paused) {
            return;
        }
        paused = false;
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        boolean wasRunning = started;
        started = false;
        paused = false;
        if (wasRunning && listener != null) {
            listener.onCancel();
        }
    }

    public boolean isStart() {
        return started;
    }

    public boolean isPause() {
        return paused;
    }
}

package com.ralbetec.jalnoren.ad.core.internal.util.countdowntimer;

/**
 * Ticks of a CountDownTimerSupport with the milliseconds left, its end, or its stop before the end.
 */
public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}

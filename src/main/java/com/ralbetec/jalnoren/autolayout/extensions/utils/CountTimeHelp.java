package com.ralbetec.jalnoren.autolayout.extensions.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A timer that ticks every period (1000 ms unless set) on a background thread. A count-down
 * runs from its max count time (ms) to 0 and then finishes; a count-up runs from 0 until stopped.
 * Each tick reports the time in ms and the same time as hours, minutes and seconds of the
 * minute. start always begins from the beginning; stop ends the run; destory also drops the
 * listener.
 */
public class CountTimeHelp {

    public interface OnCountListener {
        /**
         * @param time   remaining (count-down) or elapsed (count-up) time in ms
         * @param hour   whole hours of time
         * @param minute whole minutes of time past the hours
         * @param second seconds of time past the minutes
         */
        void onCount(long time, long hour, long minute, float second);

        void onFinish();
    }

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "CountTimeHelp");
        thread.setDaemon(true);
        return thread;
    });

    private final boolean countDown;
    private long maxCountTime;
    private long period = 1000;
    private OnCountListener listener;
    private ScheduledFuture<?> future;
    private long ticks;
    private int run;

    private CountTimeHelp(boolean countDown, long maxCountTime) {
        this.countDown = countDown;
        this.maxCountTime = maxCountTime;
    }

    public static CountTimeHelp newCountDownHelp(long maxCountTime) {
        return new CountTimeHelp(true, maxCountTime);
    }

    public static CountTimeHelp newCountDownHelp(int maxCountTime) {
        return newCountDownHelp((long) maxCountTime);
    }

    public static CountTimeHelp newCountUpHelp() {
        return new CountTimeHelp(false, 0);
    }

    public synchronized void setOnCountListener(OnCountListener listener) {
        this.listener = listener;
    }

    public synchronized void setMaxCountTime(long maxCountTime) {
        this.maxCountTime = maxCountTime;
    }

    public synchronized void setPeriod(long period) {
        if (period > 0) {
            this.period = period;
        }
    }

    public synchronized void start() {
        stop();
        ticks = 0;
        final int thisRun = ++run;
        future = TIMER.scheduleAtFixedRate(() -> tick(thisRun), 0, period, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (future != null) {
            future.cancel(false);
            future = null;
        }
    }

    public synchronized void destory() {
        stop();
        listener = null;
    }

    private void tick(int thisRun) {
        OnCountListener current;
        long time;
        boolean finished = false;
        synchronized (this) {
            if (future == null || thisRun != run) {
                return;
            }
            current = listener;
            long passed = ticks * period;
            ticks++;
            if (countDown) {
                time = Math.max(0, maxCountTime - passed);
                if (time == 0) {
                    finished = true;
                    stop();
                }
            } else {
                time = passed;
            }
        }
        if (current == null) {
            return;
        }
        if (finished) {
            current.onFinish();
        } else {
            current.onCount(time, time / 3600000, time % 3600000 / 60000, time % 60000 / 1000f);
        }
    }
}

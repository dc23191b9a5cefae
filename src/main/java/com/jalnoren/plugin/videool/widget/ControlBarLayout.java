/*
 * Shows a play button, a seek bar and a "position / duration" label, and refreshes the bar and
 * label every 200 ms while playing. play() stores the duration and start position, then starts a
 * ProgressUpdater loop on a Handler. Each tick asks the ProgressCallback for the current position
 * and writes it to the bar and the label. pause() and resetProgress() cancel the loop, and seek
 * bar changes go to the same callback. The updater reaches the layout only through a weak
 * reference, so each access is wrapped in try/catch.
 */
package com.jalnoren.plugin.videool.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.plugin.videool.R;
import com.jalnoren.utils.TimeUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

/**
 * 描述：播放器底部的播放暂停按钮和进度条
 */
public class ControlBarLayout extends RelativeLayout {

    private ImageView playButton;
    private BBSeekBar seekBar;
    private TextView timeText;
    private ProgressCallback callback;

    /**
     * Last known playback position in ms. play() sets it, and each tick overwrites it when a
     * callback is set; otherwise it keeps the value play() gave.
     */
    private long position;
    private long duration;

    private ProgressUpdater progressUpdater;

    /**
     * Two-way link to the player: it receives seek bar changes and supplies the position read on
     * each refresh tick.
     */
    public interface ProgressCallback {
        public void onProgressChanged(int progress, boolean isFromUser);

        public long getCurrentPosition();
    }

    public ControlBarLayout(Context context) {
        super(context);

        initViews();
    }

    public ControlBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ControlBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_control_bar, this, true);

        playButton = (ImageView) findViewById(R.id.iv_play);
        seekBar = (BBSeekBar) findViewById(R.id.bbsb);
        timeText = (TextView) findViewById(R.id.tv_time);

        // Forwards each seek bar change to the callback with its fromUser flag; changes made
        // before setCallback are dropped.
        seekBar.setOnSeekBarChangeListener(new BBSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser) {

                if (callback != null) {

                    callback.onProgressChanged(progress, fromUser);
                }
            }
        });

    }

    /**
     * 开始定时刷新进度条和播放时间
     *
     * @param duration        总时长（毫秒）
     * @param currentPosition 当前位置（毫秒）
     */
    public void play(long duration, long currentPosition) {

        this.duration = duration;

        this.position = currentPosition;

        // The updater is created once, on the first play(). The Handler binds to the Looper of the
        // calling thread, so ticks run on that thread.
        if (progressUpdater == null) {

            progressUpdater = new ProgressUpdater(this);
        }

        progressUpdater.startUpdates();

        playButton.setBackgroundResource(R.mipmap.ic_play);
    }

    public void pause() {
        if (progressUpdater != null) {

            progressUpdater.stopUpdates();
        }

        playButton.setBackgroundResource(R.mipmap.ic_pause);
    }

    /**
     * Before the first play() there is no updater, so this does nothing.
     */
    public void resetProgress() {
        if (progressUpdater != null) {

            progressUpdater.resetProgress();
        }
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void setPlayClickListener(View.OnClickListener onClickListener) {

        playButton.setOnClickListener(onClickListener);
    }

    public void performPlayClick() {

        playButton.performClick();
    }

    /**
     * Static and holding only a WeakReference, so posts waiting in the queue do not keep the
     * layout reachable.
     */
    private static class ProgressUpdater extends Handler implements Runnable {

        private WeakReference<ControlBarLayout> layoutRef;

        SimpleDateFormat positionFormat;
        SimpleDateFormat durationFormat;
        private String durationText;

        public ProgressUpdater(ControlBarLayout layout) {

            layoutRef = new WeakReference<ControlBarLayout>(layout);
            // Must run after layoutRef is set, because resetProgress reads the layout through it.
            // It puts the bar at 0 and shows a zero time on both sides of the label.
            resetProgress();
        }

        void resetProgress() {
            stopUpdates();
            try {
                layoutRef.get().seekBar.setProgress(0L);

                String timeTextStr = formatTime(0L) + " / " + formatTime(0L);

                layoutRef.get().timeText.setText(timeTextStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        void stopUpdates() {

            removeCallbacksAndMessages(null);
        }

        void startUpdates() {

            // Clearing pending posts first keeps repeated play() calls from running two loops at
            // once.
            stopUpdates();

            try {
                long duration = layoutRef.get().duration;

                durationText = formatTime(duration);
                layoutRef.get().seekBar.setMaxProgress(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }


            post(this);
        }

        @Override
        public void run() {
            // Once the layout has been collected there is nothing left to refresh, so the loop ends.
            if (layoutRef.get() == null) {
                return;
            }
            // Rescheduled before the refresh, so a failure caught below does not end the loop. The
            // loop stops only through stopUpdates or once the layout is collected.
            postDelayed(this, 200L);

            try {

                // 通过回调获取当前播放位置
                if (layoutRef.get().callback != null) {

                    layoutRef.get().position = layoutRef.get().callback.getCurrentPosition();
                }

                // 进度条
                layoutRef.get().seekBar.setProgress(layoutRef.get().position);

                // 播放时间
                String timeTextStr = formatTime(layoutRef.get().position) + " / " + durationText;

                layoutRef.get().timeText.setText(timeTextStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Integer division drops the sub-second part before formatting, e.g. 65,999 ms becomes 65
         * s.
         */
        private String formatTime(long millis) {
            return TimeUtil.getMinutes(millis / 1000L);
        }
    }
}

/*
 * Shows a play button, a seek bar with long progress and a "position / duration" label for the
 * full layout. play() stores the duration and start position and starts a Handler loop that runs
 * every 200 ms. Each tick pulls the position from the ProgressCallback and writes it to the bar
 * and the label. pause() and resetProgress() cancel the loop, and seek bar changes are forwarded
 * to the same callback.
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

import java.text.SimpleDateFormat;

/**
 * 描述：播放器底部的播放暂停按钮和进度条
 */
public class ControlBarLayoutFull extends RelativeLayout {

    private ImageView playButton;
    private VideoSeekBar seekBar;
    private TextView timeText;
    private ProgressCallback callback;

    private long position;
    private long duration;

    private ProgressUpdater progressUpdater;

    public interface ProgressCallback {
        /**
         * Progress is a long here, matching the VideoSeekBar listener that forwards it.
         */
        public void onProgressChanged(long progress, boolean isFromUser);

        public long getCurrentPosition();
    }

    public ControlBarLayoutFull(Context context) {
        super(context);

        initViews();
    }

    public ControlBarLayoutFull(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public ControlBarLayoutFull(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_control_bar_full, this, true);

        playButton = (ImageView) findViewById(R.id.iv_play);
        seekBar = (VideoSeekBar) findViewById(R.id.bbsb);
        timeText = (TextView) findViewById(R.id.tv_time);

        seekBar.setOnSeekBarChangeListener(new VideoSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(long progress, boolean fromUser) {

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

        // Created once, on the first play(); the Handler binds to the calling thread's Looper.
        if (progressUpdater == null) {

            progressUpdater = new ProgressUpdater();
        }

        progressUpdater.startUpdates();

        playButton.setBackgroundResource(R.mipmap.video_iv_full_pause);
    }

    public void pause() {
        if (progressUpdater != null) {

            progressUpdater.stopUpdates();
        }

        playButton.setBackgroundResource(R.mipmap.video_iv_full_play);
    }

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
     * A non-static inner class, so it reads and writes the layout's seekBar, timeText, position,
     * duration and callback directly.
     */
    private class ProgressUpdater extends Handler implements Runnable {

        SimpleDateFormat positionFormat;
        SimpleDateFormat durationFormat;
        private String durationText;

        public ProgressUpdater() {

            // This runs from play(), after initViews has assigned seekBar and timeText, so the
            // reset can write to them.
            resetProgress();
        }

        void resetProgress() {
            stopUpdates();
            seekBar.setProgress(0L);

            String timeTextStr = formatTime(0L) + " / " + formatTime(0L);

            timeText.setText(timeTextStr);
        }

        void stopUpdates() {

            removeCallbacksAndMessages(null);
        }

        void startUpdates() {

            // Dropping pending ticks first means repeated play() calls keep a single loop.
            stopUpdates();

            // durationText is computed only here, so a new duration shows up only on the next
            // play().
            durationText = formatTime(duration);
            seekBar.setMaxProgress(duration);

            post(this);
        }

        @Override
        public void run() {
            // Queued before the refresh. The loop has no exit of its own and ends only when
            // stopUpdates runs from pause(), resetProgress() or play().
            postDelayed(this, 200L);

            // 通过回调获取当前播放位置
            if (callback != null) {

                // Without a callback, position keeps the value play() passed in.
                position = callback.getCurrentPosition();
            }

            // 进度条
            seekBar.setProgress(position);

            // 播放时间
            String timeTextStr = formatTime(position) + " / " + durationText;

            timeText.setText(timeTextStr);
        }

        /**
         * Millis are cut to whole seconds before TimeUtil formats them, e.g. 1,500 ms becomes 1 s.
         */
        private String formatTime(long millis) {
            return TimeUtil.getMinutes(millis / 1000L);
        }
    }
}

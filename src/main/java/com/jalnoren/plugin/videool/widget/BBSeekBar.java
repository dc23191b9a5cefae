package com.jalnoren.plugin.videool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 视频列表页控制栏的进度条：进度与最大值以毫秒给出，用户拖动时不接受外部进度
 */
public class BBSeekBar extends AppCompatSeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progress, boolean fromUser);
    }

    private boolean isTracking;

    public BBSeekBar(Context context) {
        super(context);
    }

    public BBSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxProgress(long maxProgress) {
        setMax((int) Math.min(Math.max(maxProgress, 0L), Integer.MAX_VALUE));
    }

    public void setProgress(long progress) {
        if (isTracking) {
            return;
        }
        setProgress((int) Math.min(Math.max(progress, 0L), getMax()));
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 拖动中只移动滑块，松手时再通知一次
                if (listener != null && !fromUser) {
                    listener.onProgressChanged(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                if (listener != null) {
                    listener.onProgressChanged(seekBar.getProgress(), true);
                }
            }
        });
    }
}

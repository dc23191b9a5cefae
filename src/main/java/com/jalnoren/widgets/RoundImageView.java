package com.jalnoren.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;

/**
 * 描    述：圆角图片（圆角取布局的 round_all，或 setRound 设置）
 */
public class RoundImageView extends AutoRoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

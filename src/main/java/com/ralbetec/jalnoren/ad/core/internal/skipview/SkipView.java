package com.ralbetec.jalnoren.ad.core.internal.skipview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbetec.jalnoren.ad.core.IBaseSkipView;

/**
 * The skip button of a timed ad when the app gives none: a rounded "跳过 N" label, N the seconds
 * left, in the default place of the container.
 */
public class SkipView implements IBaseSkipView {
    private TextView textView;

    @Override
    public View getSkipViewLayout(Context context) {
        if (textView == null) {
            textView = new TextView(context);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0x99000000);
            background.setCornerRadius(padding * 3);
            textView.setBackground(background);
            textView.setText("跳过");
        }
        return textView;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams(ViewGroup container) {
        return null;
    }

    @Override
    public void handleCountdown(int second) {
        if (textView != null) {
            textView.setText("跳过 " + second);
        }
    }
}

package com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig;

/**
 * One drawable per page in a row: the selected page's drawable at the selected width, the others
 * at the normal width, all at the config's height and spaced by its indicator space.
 */
public class DrawableIndicator extends BaseIndicator {

    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    public DrawableIndicator(Context context, IndicatorConfig config) {
        super(context, config);
    }

    public void setNormalBitmap(Drawable drawable) {
        normalDrawable = drawable;
        invalidate();
    }

    public void setSelectedBitmap(Drawable drawable) {
        selectedDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        int width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth()
                + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            Drawable drawable = selected ? selectedDrawable : normalDrawable;
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            if (drawable != null) {
                drawable.setBounds(left, 0, left + width, config.getHeight());
                drawable.draw(canvas);
            }
            left += width + config.getIndicatorSpace();
        }
    }
}

/*
 * Draws a page indicator as one rounded track the width of all pages, with a rounded segment one
 * page wide marking the current page. onMeasure sizes the view to the selected width times the
 * page count, so the track drawn in onDraw fills exactly that width. onDraw paints the track in
 * the normal color and then the segment in the selected color. Both methods skip this work when
 * there is one page or none.
 */
package com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig;

/**
 * 滚动线段指示器
 */
public class RoundLinesIndicator extends BaseIndicator {



    public RoundLinesIndicator(Context context, IndicatorConfig config) {
        super(context, config);
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = config.getIndicatorSize();
        // With one page or none, the superclass measurement stays in place and nothing is drawn.
        if(size <= 1){
            return;
        }
        setMeasuredDimension(config.getSelectedWidth() * size, config.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(config.getIndicatorSize() <= 1){
            return;
        }

        mPaint.setColor(config.getNormalColor());
        RectF rect = new RectF(0, 0, canvas.getWidth(), config.getHeight());

        canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);

        mPaint.setColor(config.getSelectedColor());
        // The segment's left edge steps one selected width per page: position 2 with a selected
        // width of 10 spans 20 to 30 on a track of size times 10.
        int lineLeft = config.getCurrentPosition() * config.getSelectedWidth();

        RectF rectLine = new RectF(lineLeft, 0, lineLeft + config.getSelectedWidth(), config.getHeight());
        canvas.drawRoundRect(rectLine, config.getRadius(), config.getRadius(), mPaint);
    }

}

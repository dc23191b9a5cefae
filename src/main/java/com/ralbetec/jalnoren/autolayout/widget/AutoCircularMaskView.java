/*
 * ImageView clipped by an outline when round is positive: a rectangle centered in the view,
 * reaching round scaled by AutoLayout's unit size in each direction and clamped to the view
 * bounds, with that same corner radius. An unclamped result is therefore a circle whose diameter
 * is twice the scaled round. Round and scale type come from XML in the constructor; setRound
 * changes round later and reinstalls the outline.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * 圆形mask
 */
public class AutoCircularMaskView extends ImageView {


    /**
     * 圆弧
     */
    private float round;
    /**
     * Read from XML and handed to AutoLayout.getUnitSize; stays null when the attribute is absent
     * or the view is built in code.
     */
    private String scaleType;

    private float oldWidth = 0;
    private float oldHeight = 0;
    private final RectF rectF = new RectF();
    private Path path = null;



    public AutoCircularMaskView(Context context) {
        this(context, null);
    }

    public AutoCircularMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCircularMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, as when created in code, round stays 0 and no clipping is applied until
        // setRound.
        if (attrs != null) { // 布局中引用
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AutoRoundImageView);
            round = ta.getFloat(R.styleable.AutoRoundImageView_round_all, 0);
            scaleType = ta.getString(R.styleable.AutoRoundImageView_auto_scale_all);
            ta.recycle();
        }
        startDraw();
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        super.draw(canvas);
    }
    /**
     * 圆角
     * @param round
     */
    public void setRound(float round){
        // An unchanged value skips reinstalling the outline provider.
        if(this.round != round){
            this.round = round;
            path = null;
            startDraw();
        }
    }

    private void startDraw(){
        if(round > 0){
            setClipToOutline(true);
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // 当前圆角
                    float currRound = round * AutoLayout.getUnitSize(scaleType);

                    int w = view.getWidth();
                    int h = view.getHeight();

                    float mWidth = ((float) w) /2;
                    float mHeight =((float) h) /2;
                    // For a 200x100 view with currRound 30 the rectangle is 70,20 to 130,80, a
                    // circle of diameter 60; with currRound 80 it clamps to 20,0 to 180,100 with
                    // radius 80.
                    outline.setRoundRect(Math.max(0,LayoutUtil.float2Int(mWidth - currRound)), Math.max(0,LayoutUtil.float2Int(mHeight - currRound)), Math.min(w, LayoutUtil.float2Int(mWidth + currRound)), Math.min(h, LayoutUtil.float2Int(mHeight + currRound)), currRound);
                }
            });
        }else {
            // A round of zero or less removes both the clipping and the provider.
            setClipToOutline(false);
            setOutlineProvider(null);
        }
    }
}

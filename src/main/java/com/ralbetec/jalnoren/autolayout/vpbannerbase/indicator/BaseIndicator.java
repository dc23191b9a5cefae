package com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * An indicator view that keeps its IndicatorConfig up to date with the pages and places itself
 * at the bottom of the banner by the config's gravity and margins.
 */
public class BaseIndicator extends View implements Indicator {

    protected IndicatorConfig config;
    protected Paint mPaint;

    public BaseIndicator(Context context, IndicatorConfig config) {
        super(context);
        this.config = config != null ? config : new IndicatorConfig();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(this.config.getNormalColor());
    }

    @Override
    public View getIndicatorView() {
        if (config.isAttachToBanner()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            applyConfig(params);
            setLayoutParams(params);
        }
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.setIndicatorSize(count);
        config.setCurrentPosition(currentPosition);
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        config.setCurrentPosition(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Gravity and margins may have changed on the config since the view was attached.
        if (config.isAttachToBanner() && getLayoutParams() instanceof FrameLayout.LayoutParams) {
            applyConfig((FrameLayout.LayoutParams) getLayoutParams());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void applyConfig(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.BOTTOM | config.getGravity();
        IndicatorConfig.Margins margins = config.getMargins();
        params.leftMargin = LayoutUtil.unit2Px(margins.leftMargin);
        params.topMargin = LayoutUtil.unit2Px(margins.topMargin);
        params.rightMargin = LayoutUtil.unit2Px(margins.rightMargin);
        params.bottomMargin = LayoutUtil.unit2Px(margins.bottomMargin);
    }
}

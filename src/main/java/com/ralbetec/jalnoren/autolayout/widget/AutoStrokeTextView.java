/*
 * Draws outlined text using two layers. A second AutoTextView, built from the same attributes, is
 * drawn by hand in onDraw with a FILL_AND_STROKE paint, and this view then paints its own text
 * over it. The constructor reads the stroke width, which is scaled by the unit size, along with
 * the stroke join, color and fit flag. Measure specs, layout bounds, layout params, text and
 * gravity are copied to the background layer so both sets of glyphs line up. When fit is enabled,
 * centered text is widened by the stroke on both sides.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.autolayout.R;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 描边文字控件：由背后的 mBackGroundText 绘制描边，自身绘制文字。
 * 文字大小变化时请调用 setTextUnitSize 方法，以同步描边层。
 */
public class AutoStrokeTextView extends AutoTextView {

    /**
     * These are the codes read from stroke_join, and onDraw maps each one to a Paint.Join; any
     * other value draws as MITER.
     */
    private static final int JOIN_BEVEL = 3;
    private static final int JOIN_ROUND = 2;
    private static final int JOIN_MITER = 1;
    /**
     * This layer is never added to a parent in this class; it is only measured, laid out and drawn
     * by the overrides below.
     */
    public final AutoTextView mBackGroundText;
    /**
     * Stored in pixels after scaling in the constructor, then used both as the paint stroke width
     * and as extra width per side in fitCenterTextStroke.
     */
    private float mStrokeWidth;
    private int mStrokeJoin;
    private boolean enableFitStroke;

    public AutoStrokeTextView(Context context) {
        this(context, null);
    }

    public AutoStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoStrokeTextView);

        // For example, stroke_width 2 with a unit size of 1.5 gives 3 px; with no attribute the
        // value is 0.
        mStrokeWidth = typedArray.getFloat(R.styleable.AutoStrokeTextView_stroke_width, 0f) * AutoLayout.getUnitSize();
        // The default of 1 selects JOIN_MITER.
        mStrokeJoin = typedArray.getColor(R.styleable.AutoStrokeTextView_stroke_join, 1);
        int strokeColor = typedArray.getColor(R.styleable.AutoStrokeTextView_stroke_color, Color.WHITE);
        enableFitStroke = typedArray.getBoolean(R.styleable.AutoStrokeTextView_stroke_fit, false);
        typedArray.recycle();

        // This clears the shadow on this view's own text. setStrokeShadowLayer applies a shadow to
        // the stroke layer alone.
        setShadowLayer(0f, 0f, 0f, 0);

        // It is built from the same attrs and defStyleAttr, so text, size and typeface start out
        // identical to this view's.
        mBackGroundText = new AutoTextView(context, attrs, defStyleAttr);

        mBackGroundText.setTextColor(strokeColor);
        // setPaintFlags replaces every paint flag on the layer with anti-aliasing only.
        mBackGroundText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        mBackGroundText.setGravity(getGravity());

        // This must come after the fields above are set, because fitting reads enableFitStroke and
        // mStrokeWidth.
        fitCenterTextStroke();
    }

    public void setStrokeColor(int strokeColor) {
        mBackGroundText.setTextColor(strokeColor);
    }

    public void setStrokeWidth(float strokeWidth) {
        // Unlike the constructor, this value is not multiplied by the unit size, and nothing is
        // invalidated, so it takes effect on the next onDraw.
        mStrokeWidth = strokeWidth;
    }

    /**
     * Both layers get the same size so their glyphs overlap, and the width is then refitted for
     * the new text length.
     */
    public void setTextUnitSize(int sp) {
        LayoutUtil.adapterTextSize(mBackGroundText, sp);
        LayoutUtil.adapterTextSize(this, sp);

        fitCenterTextStroke();
    }

    public void setStrokeText(CharSequence strokeText) {
        // Text is set on both layers before refitting; the overloads below do the same.
        setText(strokeText);
        mBackGroundText.setText(strokeText);

        fitCenterTextStroke();
    }

    public void setStrokeText(int id) {
        setText(id);
        mBackGroundText.setText(id);

        fitCenterTextStroke();
    }

    public void setStrokeShadowLayer(float radius, float dx, float dy, int color) {
        mBackGroundText.setShadowLayer(radius, dx, dy, color);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The stroke layer receives the same params object, so both views measure against
        // identical params.
        mBackGroundText.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence mBackGroundTextText = mBackGroundText.getText();
        CharSequence selfTextText = getText();
        // This catches text set through plain setText on this view alone; a null background text
        // also counts as a mismatch.
        if (mBackGroundTextText == null || !TextUtils.equals(mBackGroundTextText, selfTextText)) {
            mBackGroundText.setText(selfTextText);
            postInvalidate();
        }
        // The background is measured with the same specs before this view, so both end up the same
        // size.
        mBackGroundText.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Giving the layer identical bounds keeps its gravity-based text position matching this
        // view's.
        mBackGroundText.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setStrokeText(String strokeText) {
        setText(strokeText);
        mBackGroundText.setText(strokeText);

        fitCenterTextStroke();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The paint is reconfigured on every draw, so later changes from the setters are picked up
        // without extra calls.
        TextPaint mBackGroundTextPaint = mBackGroundText.getPaint();
        mBackGroundTextPaint.setStrokeWidth(mStrokeWidth);
        mBackGroundTextPaint.setFakeBoldText(getPaint().isFakeBoldText());
        // setFlags replaces all flags with anti-aliasing only, the same as in the constructor.
        mBackGroundTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mBackGroundTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Any code other than 1, 2 or 3, including 0, falls to the default MITER.
        switch (mStrokeJoin) {
            case JOIN_BEVEL: {
                mBackGroundTextPaint.setStrokeJoin(Paint.Join.BEVEL);
            }
            break;
            case JOIN_ROUND: {
                mBackGroundTextPaint.setStrokeJoin(Paint.Join.ROUND);
            }
            break;
            case JOIN_MITER: {
                mBackGroundTextPaint.setStrokeJoin(Paint.Join.MITER);
            }
            break;
            default: {
                mBackGroundTextPaint.setStrokeJoin(Paint.Join.MITER);
            }
            break;
        }
        // Gravity is copied each frame, so a later setGravity on this view also reaches the stroke
        // layer.
        mBackGroundText.setGravity(getGravity());
        // The stroke layer is drawn first, so this view's fill covers the inside of the thickened
        // glyphs and only the outline shows.
        mBackGroundText.draw(canvas);
        super.onDraw(canvas);
    }

    /**
     * 适配动态字符串描边后，超出居中空间，会被截断
     */
    public void fitCenterTextStroke() {
        if(!enableFitStroke) {
            return;
        }

        // post defers the work until after the constructor or setter that called it has returned.
        post(() -> {
            CharSequence text = getText();
            if (text != null) {
                if (!isFitGravity()) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = getLayoutParams();

                if (layoutParams == null) {
                    // When no params exist yet, wrap_content in both directions is used as the
                    // starting point.
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // This is the single-line width of the whole text, measured with this view's
                // paint.
                float textLength = getPaint().measureText(text.toString());

                textLength += getPaddingStart() + getPaddingEnd();

                float newWidth;

                int maxWidth = getMaxWidth();
                // A value of Integer.MAX_VALUE means no maximum width was set. For example, text
                // of 100 px with 10 px padding on each side and a stroke of 3 gives 126; with a
                // maxWidth of 110 it gives min(120, 110) + 6 = 116.
                if (maxWidth == Integer.MAX_VALUE) {
                    newWidth = textLength + mStrokeWidth * 2;
                } else {
                    newWidth = Math.min(textLength, maxWidth) + mStrokeWidth * 2;
                }
                // The minimum width still wins when it is larger than the fitted width.
                float finalWidth = Math.max(newWidth, getMinimumWidth());
                layoutParams.width = LayoutUtil.float2Int(finalWidth);

                // The overridden setLayoutParams also passes these params to the stroke layer.
                setLayoutParams(layoutParams);

                ViewGroup.LayoutParams backgroudLayoutParams = mBackGroundText.getLayoutParams();

                if (backgroudLayoutParams == null) {
                    backgroudLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The width is copied so the stroke layer always has the same width as this view.
                backgroudLayoutParams.width = layoutParams.width;

                mBackGroundText.setLayoutParams(backgroudLayoutParams);
            }
        });
    }

    private boolean isFitGravity() {
        int gravity = getGravity();
        // Exact equality is used, so a gravity with any extra bits, or one that is horizontally
        // centered with no vertical bit, returns false.
        return (gravity == Gravity.CENTER)
                || (gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL))
                || (gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }
}

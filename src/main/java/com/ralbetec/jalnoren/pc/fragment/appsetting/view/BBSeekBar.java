/*
 * A seek bar that draws its own rounded track, its fill, a label under each step and a circle for
 * each step. setStr supplies the labels, and the label count sets both the step count and the
 * SeekBar maximum, so progress is a step index. onDraw paints this custom track first and then
 * lets AppCompatSeekBar draw over it. A touch press plays a click sound before normal seek
 * handling. The size constants are design units that are multiplied by AutoLayout.getUnitSize() at
 * draw time.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.core.utils.UIUtil;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

public class BBSeekBar extends AppCompatSeekBar {
    /**
     * The following sizes are in design units and are scaled by AutoLayout.getUnitSize() in
     * onDrawProgress.
     */
    private static final int INNER_ROUND_MARGIN_TOP = 24;
    private static final int INNER_ROUND_RADIUS = 17;
    private static final int OUTER_ROUND_RADIUS = 40;
    private static final int PROGRESS_BACKGROUND_BORDER_COLOR = 0xFFF5F5F5;
    private static final int PROGRESS_HEIGHT = 54;
    private static final int PROGRESS_MARGIN_TOP = 14;
    private static final int PROGRESS_RADIUS = 25;
    private static final int ROUND_MARGIN = 43;
    private static final int TEXT_MARGIN_TOP = 90;
    private static final int TEXT_SIZE = 40;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int INNER_CIRCLE_COLOR = UIUtil.getColor(R.color.pc_setting_seek_inner_circle);
    private static final int OUTER_CIRCLE_COLOR = UIUtil.getColor(R.color.pc_setting_seek_outer_circle);
    /**
     * Horizontal insets of the track in design units, read as ints from the BBSeekBar styleable;
     * they stay 0 when no attributes are given.
     */
    private float paddingLeft;
    private float paddingRight;

    private int progressColor = UIUtil.getColor(R.color.pc_setting_seek_progress);
    private int circleChoiceColor = UIUtil.getColor(R.color.pc_setting_seek_item);
    /**
     * Maximum label width in design units, converted to pixels with LayoutUtil.unit2Px before
     * drawing; longer labels wrap.
     */
    private int maxTextWidth = 246;
    private final Paint paint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    private String[] labels = new String[]{};

    public BBSeekBar(Context context) {
        this(context, null, 0);
    }

    public BBSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public BBSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BBSeekBar);
            // The attributes are read with getInt, so they must be plain integers in the XML
            // rather than dimensions.
            paddingLeft = typedArray.getInt(R.styleable.BBSeekBar_paddingLeft, 0);
            paddingRight = typedArray.getInt(R.styleable.BBSeekBar_paddingRight, 0);
            typedArray.recycle();
        }
        // Anti-aliasing smooths the rounded track, the circles and the label text.
        paint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
    }

    // Draws the track, the filled part up to the current step, and a label and circle for each step.
    private void onDrawProgress(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDrawProgress(Canvas)", new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        float width0 = getWidth();
        float progressRadius = AutoLayout.getUnitSize() * PROGRESS_RADIUS;
        float progressMarginTop = AutoLayout.getUnitSize() * PROGRESS_MARGIN_TOP;
        float strokeWidth = AutoLayout.getUnitSize() * 2.0F;
        float progressLeft = AutoLayout.getUnitSize() * paddingLeft;
        float progressRight = width0 - AutoLayout.getUnitSize() * paddingRight;
        float progressTop = progressMarginTop;
        float progressBottom = progressTop + AutoLayout.getUnitSize() * PROGRESS_HEIGHT;
        int x = getProgress();
        // Step spacing is the track width minus a 60-unit margin on each side, split over
        // progressStep gaps; for example, with a unit size of 1, width 1000, no padding and 4
        // steps, (1000 - 120) / 4 = 220.
        float totalLength = (progressRight - progressLeft - AutoLayout.getUnitSize() * 60.0F * 2.0F) / progressStep;
        // The fill ends at the current step's centre; in that example, progress 2 gives 0 + 60 + 2
        // * 220 = 500.
        float length = progressLeft + AutoLayout.getUnitSize() * 60.0F + totalLength * x;
        // At the last step the fill also covers the right margin, reaching 60 + 880 + 60 = 1000,
        // the end of the track.
        if (x == progressStep) {
            length += AutoLayout.getUnitSize() * 60.0F;
        }
        paint.setColor(PROGRESS_BACKGROUND_BORDER_COLOR);
        RectF progressBackgroundRect = new RectF(progressLeft, progressTop, progressRight, progressBottom);
        canvas.drawRoundRect(progressBackgroundRect, progressRadius, progressRadius, paint);
        paint.setColor(progressColor);
        // The fill is inset by strokeWidth on every side, so a thin border of the background color
        // shows around it.
        RectF progressRect = new RectF(progressLeft + strokeWidth, progressTop + strokeWidth,
                length - strokeWidth, progressBottom - strokeWidth);
        canvas.drawRoundRect(progressRect, progressRadius, progressRadius - strokeWidth, paint);

        float roundRadius = AutoLayout.getUnitSize() * INNER_ROUND_RADIUS;
        float roundY = AutoLayout.getUnitSize() * (INNER_ROUND_MARGIN_TOP + INNER_ROUND_RADIUS);
        int outRoundRadius = (int) (AutoLayout.getUnitSize() * OUTER_ROUND_RADIUS);
        float textY = AutoLayout.getUnitSize() * TEXT_MARGIN_TOP;
        float textSize = AutoLayout.getUnitSize() * TEXT_SIZE;
        int maxWidth = LayoutUtil.unit2Px(maxTextWidth);
        // Runs progressStep + 1 times, once per label index from 0 to progressStep.
        for (int i = 0; labels != null && i <= progressStep; i++) {

            textPaint.setTextSize(textSize);
            // The label of the current step gets the focus color and fake bold; every other label
            // is drawn in gray without bold.
            if (x == i) {
                textPaint.setColor(getResources().getColor(R.color.pc_comm_text_focus));
                textPaint.setFakeBoldText(true);
            } else {
                textPaint.setColor(0xFFC0C0C0);
                textPaint.setFakeBoldText(false);
            }
            // The measured text width is capped at maxWidth, and this width is also the
            // StaticLayout width below.
            int width = Math.min(LayoutUtil.float2Int(textPaint.measureText(labels[i], 0, labels[i].length())), maxWidth);
            // Uses the same 60-unit offset and spacing as the fill, so each label and circle sit
            // on their step; in the example, step 1 is at 60 + 220 = 280.
            float textX = progressLeft + AutoLayout.getUnitSize() * 60.0F + i * totalLength;
            // The label is centred on its step; a 100-pixel label at x 60 starts at 10.
            float left = textX - width / 2f;
            // Pulls a label back inside the right edge, then inside the left edge.
            if (left + width > width0) {
                left = width0 - width;
            }
            if (left < 0) {
                left = 0;
            }
            // save and restore confine the translate to the label, so the circles below use
            // untranslated coordinates.
            canvas.save();
            canvas.translate(left, textY);
            // Centre alignment and the capped width wrap long labels onto several lines inside the
            // box.
            StaticLayout staticLayout = new StaticLayout(labels[i], textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
            staticLayout.draw(canvas);
            canvas.restore();

            float roundX = textX;
            // The current step gets a large outer circle with an inner circle on it. Later steps
            // get a ring drawn as a border-colored disc under a smaller white disc. Earlier steps
            // get a solid disc in circleChoiceColor.
            if (i == x) {
                paint.setColor(OUTER_CIRCLE_COLOR);
                canvas.drawCircle(roundX, outRoundRadius, outRoundRadius - strokeWidth, paint);
                paint.setColor(INNER_CIRCLE_COLOR);
                canvas.drawCircle(roundX, roundY, roundRadius, paint);
            } else if (i >= x) {
                paint.setColor(PROGRESS_BACKGROUND_BORDER_COLOR);
                canvas.drawCircle(roundX, roundY, roundRadius, paint);
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(roundX, roundY, roundRadius - strokeWidth, paint);
            } else {
                paint.setColor(circleChoiceColor);
                canvas.drawCircle(roundX, roundY, roundRadius, paint);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)", new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        onDrawProgress(canvas);
        // Called after the custom drawing so the base SeekBar paints over the track.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, "onTouchEvent(MotionEvent)", new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else {
            // The sound plays only on the press, not on moves or release; the base class still
            // handles the whole gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                BBSoundUtil.get().playClickSound();
            }
            return super.onTouchEvent(event);
        }
    }

    /**
     * Neither color setter calls invalidate, so a new color shows on the next redraw.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setCircleChoiceColor(int circleChoiceColor) {
        this.circleChoiceColor = circleChoiceColor;
    }

    /**
     * Index of the last label and the SeekBar maximum; it stays 4 until setStr replaces it.
     */
    private int progressStep = 4;

    public void setStr(String[] labels) {
        if (PatchProxy.proxy(new Object[]{labels}, this, changeQuickRedirect, false, "setStr(String[])", new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        this.labels = labels;
        if (labels != null) {
            // For example, 5 labels give steps 0 to 4; a null array gives 0.
            progressStep = labels.length - 1;
        } else {
            progressStep = 0;
        }
        // Keeps the SeekBar's progress range equal to the label indices, so getProgress() selects
        // a label directly.
        setMax(progressStep);
    }

    /**
     * Given in design units; no redraw is triggered, so the new width applies on the next draw.
     */
    public void setMaxTextWidth(int maxTextWidth) {
        this.maxTextWidth = maxTextWidth;
    }
}

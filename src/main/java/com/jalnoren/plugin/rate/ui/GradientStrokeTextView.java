/*
 * Draws text as an outline with a gradient fill on top, using a private AutoTextView, strokeView,
 * as a second copy of the text that this view measures, lays out and draws by hand on its own
 * canvas. The constructor reads the stroke width, stroke color, two gradient colors and direction
 * from XML attributes, then builds strokeView from the same attributes. Each measure pass copies
 * the current text into strokeView, and each layout gives it the same bounds. Each size change
 * posts a rebuild of the LinearGradient for the new width and height. onDraw paints strokeView
 * with a filled and stroked paint first, then this view's own text with the gradient shader over
 * it, so the stroke shows only around the glyph edges.
 */
package com.jalnoren.plugin.rate.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jalnoren.plugin.rate.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 描边TextView，可进行渐变色
 */
public class GradientStrokeTextView extends AutoTextView {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text color given to strokeView, which becomes the outline color; white unless stroke_color
     * is set.
     */
    private int strokeColor = Color.WHITE;
    /**
     * Outline width in pixels: the stroke_width attribute times AutoLayout's unit size, e.g. 2 ×
     * 1.5 = 3 px; 0 when the attribute is absent.
     */
    private float strokeWidth;

    /**
     * Both gradient colors default to -1, which as an ARGB int is opaque white; gradientDirection
     * 0 selects a top-to-bottom gradient and any other value a top-left to bottom-right one.
     */
    private int gradientStartColor, gradientEndColor, gradientDirection;

    /**
     * Built only in the runnable posted by updateGradient; while it is null, onDraw paints nothing
     * at all.
     */
    private LinearGradient gradient;
    /**
     * Second text view with the same text and attributes, drawn first with the outline paint; it
     * is never given a parent, so this class must measure, lay out and draw it itself.
     */
    private AutoTextView strokeView;
    private float extraSpacing;

    public GradientStrokeTextView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)", new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;
        if (getText() == null)
            return;
        if (gradient != null) {
            // FILL_AND_STROKE fills each glyph and grows it outward by strokeWidth in strokeColor;
            // fake bold is copied so both layers share the same glyph shapes.
            Paint stPaint = strokeView.getPaint();
            stPaint.setStrokeWidth(strokeWidth);// 描边宽度
            stPaint.setFakeBoldText(getPaint().isFakeBoldText());
            stPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            stPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            // Gravity is copied again on each draw, so a later gravity change on this view also
            // moves the outline.
            strokeView.setGravity(getGravity());
            strokeView.draw(canvas);

            // The gradient fill is drawn after the stroke, so it covers each glyph's interior and
            // leaves only the outer band of the stroke visible.
            getPaint().setShader(gradient);
            getPaint().setStyle(Paint.Style.FILL);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{changed, left, top, right, bottom}, this, changeQuickRedirect, false, "onLayout(boolean,int,int,int,int)", new Class[]{boolean.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported)
            return;
        // Gives strokeView the same bounds this view receives, so both copies of the text share
        // size, line breaks and gravity offsets.
        strokeView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "onMeasure(int,int)", new Class[]{int.class, int.class}, Void.TYPE).isSupported)
            return;
        try {
            // Copies the text into strokeView only when the contents differ, then measures it with
            // the same specs so its layout matches this view; an exception is printed and this
            // view is still measured.
            CharSequence s = strokeView.getText();
            CharSequence t = getText();
            if (s == null || !TextUtils.equals(s, t)) {
                strokeView.setText(t);
                // Schedules a redraw so the new outline text gets painted.
                this.postInvalidate();
            }
            strokeView.measure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, "onSizeChanged(int,int,int,int)", new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported)
            return;
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's height or its diagonal, so it has to be rebuilt whenever
        // the size changes.
        updateGradient();
    }


    /**
     * Sets the text on both layers at once; a plain setText on this view reaches strokeView only
     * at the next measure pass.
     */
    public void setStrokeText(CharSequence txt) {
        if (PatchProxy.proxy(new Object[]{txt}, this, changeQuickRedirect, false, "setStrokeText(CharSequence)", new Class[]{CharSequence.class}, Void.TYPE).isSupported)
            return;
        setText(txt);
        strokeView.setText(txt);
    }

    public GradientStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here. Attributes are read and recycled before
     * strokeView is built from the same attrs and style, so it picks up the same XML text
     * attributes; an exception is printed and leaves later fields at their defaults.
     */
    public GradientStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientStrokeTextView);
            strokeWidth = a.getFloat(R.styleable.GradientStrokeTextView_stroke_width, 0) * AutoLayout.getUnitSize();
            strokeColor = a.getColor(R.styleable.GradientStrokeTextView_stroke_color, Color.WHITE);
            gradientStartColor = a.getColor(R.styleable.GradientStrokeTextView_gradient_start_color, -1);
            gradientEndColor = a.getColor(R.styleable.GradientStrokeTextView_gradient_end_color, -1);
            gradientDirection = a.getInt(R.styleable.GradientStrokeTextView_gradient_dt, 0);
            a.recycle();

            strokeView = new AutoTextView(context, attrs, defStyleAttr);
            strokeView.setTextColor(strokeColor);
            strokeView.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
            strokeView.setGravity(getGravity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateGradient() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "do()", new Class[0], Void.TYPE).isSupported)
            return;
        // Posted so the runnable runs on the UI thread after the current pass, when getWidth and
        // getHeight report the new size.
        this.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported)
                    return;
                // Vertical case: from (0,0) to (0,height), e.g. height 120 puts the start color at
                // the top and the end color at y=120; CLAMP keeps the end colors beyond those
                // points.
                if (gradientDirection == 0) {
                    gradient = new LinearGradient(0, 0,
                            0, getHeight(),
                            new int[]{gradientStartColor, gradientEndColor}, null, Shader.TileMode.CLAMP
                    );
                } else {
                    // Diagonal case: from the top-left corner to (width, height).
                    gradient = new LinearGradient(0, 0,
                            getWidth(), getHeight(),
                            new int[]{gradientStartColor, gradientEndColor}, null, Shader.TileMode.CLAMP
                    );
                }
                // Redraws once the gradient exists, since onDraw skips everything while it is
                // null.
                GradientStrokeTextView.this.postInvalidate();
            }
        });
    }

    /**
     * Resource-id form of setStrokeText, with the same effect on both layers.
     */
    public void setStrokeText(int res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, "setStrokeText(int)", new Class[]{int.class}, Void.TYPE).isSupported)
            return;
        setText(res);
        strokeView.setText(res);
    }
}

package com.jalnoren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.superdo.magina.autolayout.AutoLayout;

/**
 * 描    述：圆角前景，盖在视频等无法裁剪的内容上，把圆角以外的四角涂成底色（圆角取布局的 round_all）
 */
public class RoundRectForegroundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundRectForegroundView(Context context) {
        this(context, null);
    }

    public RoundRectForegroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoRoundImageView);
            radius = ta.getFloat(R.styleable.AutoRoundImageView_round_all, 0f) * AutoLayout.getUnitSize();
            ta.recycle();
        }
    }

    public void setCornerColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius <= 0) {
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRect(rect, Path.Direction.CW);
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }
}

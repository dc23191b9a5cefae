/*
 * Draws a crosshatch of faint diagonal stripes over a dark background behind this LinearLayout's
 * children. init() builds one Paint whose shader is a hard-edged, repeating horizontal gradient.
 * onDraw() fills the whole view twice with that paint, rotating the shared gradient matrix to 135
 * degrees and then 45 degrees before each fill so the two stripe sets cross. Each method first
 * asks PatchProxy and returns early when it reports the call as handled.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RatioLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Half-width of one gradient period in dp. The gradient runs from dp2px(-11) to dp2px(11): at
     * density 2.0 that is -21 px to 22 px, one 43 px period.
     */
    private static final int OFFSET = -11;
    private Paint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mMatrix;

    public RatioLinearLayout(Context context) {
        this(context, null);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ViewGroups skip onDraw by default, so without this the stripes are never painted.
        setWillNotDraw(false);
        setBackgroundColor(0xFF232323);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        // The paired stops at 0.5 give a hard edge instead of a fade. The first half of each
        // period is faintly translucent white and the second is fully transparent, and REPEAT
        // tiles that pattern into stripes.
        int[] fallbackColors = {
                0x10FFFFFF,
                0x10FFFFFF,
                0x00000000,
                0x00000000
        };

        float[] positions = {
                0f,
                0.5f,
                0.5f,
                1.0f
        };

        mLinearGradient = new LinearGradient(dp2px(getContext(), OFFSET), 0f, dp2px(getContext(), -OFFSET), 0f, fallbackColors, positions, Shader.TileMode.REPEAT);


        mMatrix = new Matrix();
        mMatrix.setRotate(135f);
        mLinearGradient.setLocalMatrix(mMatrix);
        mPaint.setShader(mLinearGradient);


        setClickable(false);
        setFocusable(false);
    }

    /**
     * 转换方法
     */
    public static int dp2px(Context ctx, int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx, new Integer(dp)}, null, changeQuickRedirect, true, "dp2px(Context,int)", new Class[]{Context.class, int.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        float density = ctx.getResources()
                .getDisplayMetrics()
                .density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 11 dp at density 2.75 gives 30.25 + 0.5 = 30.75, which becomes 30.
        return (int) (density * dp + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)", new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        if (mPaint != null) {

            // Both fills share one shader, so its local matrix must be set again before each draw.
            // The first pass lays stripes at 135 degrees and the second at 45 degrees, crossing
            // them into a grid.
            mMatrix.setRotate(135f);
            mLinearGradient.setLocalMatrix(mMatrix);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);

            mMatrix.setRotate(45f);
            mLinearGradient.setLocalMatrix(mMatrix);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
        }
    }
}

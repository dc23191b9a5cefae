/*
 * Draws a white frame with rounded outer and inner corners over the whole view, leaving the middle
 * transparent so whatever lies beneath shows through. onDraw builds two view-sized masks with
 * getRoundedCornerBitmap: a white rounded rectangle covering the view, and a dark rounded
 * rectangle inset by padding on each side. In an offscreen layer it draws the inset shape, then
 * the white shape with SRC_OUT, which keeps white only where the inset shape is absent.
 */
package com.jalnoren.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 描    述：遮罩掏孔效果
 */
public class MaskPierceView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MaskPierceView";

    private final Paint paint;
    private final PorterDuffXfermode xfermode; // 定义PorterDuff为SRC_OUT的Xfermode

    /**
     * padding is the frame's thickness: the hole starts padding pixels in from each edge.
     */
    private int padding;
    private int outerRadius;
    private int borderWidth;
    private int innerRadius;
    private Bitmap outerMaskBitmap;

    private Bitmap innerMaskBitmap;

    public MaskPierceView(Context context) {
        this(context, null);
    }

    public MaskPierceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sizes are AutoLayout units scaled to pixels and truncated; e.g. a unit size of 2.0 gives
        // padding 30, inner radius 60 and outer radius 92 px.
        padding = (int) (15 * AutoLayout.getUnitSize());
        innerRadius = (int) (30 * AutoLayout.getUnitSize());
        outerRadius = (int) (46 * AutoLayout.getUnitSize());
        borderWidth = (int) (15 * AutoLayout.getUnitSize());
        paint = new Paint();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    /**
     * Copies bmp1 into a new ARGB_8888 bitmap of its size and draws bmp2 over it, offset by half
     * the padding on each axis; a null bmp1 gives null.
     */
    private Bitmap overlayBitmaps(Bitmap bmp1, Bitmap bmp2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bmp1, bmp2}, this, changeQuickRedirect, false, "do(Bitmap,Bitmap)", new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        if (proxy.isSupported) { return (Bitmap) proxy.result; }
        if (bmp1 == null) {
            return null;
        }
        Bitmap targetBitmap = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawBitmap(bmp1, 0, 0, null);
        canvas.drawBitmap(bmp2, padding / 2f, padding / 2f, null);
        canvas.save();
        canvas.restore();
        return targetBitmap;
    }

    /**
     * @param borderColor  边框颜色
     * @param cornerRadius 圆角半径
     * @return 返回控件的圆角背景
     */
    public Bitmap getRoundedCornerBitmap(int w, int h, int borderColor, float cornerRadius) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{w, h, borderColor, new Float(cornerRadius)}, this, changeQuickRedirect, false, "getRoundedCornerBitmap(int,int,int,float)", new Class[]{int.class, int.class, int.class, float.class}, Bitmap.class);
        if (proxy.isSupported) { return (Bitmap) proxy.result; }

        // The bitmap always has the view's size; w and h only size the rounded rectangle drawn at
        // its top-left.
        Bitmap output = Bitmap.createBitmap(
                this.getWidth(),
                this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, w, h);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts fully transparent, so everything outside the rounded rectangle stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(borderColor);
        // 绘制圆角边框
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(output, rect, rect, paint);

        return output;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)", new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        // Both masks are rebuilt on each draw, so they follow the current view size.
        outerMaskBitmap = getRoundedCornerBitmap(this.getWidth(), this.getHeight(), Color.WHITE, outerRadius);
        // Example: a 400×300 view with padding 30 gives a 340×240 inner rectangle, drawn at
        // (30,30) below, so it ends at (370,270).
        innerMaskBitmap = getRoundedCornerBitmap(this.getWidth() - 2 * padding, this.getHeight() - 2 * padding, 0xFF424242, innerRadius);

        paint.setFilterBitmap(false);

        // The offscreen layer confines SRC_OUT to these two bitmaps, so it does not erase what the
        // view's canvas already held.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(innerMaskBitmap, padding, padding, paint);
        paint.setXfermode(xfermode);
        // SRC_OUT keeps the white only where the inner shape is transparent, which cuts out the
        // hole; outside the outer corners both masks are clear.
        canvas.drawBitmap(outerMaskBitmap, 0, 0, paint);
        // Resets the shared paint so the next frame draws the inner mask with normal blending.
        paint.setXfermode(null);
        canvas.restore();
    }
}

/*
 * AutoRelativeLayout backed by a NinePatchDrawable background that the view owns. At construction
 * the drawable is installed as background, receives the inherited scale type if set, and then gets
 * the source scale and resource from XML. The setImageBitmap overloads later swap the image on
 * that same drawable, so the background never has to be set again.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.ralbetec.jalnoren.autolayout.drawable.NinePatchDrawable;
import com.ralbetec.jalnoren.autolayout.extensions.R;
import com.ralbetec.jalnoren.autolayout.helper.NinePatchChunk;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * AutoLayout + RelativeLayout + NinePatch
 */
public class AutoNinePatchRelativeLayout extends AutoRelativeLayout {
    /**
     * Ready before initView runs, since field initializers run after the superclass constructor.
     */
    private final NinePatchDrawable drawable = new NinePatchDrawable();

    public AutoNinePatchRelativeLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public AutoNinePatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AutoNinePatchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Installed before the attrs check, so code-built views still have this background.
        setBackground(drawable);

        // Forwards the scale type the superclass constructor read, when it has one.
        if (scaleType != null)
            drawable.setScaleType(scaleType);

        if (attrs == null)
            return;

        // TypedArray from obtainStyledAttributes must be recycled once read, as done below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoNinePatchRelativeLayout);
        // Resource id -1 stands for a missing auto_src and is handed on as is.
        int auto_src = ta.getResourceId(R.styleable.AutoNinePatchRelativeLayout_auto_src, -1);
        // Sync defaults to true and source scale to 1.0.
        boolean auto_sync =  ta.getBoolean(R.styleable.AutoNinePatchRelativeLayout_auto_sync, true);
        float auto_src_scale = ta.getFloat(R.styleable.AutoNinePatchRelativeLayout_auto_src_scale, 1.0F);
        // Scale precedes the source, so the drawable holds it by the time the bitmap is set.
        drawable.setSrcScale(auto_src_scale);
        drawable.setNinePatchBitmap(auto_src, auto_sync);
        ta.recycle();
    }

    /**
     * set Bitmap
     */
    public void setImageBitmap(Bitmap bitmap){
        // Swaps the bitmap on the existing background drawable.
        this.drawable.setNinePatchBitmap(bitmap);
    }

    /**
     * set Bitmap 2
     */
    public void setImageBitmap(Bitmap bitmap,
                               ArrayList<NinePatchChunk.Div> X,
                               ArrayList<NinePatchChunk.Div> Y){
        // The bitmap and both Div lists go to the drawable together.
        this.drawable.setNinePatchBitmap(bitmap, X, Y);
    }

    /**
     * set ResId
     */
    public void setImageBitmap(int resId){
        // Resource-id variant; it uses no sync flag, unlike the XML path.
        this.drawable.setNinePatchBitmap(resId);
    }

}

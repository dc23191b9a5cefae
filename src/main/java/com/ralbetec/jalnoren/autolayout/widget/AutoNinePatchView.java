/*
 * Shows a stretchable image as the view's background. One NinePatchDrawable is installed as the
 * background at construction, and every later call only changes what that drawable holds. XML
 * attributes from the AutoNinePatchRelativeLayout styleable set its scale type, source scale and
 * first image resource. The setImageBitmap overloads pass a plain bitmap, a bitmap with explicit
 * stretch divisions, or a resource id to that same drawable.
 */
package com.ralbetec.jalnoren.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.ralbetec.jalnoren.autolayout.drawable.NinePatchDrawable;
import com.ralbetec.jalnoren.autolayout.extensions.R;
import com.ralbetec.jalnoren.autolayout.helper.NinePatchChunk;

import java.util.ArrayList;

/**
 * 全适配View,使用带拉伸设计稿的图片
 *
 */
public class AutoNinePatchView extends View {
    /**
     * Created once per view and never replaced, so setBackground in init and every setter act on
     * the same object.
     */
    private final NinePatchDrawable drawable = new NinePatchDrawable();
    protected String scaleType;

    public AutoNinePatchView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoNinePatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoNinePatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Set before the attrs check, so a view built in code with null attrs still gets the
        // drawable as its background.
        setBackground(drawable);
        if(attrs == null){
            return;
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AutoNinePatchRelativeLayout);
        scaleType = arr.getString(R.styleable.AutoNinePatchRelativeLayout_auto_scale_all);
        if (scaleType != null)
            drawable.setScaleType(scaleType);

        // When an attribute is absent the defaults are resource -1, sync true and source scale 1.
        int res = arr.getResourceId(R.styleable.AutoNinePatchRelativeLayout_auto_src, -1);
        boolean sync = arr.getBoolean(R.styleable.AutoNinePatchRelativeLayout_auto_sync, true);
        float scale = arr.getFloat(R.styleable.AutoNinePatchRelativeLayout_auto_src_scale, 1);
        drawable.setSrcScale(scale);
        drawable.setNinePatchBitmap(res, sync);

        arr.recycle();
    }

    public void setImageBitmap(Bitmap bitmap) {
        drawable.setNinePatchBitmap(bitmap);
    }

    public void setImageBitmap(Bitmap raw, ArrayList<NinePatchChunk.Div> horDiv,
                               ArrayList<NinePatchChunk.Div> verDiv) {
        drawable.setNinePatchBitmap(raw, horDiv, verDiv);
    }

    public void setImageBitmap(int res) {
        drawable.setNinePatchBitmap(res);
    }
}

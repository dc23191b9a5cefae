/*
 * Turns design units into pixels by multiplying by AutoLayout's unit size, then writes the result
 * into a view's layout params, its padding or a TextView's text size. Frame, grid, linear and
 * relative containers each get a full setter that takes width, height and four margins. Each also
 * has a margins-only shortcut that passes zero sizes and a size-only shortcut that passes zero
 * margins, and both delegate to the full setter. A width or height of 0 means "keep the current
 * value", but margins are always overwritten. Every method first offers the call to PatchProxy and
 * returns early when a patch handles it.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.common;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 内部的用法和底层的LayoutUtil一模一样
 * 此类用于过渡之用，不可使用此类，请使用底层的{@link com.superdo.magina.autolayout.util.LayoutUtil}
 */
@Deprecated
public class LayoutUtil {
    /**
     * PatchProxy reads this field at the start of every method; when it reports isSupported, the
     * method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 初始化FrameLayout
     */
    public static void initFraMargins(View view, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initFraMargins(View,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Width and height are passed as 0, so the current size is left as it is and only the four
        // margins are rewritten.
        initFraView(view, 0, 0, l, t, r, b);
    }

    public static void initFraView(View view, float w, float h, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h), new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initFraView(View,float,float,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // The cast expects FrameLayout.LayoutParams. Params of any other non-null type throw
        // ClassCastException, while null falls through to the fresh params below.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // A view without params gets new 0x0 params, so a width or height passed as 0 stays 0
        // instead of keeping an earlier size.
        if (null == lp) {
            lp = new FrameLayout.LayoutParams(0, 0);
        }
        // Each value becomes pixels as (int) (value * unit), and the cast truncates toward zero.
        // With a unit of 1.5, w = 100 gives 150, and a margin of 3.3 gives 4.95, which is stored
        // as 4.
        float unit = AutoLayout.getUnitSize();
        // Zero is the "keep current" marker, so this method can't set a size of exactly 0.
        if (w != 0) {
            lp.width = (int) (w * unit);
        }
        if (h != 0) {
            lp.height = (int) (h * unit);
        }
        // Margins have no skip rule: all four are always written, so passing 0 clears any earlier
        // margin on that side.
        lp.setMargins((int) (l * unit), (int) (t * unit), (int) (r * unit), (int) (b * unit));
        // Setting the params back makes the view request a new layout with the changed values.
        view.setLayoutParams(lp);
    }

    public static void initFraWH(View view, float w, float h) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h)}, null, changeQuickRedirect, true, "initFraWH(View,float,float)", new Class[]{View.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Margins are passed as 0, so this shortcut sizes the view and also clears all four of its
        // margins.
        initFraView(view, w, h, 0, 0, 0, 0);
    }


    /**
     * 初始化GridView
     */


    public static void initGridView(View view, float w, float h, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h), new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initGridView(View,float,float,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Same steps as initFraView, but the view must already carry
        // GridLayoutManager.LayoutParams, as a RecyclerView item in a grid does, or have none.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (null == lp) {
            lp = new GridLayoutManager.LayoutParams(0, 0);
        }
        float unit = AutoLayout.getUnitSize();
        if (w != 0) {
            lp.width = (int) (w * unit);
        }
        if (h != 0) {
            lp.height = (int) (h * unit);
        }
        lp.setMargins((int) (l * unit), (int) (t * unit), (int) (r * unit), (int) (b * unit));
        view.setLayoutParams(lp);
    }

    /**
     * 初始化LinearLayout
     */

    public static void initLinMargins(View view, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initLinMargins(View,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // As with initFraMargins, the size is left alone and all four margins are replaced.
        initLinView(view, 0, 0, l, t, r, b);
    }

    public static void initLinView(View view, float w, float h, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h), new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initLinView(View,float,float,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Same flow as initFraView, using LinearLayout params; the cast throws for any other
        // non-null params type.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (null == lp) {
            lp = new LinearLayout.LayoutParams(0, 0);
        }
        float unit = AutoLayout.getUnitSize();
        if (w != 0) {
            lp.width = (int) (w * unit);
        }
        if (h != 0) {
            lp.height = (int) (h * unit);
        }
        lp.setMargins((int) (l * unit), (int) (t * unit), (int) (r * unit), (int) (b * unit));
        view.setLayoutParams(lp);
    }

    public static void initLinWH(View view, float w, float h) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h)}, null, changeQuickRedirect, true, "initLinWH(View,float,float)", new Class[]{View.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Besides setting the size, this resets all margins to 0.
        initLinView(view, w, h, 0, 0, 0, 0);
    }



    /**
     * 初始化Padding
     */


    public static void initPadding(View view, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initPadding(View,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }

        // Unlike the layout-param setters, padding has no zero-skip: all four sides are replaced,
        // each scaled and truncated in the same way.
        float unit = AutoLayout.getUnitSize();
        view.setPadding((int) (l * unit), (int) (t * unit), (int) (r * unit), (int) (b * unit));
    }

    /**
     * 初始化RelativeLayout
     */

    public static void initRelMargins(View view, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initRelMargins(View,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        initRelView(view, 0, 0, l, t, r, b);
    }


    public static void initRelView(View view, float w, float h, float l, float t, float r, float b) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h), new Float(l), new Float(t), new Float(r), new Float(b)}, null, changeQuickRedirect, true, "initRelView(View,float,float,float,float,float,float)", new Class[]{View.class, float.class, float.class, float.class, float.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // The existing params object is edited in place, so rules already set on it, such as
        // alignment, are kept; fresh params start with no rules.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (null == lp) {
            lp = new RelativeLayout.LayoutParams(0, 0);
        }
        float unit = AutoLayout.getUnitSize();
        if (w != 0) {
            lp.width = (int) (w * unit);
        }
        if (h != 0) {
            lp.height = (int) (h * unit);
        }
        lp.setMargins((int) (l * unit), (int) (t * unit), (int) (r * unit), (int) (b * unit));
        view.setLayoutParams(lp);
    }

    public static void initRelWH(View view, float w, float h) {
        if(PatchProxy.proxy(new Object[]{view, new Float(w), new Float(h)}, null, changeQuickRedirect, true, "initRelWH(View,float,float)", new Class[]{View.class, float.class, float.class}, void.class).isSupported) {
            return;
        }
        // Sizes the view and zeroes all of its margins.
        initRelView(view, w, h, 0, 0, 0, 0);
    }

    /**
     * 字体大小的初始化
     */
    

    public static void initTextSize(TextView textView, int size) {
        if(PatchProxy.proxy(new Object[]{textView, new Integer(size)}, null, changeQuickRedirect, true, "initTextSize(TextView,int)", new Class[]{TextView.class, int.class}, void.class).isSupported) {
            return;
        }

        // The conversion comes from the autolayout library's own LayoutUtil, and COMPLEX_UNIT_PX
        // applies the result as raw pixels, so the system font scale isn't added on top.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.superdo.magina.autolayout.util.LayoutUtil.getUnitSize(size));
    }

    public static void initTs(TextView textView, int size) {
        if(PatchProxy.proxy(new Object[]{textView, new Integer(size)}, null, changeQuickRedirect, true, "initTs(TextView,int)", new Class[]{TextView.class, int.class}, void.class).isSupported) {
            return;
        }
        // Passing spacing 0 makes this the same as initTextSize: only the text size changes.
        initTs(textView, size, 0);
    }

    public static void initTs(TextView textView, int size, int spacing) {
        if(PatchProxy.proxy(new Object[]{textView, new Integer(size), new Integer(spacing)}, null, changeQuickRedirect, true, "initTs(TextView,int,int)", new Class[]{TextView.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, com.superdo.magina.autolayout.util.LayoutUtil.getUnitSize(size));
        // With spacing 0 the TextView keeps its existing line spacing. Otherwise the converted
        // value becomes the extra spacing, and the multiplier is reset to 1.
        if (spacing != 0) {
            textView.setLineSpacing(com.superdo.magina.autolayout.util.LayoutUtil.getUnitSize(spacing), 1);
        }
    }
}

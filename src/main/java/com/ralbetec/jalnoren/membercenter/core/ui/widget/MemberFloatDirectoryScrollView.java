/*
 * A ScrollView that passes the width spec through unchanged and replaces the height spec with an
 * upper bound of 740 layout units in pixels, so the view is measured no taller than that bound.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.superdo.magina.autolayout.util.LayoutUtil;

public class MemberFloatDirectoryScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Converted to pixels once, when the instance is created.
     */
    public final int fixedWidth = LayoutUtil.unit2Px(740.0F);
    public MemberFloatDirectoryScrollView(Context context) {
        super(context);
    }

    public MemberFloatDirectoryScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MemberFloatDirectoryScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the PatchProxy hook reports the call as supported, a patch has handled it and the
        // normal measure is skipped.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this,
                changeQuickRedirect, false, "onMeasure(int,int)", new Class[]{int.class, int.class},
                void.class).isSupported) {
            return;
        }
        int fixedWidthSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fixedWidthSpec);
    }
}

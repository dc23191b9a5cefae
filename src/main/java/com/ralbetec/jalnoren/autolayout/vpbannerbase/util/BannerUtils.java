/*
 * Banner helpers: inflate a page view forced to fill its parent, convert dp to pixels with the
 * system display metrics, and clip a view to a rounded outline.
 */
package com.ralbetec.jalnoren.autolayout.vpbannerbase.util;

import android.content.res.Resources;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * 工具类
 */
public class BannerUtils {

    /**
     * 获取View
     * @param parent
     * @param layoutId
     * @return
     */
    public static View getView(ViewGroup parent,int layoutId){

        // Passing the parent with attachToRoot false creates the parent's layout params from the
        // XML without adding the view; the caller adds it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);

        // 修改layout
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // If either dimension is not MATCH_PARENT, both are reset to MATCH_PARENT, so a page
        // always fills the pager.
        if(layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT){
            // 只有当ViewPager的Item的宽高不为MATCH_PARENT才需要重新修改layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * 根据dp值获取屏幕适应像素
     * @param dpValue
     * @return
     */
    public static int dp2px(float dpValue){

        // Uses the system metrics rather than a context's, and the cast truncates: density 1.5 and
        // 3dp give 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 给view设置圆角
     * @param view
     * @param radius
     */
    public static void setBannerRound(View view, final float radius){
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle is rebuilt from the view's current size each time the outline is
                // queried, so it follows resizing, while the captured radius stays fixed.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        //裁剪掉轮播图容器布局部分
        view.setClipToOutline(true);
    }
}

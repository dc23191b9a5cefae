/*
 * Shows a full-screen tip screen that closes when tapped. initContentView inflates one of two
 * layouts, depending on whether LayoutMode reports the vertical international mode, and keeps the
 * root in rootView. initView reads rootView, so initContentView has to run first. initView then
 * shows either the text tip or the image tip, depending on whether the UI language is "ar". It
 * sizes the visible view through LayoutUtil.setViewPadding with values picked by layout mode, and
 * makes a tap anywhere on the root finish the activity.
 */
package com.jalnoren.plugin.welcomewemedia.common;

import android.view.View;
import android.widget.ImageView;

import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.io.IOException;

public class CommonUnNetworkActivity extends BaseAppActivity {

    /**
     * Robust patch hook: when a patch for a method is loaded, PatchProxy.proxy reports isSupported
     * and the method returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 根布局
    private View rootView;
    // 阿拉伯语提示图片
    private ImageView tipsArrowView;
    // 提示文字
    private AutoTextView tipsTextView;

    @Override
    public View initContentView() {
        Class[] clsArray = new Class[0];
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initContentView()", clsArray, View.class);
        if (patchProxyResult.isSupported) return (View) patchProxyResult.result;
        // Only MODE_VERTICAL_INTERNATIONAL gets the vertical layout; the other three modes,
        // vertical domestic included, share the default layout.
        if (LayoutMode.getLayoutMode() == LayoutMode.MODE_VERTICAL_INTERNATIONAL) {
            rootView = getLayoutInflater().inflate(R.layout.common_unnetwork_activity_vertical, null);
        } else {
            rootView = getLayoutInflater().inflate(R.layout.common_unnetwork_activity, null);
        }
        return rootView;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initView()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        tipsTextView = rootView.findViewById(R.id.common_unnetwork_activity_tips);
        tipsArrowView = rootView.findViewById(R.id.common_unnetwork_activity_tips_ar);
        // Both views are looked up in either layout and exactly one is made visible; a null or
        // empty language takes the non-Arabic branch because calling equals on the literal is
        // null-safe.
        if ("ar".equals(UIUtil.getLanguage())) {
            tipsTextView.setVisibility(View.GONE);
            tipsArrowView.setVisibility(View.VISIBLE);

            // The four values change only with layout mode: the vertical international image gets
            // 550, 20, 130, 0, and the other modes get 680, 150, 130, 0.
            if (LayoutMode.getLayoutMode() == LayoutMode.MODE_VERTICAL_INTERNATIONAL) {
                float widthArrow = 550;
                float margingLeft = 20;
                float marginRight = 130;
                float marginBottom = 0;
                LayoutUtil.setViewPadding(tipsArrowView, widthArrow, margingLeft, marginRight, marginBottom);
            } else {
                float widthArrow = 680;
                float margingLeft = 150;
                float marginRight = 130;
                float marginBottom = 0;
                LayoutUtil.setViewPadding(tipsArrowView, widthArrow, margingLeft, marginRight, marginBottom);
            }
        } else {
            tipsTextView.setVisibility(View.VISIBLE);
            tipsArrowView.setVisibility(View.GONE);
            // The text branch follows the same pattern, passing 80 as the last argument where the
            // image branch passes 0.
            if (LayoutMode.getLayoutMode() == LayoutMode.MODE_VERTICAL_INTERNATIONAL) {
                float widthText = 500;
                float margingLeft = 80;
                float marginRight = 50;
                float marginBottom = 80;
                LayoutUtil.setViewPadding(tipsTextView, widthText, margingLeft, marginRight, marginBottom);
            } else {
                float widthText2 = 680;
                float margingLeft = 210;
                float marginRight = 130;
                float marginBottom = 80;
                LayoutUtil.setViewPadding(tipsTextView, widthText2, margingLeft, marginRight, marginBottom);
            }
        }
        // The listener sits on the root, so a tap anywhere on the screen closes it; the anonymous
        // class carries its own patch hook field.
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, "onClick(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Overridden with an empty body, so this screen does nothing when asked to set its rotation.
     */
    @Override
    public void setScreenRotation() {
    }
}

/*
 * Shows a cancelable dialog whose image is loaded from the URL given to the constructor. Tapping
 * the background, the close area, outside the dialog or pressing back dismisses it, while taps on
 * the image do nothing. Every method here first offers the call to PatchProxy, and when a patch
 * reports isSupported, the original body is skipped entirely. The URL is only stored at
 * construction and used once onCreate has built the views.
 */
package com.jalnoren.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnoren.R;
import com.jalnoren.managers.BBImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 推荐更多二维码弹框
 */
public class RecommendQrCodeDialog extends BaseDialog {
    /**
     * Passed to every PatchProxy.proxy call in the outer class; the patch, not this code, decides
     * whether the original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup contentView;
    private String imageUrl;

    public RecommendQrCodeDialog(Context context, String imageUrl) {
        super(context);
        // Only stored here, because the target ImageView exists only after onCreate inflates the
        // layout.
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Robust hot-patch hook
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)",
                new Class[]{Bundle.class}, void.class).isSupported) {
            // A patched onCreate replaces all setup below, including super.onCreate and every
            // listener.
            return;
        }
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView then attaches it to the dialog window.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_recommend_qrcode, null);
        setContentView(contentView);

        // Outside taps and the back key dismiss too, alongside the two click handlers below.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ((AutoRelativeLayout) findViewById(R.id.dialog_bg)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "onClick(View)",
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                dismiss();
            }
        });

        ImageView imageView = (ImageView) findViewById(R.id.dialog_content);
        // The empty listener makes the image clickable, so a tap on it is consumed and does not
        // dismiss the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {

            }
        });
        // Runs after findViewById, so the view is present when the image is requested.
        BBImageLoader.loadImage(imageView, imageUrl);

        RelativeLayout closeLayout = (RelativeLayout) findViewById(R.id.dialog_rl_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "onClick(View)",
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                dismiss();
            }
        });
    }

}

/*
 * Binds the image variant of the start-up screen: an AutoRelativeLayout root plus eight child
 * views located by id. As in the other bindings, each static factory first lets a PatchProxy patch
 * stored in changeQuickRedirect supply the result. Otherwise, the one-argument inflate delegates
 * to the three-argument one, which inflates, optionally attaches, and calls bind. bind looks up
 * the children in a fixed order and stops at the first one that is absent. It reports that view's
 * resource name in a NullPointerException instead of returning a partly filled binding.
 */
package com.jalnoren.plugin.startupview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.startupview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 开屏启动页面--图片
 */
public final class ViewStartUpImageBinding implements ViewBinding {
    /**
     * Shared patch hook for all three static factories of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout adParentRl;

    @NonNull
    public final ImageView adTipIv;

    @NonNull
    public final ImageView bbsIv;

    @NonNull
    public final LinearLayout bbsLL;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final ImageView channelLogoIv;

    @NonNull
    public final TextView copyRightTv;

    @NonNull
    public final ImageView logoIv;

    private ViewStartUpImageBinding(@NonNull AutoRelativeLayout rootView,
                                    @NonNull AutoRelativeLayout adParentRl, @NonNull ImageView adTipIv,
                                    @NonNull ImageView bbsIv, @NonNull LinearLayout bbsLL,
                                    @NonNull ImageView bgIv, @NonNull ImageView channelLogoIv,
                                    @NonNull TextView copyRightTv, @NonNull ImageView logoIv) {
        this.rootView = rootView;
        this.adParentRl = adParentRl;
        this.adTipIv = adTipIv;
        this.bbsIv = bbsIv;
        this.bbsLL = bbsLL;
        this.bgIv = bgIv;
        this.channelLogoIv = channelLogoIv;
        this.copyRightTv = copyRightTv;
        this.logoIv = logoIv;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStartUpImageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewStartUpImageBinding.class);
        // Without a patch, behaves like inflate with a null parent and attachToParent false.
        return proxy.isSupported ? (ViewStartUpImageBinding) proxy.result : inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStartUpImageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is sent to the patch as a Byte, 1 for true and 0 for false, inside the
        // argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ViewStartUpImageBinding.class);
        if (proxy.isSupported) {
            return (ViewStartUpImageBinding) proxy.result;
        }
        // Attachment is done separately below, so a true attachToParent requires a non-null
        // parent.
        View root =inflater.inflate(R.layout.view_start_up_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStartUpImageBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewStartUpImageBinding.class);
        if (proxy.isSupported) {
            return (ViewStartUpImageBinding) proxy.result;
        }

        // Holds the id of the lookup in progress so that, after a break, it still names the view
        // that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path after it; the
        // return inside is reached only when all eight children were found.
        missingId:
        {
            // Lookups run in this order, so if both bbsIv and logoIv were absent the message would
            // name bbsIv, because the search stops at the first missing view.
            id = R.id.adParentRl;
            // findChildViewById returns a generic type, so the result takes the declared type of
            // the variable, and a view with this id but another class fails here with
            // ClassCastException.
            AutoRelativeLayout adParentRl = ViewBindings.findChildViewById(rootView, id);
            if (adParentRl == null) {
                break missingId;
            }

            id = R.id.adTipIv;
            ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
            if (adTipIv == null) {
                break missingId;
            }

            id = R.id.bbsIv;
            ImageView bbsIv = ViewBindings.findChildViewById(rootView, id);
            if (bbsIv == null) {
                break missingId;
            }

            id = R.id.bbsLL;
            LinearLayout bbsLL = ViewBindings.findChildViewById(rootView, id);
            if (bbsLL == null) {
                break missingId;
            }

            id = R.id.bgIv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.channelLogoIv;
            ImageView channelLogoIv = ViewBindings.findChildViewById(rootView, id);
            if (channelLogoIv == null) {
                break missingId;
            }

            id = R.id.copyRightTv;
            TextView copyRightTv = ViewBindings.findChildViewById(rootView, id);
            if (copyRightTv == null) {
                break missingId;
            }

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            // The root is cast to AutoRelativeLayout only after every child is found, so a wrong
            // root type surfaces here rather than earlier.
            return new ViewStartUpImageBinding((AutoRelativeLayout) rootView, adParentRl, adTipIv,
                    bbsIv, bbsLL, bgIv, channelLogoIv, copyRightTv, logoIv);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

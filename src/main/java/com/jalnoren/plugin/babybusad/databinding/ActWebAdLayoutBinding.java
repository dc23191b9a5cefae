/*
 * Binds a web ad layout whose root is a RelativeLayout, holding a BBLoadingLayout, a FrameLayout,
 * a ProgressBar, two AutoRelativeLayouts, a RelativeLayout and a plain View. inflate creates the
 * view tree and hands it to bind, which fetches the seven children by id in declaration order and
 * throws NullPointerException naming the first absent one. Each static method is first routed
 * through PatchProxy.proxy and returns its result whenever isSupported is true.
 */
package com.jalnoren.plugin.babybusad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.babybusad.R;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ActWebAdLayoutBinding implements ViewBinding {
    /**
     * Class-wide value given to PatchProxy.proxy in every static method; this class never assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BBLoadingLayout bbLoadingLayout;

    @NonNull
    public final FrameLayout mediaAdFlWebbview;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ProgressBar pbLine;

    @NonNull
    public final AutoRelativeLayout relError;

    @NonNull
    public final RelativeLayout rlTopBar;

    /**
     * Typed as plain View, so bind accepts any view kind under v_line.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final AutoRelativeLayout webviewBackBtn;

    /**
     * Private: instances come only from bind, after every child has been found.
     */
    private ActWebAdLayoutBinding(@NonNull RelativeLayout rootView,
                                  @NonNull BBLoadingLayout bbLoadingLayout,
                                  @NonNull FrameLayout mediaAdFlWebbview,
                                  @NonNull RelativeLayout rootLayout,
                                  @NonNull ProgressBar pbLine,
                                  @NonNull AutoRelativeLayout relError,
                                  @NonNull RelativeLayout rlTopBar,
                                  @NonNull View vLine,
                                  @NonNull AutoRelativeLayout webviewBackBtn) {
        this.rootView = rootView;
        this.bbLoadingLayout = bbLoadingLayout;
        this.mediaAdFlWebbview = mediaAdFlWebbview;
        this.rootLayout = rootLayout;
        this.pbLine = pbLine;
        this.relError = relError;
        this.rlTopBar = rlTopBar;
        this.vLine = vLine;
        this.webviewBackBtn = webviewBackBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActWebAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActWebAdLayoutBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActWebAdLayoutBinding) result.result;
        }
        // Equivalent to inflate(inflater, null, false): the view is created with no parent and no
        // layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActWebAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte of 1 or 0 inside the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActWebAdLayoutBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActWebAdLayoutBinding) result.result;
        }
        // Always inflates detached and then adds the view itself when asked; with attachToParent
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.act_web_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActWebAdLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActWebAdLayoutBinding.class);
        if (result.isSupported) {
            return (com.jalnoren.plugin.babybusad.databinding.ActWebAdLayoutBinding) result.result;
        }
        // Holds the id being tried; each lookup assigns it first, so a break leaves the failing id
        // here.
        int id;
        missingId:
        {
            // findChildViewById is generic, so assigning to BBLoadingLayout casts the found view;
            // a view of another class under this id throws ClassCastException rather than reaching
            // the break.
            id = R.id.bbLoadingLayout;
            BBLoadingLayout bbLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (bbLoadingLayout == null) { break missingId; }

            id = R.id.media_ad_fl_webbview;
            FrameLayout mediaAdFlWebbview = ViewBindings.findChildViewById(rootView, id);
            if (mediaAdFlWebbview == null) { break missingId; }

            // The root is cast rather than searched for, so it needs no id; a root that is not a
            // RelativeLayout throws ClassCastException instead of the missing-view error.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.pb_line;
            ProgressBar pbLine = ViewBindings.findChildViewById(rootView, id);
            if (pbLine == null) { break missingId; }

            id = R.id.rel_error;
            AutoRelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
            if (relError == null) { break missingId; }

            id = R.id.rl_top_bar;
            RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTopBar == null) { break missingId; }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) { break missingId; }

            id = R.id.webview_back_btn;
            AutoRelativeLayout webviewBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (webviewBackBtn == null) { break missingId; }

            // rootView is in effect passed twice: cast as the root and again as rootLayout.
            return new ActWebAdLayoutBinding((RelativeLayout) rootView, bbLoadingLayout, mediaAdFlWebbview,
                    rootLayout, pbLine, relError, rlTopBar, vLine, webviewBackBtn);
        }
        // Example: if only webview_back_btn is absent, six lookups succeed, id ends at
        // R.id.webview_back_btn and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

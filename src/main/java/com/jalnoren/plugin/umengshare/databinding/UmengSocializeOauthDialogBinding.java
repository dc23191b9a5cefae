/*
 * Typed view binding for the umeng_socialize_oauth_dialog layout, whose root is a RelativeLayout.
 * It exposes eight child views: title bar, back button, title, share button, follow row and its
 * checkbox, progress bar container and a WebView. The inflate methods inflate the layout and pass
 * the root to bind, which looks up each child in a fixed order. The first missing child stops the
 * search and makes bind throw a NullPointerException naming that resource. Each static method
 * first offers the call to PatchProxy and returns a patched binding when the call is handled.
 */
package com.jalnoren.plugin.umengshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.umengshare.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UmengSocializeOauthDialogBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final RelativeLayout rootView;

    /**
     * These eight public fields are each non-null once bind has returned, so callers can use them
     * without checks.
     */
    public final RelativeLayout progressBarParent;

    public final RelativeLayout umengBack;

    public final TextView umengShareButton;

    public final RelativeLayout umengSocializeFollow;

    public final CheckBox umengSocializeFollowCheck;

    public final RelativeLayout umengSocializeTitlebar;

    public final TextView umengTitle;

    public final WebView webView;

    /**
     * Private, so instances come only from bind or the inflate methods, after every view has been
     * found.
     */
    private UmengSocializeOauthDialogBinding(RelativeLayout rootView,
                                             RelativeLayout progressBarParent, RelativeLayout umengBack, TextView umengShareButton,
                                             RelativeLayout umengSocializeFollow, CheckBox umengSocializeFollowCheck,
                                             RelativeLayout umengSocializeTitlebar, TextView umengTitle, WebView webView) {
        this.rootView = rootView;
        this.progressBarParent = progressBarParent;
        this.umengBack = umengBack;
        this.umengShareButton = umengShareButton;
        this.umengSocializeFollow = umengSocializeFollow;
        this.umengSocializeFollowCheck = umengSocializeFollowCheck;
        this.umengSocializeTitlebar = umengSocializeTitlebar;
        this.umengTitle = umengTitle;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UmengSocializeOauthDialogBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, UmengSocializeOauthDialogBinding.class);
        if (result.isSupported) {
            return (UmengSocializeOauthDialogBinding) result.result;
        }
        // Same as inflate(inflater, null, false): the dialog content is inflated with no parent
        // and no parent layout params.
        return inflate(inflater, null, false);
    }

    public static UmengSocializeOauthDialogBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the patch argument array boxed as a Byte, 1 for true and 0 for
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, UmengSocializeOauthDialogBinding.class);
        if (result.isSupported) {
            return (UmengSocializeOauthDialogBinding) result.result;
        }
        // The layout is inflated without attaching and added by hand, so the returned root is the
        // dialog layout, not the parent. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UmengSocializeOauthDialogBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, UmengSocializeOauthDialogBinding.class);
        if (result.isSupported) {
            return (UmengSocializeOauthDialogBinding) result.result;
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The lookup order decides which id the error names. If umeng_title and webView are
            // both absent, the search stops at umeng_title and the message names that id.
            id = R.id.progress_bar_parent;
            RelativeLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
            if (progressBarParent == null) {
                break missingId;
            }

            id = R.id.umeng_back;
            RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
            if (umengBack == null) {
                break missingId;
            }

            id = R.id.umeng_share_btn;
            TextView umengShareButton = ViewBindings.findChildViewById(rootView, id);
            if (umengShareButton == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_follow;
            RelativeLayout umengSocializeFollow = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeFollow == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_follow_check;
            CheckBox umengSocializeFollowCheck = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeFollowCheck == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_titlebar;
            RelativeLayout umengSocializeTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeTitlebar == null) {
                break missingId;
            }

            id = R.id.umeng_title;
            TextView umengTitle = ViewBindings.findChildViewById(rootView, id);
            if (umengTitle == null) {
                break missingId;
            }

            // The last view is checked here. Only when every earlier lookup succeeded can the code
            // reach the constructor below.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of any other type throws
            // ClassCastException.
            return new UmengSocializeOauthDialogBinding((RelativeLayout) rootView, progressBarParent,
                    umengBack, umengShareButton, umengSocializeFollow, umengSocializeFollowCheck,
                    umengSocializeTitlebar, umengTitle, webView);
        }
        // The message uses the resource's full name, such as "package:id/umeng_back", rather than
        // the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

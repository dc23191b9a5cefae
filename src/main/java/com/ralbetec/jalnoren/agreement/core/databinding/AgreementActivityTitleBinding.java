/*
 * Binds the agreement_activity_title layout: inflate builds the view tree and hands it to bind,
 * which looks up seven required descendants by ID and keeps them, with the root, as final fields.
 * If any lookup comes back null, bind throws a NullPointerException naming the missing ID's
 * resource name, so a binding either has every view or is never created. Each static method first
 * offers its call to PatchProxy through changeQuickRedirect and returns that result when it is
 * marked supported.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.ralbetec.jalnoren.agreement.core.view.AgreementNetErrorView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementActivityTitleBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * Like every view field here, set only by the private constructor after bind has found it, so
     * it is never null on a built binding.
     */
    @NonNull
    public final AgreementNetErrorView netErrorView;

    @NonNull
    public final AutoRelativeLayout rlBack;

    @NonNull
    public final AutoRelativeLayout rlPb;


    @NonNull
    public final AutoRelativeLayout rlTopArea;


    @NonNull
    public final AutoTextView tvTitle;

    @NonNull
    public final View vNotch;

    @NonNull
    public final WebView wv;

    private AgreementActivityTitleBinding(@NonNull AutoRelativeLayout rootView,
                                          @NonNull AgreementNetErrorView netErrorView, @NonNull AutoRelativeLayout rlBack,
                                          @NonNull AutoRelativeLayout rlPb, @NonNull AutoRelativeLayout rlTopArea,
                                          @NonNull AutoTextView tvTitle, @NonNull View vNotch, @NonNull WebView wv) {
        this.rootView = rootView;
        this.netErrorView = netErrorView;
        this.rlBack = rlBack;
        this.rlPb = rlPb;
        this.rlTopArea = rlTopArea;
        this.tvTitle = tvTitle;
        this.vNotch = vNotch;
        this.wv = wv;
    }

    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementActivityTitleBinding.class);
        if (proxy.isSupported) {
            return (AgreementActivityTitleBinding) proxy.result;
        }
        // Same as calling the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the proxy as a Byte holding 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AgreementActivityTitleBinding.class);
        if (proxy.isSupported) {
            return (AgreementActivityTitleBinding) proxy.result;
        }
        // Inflates without attaching so bind runs on the layout's own root; with attachToRoot true
        // the inflater would return parent instead.
        View root = inflater.inflate(R.layout.agreement_activity_title, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementActivityTitleBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementActivityTitleBinding.class);
        if (proxy.isSupported) {
            return (AgreementActivityTitleBinding) proxy.result;
        }
        // Holds the ID of the lookup in progress, so when a break leaves the block it still names
        // the view that was not found.
        int id;
        // Each null result breaks out of this labeled block to the error path below; reaching the
        // return means all seven views were found.
        missingId:
        {
            id = R.id.netErrorView;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null if none has this ID.
            AgreementNetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
            if (netErrorView == null) {
                break missingId;
            }

            id = R.id.rl_back;
            AutoRelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_pb;
            AutoRelativeLayout rlPb = ViewBindings.findChildViewById(rootView, id);
            if (rlPb == null) {
                break missingId;
            }

            id = R.id.rl_top_area;
            AutoRelativeLayout rlTopArea = ViewBindings.findChildViewById(rootView, id);
            if (rlTopArea == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_notch;
            View vNotch = ViewBindings.findChildViewById(rootView, id);
            if (vNotch == null) {
                break missingId;
            }

            id = R.id.wv;
            WebView wv = ViewBindings.findChildViewById(rootView, id);
            if (wv == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if it is not an AutoRelativeLayout,
            // even when every child was found.
            return new AgreementActivityTitleBinding((AutoRelativeLayout) rootView, netErrorView,
                    rlBack, rlPb, rlTopArea, tvTitle, vNotch, wv);
        }
        // Turns the last tried ID into its resource name; for example, if netErrorView and rl_back
        // are found but rl_pb is not, id still equals R.id.rl_pb and the message names that entry.
        // Only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

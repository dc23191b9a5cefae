/*
 * Binds the agreement_dialog_last_confirm layout, holding its root plus five required descendants
 * found by ID. Both inflate overloads end in bind; bind checks the IDs one after another, builds
 * the binding only when all five exist, and otherwise throws a NullPointerException with the
 * resource name of the first ID it could not find. Before any of this, each static method lets
 * PatchProxy handle the call through changeQuickRedirect and returns its result when marked
 * supported.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundLinearLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementDialogLastConfirmBinding implements ViewBinding {
    /**
     * Public and static so a redirect can be installed from outside; every static method here
     * passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * Found under R.id.layContent; like the other view fields it is assigned once in the
     * constructor and is never null afterwards.
     */
    @NonNull
    public final AutoRoundLinearLayout layContent;

    @NonNull
    public final AutoRoundTextView tvCheckBack;

    @NonNull
    public final AutoTextView tvCheckExit;

    @NonNull
    public final AutoTextView tvCheckTitle0;

    @NonNull
    public final AutoTextView tvCheckTitle1;

    /**
     * Private, so instances are made inside this class; bind calls it only after all five lookups
     * succeed.
     */
    private AgreementDialogLastConfirmBinding(@NonNull AutoRelativeLayout rootView,
                                              @NonNull AutoRoundLinearLayout layContent, @NonNull AutoRoundTextView tvCheckBack,
                                              @NonNull AutoTextView tvCheckExit, @NonNull AutoTextView tvCheckTitle0,
                                              @NonNull AutoTextView tvCheckTitle1) {
        this.rootView = rootView;
        this.layContent = layContent;
        this.tvCheckBack = tvCheckBack;
        this.tvCheckExit = tvCheckExit;
        this.tvCheckTitle0 = tvCheckTitle0;
        this.tvCheckTitle1 = tvCheckTitle1;
    }

    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementDialogLastConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementDialogLastConfirmBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogLastConfirmBinding) proxy.result;
        }
        // Delegates with a null parent, so the inflated root takes no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogLastConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AgreementDialogLastConfirmBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogLastConfirmBinding) proxy.result;
        }
        // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
        // attaching happens next, by hand.
        View root = inflater.inflate(R.layout.agreement_dialog_last_confirm, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null when attachToParent is true, or NullPointerException is
            // thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementDialogLastConfirmBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementDialogLastConfirmBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogLastConfirmBinding) proxy.result;
        }
        // Reassigned before each lookup so the error path knows which ID failed.
        int id;
        missingId:
        {
            id = R.id.layContent;
            AutoRoundLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.tv_check_back;
            AutoRoundTextView tvCheckBack = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckBack == null) {
                break missingId;
            }

            id = R.id.tv_check_exit;
            AutoTextView tvCheckExit = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckExit == null) {
                break missingId;
            }

            id = R.id.tv_check_title_0;
            AutoTextView tvCheckTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTitle0 == null) {
                break missingId;
            }

            id = R.id.tv_check_title_1;
            AutoTextView tvCheckTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckTitle1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not an AutoRelativeLayout, even
            // when every child was found.
            return new AgreementDialogLastConfirmBinding((AutoRelativeLayout) rootView, layContent,
                    tvCheckBack, tvCheckExit, tvCheckTitle0, tvCheckTitle1);
        }
        // For example, if tv_check_exit is missing, the break happens with id set to
        // R.id.tv_check_exit and the message ends with that resource's full name; later IDs are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

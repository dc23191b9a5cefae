/*
 * Binds the agreement_dialog_protocol_v layout, keeping the root and ten required descendants
 * found by ID, among them tv_app_name, a ScrollView and a view under img_tag typed only as View.
 * Both inflate overloads create the tree and pass it to bind, which fills the fields only after
 * every lookup succeeds; otherwise it throws a NullPointerException with the resource name of the
 * first missing ID. Each static method first routes its call through PatchProxy with
 * changeQuickRedirect and, when the proxy result is marked supported, returns that result instead.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementDialogProtocolVBinding implements ViewBinding {
    /**
     * Null until assigned from outside; each static method hands it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout dialogBox;

    @NonNull
    public final View imgTag;

    @NonNull
    public final AutoLinearLayout layContent;

    @NonNull
    public final AutoRelativeLayout rlSelectRoot;

    @NonNull
    public final ScrollView sv;

    /**
     * Found under R.id.tv_app_name; set once, and never null on a built binding.
     */
    @NonNull
    public final AutoTextView tvAppName;

    @NonNull
    public final AutoTextView tvDes1;

    @NonNull
    public final AutoTextView tvDes2;

    @NonNull
    public final AutoTextView tvDes2Title;

    @NonNull
    public final AutoTextView tvTitle;

    private AgreementDialogProtocolVBinding(@NonNull AutoRelativeLayout rootView,
                                            @NonNull AutoRelativeLayout dialogBox, @NonNull View imgTag,
                                            @NonNull AutoLinearLayout layContent, @NonNull AutoRelativeLayout rlSelectRoot,
                                            @NonNull ScrollView sv, @NonNull AutoTextView tvAppName,
                                            @NonNull AutoTextView tvDes1, @NonNull AutoTextView tvDes2,
                                            @NonNull AutoTextView tvDes2Title, @NonNull AutoTextView tvTitle) {
        this.rootView = rootView;
        this.dialogBox = dialogBox;
        this.imgTag = imgTag;
        this.layContent = layContent;
        this.rlSelectRoot = rlSelectRoot;
        this.sv = sv;
        this.tvAppName = tvAppName;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvDes2Title = tvDes2Title;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public AutoRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AgreementDialogProtocolVBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AgreementDialogProtocolVBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogProtocolVBinding) proxy.result;
        }
        // Defaults to no parent and no attaching, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgreementDialogProtocolVBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed for the proxy as a Byte, 1 for true and 0 for false, while its type
        // is listed as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AgreementDialogProtocolVBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogProtocolVBinding) proxy.result;
        }
        // attachToRoot stays false so the returned view is the layout root that bind expects, even
        // when parent is given.
        View root = inflater.inflate(R.layout.agreement_dialog_protocol_v, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgreementDialogProtocolVBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, AgreementDialogProtocolVBinding.class);
        if (proxy.isSupported) {
            return (AgreementDialogProtocolVBinding) proxy.result;
        }
        // Updated before every lookup, so after a break it identifies the view that came back
        // null.
        int id;
        // A break from here skips the return below and falls to the exception; reaching the return
        // means all ten lookups succeeded.
        missingId:
        {
            id = R.id.dialogBox;
            AutoRelativeLayout dialogBox = ViewBindings.findChildViewById(rootView, id);
            if (dialogBox == null) {
                break missingId;
            }

            id = R.id.img_tag;
            View imgTag = ViewBindings.findChildViewById(rootView, id);
            if (imgTag == null) {
                break missingId;
            }

            id = R.id.layContent;
            AutoLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.rl_select_root;
            AutoRelativeLayout rlSelectRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectRoot == null) {
                break missingId;
            }

            id = R.id.sv;
            ScrollView sv = ViewBindings.findChildViewById(rootView, id);
            if (sv == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            // Returns null if no view below rootView carries this ID; the generic result takes its
            // type from the variable, so a view of another type would fail with ClassCastException
            // here.
            AutoTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            AutoTextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            AutoTextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tvDes2Title;
            AutoTextView tvDes2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2Title == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; swapping two AutoTextViews
            // such as tvDes1 and tvDes2 would still compile but put the wrong views in those
            // fields.
            return new AgreementDialogProtocolVBinding((AutoRelativeLayout) rootView, dialogBox,
                    imgTag, layContent, rlSelectRoot, sv, tvAppName, tvDes1, tvDes2, tvDes2Title,
                    tvTitle);
        }
        // For example, if sv and tvDes1 are both missing, sv is checked first, so the break leaves
        // id at R.id.sv and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

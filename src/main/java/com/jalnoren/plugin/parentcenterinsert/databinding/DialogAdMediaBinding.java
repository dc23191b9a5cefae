/*
 * Binds the dialog_ad_media layout into typed fields: an AutoLinearLayout root holding a
 * content_dialog child of the same type. inflate() delegates to inflateAndAttach() with no parent,
 * which inflates the layout and passes the root to bind(). bind() looks up the child and either
 * builds the binding or throws an exception naming the missing id. Each static entry first asks
 * PatchProxy whether to answer the call in place of its own body.
 */
package com.jalnoren.plugin.parentcenterinsert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.parentcenterinsert.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/**
 * Accesses the views in layout/dialog_ad_media.
 */

public final class DialogAdMediaBinding implements ViewBinding {

    /**
     * Shared by all three static entries as their PatchProxy.proxy argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final com.superdo.magina.autolayout.widget.AutoLinearLayout root;

    @NonNull
    public final AutoLinearLayout contentDialog;

    private DialogAdMediaBinding(@NonNull com.superdo.magina.autolayout.widget.AutoLinearLayout root, @NonNull AutoLinearLayout contentDialog
    ) {
        this.root = root;
        this.contentDialog = contentDialog;
    }

    @Override
    @NonNull
    public com.superdo.magina.autolayout.widget.AutoLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogAdMediaBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogAdMediaBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogAdMediaBinding) patchProxyResult.result;
        }
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogAdMediaBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it fits the Object
        // array handed to the proxy.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogAdMediaBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogAdMediaBinding) patchProxyResult.result;
        }
        // Inflating with attachToRoot false still lets the parent supply layout parameters; the
        // view is added separately below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ad_media, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdMediaBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, DialogAdMediaBinding.class);
        if (patchProxyResult.isSupported) {
            return (DialogAdMediaBinding) patchProxyResult.result;
        }
        int id;
        // Leaving this block by break skips the return and reaches the throw, with id still
        // holding the view that was not found.
        missingId:
        {
            id = R.id.content_dialog;
            AutoLinearLayout contentDialog = ViewBindings.findChildViewById(rootView, id);
            if (contentDialog == null) {
                break missingId;
            }

            // The root is cast to AutoLinearLayout, so bind() expects a view whose type matches
            // the layout's root.
            return new DialogAdMediaBinding((com.superdo.magina.autolayout.widget.AutoLinearLayout) rootView, contentDialog
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

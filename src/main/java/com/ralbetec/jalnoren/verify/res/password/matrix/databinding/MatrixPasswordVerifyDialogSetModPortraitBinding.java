/*
 * Binds the portrait layout of the matrix password dialog to typed view references. inflate builds
 * the layout and passes its root to bind, which looks up each required child by id and throws if
 * any is absent, so a returned binding always has every field set. The root itself serves both as
 * getRoot's value and as the verifyIdRootView field. Each static entry point first asks the
 * hot-patch proxy, and when a patch handles the call its result is returned in place of the normal
 * work.
 */
package com.ralbetec.jalnoren.verify.res.password.matrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.verify.base.ui.widget.VerifyInputTextView;
import com.ralbetec.jalnoren.verify.res.password.matrix.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class MatrixPasswordVerifyDialogSetModPortraitBinding implements ViewBinding {
    /**
     * Hot-patch hook checked by all three static methods; when it holds no patch for a method,
     * that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same object as verifyIdRootView, because bind casts the one root view for both.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout verifyContentView;

    @NonNull
    public final ImageView verifyIdClose;

    @NonNull
    public final AutoTextView verifyIdHint;

    @NonNull
    public final VerifyInputTextView verifyIdInputTxt;

    @NonNull
    public final AutoRelativeLayout verifyIdRootView;

    @NonNull
    public final AutoStrokeTextView verifyTitle;

    @NonNull
    public final AutoLinearLayout verifyTitleContainer;

    private MatrixPasswordVerifyDialogSetModPortraitBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull AutoRelativeLayout verifyContentView, @NonNull ImageView verifyIdClose,
            @NonNull AutoTextView verifyIdHint, @NonNull VerifyInputTextView verifyIdInputTxt,
            @NonNull AutoRelativeLayout verifyIdRootView, @NonNull AutoStrokeTextView verifyTitle,
            @NonNull AutoLinearLayout verifyTitleContainer) {
        this.rootView = rootView;
        this.verifyContentView = verifyContentView;
        this.verifyIdClose = verifyIdClose;
        this.verifyIdHint = verifyIdHint;
        this.verifyIdInputTxt = verifyIdInputTxt;
        this.verifyIdRootView = verifyIdRootView;
        this.verifyTitle = verifyTitle;
        this.verifyTitleContainer = verifyTitleContainer;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatrixPasswordVerifyDialogSetModPortraitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        PatchProxyResult mftResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true,
                "bind(View)", new Class[] { View.class }, MatrixPasswordVerifyDialogSetModPortraitBinding.class);
        if (mftResult.isSupported) {
            return (MatrixPasswordVerifyDialogSetModPortraitBinding) mftResult.result;
        }
        // Holds the id of the lookup in progress, so when a lookup fails the break leaves it
        // naming the view that was not found.
        int missingId;
        missing:
        {
            // Lookups run in field order and stop at the first miss;
            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root view itself.
            missingId = R.id.verify_content_view;
            AutoRelativeLayout verifyContentView = ViewBindings.findChildViewById(rootView, missingId);
            if (verifyContentView == null) {
                break missing;
            }

            missingId = R.id.verify_id_close;
            ImageView verifyIdClose = ViewBindings.findChildViewById(rootView, missingId);
            if (verifyIdClose == null) {
                break missing;
            }

            missingId = R.id.verify_id_hint;
            AutoTextView verifyIdHint = ViewBindings.findChildViewById(rootView, missingId);
            if (verifyIdHint == null) {
                break missing;
            }

            missingId = R.id.verify_id_input_txt;
            VerifyInputTextView verifyIdInputTxt = ViewBindings.findChildViewById(rootView, missingId);
            if (verifyIdInputTxt == null) {
                break missing;
            }

            // The root needs no lookup and is cast directly, so a root that is not an
            // AutoRelativeLayout throws ClassCastException here.
            AutoRelativeLayout verifyIdRootView = (AutoRelativeLayout) rootView;

            missingId = R.id.verify_title;
            AutoStrokeTextView verifyTitle = ViewBindings.findChildViewById(rootView, missingId);
            if (verifyTitle == null) {
                break missing;
            }

            missingId = R.id.verify_title_container;
            AutoLinearLayout verifyTitleContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (verifyTitleContainer == null) {
                break missing;
            }

            return new MatrixPasswordVerifyDialogSetModPortraitBinding((AutoRelativeLayout) rootView, verifyContentView,
                    verifyIdClose, verifyIdHint, verifyIdInputTxt, verifyIdRootView, verifyTitle, verifyTitleContainer);
        }
        // Reached only through a break; getResourceName returns the full package:type/entry name,
        // so if the hint is the first view not found, the message ends in id/verify_id_hint.
        String missingId1 = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    @NonNull
    public static MatrixPasswordVerifyDialogSetModPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult mftResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[] { LayoutInflater.class },
                MatrixPasswordVerifyDialogSetModPortraitBinding.class);
        if (mftResult.isSupported) {
            return (MatrixPasswordVerifyDialogSetModPortraitBinding) mftResult.result;
        }
        // Convenience form with no parent, so the inflated root gets no parent layout params and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatrixPasswordVerifyDialogSetModPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult mftResult = PatchProxy.proxy(
                new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null,
                changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE },
                MatrixPasswordVerifyDialogSetModPortraitBinding.class);
        if (mftResult.isSupported) {
            return (MatrixPasswordVerifyDialogSetModPortraitBinding) mftResult.result;
        }
        // Always inflates with attachToRoot false and adds the view itself, so bind receives the
        // layout's own root rather than the parent; passing attachToParent as true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.matrix_password_verify_dialog_set_mod_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

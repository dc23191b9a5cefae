/*
 * Holds typed references to every view of the portrait matrix verification layout, so callers do
 * not repeat ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind resolves
 * each child by ID and passes them all to the constructor, which only stores them. Every static
 * entry point first asks PatchProxy whether the call is handled elsewhere and, if so, returns that
 * result instead. A binding is produced only when every required child is present; otherwise bind
 * throws, naming the first missing ID.
 */
package com.ralbetec.jalnoren.verify.core.matrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.verify.core.matrix.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Immutable after construction: every field is final and set once by the constructor, so a
 * re-inflated view tree needs a new binding.
 */
public final class MatrixVerifyActivityPortraitBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call below; this class only reads it and never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated layout, returned by getRoot. bind fills it by casting the view it was
     * given, so the layout root must be an AutoRelativeLayout of this fully qualified type.
     */
    @NonNull
    public final com.superdo.magina.autolayout.widget.AutoRelativeLayout rootView;

    /**
     * The six answerImage fields map in order to iv_answer_1 through iv_answer_6. The same numeric
     * suffix links each one to a selectImage and an answerContainer field.
     */
    @NonNull
    public final ImageView answerImage1;

    @NonNull
    public final ImageView answerImage2;

    @NonNull
    public final ImageView answerImage3;

    @NonNull
    public final ImageView answerImage4;

    @NonNull
    public final ImageView answerImage5;

    @NonNull
    public final ImageView answerImage6;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView refreshButton;

    /**
     * selectImage1 to selectImage6 come from iv_select_1 to iv_select_6, in the same order as the
     * answer images.
     */
    @NonNull
    public final ImageView selectImage1;

    @NonNull
    public final ImageView selectImage2;

    @NonNull
    public final ImageView selectImage3;

    @NonNull
    public final ImageView selectImage4;

    @NonNull
    public final ImageView selectImage5;

    @NonNull
    public final ImageView selectImage6;

    /**
     * Resolved from R.id.iv_verify_bg but typed as an AutoRelativeLayout. The generic lookup casts
     * on assignment, so a view of another class under that ID throws ClassCastException in bind.
     */
    @NonNull
    public final com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyBackground;

    @NonNull
    public final com.superdo.magina.autolayout.widget.AutoTextView questionText;

    @NonNull
    public final AutoStrokeTextView titleText;

    /**
     * Content container from verify_content_view, a different view from rootView and rootLayout,
     * which both hold the top-level view.
     */
    @NonNull
    public final AutoRelativeLayout contentView;

    @NonNull
    public final RelativeLayout maskLayout;

    /**
     * Not looked up by ID: bind stores the same root object here as in rootView, so the two fields
     * always refer to one view.
     */
    @NonNull
    public final AutoRelativeLayout rootLayout;

    /**
     * answerContainer1 to answerContainer6 are resolved last in bind, from
     * verify_image_answer_container_1 through _6.
     */
    @NonNull
    public final AutoRelativeLayout answerContainer1;

    @NonNull
    public final AutoRelativeLayout answerContainer2;

    @NonNull
    public final AutoRelativeLayout answerContainer3;

    @NonNull
    public final AutoRelativeLayout answerContainer4;

    @NonNull
    public final AutoRelativeLayout answerContainer5;

    @NonNull
    public final AutoRelativeLayout answerContainer6;

    public MatrixVerifyActivityPortraitBinding(@NonNull
                                                com.superdo.magina.autolayout.widget.AutoRelativeLayout rootView,
                                                @NonNull
                                                ImageView answerImage1,
                                                @NonNull
                                                ImageView answerImage2,
                                                @NonNull
                                                ImageView answerImage3,
                                                @NonNull
                                                ImageView answerImage4,
                                                @NonNull
                                                ImageView answerImage5,
                                                @NonNull
                                                ImageView answerImage6,
                                                @NonNull
                                                ImageView closeButton,
                                                @NonNull
                                                ImageView refreshButton,
                                                @NonNull
                                                ImageView selectImage1,
                                                @NonNull
                                                ImageView selectImage2,
                                                @NonNull
                                                ImageView selectImage3,
                                                @NonNull
                                                ImageView selectImage4,
                                                @NonNull
                                                ImageView selectImage5,
                                                @NonNull
                                                ImageView selectImage6,
                                                @NonNull
                                                com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyBackground,
                                                @NonNull
                                                com.superdo.magina.autolayout.widget.AutoTextView questionText,
                                                @NonNull
                                                AutoStrokeTextView titleText,
                                                @NonNull
                                                AutoRelativeLayout contentView,
                                                @NonNull
                                                RelativeLayout maskLayout,
                                                @NonNull
                                                AutoRelativeLayout rootLayout,
                                                @NonNull
                                                AutoRelativeLayout answerContainer1,
                                                @NonNull
                                                AutoRelativeLayout answerContainer2,
                                                @NonNull
                                                AutoRelativeLayout answerContainer3,
                                                @NonNull
                                                AutoRelativeLayout answerContainer4,
                                                @NonNull
                                                AutoRelativeLayout answerContainer5,
                                                @NonNull
                                                AutoRelativeLayout answerContainer6) {
        this.rootView = rootView;
        this.answerImage1 = answerImage1;
        this.answerImage2 = answerImage2;
        this.answerImage3 = answerImage3;
        this.answerImage4 = answerImage4;
        this.answerImage5 = answerImage5;
        this.answerImage6 = answerImage6;
        this.closeButton = closeButton;
        this.refreshButton = refreshButton;
        this.selectImage1 = selectImage1;
        this.selectImage2 = selectImage2;
        this.selectImage3 = selectImage3;
        this.selectImage4 = selectImage4;
        this.selectImage5 = selectImage5;
        this.selectImage6 = selectImage6;
        this.verifyBackground = verifyBackground;
        this.questionText = questionText;
        this.titleText = titleText;
        this.contentView = contentView;
        this.maskLayout = maskLayout;
        this.rootLayout = rootLayout;
        this.answerContainer1 = answerContainer1;
        this.answerContainer2 = answerContainer2;
        this.answerContainer3 = answerContainer3;
        this.answerContainer4 = answerContainer4;
        this.answerContainer5 = answerContainer5;
        this.answerContainer6 = answerContainer6;
    }

    /**
     * Returns the same object that is held in rootLayout.
     */
    @Override
    @NonNull
    public com.superdo.magina.autolayout.widget.AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout root's own layout_* attributes get
     * no parent to apply to; the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static MatrixVerifyActivityPortraitBinding inflate(@NonNull
                                                              LayoutInflater inflater) {
        // If the proxy reports the call handled, its result replaces the normal path; otherwise
        // this delegates with parent null and attachToParent false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "a(LayoutInflater)", new Class[]{LayoutInflater.class}, MatrixVerifyActivityPortraitBinding.class);
        if (result.isSupported) {
            return (MatrixVerifyActivityPortraitBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it.
     */
    @NonNull
    public static MatrixVerifyActivityPortraitBinding inflate(@NonNull
                                                              LayoutInflater inflater, @Nullable
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array; the signature
        // string and the class array identify this overload.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MatrixVerifyActivityPortraitBinding.class);
        if (result.isSupported) {
            return (MatrixVerifyActivityPortraitBinding) result.result;
        }
        // attachToRoot is always false, so the returned view is the layout root rather than
        // parent. parent is still passed so that the root's layout params are built for it.
        View root = inflater.inflate(R.layout.matrix_verify_activity_portrait, parent, false);
        // When attachToParent is true the root is added by hand here, so parent must then be
        // non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view that contains every ID looked up below.
     */
    @NonNull
    public static MatrixVerifyActivityPortraitBinding bind(@NonNull
                                                           View rootView) {
        // Same proxy check as in inflate; a handled call skips all lookups.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "a(View)", new Class[]{View.class}, MatrixVerifyActivityPortraitBinding.class);
        if (result.isSupported) {
            return (MatrixVerifyActivityPortraitBinding) result.result;
        }
        // id is declared outside the labeled block so it still holds the last attempted ID after a
        // break. Each step assigns id before its lookup, which lets the error message name the
        // right view.
        int id;
        // Every break out of this block means a lookup returned null. Only the fully successful
        // path returns from inside it, so reaching the code after the block always ends in the
        // exception.
        missingId:
        {
            id = R.id.iv_answer_1;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view carries the ID.
            ImageView answerImage1 = ViewBindings.findChildViewById(rootView, id);
            if (answerImage1 == null) {
                break missingId;
            }

            id = R.id.iv_answer_2;
            ImageView answerImage2 = ViewBindings.findChildViewById(rootView, id);
            if (answerImage2 == null) {
                break missingId;
            }

            id = R.id.iv_answer_3;
            ImageView answerImage3 = ViewBindings.findChildViewById(rootView, id);
            if (answerImage3 == null) {
                break missingId;
            }

            id = R.id.iv_answer_4;
            ImageView answerImage4 = ViewBindings.findChildViewById(rootView, id);
            if (answerImage4 == null) {
                break missingId;
            }

            id = R.id.iv_answer_5;
            ImageView answerImage5 = ViewBindings.findChildViewById(rootView, id);
            if (answerImage5 == null) {
                break missingId;
            }

            id = R.id.iv_answer_6;
            ImageView answerImage6 = ViewBindings.findChildViewById(rootView, id);
            if (answerImage6 == null) {
                break missingId;
            }

            id = R.id.iv_close_btn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_refresh_btn;
            ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.iv_select_1;
            ImageView selectImage1 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage1 == null) {
                break missingId;
            }

            id = R.id.iv_select_2;
            ImageView selectImage2 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage2 == null) {
                break missingId;
            }

            // Example: if iv_select_3 is absent, the lookups for the answers, the buttons and
            // selects 1 and 2 succeed. The break then leaves id equal to R.id.iv_select_3, and the
            // message names that resource.
            id = R.id.iv_select_3;
            ImageView selectImage3 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage3 == null) {
                break missingId;
            }

            id = R.id.iv_select_4;
            ImageView selectImage4 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage4 == null) {
                break missingId;
            }

            id = R.id.iv_select_5;
            ImageView selectImage5 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage5 == null) {
                break missingId;
            }

            id = R.id.iv_select_6;
            ImageView selectImage6 = ViewBindings.findChildViewById(rootView, id);
            if (selectImage6 == null) {
                break missingId;
            }

            id = R.id.iv_verify_bg;
            com.superdo.magina.autolayout.widget.AutoRelativeLayout verifyBackground =
                    ViewBindings.findChildViewById(rootView, id);
            if (verifyBackground == null) {
                break missingId;
            }

            id = R.id.tv_question;
            com.superdo.magina.autolayout.widget.AutoTextView questionText =
                    ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoStrokeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.verify_content_view;
            AutoRelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.verify_id_rl_mask;
            RelativeLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
            if (maskLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up, so no null check is needed. A root of another class
            // throws ClassCastException here rather than the missing-ID exception.
            com.superdo.magina.autolayout.widget.AutoRelativeLayout rootLayout =
                    (com.superdo.magina.autolayout.widget.AutoRelativeLayout) rootView;

            id = R.id.verify_image_answer_container_1;
            AutoRelativeLayout answerContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer1 == null) {
                break missingId;
            }

            id = R.id.verify_image_answer_container_2;
            AutoRelativeLayout answerContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer2 == null) {
                break missingId;
            }

            id = R.id.verify_image_answer_container_3;
            AutoRelativeLayout answerContainer3 = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer3 == null) {
                break missingId;
            }

            id = R.id.verify_image_answer_container_4;
            AutoRelativeLayout answerContainer4 = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer4 == null) {
                break missingId;
            }

            id = R.id.verify_image_answer_container_5;
            AutoRelativeLayout answerContainer5 = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer5 == null) {
                break missingId;
            }

            id = R.id.verify_image_answer_container_6;
            AutoRelativeLayout answerContainer6 = ViewBindings.findChildViewById(rootView, id);
            if (answerContainer6 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root is cast again
            // for the first parameter, so rootView and rootLayout end up the same object.
            return new MatrixVerifyActivityPortraitBinding((com.superdo.magina.autolayout.widget.AutoRelativeLayout) rootView, answerImage1,
                    answerImage2, answerImage3, answerImage4, answerImage5, answerImage6,
                    closeButton, refreshButton, selectImage1, selectImage2, selectImage3,
                    selectImage4, selectImage5, selectImage6, verifyBackground, questionText,
                    titleText, contentView, maskLayout, rootLayout, answerContainer1,
                    answerContainer2, answerContainer3, answerContainer4, answerContainer5,
                    answerContainer6);
        }
        // getResourceName turns the numeric id into its full resource name; for an ID unknown to
        // the resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException whichever view is missing; only the message,
        // the fixed prefix joined with the resource name, says which one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

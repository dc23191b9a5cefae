/*
 * Binds the views of layout matrix_verify_base_number_portrait_two: five ImageViews and five
 * AutoLinearLayouts suffixed 0 and 6 to 9, plus one AutoLinearLayout container. a(LayoutInflater,
 * ViewGroup) attaches the inflated layout to a required parent, then passes that parent to
 * a(View). a(View) finds all eleven children in field order and throws at the first one missing.
 * Both factories first try PatchProxy.proxy and return its result whenever isSupported is set.
 */
package com.ralbetec.jalnoren.verify.res.matrix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.res.matrix.base.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class MatrixVerifyBaseNumberPortraitTwoBinding implements ViewBinding {
    /**
     * Only used as the redirect argument of the two PatchProxy.proxy calls below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view a(View) was given; for inflated bindings this is the parent group, not a new root.
     */
    public final View rootView;
    /**
     * Field order is 0, 6, 7, 8, 9, and the constructor parameters and a(View) follow the same
     * order.
     */
    public final ImageView verifyAnswerImage0;
    public final ImageView verifyAnswerImage6;
    public final ImageView verifyAnswerImage7;
    public final ImageView verifyAnswerImage8;
    public final ImageView verifyAnswerImage9;
    public final AutoLinearLayout verifyAnswerLayout2;
    public final AutoLinearLayout verifyAnswerNumber0;
    public final AutoLinearLayout verifyAnswerNumber6;
    public final AutoLinearLayout verifyAnswerNumber7;
    public final AutoLinearLayout verifyAnswerNumber8;
    public final AutoLinearLayout verifyAnswerNumber9;

    /**
     * No null checks are made here; the guarantee of non-null fields comes only from a(View).
     */
    public MatrixVerifyBaseNumberPortraitTwoBinding(View rootView, ImageView verifyAnswerImage0, ImageView verifyAnswerImage6, ImageView verifyAnswerImage7, ImageView verifyAnswerImage8, ImageView verifyAnswerImage9, AutoLinearLayout verifyAnswerLayout2, AutoLinearLayout verifyAnswerNumber0, AutoLinearLayout verifyAnswerNumber6, AutoLinearLayout verifyAnswerNumber7, AutoLinearLayout verifyAnswerNumber8, AutoLinearLayout verifyAnswerNumber9) {
        this.rootView = rootView;
        this.verifyAnswerImage0 = verifyAnswerImage0;
        this.verifyAnswerImage6 = verifyAnswerImage6;
        this.verifyAnswerImage7 = verifyAnswerImage7;
        this.verifyAnswerImage8 = verifyAnswerImage8;
        this.verifyAnswerImage9 = verifyAnswerImage9;
        this.verifyAnswerLayout2 = verifyAnswerLayout2;
        this.verifyAnswerNumber0 = verifyAnswerNumber0;
        this.verifyAnswerNumber6 = verifyAnswerNumber6;
        this.verifyAnswerNumber7 = verifyAnswerNumber7;
        this.verifyAnswerNumber8 = verifyAnswerNumber8;
        this.verifyAnswerNumber9 = verifyAnswerNumber9;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parent must be non-null, because the layout is always attached to it.
     */
    public static MatrixVerifyBaseNumberPortraitTwoBinding a(LayoutInflater inflater, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup)", new Class[]{LayoutInflater.class, ViewGroup.class}, MatrixVerifyBaseNumberPortraitTwoBinding.class);
        // A supported hook result is returned as is, and nothing is inflated.
        if (proxy.isSupported) {
            return (MatrixVerifyBaseNumberPortraitTwoBinding) proxy.result;
        }
        // A null parent goes to the NullPointerException with message parent and skips inflation.
        if (parent != null) {
            // Inflate with a non-null root attaches the views to parent, and the return value is
            // discarded in favour of parent.
            inflater.inflate(R.layout.matrix_verify_base_number_portrait_two, parent);
            return a(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Runs eleven findChildViewById lookups in sequence; the binding is built only if none returns
     * null.
     */
    public static MatrixVerifyBaseNumberPortraitTwoBinding a(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "a(View)", new Class[]{View.class}, MatrixVerifyBaseNumberPortraitTwoBinding.class);
        if (proxy.isSupported) {
            return (MatrixVerifyBaseNumberPortraitTwoBinding) proxy.result;
        }
        // i is updated to each id before its lookup, so it names the first absent view; for
        // example, if verify_answer_number8 is missing, i is R.id.verify_answer_number8 and
        // verify_answer_number9 is never looked up.
        int i = R.id.verify_answer_image_0;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_0);
        if (imageView != null) {
            i = R.id.verify_answer_image_6;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_6);
            if (imageView2 != null) {
                i = R.id.verify_answer_image_7;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_7);
                if (imageView3 != null) {
                    i = R.id.verify_answer_image_8;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_8);
                    if (imageView4 != null) {
                        i = R.id.verify_answer_image_9;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_9);
                        if (imageView5 != null) {
                            i = R.id.verify_answer_layout_2;
                            // The cast expects an AutoLinearLayout under verify_answer_layout_2;
                            // another view class there would cause ClassCastException.
                            AutoLinearLayout autoLinearLayout = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_layout_2);
                            if (autoLinearLayout != null) {
                                i = R.id.verify_answer_number0;
                                AutoLinearLayout autoLinearLayout2 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number0);
                                if (autoLinearLayout2 != null) {
                                    i = R.id.verify_answer_number6;
                                    AutoLinearLayout autoLinearLayout3 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number6);
                                    if (autoLinearLayout3 != null) {
                                        i = R.id.verify_answer_number7;
                                        AutoLinearLayout autoLinearLayout4 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number7);
                                        if (autoLinearLayout4 != null) {
                                            i = R.id.verify_answer_number8;
                                            AutoLinearLayout autoLinearLayout5 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number8);
                                            if (autoLinearLayout5 != null) {
                                                i = R.id.verify_answer_number9;
                                                AutoLinearLayout autoLinearLayout6 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number9);
                                                if (autoLinearLayout6 != null) {
                                                    // Every lookup succeeded, so no field of the binding
                                                    // is null.
                                                    return new MatrixVerifyBaseNumberPortraitTwoBinding(rootView, imageView, imageView2, imageView3, imageView4, imageView5, autoLinearLayout, autoLinearLayout2, autoLinearLayout3, autoLinearLayout4, autoLinearLayout5, autoLinearLayout6);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For the example above, the message ends in the resource name id/verify_answer_number8,
        // which getResourceName derives from i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

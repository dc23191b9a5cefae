/*
 * Binds the views of layout matrix_verify_base_number_landscape_one: five ImageViews and five
 * AutoLinearLayouts suffixed 1 to 5, plus one AutoLinearLayout container. a(LayoutInflater,
 * ViewGroup) inflates the layout into the given parent and passes that parent to a(View). a(View)
 * looks up all eleven children by id and builds the binding, throwing at the first one that is
 * absent. Both factories first call PatchProxy.proxy and, when it reports isSupported, return its
 * result instead of running the rest of the method.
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

public final class MatrixVerifyBaseNumberLandscapeOneBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to both PatchProxy.proxy calls in this class; no other code
     * here reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds whatever view was handed to a(View); through the inflating factory this is the
     * caller's parent group, not a freshly created view.
     */
    public final View rootView;
    /**
     * These image fields and the number layouts below are non-null whenever the binding comes from
     * a(View), because a(View) throws before construction if any lookup fails; the constructor
     * itself checks nothing.
     */
    public final ImageView verifyAnswerImage1;
    public final ImageView verifyAnswerImage2;
    public final ImageView verifyAnswerImage3;
    public final ImageView verifyAnswerImage4;
    public final ImageView verifyAnswerImage5;
    public final AutoLinearLayout verifyAnswerLayout1;
    public final AutoLinearLayout verifyAnswerNumber1;
    public final AutoLinearLayout verifyAnswerNumber2;
    public final AutoLinearLayout verifyAnswerNumber3;
    public final AutoLinearLayout verifyAnswerNumber4;
    public final AutoLinearLayout verifyAnswerNumber5;

    /**
     * Arguments are positional and several share a type, so swapping two ImageView or two
     * AutoLinearLayout arguments would still compile but bind the wrong views; a(View) passes them
     * in field order.
     */
    public MatrixVerifyBaseNumberLandscapeOneBinding(View rootView, ImageView verifyAnswerImage1, ImageView verifyAnswerImage2, ImageView verifyAnswerImage3, ImageView verifyAnswerImage4, ImageView verifyAnswerImage5, AutoLinearLayout verifyAnswerLayout1, AutoLinearLayout verifyAnswerNumber1, AutoLinearLayout verifyAnswerNumber2, AutoLinearLayout verifyAnswerNumber3, AutoLinearLayout verifyAnswerNumber4, AutoLinearLayout verifyAnswerNumber5) {
        this.rootView = rootView;
        this.verifyAnswerImage1 = verifyAnswerImage1;
        this.verifyAnswerImage2 = verifyAnswerImage2;
        this.verifyAnswerImage3 = verifyAnswerImage3;
        this.verifyAnswerImage4 = verifyAnswerImage4;
        this.verifyAnswerImage5 = verifyAnswerImage5;
        this.verifyAnswerLayout1 = verifyAnswerLayout1;
        this.verifyAnswerNumber1 = verifyAnswerNumber1;
        this.verifyAnswerNumber2 = verifyAnswerNumber2;
        this.verifyAnswerNumber3 = verifyAnswerNumber3;
        this.verifyAnswerNumber4 = verifyAnswerNumber4;
        this.verifyAnswerNumber5 = verifyAnswerNumber5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * A non-null parent is required, because the layout is always attached to it; this method has
     * no way to inflate detached views.
     */
    public static MatrixVerifyBaseNumberLandscapeOneBinding a(LayoutInflater inflater, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, "a(LayoutInflater,ViewGroup)", new Class[]{LayoutInflater.class, ViewGroup.class}, MatrixVerifyBaseNumberLandscapeOneBinding.class);
        // When the hook supplies a replacement result, that result is cast and returned, and no
        // inflation or lookup happens.
        if (proxy.isSupported) {
            return (MatrixVerifyBaseNumberLandscapeOneBinding) proxy.result;
        }
        // A null parent skips inflation and reaches the NullPointerException below, whose message
        // is just the word parent.
        if (parent != null) {
            // Two-argument inflate with a non-null root adds the inflated views to parent, so the
            // lookups in a(View) search under parent.
            inflater.inflate(R.layout.matrix_verify_base_number_landscape_one, parent);
            return a(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Runs a fixed chain of eleven findChildViewById lookups under rootView, in field order; the
     * first null ends the chain and falls through to the throw.
     */
    public static MatrixVerifyBaseNumberLandscapeOneBinding a(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "a(View)", new Class[]{View.class}, MatrixVerifyBaseNumberLandscapeOneBinding.class);
        if (proxy.isSupported) {
            return (MatrixVerifyBaseNumberLandscapeOneBinding) proxy.result;
        }
        // i always holds the id currently being looked up, so on failure it names the exact
        // missing view; for example, if verify_answer_number3 is absent, i equals
        // R.id.verify_answer_number3 when control reaches the throw.
        int i = R.id.verify_answer_image_1;
        // The cast assumes the layout declares this id as an ImageView; a view of another type
        // under this id would fail here with ClassCastException, not the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_1);
        if (imageView != null) {
            i = R.id.verify_answer_image_2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_2);
            if (imageView2 != null) {
                i = R.id.verify_answer_image_3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_3);
                if (imageView3 != null) {
                    i = R.id.verify_answer_image_4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_4);
                    if (imageView4 != null) {
                        i = R.id.verify_answer_image_5;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.verify_answer_image_5);
                        if (imageView5 != null) {
                            i = R.id.verify_answer_layout_1;
                            AutoLinearLayout autoLinearLayout = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_layout_1);
                            if (autoLinearLayout != null) {
                                i = R.id.verify_answer_number1;
                                AutoLinearLayout autoLinearLayout2 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number1);
                                if (autoLinearLayout2 != null) {
                                    i = R.id.verify_answer_number2;
                                    AutoLinearLayout autoLinearLayout3 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number2);
                                    if (autoLinearLayout3 != null) {
                                        i = R.id.verify_answer_number3;
                                        AutoLinearLayout autoLinearLayout4 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number3);
                                        if (autoLinearLayout4 != null) {
                                            i = R.id.verify_answer_number4;
                                            AutoLinearLayout autoLinearLayout5 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number4);
                                            if (autoLinearLayout5 != null) {
                                                i = R.id.verify_answer_number5;
                                                AutoLinearLayout autoLinearLayout6 = (AutoLinearLayout) ViewBindings.findChildViewById(rootView, R.id.verify_answer_number5);
                                                if (autoLinearLayout6 != null) {
                                                    // Reached only after all eleven lookups returned
                                                    // views.
                                                    return new MatrixVerifyBaseNumberLandscapeOneBinding(rootView, imageView, imageView2, imageView3, imageView4, imageView5, autoLinearLayout, autoLinearLayout2, autoLinearLayout3, autoLinearLayout4, autoLinearLayout5, autoLinearLayout6);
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
        // getResourceName turns the int in i into its full resource name; in the example above,
        // the message ends in id/verify_answer_number3.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}

/*
 * Binds the views of layout verify_layout_input_text_view: an AutoRelativeLayout root holding an
 * AutoLinearLayout container, four AutoTextViews and four plain line views. inflate(inflater)
 * calls the three-argument inflate, which inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves every child by id and throws if any is absent. Each static
 * method first asks PatchProxy, and a handled call returns the patch's result in place of this
 * code.
 */
package com.ralbetec.jalnoren.verify.base.databinding;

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
import com.ralbetec.jalnoren.verify.base.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class VerifyLayoutInputTextViewBinding implements ViewBinding {
    /**
     * Shared by the PatchProxy.proxy calls in the three static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect ;
    /**
     * getRoot returns this. bind casts the given root to AutoRelativeLayout, so a root of another
     * class fails with ClassCastException there.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * The container is looked up by id like the other children, so it must exist somewhere under
     * the root.
     */
    @NonNull
    public final AutoLinearLayout container;

    @NonNull
    public final AutoTextView verifyInputTxt1;

    @NonNull
    public final AutoTextView verifyInputTxt2;

    @NonNull
    public final AutoTextView verifyInputTxt3;

    @NonNull
    public final AutoTextView verifyInputTxt4;

    /**
     * The four line fields are plain View, so the view class found at each id does not matter.
     */
    @NonNull
    public final View verifyInputTxtLine1;

    @NonNull
    public final View verifyInputTxtLine2;

    @NonNull
    public final View verifyInputTxtLine3;

    @NonNull
    public final View verifyInputTxtLine4;

    /**
     * Only bind calls this, after all nine lookups have succeeded, so every field is non-null.
     */
    private VerifyLayoutInputTextViewBinding(@NonNull AutoRelativeLayout rootView,
                                             @NonNull AutoLinearLayout container, @NonNull AutoTextView verifyInputTxt1,
                                             @NonNull AutoTextView verifyInputTxt2, @NonNull AutoTextView verifyInputTxt3,
                                             @NonNull AutoTextView verifyInputTxt4, @NonNull View verifyInputTxtLine1,
                                             @NonNull View verifyInputTxtLine2, @NonNull View verifyInputTxtLine3,
                                             @NonNull View verifyInputTxtLine4) {
        this.rootView = rootView;
        this.container = container;
        this.verifyInputTxt1 = verifyInputTxt1;
        this.verifyInputTxt2 = verifyInputTxt2;
        this.verifyInputTxt3 = verifyInputTxt3;
        this.verifyInputTxt4 = verifyInputTxt4;
        this.verifyInputTxtLine1 = verifyInputTxtLine1;
        this.verifyInputTxtLine2 = verifyInputTxtLine2;
        this.verifyInputTxtLine3 = verifyInputTxtLine3;
        this.verifyInputTxtLine4 = verifyInputTxtLine4;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyLayoutInputTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null stands in for the instance because the method is static. A supported result ends
        // the call with the patch's return value.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},VerifyLayoutInputTextViewBinding.class);
        	if(patchProxyResult.isSupported){
        		return (VerifyLayoutInputTextViewBinding)patchProxyResult.result;
        	}
        // Equivalent to inflating with a null parent and no attaching, so the root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyLayoutInputTextViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as a Byte, 1 or 0, because the argument array holds objects.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null, changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},VerifyLayoutInputTextViewBinding.class);
        	if(patchProxyResult.isSupported){
        		return (VerifyLayoutInputTextViewBinding)patchProxyResult.result;
        	}
        // attachToRoot is always false here, with the parent passed only to build layout params.
        // Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.verify_layout_input_text_view, parent, false);
        // Passing true with a null parent fails at addView, so attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether it was attached or not.
        return bind(root);
    }

    @NonNull
    public static VerifyLayoutInputTextViewBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,"bind(View)",new Class[]{View.class},VerifyLayoutInputTextViewBinding.class);
        	if(patchProxyResult.isSupported){
        		return (VerifyLayoutInputTextViewBinding)patchProxyResult.result;
        	}
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup records its id before searching. A failed lookup breaks out of this block,
        // so the id left behind is the first missing one, in the order container, the four texts,
        // then the four lines.
        missingId: {
            id = R.id.container;
            // findChildViewById looks through rootView's descendants and gives null when nothing
            // has this id.
            AutoLinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_1;
            AutoTextView verifyInputTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt1 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_2;
            AutoTextView verifyInputTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt2 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_3;
            AutoTextView verifyInputTxt3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt3 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_4;
            AutoTextView verifyInputTxt4 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxt4 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line1;
            View verifyInputTxtLine1 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine1 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line2;
            View verifyInputTxtLine2 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine2 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line3;
            View verifyInputTxtLine3 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine3 == null) {
                break missingId;
            }

            id = R.id.verify_input_txt_line4;
            View verifyInputTxtLine4 = ViewBindings.findChildViewById(rootView, id);
            if (verifyInputTxtLine4 == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; the root itself is only cast,
            // not looked up.
            return new VerifyLayoutInputTextViewBinding((AutoRelativeLayout) rootView, container, verifyInputTxt1,
                    verifyInputTxt2, verifyInputTxt3, verifyInputTxt4, verifyInputTxtLine1, verifyInputTxtLine2,
                    verifyInputTxtLine3, verifyInputTxtLine4);
        }
        // getResourceName converts the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

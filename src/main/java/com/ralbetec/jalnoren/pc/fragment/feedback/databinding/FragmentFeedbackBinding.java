/*
 * Binds the fragment_feedback layout, a feedback form with phone and suggestion inputs, a recycler
 * list, a success page and a contact section, to sixteen typed child views under a plain
 * RelativeLayout root. inflate(LayoutInflater) passes a null parent to the three-argument inflate,
 * which inflates unattached, attaches by hand when asked, and then calls bind(View). bind looks up
 * the sixteen ids strictly in field order and stops at the first one missing by throwing a
 * NullPointerException that carries that id's resource name. All public static methods defer to a
 * Robust patch when PatchProxy reports that one supports the call.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.superdo.magina.autolayout.widget.AutoEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * Hot-patch hook consulted by every PatchProxy.proxy call in this class; the proxy uses it to
     * tell whether a replacement exists.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AutoTextView btnBackFeedbackAbout;
    @NonNull
    public final View closePage;
    @NonNull
    public final ImageView closeSuccessfulPage;
    @NonNull
    public final AutoEditText etPhone;
    @NonNull
    public final AutoEditText etSuggest;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivQqgroup;
    @NonNull
    public final AutoLinearLayout lay;
    @NonNull
    public final AutoRelativeLayout laySuccessfulPage;
    @NonNull
    public final AutoLinearLayout linFeed;
    @NonNull
    public final AutoLinearLayout linFeedTitle;
    @NonNull
    public final AutoLinearLayout llQqGroupContent;
    @NonNull
    public final RecyclerView rlList;
    @NonNull
    public final AutoTextView tvConfirm;
    @NonNull
    public final AutoTextView tvContactTitle;
    @NonNull
    public final AutoTextView tvText;

    private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
                                    @NonNull AutoTextView btnBackFeedbackAbout,
                                    @NonNull View closePage,
                                    @NonNull ImageView closeSuccessfulPage,
                                    @NonNull AutoEditText etPhone,
                                    @NonNull AutoEditText etSuggest,
                                    @NonNull ImageView ivArrow,
                                    @NonNull ImageView ivQqgroup,
                                    @NonNull AutoLinearLayout lay,
                                    @NonNull AutoRelativeLayout laySuccessfulPage,
                                    @NonNull AutoLinearLayout linFeed,
                                    @NonNull AutoLinearLayout linFeedTitle,
                                    @NonNull AutoLinearLayout llQqGroupContent,
                                    @NonNull RecyclerView rlList,
                                    @NonNull AutoTextView tvConfirm,
                                    @NonNull AutoTextView tvContactTitle,
                                    @NonNull AutoTextView tvText) {
        this.rootView = rootView;
        this.btnBackFeedbackAbout = btnBackFeedbackAbout;
        this.closePage = closePage;
        this.closeSuccessfulPage = closeSuccessfulPage;
        this.etPhone = etPhone;
        this.etSuggest = etSuggest;
        this.ivArrow = ivArrow;
        this.ivQqgroup = ivQqgroup;
        this.lay = lay;
        this.laySuccessfulPage = laySuccessfulPage;
        this.linFeed = linFeed;
        this.linFeedTitle = linFeedTitle;
        this.llQqGroupContent = llQqGroupContent;
        this.rlList = rlList;
        this.tvConfirm = tvConfirm;
        this.tvContactTitle = tvContactTitle;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind cast from the inflated view.
        return rootView;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, FragmentFeedbackBinding.class);
        // When the proxy reports isSupported, its result is returned and no inflation happens
        // here.
        if (proxy.isSupported) {
            return (FragmentFeedbackBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToParent is carried in the argument array as a Byte, 1 for true and 0 for false,
        // because the array holds only objects.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentFeedbackBinding.class);
        if (proxy.isSupported) {
            return (FragmentFeedbackBinding) proxy.result;
        }
        // Inflated unattached with parent used only for layout params; if inflate attached it, it
        // would return parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        // A null parent here with attachToParent true fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, FragmentFeedbackBinding.class);
        if (proxy.isSupported) {
            return (FragmentFeedbackBinding) proxy.result;
        }
        // Sixteen lookups follow in field order, each searching only below rootView; with both
        // et_phone and tv_text missing, the message names et_phone because it is checked earlier.
        int id = R.id.btn_back_feedback_about;
        AutoTextView btnBackFeedbackAbout = ViewBindings.findChildViewById(rootView, id);
        if (btnBackFeedbackAbout == null) {
            return bind(rootView, id);
        }

        id = R.id.close_page;
        View closePage = ViewBindings.findChildViewById(rootView, id);
        if (closePage == null) {
            return bind(rootView, id);
        }

        id = R.id.close_successful_page;
        ImageView closeSuccessfulPage = ViewBindings.findChildViewById(rootView, id);
        if (closeSuccessfulPage == null) {
            return bind(rootView, id);
        }

        id = R.id.et_phone;
        AutoEditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            return bind(rootView, id);
        }

        id = R.id.et_suggest;
        AutoEditText etSuggest = ViewBindings.findChildViewById(rootView, id);
        if (etSuggest == null) {
            return bind(rootView, id);
        }

        id = R.id.iv_arrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivArrow == null) {
            return bind(rootView, id);
        }

        id = R.id.iv_qqgroup;
        ImageView ivQqgroup = ViewBindings.findChildViewById(rootView, id);
        if (ivQqgroup == null) {
            return bind(rootView, id);
        }

        // The id lay is looked up like any other child; it is not the root, which this method
        // never looks up.
        id = R.id.lay;
        AutoLinearLayout lay = ViewBindings.findChildViewById(rootView, id);
        if (lay == null) {
            return bind(rootView, id);
        }

        id = R.id.lay_successful_page;
        AutoRelativeLayout laySuccessfulPage = ViewBindings.findChildViewById(rootView, id);
        if (laySuccessfulPage == null) {
            return bind(rootView, id);
        }

        id = R.id.lin_feed;
        AutoLinearLayout linFeed = ViewBindings.findChildViewById(rootView, id);
        if (linFeed == null) {
            return bind(rootView, id);
        }

        id = R.id.lin_feed_title;
        AutoLinearLayout linFeedTitle = ViewBindings.findChildViewById(rootView, id);
        if (linFeedTitle == null) {
            return bind(rootView, id);
        }

        id = R.id.ll_qq_group_content;
        AutoLinearLayout llQqGroupContent = ViewBindings.findChildViewById(rootView, id);
        if (llQqGroupContent == null) {
            return bind(rootView, id);
        }

        id = R.id.rl_list;
        RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
        if (rlList == null) {
            return bind(rootView, id);
        }

        id = R.id.tv_confirm;
        AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            return bind(rootView, id);
        }

        id = R.id.tv_contact_title;
        AutoTextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvContactTitle == null) {
            return bind(rootView, id);
        }

        id = R.id.tv_text;
        AutoTextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            return bind(rootView, id);
        }

        // The root is cast to RelativeLayout, so a layout root of an unrelated type throws
        // ClassCastException here, after all sixteen children were already found.
        return new FragmentFeedbackBinding(
                (RelativeLayout) rootView,
                btnBackFeedbackAbout,
                closePage,
                closeSuccessfulPage,
                etPhone,
                etSuggest,
                ivArrow,
                ivQqgroup,
                lay,
                laySuccessfulPage,
                linFeed,
                linFeedTitle,
                llQqGroupContent,
                rlList,
                tvConfirm,
                tvContactTitle,
                tvText);
    }

    @NonNull
    private static FragmentFeedbackBinding bind(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

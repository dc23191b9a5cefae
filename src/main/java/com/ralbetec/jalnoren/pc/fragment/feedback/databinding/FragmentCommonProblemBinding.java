/*
 * Binds the fragment_common_problem layout, a screen with a search field, an expandable help list,
 * a search container and two image views, to typed fields. The three-argument inflate inflates the
 * layout without attaching it, attaches it to the parent only on request, and passes the root to
 * bind(View), which the one-argument inflate reaches with a null parent. bind fetches seven
 * children by id one after another and returns only once all seven are found; the first absent id
 * ends it through the private bind(View, int), which throws. Each public static method first
 * offers the call to a Robust patch and returns the patch's result when the patch supports it.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.NoCopyCutShareEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class FragmentCommonProblemBinding implements ViewBinding {
    /**
     * Static patch hook shared by all three public static methods; each passes it to
     * PatchProxy.proxy together with its own signature string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;
    @NonNull
    public final NoCopyCutShareEditText etSearch;
    @NonNull
    public final ImageView imgContact;
    @NonNull
    public final ImageView ivScore;
    @NonNull
    public final AutoRelativeLayout layoutSearchRoot;
    @NonNull
    public final AutoLinearLayout linRightBottom;
    @NonNull
    public final ExpandableListView lvHelp;
    @NonNull
    public final AutoRelativeLayout relSearch;

    private FragmentCommonProblemBinding(@NonNull AutoRelativeLayout rootView,
                                         @NonNull NoCopyCutShareEditText etSearch,
                                         @NonNull ImageView imgContact,
                                         @NonNull ImageView ivScore,
                                         @NonNull AutoRelativeLayout layoutSearchRoot,
                                         @NonNull AutoLinearLayout linRightBottom,
                                         @NonNull ExpandableListView lvHelp,
                                         @NonNull AutoRelativeLayout relSearch) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.imgContact = imgContact;
        this.ivScore = ivScore;
        this.layoutSearchRoot = layoutSearchRoot;
        this.linRightBottom = linRightBottom;
        this.lvHelp = lvHelp;
        this.relSearch = relSearch;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        // Returns the inflated AutoRelativeLayout root, which no other field of this binding
        // exposes.
        return rootView;
    }

    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, FragmentCommonProblemBinding.class);
        // A supported patch result is returned as is and bypasses the delegation to the
        // three-argument inflate.
        if (proxy.isSupported) {
            return (FragmentCommonProblemBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The boolean is boxed as a Byte for the argument array while Boolean.TYPE records the
        // declared parameter type, so the proxy can match the signature
        // "inflate(LayoutInflater,ViewGroup,boolean)".
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentCommonProblemBinding.class);
        if (proxy.isSupported) {
            return (FragmentCommonProblemBinding) proxy.result;
        }
        // Passing parent with false lets the parent resolve the root's layout_ attributes without
        // attaching, and keeps root pointing at the layout's own root view.
        View root = inflater.inflate(R.layout.fragment_common_problem, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException before
        // any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonProblemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, FragmentCommonProblemBinding.class);
        if (proxy.isSupported) {
            return (FragmentCommonProblemBinding) proxy.result;
        }
        // Lookups run in the order of the fields; if et_search is missing, the exception names
        // et_search even when other ids are missing too.
        int id = R.id.et_search;
        NoCopyCutShareEditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch == null) {
            return bind(rootView, id);
        }

        id = R.id.img_contact;
        ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
        if (imgContact == null) {
            return bind(rootView, id);
        }

        id = R.id.iv_score;
        ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
        if (ivScore == null) {
            return bind(rootView, id);
        }

        // layout_search_root and rel_search are two separate AutoRelativeLayout children, each
        // found by its own id.
        id = R.id.layout_search_root;
        AutoRelativeLayout layoutSearchRoot = ViewBindings.findChildViewById(rootView, id);
        if (layoutSearchRoot == null) {
            return bind(rootView, id);
        }

        id = R.id.lin_right_bottom;
        AutoLinearLayout linRightBottom = ViewBindings.findChildViewById(rootView, id);
        if (linRightBottom == null) {
            return bind(rootView, id);
        }

        id = R.id.lv_help;
        ExpandableListView lvHelp = ViewBindings.findChildViewById(rootView, id);
        if (lvHelp == null) {
            return bind(rootView, id);
        }

        id = R.id.rel_search;
        AutoRelativeLayout relSearch = ViewBindings.findChildViewById(rootView, id);
        if (relSearch == null) {
            return bind(rootView, id);
        }

        // The root is cast rather than looked up; a layout whose root is not an AutoRelativeLayout
        // makes this cast throw ClassCastException.
        return new FragmentCommonProblemBinding(
                (AutoRelativeLayout) rootView,
                etSearch,
                imgContact,
                ivScore,
                layoutSearchRoot,
                linRightBottom,
                lvHelp,
                relSearch);
    }

    @NonNull
    private static FragmentCommonProblemBinding bind(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

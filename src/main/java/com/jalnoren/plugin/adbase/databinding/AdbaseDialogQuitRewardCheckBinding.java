/*
 * Gives typed access to the views of the adbase_dialog_quit_reward_check layout: two reward text
 * views, two containers whose IDs mention closing and continuing a video, an inner container and
 * the root. inflate builds the tree, and bind resolves five children by ID in a fixed order,
 * stopping at the first one that is absent. rlRoot is not looked up but taken from the root
 * itself. Each static method first lets a Robust patch, if one is present, supply the result.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseDialogQuitRewardCheckBinding implements ViewBinding {
    /**
     * Static redirect read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final AutoRelativeLayout closeVideoLl;

    @NonNull
    public final AutoRelativeLayout continueVideoLl;

    @NonNull
    public final AutoTextView rewardTv1;

    @NonNull
    public final AutoTextView rewardTv2;

    @NonNull
    public final AutoRelativeLayout rlContainer;

    /**
     * Refers to the same object as rootView, because bind assigns both from the one root view.
     */
    @NonNull
    public final AutoRelativeLayout rlRoot;

    /**
     * Takes the root, the five looked-up children, and rlRoot, which is the root again.
     */
    private AdbaseDialogQuitRewardCheckBinding(@NonNull AutoRelativeLayout rootView, @NonNull AutoRelativeLayout closeVideoLl, @NonNull AutoRelativeLayout continueVideoLl, @NonNull AutoTextView rewardTv1, @NonNull AutoTextView rewardTv2, @NonNull AutoRelativeLayout rlContainer, @NonNull AutoRelativeLayout rlRoot) {
        this.rootView = rootView;
        this.closeVideoLl = closeVideoLl;
        this.continueVideoLl = continueVideoLl;
        this.rewardTv1 = rewardTv1;
        this.rewardTv2 = rewardTv2;
        this.rlContainer = rlContainer;
        this.rlRoot = rlRoot;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdbaseDialogQuitRewardCheckBinding bind(@NonNull View rootView) {
        // Robust hot-fix redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseDialogQuitRewardCheckBinding.class);
        if (result.isSupported) {
            return (AdbaseDialogQuitRewardCheckBinding) result.result;
        }
        // The order of the lookups decides which ID the error reports when several are missing.
        // With both reward_tv_1 and reward_tv_2 absent, only reward_tv_1 is named.
        int id;
        missingId: {
            id = R.id.close_video_ll;
            AutoRelativeLayout closeVideoLl = ViewBindings.findChildViewById(rootView, id);
            if (closeVideoLl == null) {
                break missingId;
            }

            id = R.id.continue_video_ll;
            AutoRelativeLayout continueVideoLl = ViewBindings.findChildViewById(rootView, id);
            if (continueVideoLl == null) {
                break missingId;
            }

            id = R.id.reward_tv_1;
            // findChildViewById returns the view cast to the local variable's type. A view with a
            // matching ID but of another class therefore fails with a ClassCastException rather
            // than the missing-view error.
            AutoTextView rewardTv1 = ViewBindings.findChildViewById(rootView, id);
            if (rewardTv1 == null) {
                break missingId;
            }

            id = R.id.reward_tv_2;
            AutoTextView rewardTv2 = ViewBindings.findChildViewById(rootView, id);
            if (rewardTv2 == null) {
                break missingId;
            }

            id = R.id.rl_container;
            AutoRelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            // The root is cast rather than searched for, since findChildViewById looks only among
            // descendants and would never return the root itself.
            AutoRelativeLayout rlRoot = (AutoRelativeLayout) rootView;

            return new AdbaseDialogQuitRewardCheckBinding((AutoRelativeLayout) rootView, closeVideoLl,
                    continueVideoLl, rewardTv1, rewardTv2, rlContainer, rlRoot);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AdbaseDialogQuitRewardCheckBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseDialogQuitRewardCheckBinding.class);
        if (result.isSupported) {
            return (AdbaseDialogQuitRewardCheckBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdbaseDialogQuitRewardCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                AdbaseDialogQuitRewardCheckBinding.class);
        if (result.isSupported) {
            return (AdbaseDialogQuitRewardCheckBinding) result.result;
        }
        // Passing parent lets the inflater give the root layout params from parent without adding
        // it. addView then attaches it only on request, and a null parent with attachToParent true
        // fails there.
        View root = inflater.inflate(R.layout.adbase_dialog_quit_reward_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

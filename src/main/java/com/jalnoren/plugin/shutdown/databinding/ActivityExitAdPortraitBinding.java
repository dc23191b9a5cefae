/*
 * View binding for the activity_exit_ad_portrait layout, shaped like the landscape one. inflate
 * creates the tree and bind casts its root to RelativeLayout, then requires rl_mark. getRoot
 * returns the same object held in the public rootLayout field.
 */
package com.jalnoren.plugin.shutdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.shutdown.R;

/**
 * 广告的关闭界面（竖屏）
 */
public final class ActivityExitAdPortraitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlMark;

    @NonNull
    public final RelativeLayout rootLayout;

    private ActivityExitAdPortraitBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlMark) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.rlMark = rlMark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitAdPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitAdPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached so that the method returns it rather than the parent, even
        // when attaching.
        View root = inflater.inflate(R.layout.activity_exit_ad_portrait, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitAdPortraitBinding bind(@NonNull View rootView) {

        // A root that is not a RelativeLayout throws ClassCastException here.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        int id = R.id.rl_mark;
        RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
        // A missing rl_mark aborts with its resource name, so rlMark is never null in a returned
        // binding.
        if (rlMark == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources()
                            .getResourceName(id)));
        }

        return new ActivityExitAdPortraitBinding(rootLayout, rootLayout, rlMark);
    }
}

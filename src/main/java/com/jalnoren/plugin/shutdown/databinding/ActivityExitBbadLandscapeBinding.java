/*
 * View binding for the activity_exit_bbad_landscape layout, exposing a close button, title, play,
 * exit and cancel-exit texts and several container layouts. inflate builds the tree and passes it
 * to bind, which looks up nine required children in a fixed order and casts the root to
 * RelativeLayout. The first child that is missing stops the lookups and raises an exception naming
 * its resource id. rootView and rootLayout hold the same root view.
 */
package com.jalnoren.plugin.shutdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.shutdown.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 广告的关闭界面（横屏）
 */
public final class ActivityExitBbadLandscapeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout markLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final AutoRelativeLayout bbadView;

    @NonNull
    public final AutoRelativeLayout closeLayout;

    @NonNull
    public final AutoRelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AutoTextView exitText;

    @NonNull
    public final AutoTextView exitCancelText;

    @NonNull
    public final AutoTextView playText;

    @NonNull
    public final AutoTextView titleText;

    /**
     * Private, so instances come only from bind, which checks every child before calling it; the
     * parameter order differs from the field declaration order.
     */
    private ActivityExitBbadLandscapeBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull AutoRelativeLayout bbadView,
            @NonNull AutoRelativeLayout closeLayout,
            @NonNull AutoRelativeLayout contentLayout,
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout markLayout,
            @NonNull AutoTextView exitText,
            @NonNull AutoTextView exitCancelText,
            @NonNull AutoTextView playText,
            @NonNull AutoTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.bbadView = bbadView;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.markLayout = markLayout;
        this.exitText = exitText;
        this.exitCancelText = exitCancelText;
        this.playText = playText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitBbadLandscapeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitBbadLandscapeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and adding manually keeps the returned binding rooted at the inflated
        // view, not at the parent.
        View root = inflater.inflate(R.layout.activity_exit_bbad_landscape, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBbadLandscapeBinding bind(@NonNull View rootView) {

        // id is declared outside the labeled block so that after a break it still holds the id of
        // the lookup that failed.
        int id;
        // Every failed lookup breaks out of this block; the return inside it runs only if all nine
        // lookups succeed, so reaching the code after the block always means a view is missing.
        missingId:
        {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rl_bbad_view;
            AutoRelativeLayout bbadView = ViewBindings.findChildViewById(rootView, id);
            if (bbadView == null) {
                break missingId;
            }

            id = R.id.rl_close;
            AutoRelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.rl_content;
            AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast, not looked up, because it is the inflated view itself; a
            // non-RelativeLayout root throws ClassCastException here, after the first four lookups
            // have passed.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rl_mark;
            RelativeLayout markLayout = ViewBindings.findChildViewById(rootView, id);
            if (markLayout == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            AutoTextView exitText = ViewBindings.findChildViewById(rootView, id);
            if (exitText == null) {
                break missingId;
            }

            id = R.id.tv_exit_cancel;
            AutoTextView exitCancelText = ViewBindings.findChildViewById(rootView, id);
            if (exitCancelText == null) {
                break missingId;
            }

            id = R.id.tv_play;
            AutoTextView playText = ViewBindings.findChildViewById(rootView, id);
            if (playText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AutoTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootLayout is passed twice, filling both rootView and the public rootLayout; the
            // arguments must follow the constructor's parameter order, not the field order.
            return new ActivityExitBbadLandscapeBinding(rootLayout, closeButton, bbadView
                    , closeLayout, contentLayout, rootLayout, markLayout, exitText,
                    exitCancelText, playText, titleText);
        }
        // Example: if tv_play is absent, id still holds R.id.tv_play after the break, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

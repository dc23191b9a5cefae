/*
 * View binding for the videoview_activity_box_video layout. Its FrameLayout root holds an
 * AutoTextView with id hintTv and a BoxVideoView with id videoview_vv, exposed as the final fields
 * hintText and videoView. Both inflate overloads end in bind, which looks up the two children and
 * throws at once if either is absent. Each static method first lets PatchProxy supply the result
 * instead.
 */
package com.jalnoren.plugin.videoview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videoview.R;
import com.jalnoren.widget.BoxVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class VideoviewActivityBoxVideoBinding implements ViewBinding {


    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both child fields are final and set once in the constructor, so a binding keeps the views
     * found during bind.
     */
    @NonNull
    public final AutoTextView hintText;

    @NonNull
    public final BoxVideoView videoView;

    private VideoviewActivityBoxVideoBinding(@NonNull FrameLayout rootView,
                                             @NonNull AutoTextView hintText, @NonNull BoxVideoView videoView) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoviewActivityBoxVideoBinding inflate(@NonNull LayoutInflater inflater) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, VideoviewActivityBoxVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (VideoviewActivityBoxVideoBinding) patchProxyResult.result;
        }

        // Same as inflate(inflater, null, false): no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoviewActivityBoxVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VideoviewActivityBoxVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (VideoviewActivityBoxVideoBinding) patchProxyResult.result;
        }

        // Inflating with attach false and calling addView afterwards means the layout root, not
        // the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.videoview_activity_box_video, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoviewActivityBoxVideoBinding bind(@NonNull View rootView) {

        // Robust hot-fix redirect
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, VideoviewActivityBoxVideoBinding.class);
        if (patchProxyResult.isSupported) {
            return (VideoviewActivityBoxVideoBinding) patchProxyResult.result;
        }

        // Look up each required child; on a miss, report the id that was not found.
        int id;
        // id always holds the lookup that ran last, so after a break it names the view that
        // failed. For example, if hintTv is found but videoview_vv is not, the message carries the
        // resource name of videoview_vv.
        missingId:
        {
            id = R.id.hintTv;
            AutoTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.videoview_vv;
            BoxVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the FrameLayout cast throws
            // ClassCastException if the root is some other view type.
            return new VideoviewActivityBoxVideoBinding((FrameLayout) rootView, hintText, videoView);
        }
        // getResourceName gives the full package:type/entry name of the id, which makes the
        // exception message identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

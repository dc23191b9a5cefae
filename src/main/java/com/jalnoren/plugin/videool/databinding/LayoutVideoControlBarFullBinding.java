/*
 * Builds a typed holder for the layout_video_control_bar_full layout, giving direct references to
 * its seek bar, play button and time text. The one-argument inflate calls the three-argument
 * inflate. That method inflates the layout resource and hands the root to bind, which looks up
 * each child by id and constructs the holder. Both inflate overloads and bind first offer the call
 * to the redirect held in changeQuickRedirect, and return its result instead when the redirect
 * reports the method as supported. The holder's fields are final, and the root view must be an
 * AutoRelativeLayout.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugin.videool.widget.VideoSeekBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class LayoutVideoControlBarFullBinding implements ViewBinding {
    /**
     * Static redirect read by both inflate overloads and bind; PatchProxy.proxy receives it with
     * the arguments, a descriptor string and the parameter classes to decide whether to take over
     * the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoRelativeLayout rootView;

        @NonNull
        public final VideoSeekBar seekBar;
        @NonNull
        public final ImageView playButton;
        @NonNull
        public final AutoTextView timeText;

    private LayoutVideoControlBarFullBinding(@NonNull AutoRelativeLayout rootView,
        @NonNull VideoSeekBar seekBar, @NonNull ImageView playButton,
        @NonNull AutoTextView timeText) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoControlBarFullBinding inflate(@NonNull LayoutInflater inflater) {
        // The descriptor string and class array name this overload to the redirect; when
        // isSupported is false the normal inflation below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutVideoControlBarFullBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoControlBarFullBinding) proxyResult.result;
        }
                return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoControlBarFullBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},LayoutVideoControlBarFullBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoControlBarFullBinding) proxyResult.result;
        }
                // Inflating against parent without attaching lets the root's layout attributes
                // resolve to the parent's LayoutParams. attachToParent true needs a non-null
                // parent, since addView is then called on it.
                View root = inflater.inflate(R.layout.layout_video_control_bar_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoControlBarFullBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class},LayoutVideoControlBarFullBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutVideoControlBarFullBinding) proxyResult.result;
        }
        int id;
        // The labeled block lets any missing child jump to the error path while id still holds the
        // id last looked up, so the message names that view; e.g. a missing iv_play yields a
        // resource name ending in id/iv_play.
        missingId: {
            id = R.id.bbsb;
            VideoSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AutoTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not an
            // AutoRelativeLayout.
            return new LayoutVideoControlBarFullBinding((AutoRelativeLayout) rootView, seekBar, playButton,
                    timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}

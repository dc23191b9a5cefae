/*
 * Gives typed access to the single image view of the member_view_video_loading layout. Both
 * inflate overloads go through bind. bind looks up the child with id ivError, stores it as
 * loadingImage and wraps the root AutoLinearLayout. If the lookup finds nothing, bind throws a
 * NullPointerException that names the missing resource instead of returning a binding.
 */
package com.jalnoren.plugin.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.membercenter.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

public final class MemberViewVideoLoadingBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the layout's top view. Callers read it through getRoot, for example to pass it to
     * setContentView or addView.
     */
    @NonNull
    private final AutoLinearLayout rootView;
    @NonNull
    public final ImageView loadingImage;

    private MemberViewVideoLoadingBinding(@NonNull AutoLinearLayout rootView,
                                          @NonNull ImageView loadingImage) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, MemberViewVideoLoadingBinding.class);
        if (result.isSupported) {
            return (MemberViewVideoLoadingBinding) result.result;
        }
        // The view is inflated detached with a null parent, so nothing is added to a hierarchy
        // until the caller does it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberViewVideoLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberViewVideoLoadingBinding.class);
        if (result.isSupported) {
            return (MemberViewVideoLoadingBinding) result.result;
        }
        // The false argument makes inflate return the layout's own root, which is what bind
        // expects. When attachToParent is true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.member_view_video_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberViewVideoLoadingBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, MemberViewVideoLoadingBinding.class);
        if (result.isSupported) {
            return (MemberViewVideoLoadingBinding) result.result;
        }
        int id;
        missingId:
        {
            // The image is looked up under ivError, so the loading layout must give its image that
            // id for bind to succeed.
            id = R.id.ivError;
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not an AutoLinearLayout.
            return new MemberViewVideoLoadingBinding((AutoLinearLayout) rootView, loadingImage);
        }
        // Only reached through the break above. id still holds the id that was not found, and it
        // is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

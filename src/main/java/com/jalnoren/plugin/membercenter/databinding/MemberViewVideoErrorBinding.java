/*
 * Gives typed access to the views of the member_view_video_error layout so callers skip manual
 * lookups. Both inflate overloads end in bind. bind checks that the child with id ivError exists
 * and wraps the root, which also serves as contentLayout. If that child is missing, bind throws a
 * NullPointerException naming the resource. A layout change that drops the id therefore fails as
 * soon as the binding is created.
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

public final class MemberViewVideoErrorBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AutoLinearLayout rootView;
    /**
     * This is the same object as rootView, obtained by casting the root. It is exposed as a public
     * field, while rootView is reached through getRoot.
     */
    @NonNull
    public final AutoLinearLayout contentLayout;
    @NonNull
    public final ImageView errorImage;

    private MemberViewVideoErrorBinding(@NonNull AutoLinearLayout rootView,
                                        @NonNull AutoLinearLayout contentLayout,
                                        @NonNull ImageView errorImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.errorImage = errorImage;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, MemberViewVideoErrorBinding.class);
        if (result.isSupported) {
            return (MemberViewVideoErrorBinding) result.result;
        }
        // The view is inflated with no parent and is not attached, so the caller must add getRoot
        // to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberViewVideoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberViewVideoErrorBinding.class);
        if (result.isSupported) {
            return (MemberViewVideoErrorBinding) result.result;
        }
        // Inflating with attachToParent false and then adding the view by hand keeps root as the
        // layout's own top view, which bind needs. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.member_view_video_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberViewVideoErrorBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, MemberViewVideoErrorBinding.class);
        if (result.isSupported) {
            return (MemberViewVideoErrorBinding) result.result;
        }
        // The cast throws ClassCastException if rootView is not an AutoLinearLayout, for example a
        // view inflated from another layout.
        AutoLinearLayout contentLayout = (AutoLinearLayout) rootView;
        int id;
        // A break out of this labeled block skips the return and falls through to the error path.
        // At that point id still holds the id that was not found.
        missingId:
        {
            id = R.id.ivError;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            return new MemberViewVideoErrorBinding((AutoLinearLayout) rootView, contentLayout,
                    errorImage);
        }
        // getResourceName turns the int id into its full resource name so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

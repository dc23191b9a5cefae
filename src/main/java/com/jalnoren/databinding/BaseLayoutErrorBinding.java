package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Binds the base_layout_error layout: inflate builds it, and bind collects four required children
 * under an AutoRelativeLayout root. The fields are renamed from their view ids: icon from ivIcon,
 * emptyLayout from layEmpty, backLayout from rlBack and description from tvDes. Every static
 * method first gives a Robust patch the chance to return its own binding. bind throws if any of
 * the four children is missing.
 */
public final class BaseLayoutErrorBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull private final AutoRelativeLayout root;

    public final ImageView icon;

    @NonNull
    public final AutoLinearLayout emptyLayout;

    @NonNull
    public final AutoRelativeLayout backLayout;

    @NonNull
    public final AutoTextView description;

    /**
     * Parameters arrive in lookup order and are stored unchanged; there are no null checks here
     * because bind only calls this after all four lookups succeed.
     */
    private BaseLayoutErrorBinding(@NonNull AutoRelativeLayout root, ImageView ivIcon,
                                   @NonNull AutoLinearLayout layEmpty,
                                   @NonNull AutoRelativeLayout rlBack,
                                   @NonNull AutoTextView tvDes) {
        this.root = root;
        this.icon = ivIcon;
        this.emptyLayout = layEmpty;
        this.backLayout = rlBack;
        this.description = tvDes;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BaseLayoutErrorBinding.class);
        if (result.isSupported) {
            return (BaseLayoutErrorBinding) result.result;
        }
        // Delegates with a null parent and no attaching, returning a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The patch receives the arguments with the boolean boxed as a Byte, 1 or 0; the true flag
        // marks a static method, hence the null instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, BaseLayoutErrorBinding.class);
        if (result.isSupported) {
            return (BaseLayoutErrorBinding) result.result;
        }
        // Attach false keeps the returned view as the layout root for bind, and parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.base_layout_error, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, where parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutErrorBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BaseLayoutErrorBinding.class);
        if (result.isSupported) {
            return (BaseLayoutErrorBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order ivIcon, layEmpty, rlBack, tvDes and stop at the first miss,
        // leaving id on that view; with layEmpty and rlBack both absent, only layEmpty is
        // reported.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layEmpty;
            AutoLinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layEmpty == null) {
                break missingId;
            }

            id = R.id.rlBack;
            AutoRelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tvDes;
            AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not an
            // AutoRelativeLayout.
            return new BaseLayoutErrorBinding((AutoRelativeLayout) rootView, ivIcon, layEmpty,
                    rlBack, tvDes);
        }
        // getResourceName turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Wraps the activity_matrix_home_link layout, whose only bound view is its FrameLayout root.
 * inflate creates the tree and passes it to bind, and each static method first yields to a Robust
 * patch keyed by its do(...) string.
 */
public final class ActivityMatrixHomeLinkBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull private final FrameLayout root;

    private ActivityMatrixHomeLinkBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMatrixHomeLinkBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityMatrixHomeLinkBinding.class);
        if (result.isSupported) {
            return (ActivityMatrixHomeLinkBinding) result.result;
        }
        // Delegates with no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatrixHomeLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityMatrixHomeLinkBinding.class);
        if (result.isSupported) {
            return (ActivityMatrixHomeLinkBinding) result.result;
        }
        // Attach is passed as false so the layout's own root is returned and bound; attaching,
        // when requested, happens on the next line and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_matrix_home_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatrixHomeLinkBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityMatrixHomeLinkBinding.class);
        if (result.isSupported) {
            return (ActivityMatrixHomeLinkBinding) result.result;
        }
        // There are no children to look up here, so the only check is this explicit null test,
        // which throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout; no other validation is done.
        return new ActivityMatrixHomeLinkBinding((FrameLayout) rootView);
    }
}

package com.jalnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Binds the activity_base_webview layout: inflate builds the view tree and hands its root to bind,
 * which looks up the two required child containers and wraps them together with the root. Each
 * static method first lets a Robust patch answer, keyed by its do(...) string, and only then runs
 * its own body. A missing child makes bind throw instead of returning a partial binding.
 */
public final class ActivityBaseWebviewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * root and rootView hold the same RelativeLayout, and getRoot returns this one.
     */
    @NonNull private final RelativeLayout root;

    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final RelativeLayout rootView;

    private ActivityBaseWebviewBinding(@NonNull RelativeLayout root,
                                       @NonNull RelativeLayout content,
                                       @NonNull RelativeLayout title,
                                       @NonNull RelativeLayout rootView) {
        this.root = root;
        this.content = content;
        this.title = title;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityBaseWebviewBinding.class);
        if (result.isSupported) {
            return (ActivityBaseWebviewBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels to the patch as a Byte, 1 or 0, inside the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityBaseWebviewBinding.class);
        if (result.isSupported) {
            return (ActivityBaseWebviewBinding) result.result;
        }
        // Inflating with attach false makes the inflater return the layout's own root rather than
        // parent, which is what bind needs, while a given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_base_webview, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseWebviewBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityBaseWebviewBinding.class);
        if (result.isSupported) {
            return (ActivityBaseWebviewBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so on a break it names the first view not found; if
        // rlContent exists but rlTitle does not, the message names rlTitle.
        missingId: {
            id = R.id.rlContent;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.rlTitle;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            return new ActivityBaseWebviewBinding((RelativeLayout) rootView, content, title,
                    rootView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the activity_exit_default layout: a RelativeLayout root, a mask layer, a
 * title text and confirm and cancel texts. inflate builds the view tree and passes its root to
 * bind. bind finds the four children by id in a fixed order and either returns a binding with
 * every field set or throws naming the first id it could not find. Each static method first routes
 * through PatchProxy with the shared changeQuickRedirect hook and returns the proxy's result when
 * it reports the call as supported.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoTextView;

@SuppressWarnings("all")
public final class ActivityExitDefaultBinding implements ViewBinding {
    /**
     * Hook handed to every PatchProxy.proxy call here; each method runs its own body only when the
     * proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final RelativeLayout markLayout;

    @NonNull
    public final AutoTextView exitCancelButton;

    @NonNull
    public final AutoTextView exitSureButton;

    @NonNull
    public final AutoTextView titleText;

    /**
     * Only bind calls this, and only after every argument has been found, so no field of a binding
     * built by bind is null.
     */
    private ActivityExitDefaultBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout rootContainer,
                                       @NonNull RelativeLayout markLayout,
                                       @NonNull AutoTextView exitCancelButton,
                                       @NonNull AutoTextView exitSureButton,
                                       @NonNull AutoTextView titleText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.markLayout = markLayout;
        this.exitCancelButton = exitCancelButton;
        this.exitSureButton = exitSureButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitDefaultBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityExitDefaultBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitDefaultBinding) proxyResult.result);
        }
        // Inflates with no parent and no attachment by delegating to the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitDefaultBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is packed into a Byte, 1 or 0, so it fits the Object argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityExitDefaultBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitDefaultBinding) proxyResult.result);
        }
        // attachToRoot is false so the call returns the layout's own root rather than parent,
        // which is the view bind expects.
        View root = inflater.inflate(R.layout.activity_exit_default, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws here, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitDefaultBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityExitDefaultBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitDefaultBinding) proxyResult.result);
        }
        // id of the view currently looked up; reported when it is missing
        int id;
        // The root cast comes first, before id is ever set, so a root of another view class throws
        // ClassCastException before any lookup. Every later break leaves id at the lookup that
        // failed.
        body: {
            // 根布局
            RelativeLayout rootContainer = (RelativeLayout) rootView;
            // 遮罩层
            id = R.id.rl_mark;
            // Lookups search only below rootView and return null when the id is absent. Their
            // order decides which missing id is reported when several are missing.
            RelativeLayout markLayout = ViewBindings.findChildViewById(rootView, id);
            if (markLayout == null) {
                break body;
            }
            // 取消退出文本
            id = R.id.tv_exit_cancel;
            AutoTextView exitCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (exitCancelButton == null) {
                break body;
            }
            // 确认退出文本
            id = R.id.tv_exit_sure;
            AutoTextView exitSureButton = ViewBindings.findChildViewById(rootView, id);
            if (exitSureButton == null) {
                break body;
            }
            // 标题文本
            id = R.id.tv_title;
            AutoTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break body;
            }

            // rootView is cast again, so the rootView field and rootContainer hold the same
            // object.
            return new ActivityExitDefaultBinding((RelativeLayout) rootView, rootContainer, markLayout,
                    exitCancelButton, exitSureButton, titleText);
        }
        // Example: if rl_mark and tv_exit_cancel are found but tv_exit_sure is not, id equals
        // R.id.tv_exit_sure and its resource name is appended to the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

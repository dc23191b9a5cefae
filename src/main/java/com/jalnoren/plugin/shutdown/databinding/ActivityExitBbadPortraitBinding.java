/*
 * Binds the views of the activity_exit_bbad_portrait layout to one object whose fields are typed
 * and non-null. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one it cannot find, so a binding built by
 * bind holds every view. Each static entry point first calls PatchProxy with the shared
 * changeQuickRedirect field and returns the proxy's result when the call is reported as supported.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

@SuppressWarnings("all")
public final class ActivityExitBbadPortraitBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each method runs its own
     * body only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getRoot; bind stores the same root object here and in rootSelf.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final AutoRelativeLayout bbadView;

    @NonNull
    public final RelativeLayout closeLayout;

    @NonNull
    public final AutoRelativeLayout contentLayout;

    /**
     * Not looked up by id: it is the root view itself, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootSelf;

    @NonNull
    public final RelativeLayout markLayout;

    @NonNull
    public final AutoTextView exitButton;

    @NonNull
    public final AutoTextView exitCancelButton;

    @NonNull
    public final AutoTextView playButton;

    @NonNull
    public final AutoTextView titleText;

    /**
     * Private, so instances come only from bind, which passes views it has already found and
     * checked for null.
     */
    private ActivityExitBbadPortraitBinding(@NonNull RelativeLayout rootView,
                                            @NonNull ImageView closeButton, @NonNull AutoRelativeLayout bbadView,
                                            @NonNull RelativeLayout closeLayout,
                                            @NonNull AutoRelativeLayout contentLayout, @NonNull RelativeLayout rootSelf,
                                            @NonNull RelativeLayout markLayout, @NonNull AutoTextView exitButton,
                                            @NonNull AutoTextView exitCancelButton, @NonNull AutoTextView playButton,
                                            @NonNull AutoTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.bbadView = bbadView;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.rootSelf = rootSelf;
        this.markLayout = markLayout;
        this.exitButton = exitButton;
        this.exitCancelButton = exitCancelButton;
        this.playButton = playButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityExitBbadPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The arguments go in as an Object array with a null receiver, because the method is
        // static, and a descriptor string; when isSupported is true, the proxy result replaces the
        // whole method.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityExitBbadPortraitBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitBbadPortraitBinding) proxyResult.result);
        }
        // Delegates to the three-argument overload with parent null and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitBbadPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // given to PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityExitBbadPortraitBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitBbadPortraitBinding) proxyResult.result);
        }
        // attachToRoot is false so that the call returns the layout's own root rather than parent,
        // which is what bind needs; parent still supplies layout params when it is given.
        View root = inflater.inflate(R.layout.activity_exit_bbad_portrait, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBbadPortraitBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityExitBbadPortraitBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitBbadPortraitBinding) proxyResult.result);
        }
        // id of the view currently looked up; reported when it is missing
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id; only a complete set of views reaches the return inside it.
        body: {
            // 关闭按钮
            id = R.id.iv_close;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id. Its generic result is cast to the declared type, so a view of another class
            // throws ClassCastException.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break body;
            }
            id = R.id.rl_bbad_view;
            AutoRelativeLayout bbadView = ViewBindings.findChildViewById(rootView, id);
            if (bbadView == null) {
                break body;
            }
            // 点击范围布局
            id = R.id.rl_close;
            RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break body;
            }
            // 父布局
            id = R.id.rl_content;
            AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break body;
            }
            // A root that is not a RelativeLayout throws ClassCastException here, after the first
            // four lookups, so a child missing among those four is reported first.
            RelativeLayout rootSelf = (RelativeLayout) rootView;
            // 遮罩层
            id = R.id.rl_mark;
            RelativeLayout markLayout = ViewBindings.findChildViewById(rootView, id);
            if (markLayout == null) {
                break body;
            }
            // 退出文本
            id = R.id.tv_exit;
            AutoTextView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break body;
            }
            // 取消退出文本
            id = R.id.tv_exit_cancel;
            AutoTextView exitCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (exitCancelButton == null) {
                break body;
            }
            // 播放文本
            id = R.id.tv_play;
            AutoTextView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break body;
            }
            // 标题文本
            id = R.id.tv_title;
            AutoTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break body;
            }

            // rootView is cast again for the rootView field, so getRoot() and rootSelf return the
            // same object.
            return new ActivityExitBbadPortraitBinding((RelativeLayout) rootView, closeButton,
                    bbadView, closeLayout, contentLayout, rootSelf, markLayout, exitButton, exitCancelButton, playButton, titleText);
        }
        // Example: if iv_close and rl_bbad_view are found but rl_close is not, id still equals
        // R.id.rl_close here and the message carries that resource's full name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

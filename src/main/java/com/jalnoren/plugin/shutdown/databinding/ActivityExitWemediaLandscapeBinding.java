/*
 * Binds the views of the activity_exit_wemedia_landscape layout to typed, non-null fields. The
 * root is an AutoRelativeLayout, and the fields cover the close controls, a guide image, exit and
 * play texts, a mask layer and the wemedia view container. Callers reach bind either directly with
 * an inflated root or through the inflate overloads, which inflate the layout and then pass its
 * root on. bind checks eight children in a fixed order and throws on the first one that is
 * missing, so a binding it returns has every field filled. Every static method first gives
 * PatchProxy the shared changeQuickRedirect hook and returns the proxy's result instead when it is
 * marked supported.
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
public final class ActivityExitWemediaLandscapeBinding implements ViewBinding {
    /**
     * Hook passed to each PatchProxy.proxy call; the methods fall through to their own bodies when
     * the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed AutoRelativeLayout, so the layout's root must be that class or a subclass; bind stores
     * the same object here and in rootSelf.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    // 关闭按钮
    @NonNull
    public final ImageView closeButton;

    // 引导手指
    @NonNull
    public final ImageView guideFingersImage;

    // 点击范围布局
    @NonNull
    public final AutoRelativeLayout closeLayout;

    // 父布局
    @NonNull
    public final AutoRelativeLayout contentLayout;

    // 根布局
    @NonNull
    public final AutoRelativeLayout rootSelf;

    // 遮罩层
    @NonNull
    public final RelativeLayout markLayout;

    // 自媒体视图
    @NonNull
    public final AutoRelativeLayout wemediaViewLayout;

    // 退出
    @NonNull
    public final AutoTextView exitButton;

    // 播放文本
    @NonNull
    public final AutoTextView playButton;

    /**
     * Private; only bind constructs it, after confirming that every view argument is non-null.
     */
    private ActivityExitWemediaLandscapeBinding(@NonNull AutoRelativeLayout rootView,
                                                @NonNull ImageView closeButton,
                                                @NonNull ImageView guideFingersImage,
                                                @NonNull AutoRelativeLayout closeLayout,
                                                @NonNull AutoRelativeLayout contentLayout,
                                                @NonNull AutoRelativeLayout rootSelf,
                                                @NonNull RelativeLayout markLayout,
                                                @NonNull AutoRelativeLayout wemediaViewLayout,
                                                @NonNull AutoTextView exitButton,
                                                @NonNull AutoTextView playButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.guideFingersImage = guideFingersImage;
        this.closeLayout = closeLayout;
        this.contentLayout = contentLayout;
        this.rootSelf = rootSelf;
        this.markLayout = markLayout;
        this.wemediaViewLayout = wemediaViewLayout;
        this.exitButton = exitButton;
        this.playButton = playButton;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * One-argument form: no parent and no attachment, by delegating to the three-argument
     * overload.
     */
    @NonNull
    public static ActivityExitWemediaLandscapeBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityExitWemediaLandscapeBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitWemediaLandscapeBinding) proxyResult.result);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitWemediaLandscapeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array
        // given to PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityExitWemediaLandscapeBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitWemediaLandscapeBinding) proxyResult.result);
        }
        // attachToRoot is false so that the call returns the inflated root itself, not parent;
        // parent, when given, still provides layout params.
        View root = inflater.inflate(R.layout.activity_exit_wemedia_landscape, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, because addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitWemediaLandscapeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ActivityExitWemediaLandscapeBinding.class);
        if (proxyResult.isSupported) {
            return ((ActivityExitWemediaLandscapeBinding) proxyResult.result);
        }
        // id of the view currently looked up; reported when it is missing
        int id;
        // A missing child ends this labeled block with id holding that child's id; the return
        // inside is reached only when all eight lookups succeed.
        body: {
            // 关闭按钮
            id = R.id.iv_close;
            // findChildViewById looks below rootView and returns null when nothing has the id. A
            // found view of the wrong class throws ClassCastException at this assignment.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break body;
            }
            // 引导手指
            id = R.id.iv_guide_fingers;
            ImageView guideFingersImage = ViewBindings.findChildViewById(rootView, id);
            if (guideFingersImage == null) {
                break body;
            }
            // 点击范围布局
            id = R.id.rl_close;
            // Cast to AutoRelativeLayout; a plain RelativeLayout with this id would throw
            // ClassCastException.
            AutoRelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeLayout == null) {
                break body;
            }
            // 父布局
            id = R.id.rl_content;
            AutoRelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break body;
            }
            // The root must be an AutoRelativeLayout or this throws ClassCastException. Lookups
            // that fail before this point are reported first.
            AutoRelativeLayout rootSelf = (AutoRelativeLayout) rootView;
            // 遮罩层
            id = R.id.rl_mark;
            RelativeLayout markLayout = ViewBindings.findChildViewById(rootView, id);
            if (markLayout == null) {
                break body;
            }
            // 自媒体视图
            id = R.id.rl_wemedia_view;
            AutoRelativeLayout wemediaViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (wemediaViewLayout == null) {
                break body;
            }
            // 退出
            id = R.id.tv_exit;
            AutoTextView exitButton = ViewBindings.findChildViewById(rootView, id);
            if (exitButton == null) {
                break body;
            }
            // 播放文本
            id = R.id.tv_play;
            AutoTextView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break body;
            }

            // rootView is cast again for the rootView field, so getRoot() and rootSelf return one
            // and the same object.
            return new ActivityExitWemediaLandscapeBinding((AutoRelativeLayout) rootView, closeButton, guideFingersImage,
                    closeLayout, contentLayout, rootSelf, markLayout, wemediaViewLayout, exitButton, playButton);
        }
        // Example: if iv_close is found but iv_guide_fingers is not, the block ends at the second
        // lookup, id equals R.id.iv_guide_fingers, and the message names that resource.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

/*
 * Binds the R.layout.rest_ad_video_operation tree, exposing the next and play-or-pause images and
 * the linear container that holds them. The inflate overloads end in bind. bind finds the two
 * images by id and passes them, together with the root view, to the private constructor. Each
 * static method first calls PatchProxy.proxy with the shared changeQuickRedirect and returns the
 * patch result whenever isSupported is true.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/**
 * 休息页广告视频播放操作的布局绑定
 */
public final class RestAdVideoOperationBinding implements ViewBinding {
    private final AutoLinearLayout rootLayout;

    public final ImageView nextIv;

    /**
     * Always the same object as rootLayout, because bind assigns the root view to both.
     */
    public final AutoLinearLayout operationContainer;

    public final ImageView playOrPauseIv;
    /**
     * Redirect argument passed to PatchProxy.proxy by each static method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RestAdVideoOperationBinding(@NonNull AutoLinearLayout rootView,
                                        @NonNull ImageView nextIv,
                                        @NonNull AutoLinearLayout operationContainer,
                                        @NonNull ImageView playOrPauseIv) {
        this.rootLayout = rootView;
        this.nextIv = nextIv;
        this.operationContainer = operationContainer;
        this.playOrPauseIv = playOrPauseIv;
    }

    @Override
    @NonNull
    public AutoLinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RestAdVideoOperationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RestAdVideoOperationBinding.class);
        // Null parent and false mean the root is neither attached nor given layout parameters from
        // a container.
        return patchProxyResult.isSupported ? (RestAdVideoOperationBinding) patchProxyResult.result : inflate(inflater, null, false);
    }

    @NonNull
    public static RestAdVideoOperationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RestAdVideoOperationBinding.class);
        if (patchProxyResult.isSupported) {
            return (RestAdVideoOperationBinding) patchProxyResult.result;
        }
        // parent is used only for layout parameters here, and attaching happens through addView,
        // so the new root is added exactly once.
        View root = inflater.inflate(R.layout.rest_ad_video_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RestAdVideoOperationBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, RestAdVideoOperationBinding.class);
        if (patchProxyResult.isSupported) {
            return (RestAdVideoOperationBinding) patchProxyResult.result;
        }
        int id;
        // The id variable tracks the current lookup, so breaking out of this block reports nextIv
        // or playOrPauseIv, whichever is found missing first.
        missingId:
        {
            id = R.id.nextIv;
            ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
            if (nextIv == null) {
                break missingId;
            }

            // No lookup is made for the container because it is the root itself, which
            // findChildViewById would not find, since it searches only the root's children.
            AutoLinearLayout operationContainer = (AutoLinearLayout) rootView;

            id = R.id.playOrPauseIv;
            ImageView playOrPauseIv = ViewBindings.findChildViewById(rootView, id);
            if (playOrPauseIv == null) {
                break missingId;
            }

            return new RestAdVideoOperationBinding((AutoLinearLayout) rootView, nextIv, operationContainer, playOrPauseIv);
        }
        // Reached only through a break. The thrown message names the missing view's resource, for
        // example ending in id/playOrPauseIv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

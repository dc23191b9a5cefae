/*
 * Builds the view binding for a layout made of an AutoRelativeLayout root and one required image
 * view. The binding also exposes the root a second time as its own field. The one-argument inflate
 * calls the three-argument inflate with a null parent. That method inflates the layout, attaches
 * it if asked, and hands the root to bind. bind looks up the single child by id and casts the root
 * for both root-typed slots. Each static method first lets PatchProxy return a result from a patch
 * held in changeQuickRedirect, and runs its own body only when that result is not supported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 最外层活动容器.
 */
public final class AdbaseWeMediaParentActivityBinding implements ViewBinding {
    /**
     * Static hook consulted by all three static methods; a supported PatchProxy result is cast to
     * this binding and returned directly.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final ImageView adbaseActivityEntry;

    /**
     * Same object as rootView; bind fills it from the root cast, not from a lookup.
     */
    @NonNull
    public final AutoRelativeLayout adbaseWeMediaActivity;

    /**
     * Private: only bind creates instances, and only after the child image view is found.
     */
    private AdbaseWeMediaParentActivityBinding(
            @NonNull AutoRelativeLayout rootView,
            @NonNull ImageView adbaseActivityEntry,
            @NonNull AutoRelativeLayout adbaseWeMediaActivity
    ) {
        this.rootView = rootView;
        this.adbaseActivityEntry = adbaseActivityEntry;
        this.adbaseWeMediaActivity = adbaseWeMediaActivity;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static AdbaseWeMediaParentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)",
                new Class[]{LayoutInflater.class}, AdbaseWeMediaParentActivityBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaParentActivityBinding) result.result;
        } else {
            // Passing a null parent and false leaves the root detached and without parent layout
            // params.
            return inflate(inflater, null, false);
        }
    }


    @NonNull
    public static AdbaseWeMediaParentActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The boolean argument is boxed as a Byte of 1 or 0 so it can go into PatchProxy's Object
        // array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseWeMediaParentActivityBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaParentActivityBinding) result.result;
        } else {
            // Inflating with false returns the layout root rather than the parent, as bind
            // requires; attaching follows. A true attachToParent with a null parent makes addView
            // throw.
            View root = inflater.inflate(R.layout.adbase_we_media_parent_activity, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }
    }


    @NonNull
    public static AdbaseWeMediaParentActivityBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)",
                new Class[]{View.class}, AdbaseWeMediaParentActivityBinding.class);
        if (result.isSupported) {
            return (AdbaseWeMediaParentActivityBinding) result.result;
        } else {
            // Each missing child view breaks out with its id, which goes into the exception message.
            int id;
            missingId:
            {
                // This is the only lookup, so whenever the exception is thrown it names
                // adbase_activity_entry.
                id = R.id.adbase_activity_entry;
                ImageView adbaseActivityEntry = ViewBindings.findChildViewById(rootView, id);
                if (adbaseActivityEntry == null) {
                    break missingId;
                }

                // The root itself can never be missing, but it must be an AutoRelativeLayout, or
                // this cast throws ClassCastException.
                AutoRelativeLayout adbaseWeMediaActivity = (AutoRelativeLayout) rootView;

                return new AdbaseWeMediaParentActivityBinding((AutoRelativeLayout) rootView, adbaseActivityEntry,
                        adbaseWeMediaActivity);
            }
            // getResourceName converts the int id into its full resource name for the exception
            // text.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

}

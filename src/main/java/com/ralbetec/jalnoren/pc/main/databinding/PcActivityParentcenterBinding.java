/*
 * Binds the pc_activity_parentcenter layout to an object whose final fields give typed access to
 * nine child views found by id. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks the children up in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first missing id. Each public static entry first calls
 * PatchProxy.proxy with changeQuickRedirect and its own signature string, and returns that call's
 * result when it reports isSupported, skipping its own body.
 */
package com.ralbetec.jalnoren.pc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.main.R;
import com.ralbetec.jalnoren.pc.main.widget.BBTabLayout;
import com.ralbetec.jalnoren.pc.main.widget.MainMenuRadioGroup;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcActivityParentcenterBinding implements ViewBinding {
    /**
     * Passed as the redirect argument in every PatchProxy.proxy call of this class, together with
     * a signature string that names the entry being called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by getRoot; it is the same view bind received, cast to AutoRelativeLayout.
     */
    @NonNull
    private final AutoRelativeLayout rootView;

    @NonNull
    public final FrameLayout childFragment;

    @NonNull
    public final FrameLayout fullScreenChildFragment;

    /**
     * Typed only as View, so code that needs a narrower type must cast it.
     */
    @NonNull
    public final View ivBack;

    @NonNull
    public final FrameLayout mainFragment;

    @NonNull
    public final MainMenuRadioGroup menuGroup;

    @NonNull
    public final AutoRelativeLayout menuTop;

    @NonNull
    public final BBTabLayout tabMenuGroup;

    @NonNull
    public final ImageView tabMenuShadow;

    @NonNull
    public final AutoRelativeLayout viewRoot;

    private PcActivityParentcenterBinding(@NonNull AutoRelativeLayout rootView,
            @NonNull FrameLayout childFragment, @NonNull FrameLayout fullScreenChildFragment,
            @NonNull View ivBack, @NonNull FrameLayout mainFragment,
            @NonNull MainMenuRadioGroup menuGroup, @NonNull AutoRelativeLayout menuTop,
            @NonNull BBTabLayout tabMenuGroup, @NonNull ImageView tabMenuShadow,
            @NonNull AutoRelativeLayout viewRoot) {
        this.rootView = rootView;
        this.childFragment = childFragment;
        this.fullScreenChildFragment = fullScreenChildFragment;
        this.ivBack = ivBack;
        this.mainFragment = mainFragment;
        this.menuGroup = menuGroup;
        this.menuTop = menuTop;
        this.tabMenuGroup = tabMenuGroup;
        this.tabMenuShadow = tabMenuShadow;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcActivityParentcenterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcActivityParentcenterBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcActivityParentcenterBinding) (__patchProxyResult.result));
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcActivityParentcenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcActivityParentcenterBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcActivityParentcenterBinding) (__patchProxyResult.result));
        }
        // Passing false makes LayoutInflater return the new root itself rather than parent, which
        // is what bind needs; a given parent still supplies the root's layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.pc_activity_parentcenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PcActivityParentcenterBinding bind(@NonNull View rootView) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcActivityParentcenterBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcActivityParentcenterBinding) (__patchProxyResult.result));
        }
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding that view's id,
        // so the lookups after it never run; only the path where all nine succeed returns from
        // inside the block.
        missingId: {
            id = R.id.childFragment;
            FrameLayout childFragment = ViewBindings.findChildViewById(rootView, id);
            if (childFragment == null) {
                break missingId;
            }

            id = R.id.fullScreenChildFragment;
            FrameLayout fullScreenChildFragment = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenChildFragment == null) {
                break missingId;
            }

            id = R.id.ivBack;
            View ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.mainFragment;
            FrameLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
            if (mainFragment == null) {
                break missingId;
            }

            id = R.id.menuGroup;
            MainMenuRadioGroup menuGroup = ViewBindings.findChildViewById(rootView, id);
            if (menuGroup == null) {
                break missingId;
            }

            id = R.id.menuTop;
            AutoRelativeLayout menuTop = ViewBindings.findChildViewById(rootView, id);
            if (menuTop == null) {
                break missingId;
            }

            id = R.id.tabMenuGroup;
            BBTabLayout tabMenuGroup = ViewBindings.findChildViewById(rootView, id);
            if (tabMenuGroup == null) {
                break missingId;
            }

            id = R.id.tabMenuShadow;
            ImageView tabMenuShadow = ViewBindings.findChildViewById(rootView, id);
            if (tabMenuShadow == null) {
                break missingId;
            }

            id = R.id.viewRoot;
            AutoRelativeLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewRoot == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not an AutoRelativeLayout,
            // even when every child was found.
            return new PcActivityParentcenterBinding((AutoRelativeLayout) rootView, childFragment,
                    fullScreenChildFragment, ivBack, mainFragment, menuGroup, menuTop, tabMenuGroup,
                    tabMenuShadow, viewRoot);
        }
        // Example: if menuGroup is absent, id still holds R.id.menuGroup, and getResourceName
        // returns a name of the form package:id/menuGroup, which becomes the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

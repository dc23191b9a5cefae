/*
 * Wraps the home screen layout, whose CoordinatorLayout root holds a drawer, a fragment container
 * and a menu RecyclerView, as an object with typed fields for those views. Both inflate overloads
 * end in bind. bind finds each required child by ID and builds the instance through the private
 * constructor, or throws an exception naming the first ID it cannot find. Every static method
 * first hands its arguments to the Robust PatchProxy. If the static changeQuickRedirect hook
 * reports support for that signature, the method returns the hook's result instead of running its
 * own body.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;

public final class DsActivityHomeBinding implements ViewBinding {
    /**
     * Static patch hook read by each static method below; a method runs its own body only when the
     * proxy result says the call is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind casts the view it is given to CoordinatorLayout, so a root of any other type fails with
     * ClassCastException before the instance is built.
     */
    private final CoordinatorLayout rootView;

    public final DrawerLayout drawerLayout;

    public final FragmentContainerView navHostFragment;

    public final RecyclerView rvMenu;

    private DsActivityHomeBinding(CoordinatorLayout rootView,
            DrawerLayout drawerLayout, FragmentContainerView navHostFragment, RecyclerView rvMenu) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navHostFragment = navHostFragment;
        this.rvMenu = rvMenu;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DsActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The argument array, the signature string and the parameter classes together identify
        // this overload to the hook; null stands for the instance because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},DsActivityHomeBinding.class);
        if(proxy.isSupported){
            return (DsActivityHomeBinding)proxy.result;
        }
        // With a null parent the inflated root's layout parameters are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DsActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels to the hook boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},DsActivityHomeBinding.class);
        if(proxy.isSupported){
            return (DsActivityHomeBinding)proxy.result;
        }
        // Attaching is always left to the step below, so the inflater returns the layout's own
        // root rather than the parent, and that root is what bind expects; the parent is used here
        // only to build matching layout parameters.
        View root = inflater.inflate(R.layout.ds_activity_home, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DsActivityHomeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,"bind(View)",new Class[]{View.class},DsActivityHomeBinding.class);
        if(proxy.isSupported){
            return (DsActivityHomeBinding)proxy.result;
        }

        // Looks up each required child; the first missing one is reported by its ID.
        int id_;
        missingId: {
            // Lookups run in field order. If drawerLayout and nav_host_fragment are both absent,
            // only drawerLayout is reported and the later IDs are never tried.
            id_ = R.id.drawerLayout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id_);
            if (drawerLayout == null) {
                break missingId;
            }

            id_ = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id_);
            if (navHostFragment == null) {
                break missingId;
            }

            id_ = R.id.rvMenu;
            RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id_);
            if (rvMenu == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view.
            return new DsActivityHomeBinding((CoordinatorLayout) rootView, drawerLayout,
                    navHostFragment, rvMenu);
        }
        // id_ still holds the ID whose lookup failed, so the message names exactly that view in
        // the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

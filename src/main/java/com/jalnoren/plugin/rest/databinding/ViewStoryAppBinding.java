/*
 * Binds the R.layout.view_story_app tree and exposes its parts as public fields: the app icon with
 * its background and placeholder, the beam, halo and four star images, the particle container and
 * a background view. Both inflate overloads lead to bind. bind looks up all eleven children by id
 * in a fixed order and passes them, with the root, to the private constructor. Each static method
 * first calls PatchProxy.proxy with the shared changeQuickRedirect, and a result with isSupported
 * set replaces the normal body. The fields are final and do not change after construction.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ViewStoryAppBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the incoming view to AutoRelativeLayout, so a layout
     * whose root is another class fails there.
     */
    private final AutoRelativeLayout rootLayout;

    public final ImageView appIcon;

    public final ImageView appIconBg;

    public final ImageView appIconPlaceholder;

    public final ImageView beamImage;

    public final ImageView haloImage;

    /**
     * A plain RelativeLayout rather than an auto-layout widget, unlike the root.
     */
    public final RelativeLayout particleLayout;

    public final ImageView star1Image;

    public final ImageView star2Image;

    public final ImageView star3Image;

    public final ImageView star4Image;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    public final View bgView;
    /**
     * Redirect argument shared by the static inflate and bind methods in their PatchProxy.proxy
     * calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parameter order differs from field declaration order: the four stars come before
     * particleLayout, and bgView is last, so bind must pass arguments in exactly this sequence.
     */
    private ViewStoryAppBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView appIcon,
                                @NonNull ImageView appIconBg, @NonNull ImageView appIconPlaceholder,
                                @NonNull ImageView beamImage, @NonNull ImageView haloImage,
                                @NonNull ImageView star1Image, @NonNull ImageView star2Image,
                                @NonNull ImageView star3Image, @NonNull ImageView star4Image,
                                @NonNull RelativeLayout particleLayout, @NonNull View bgView) {
        this.rootLayout = rootView;
        this.appIcon = appIcon;
        this.appIconBg = appIconBg;
        this.appIconPlaceholder = appIconPlaceholder;
        this.beamImage = beamImage;
        this.haloImage = haloImage;
        this.star1Image = star1Image;
        this.star2Image = star2Image;
        this.star3Image = star3Image;
        this.star4Image = star4Image;
        this.particleLayout = particleLayout;
        this.bgView = bgView;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewStoryAppBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ViewStoryAppBinding.class);
        // No parent and no attachment, so layout parameters declared on the root are not applied
        // against a container.
        return patchProxyResult.isSupported ? (ViewStoryAppBinding) patchProxyResult.result : inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStoryAppBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // For attachToParent true the argument array holds Byte 1; for false it holds Byte 0.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ViewStoryAppBinding.class);
        if (patchProxyResult.isSupported) {
            return (ViewStoryAppBinding) patchProxyResult.result;
        }
        // parent, when given, shapes the root's layout parameters, and attaching is left to the
        // addView call, so it happens at most once.
        View root = inflater.inflate(R.layout.view_story_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStoryAppBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, ViewStoryAppBinding.class);
        if (patchProxyResult.isSupported) {
            return (ViewStoryAppBinding) patchProxyResult.result;
        }
        int id;
        // Lookups run in this order: img_app, img_app_bg, img_app_placeholder, img_beam, img_halo,
        // img_stars1 to img_stars4, rel_particle, view_bg. The first absent one breaks out with
        // its id still in id, and later ones are not checked.
        missingId:
        {
            id = R.id.img_app;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.img_app_bg;
            ImageView appIconBg = ViewBindings.findChildViewById(rootView, id);
            if (appIconBg == null) {
                break missingId;
            }

            id = R.id.img_app_placeholder;
            ImageView appIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (appIconPlaceholder == null) {
                break missingId;
            }

            id = R.id.img_beam;
            ImageView beamImage = ViewBindings.findChildViewById(rootView, id);
            if (beamImage == null) {
                break missingId;
            }

            id = R.id.img_halo;
            ImageView haloImage = ViewBindings.findChildViewById(rootView, id);
            if (haloImage == null) {
                break missingId;
            }

            id = R.id.img_stars1;
            ImageView star1Image = ViewBindings.findChildViewById(rootView, id);
            if (star1Image == null) {
                break missingId;
            }

            id = R.id.img_stars2;
            ImageView star2Image = ViewBindings.findChildViewById(rootView, id);
            if (star2Image == null) {
                break missingId;
            }

            id = R.id.img_stars3;
            ImageView star3Image = ViewBindings.findChildViewById(rootView, id);
            if (star3Image == null) {
                break missingId;
            }

            id = R.id.img_stars4;
            ImageView star4Image = ViewBindings.findChildViewById(rootView, id);
            if (star4Image == null) {
                break missingId;
            }

            id = R.id.rel_particle;
            RelativeLayout particleLayout = ViewBindings.findChildViewById(rootView, id);
            if (particleLayout == null) {
                break missingId;
            }

            id = R.id.view_bg;
            // bgView may be any View subclass, since it is declared as View.
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            return new ViewStoryAppBinding((AutoRelativeLayout) rootView, appIcon, appIconBg,
                    appIconPlaceholder, beamImage, haloImage, star1Image, star2Image, star3Image,
                    star4Image, particleLayout, bgView);
        }
        // Example: if only img_stars3 is missing, the eight earlier lookups succeed, id holds
        // R.id.img_stars3, and the exception message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

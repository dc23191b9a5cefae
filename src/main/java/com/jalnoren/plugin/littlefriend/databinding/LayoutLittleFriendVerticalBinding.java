/*
 * Binds the portrait little-friend layout, R.layout.layout_little_friend_vertical, to typed
 * references for its sixteen child views. inflate passes through inflateInto, which inflates the
 * resource, optionally attaches it, and hands the root to bind. bind resolves every id in a fixed
 * order and wraps the results in one immutable instance. Each static entry first asks the Robust
 * PatchProxy whether a patch takes over the call. It looks up the same ids as the landscape
 * binding, so both layouts must declare all of them.
 */
package com.jalnoren.plugin.littlefriend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.littlefriend.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 竖屏
 */
public final class LayoutLittleFriendVerticalBinding implements ViewBinding {
    /**
     * Handed to each PatchProxy.proxy call in the static methods; when the proxy's result is not
     * marked supported, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept private and returned by getRoot; holds the rootView given to bind after the cast to
     * AutoRelativeLayout.
     */
    private final AutoRelativeLayout rootLayout;

    /**
     * Every public view field is assigned only from a non-null lookup in bind, which is what backs
     * the non-null annotations.
     */
    @NonNull
    public final AutoRelativeLayout recommendAppLayout;

    @NonNull
    public final AutoLinearLayout stageLayout;

    @NonNull
    public final LinearLayout svgaImageClickView;

    @NonNull
    public final SVGAImageView svgaImageView;

    @NonNull
    public final AutoLinearLayout recommendAppClickLayout;

    @NonNull
    public final AutoRelativeLayout closeButton;

    @NonNull
    public final ImageView downloadIv;

    @NonNull
    public final ImageView giftBodyIv;

    @NonNull
    public final ImageView giftMouthIv;

    @NonNull
    public final ImageView giftSealIv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final RelativeLayout iconLayout;

    @NonNull
    public final ImageView lightLayout;

    @NonNull
    public final ImageView lightLayout1;

    @NonNull
    public final RelativeLayout lightParticleLayout;

    @NonNull
    public final RelativeLayout particleLayout;

    /**
     * Private: instances come from inflate, inflateInto or bind. Parameter order mirrors the
     * lookup order in bind, and the values are stored as given.
     */
    private LayoutLittleFriendVerticalBinding(@NonNull AutoRelativeLayout rootLayout,
                                              @NonNull AutoRelativeLayout recommendAppLayout, @NonNull AutoLinearLayout stageLayout,
                                              @NonNull LinearLayout svgaImageClickView, @NonNull SVGAImageView svgaImageView,
                                              @NonNull AutoLinearLayout recommendAppClickLayout,
                                              @NonNull AutoRelativeLayout closeButton, @NonNull ImageView downloadIv,
                                              @NonNull ImageView giftBodyIv, @NonNull ImageView giftMouthIv,
                                              @NonNull ImageView giftSealIv, @NonNull ImageView iconIv,
                                              @NonNull RelativeLayout iconLayout, @NonNull ImageView lightLayout,
                                              @NonNull ImageView lightLayout1,
                                              @NonNull RelativeLayout lightParticleLayout,
                                              @NonNull RelativeLayout particleLayout) {
        this.rootLayout = rootLayout;
        this.recommendAppLayout = recommendAppLayout;
        this.stageLayout = stageLayout;
        this.svgaImageClickView = svgaImageClickView;
        this.svgaImageView = svgaImageView;
        this.recommendAppClickLayout = recommendAppClickLayout;
        this.closeButton = closeButton;
        this.downloadIv = downloadIv;
        this.giftBodyIv = giftBodyIv;
        this.giftMouthIv = giftMouthIv;
        this.giftSealIv = giftSealIv;
        this.iconIv = iconIv;
        this.iconLayout = iconLayout;
        this.lightLayout = lightLayout;
        this.lightLayout1 = lightLayout1;
        this.lightParticleLayout = lightParticleLayout;
        this.particleLayout = particleLayout;
    }

    /**
     * Returns the stored root typed as AutoRelativeLayout, so callers can use it without a cast;
     * this method does no patch check.
     */
    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Calls inflateInto with a null parent and no attaching, so the returned root has no container
     * and its layout params are not resolved against one.
     */
    @NonNull
    public static LayoutLittleFriendVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // The redirect is matched on this argument array, signature string and parameter type
        // list; a supported result is returned in place of the method body.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutLittleFriendVerticalBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutLittleFriendVerticalBinding) patchProxyResult.result;
        }
        return inflateInto(inflater, null, false);

    }

    /**
     * The suppression is for parent.addView below: callers passing attachToParent true must supply
     * a non-null parent, or the call throws NullPointerException.
     */
    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static LayoutLittleFriendVerticalBinding inflateInto(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean parameter is boxed as a Byte, 1 for true and 0 for false, to fit the proxy's
        // Object array of arguments.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutLittleFriendVerticalBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutLittleFriendVerticalBinding) patchProxyResult.result;
        }
        // parent is passed so the inflater can build layout params for the parent's type, but
        // attach stays false so the returned view is the layout root; addView then performs the
        // attach when asked.
        View root = inflater.inflate(R.layout.layout_little_friend_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere as long as it contains every required id; it never partly
     * binds, since any missing view ends in an exception.
     */
    @NonNull
    public static LayoutLittleFriendVerticalBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, LayoutLittleFriendVerticalBinding.class);
        if (patchProxyResult.isSupported) {
            return (LayoutLittleFriendVerticalBinding) patchProxyResult.result;
        }
        // One shared id variable carries the current lookup's id out of the labelled block, and
        // the error message is built from it; each new lookup must assign it first.
        int id;
        // A failed lookup leaves the block with break missingId, and the block's final statement
        // is a return, so only failures reach the error code after it.
        missingId:
        {
            id = R.id.little_friends_recommend_app_layout;
            // findChildViewById looks among rootView's descendants only, not rootView itself, and
            // returns null for a root that is not a ViewGroup.
            AutoRelativeLayout recommendAppLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendAppLayout == null) {
                break missingId;
            }

            id = R.id.little_friends_stage_layout;
            AutoLinearLayout stageLayout = ViewBindings.findChildViewById(rootView, id);
            if (stageLayout == null) {
                break missingId;
            }

            id = R.id.little_friends_svga_image_click_view;
            LinearLayout svgaImageClickView = ViewBindings.findChildViewById(rootView, id);
            if (svgaImageClickView == null) {
                break missingId;
            }

            id = R.id.little_friends_svga_image_view;
            SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_click_layout;
            AutoLinearLayout recommendAppClickLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendAppClickLayout == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_close_btn;
            AutoRelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_download_iv;
            ImageView downloadIv = ViewBindings.findChildViewById(rootView, id);
            if (downloadIv == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_gift_body;
            ImageView giftBodyIv = ViewBindings.findChildViewById(rootView, id);
            if (giftBodyIv == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_gift_mouth;
            ImageView giftMouthIv = ViewBindings.findChildViewById(rootView, id);
            if (giftMouthIv == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_gift_seal;
            ImageView giftSealIv = ViewBindings.findChildViewById(rootView, id);
            if (giftSealIv == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_icon_layout;
            RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_light_layout;
            ImageView lightLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightLayout == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_light_layout1;
            ImageView lightLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (lightLayout1 == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_light_particle_layout;
            RelativeLayout lightParticleLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightParticleLayout == null) {
                break missingId;
            }

            id = R.id.magic_view_recommend_app_particle_layout;
            RelativeLayout particleLayout = ViewBindings.findChildViewById(rootView, id);
            if (particleLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be an AutoRelativeLayout, otherwise a
            // ClassCastException is thrown after all lookups succeed.
            return new LayoutLittleFriendVerticalBinding((AutoRelativeLayout) rootView,
                    recommendAppLayout, stageLayout, svgaImageClickView, svgaImageView,
                    recommendAppClickLayout, closeButton, downloadIv, giftBodyIv, giftMouthIv,
                    giftSealIv, iconIv, iconLayout, lightLayout, lightLayout1, lightParticleLayout,
                    particleLayout);
        }
        // Reports only the first missing id in lookup order. If only svga_image_view is absent,
        // three lookups succeed, the fourth breaks, and the message ends in
        // :id/little_friends_svga_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

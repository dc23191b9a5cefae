/*
 * Binds the views of the babybusupdate_activity layout. inflate builds the view tree, attaches it
 * to a parent if asked, and hands the root to bind. bind looks up five required children by ID and
 * wraps them, with the root, in a holder whose fields are final. Each static entry point first
 * offers the call to a Robust patch through changeQuickRedirect, and returns the patch's result
 * when the patch handles it.
 */
package com.jalnoren.plugin.babybusupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.babybusupdate.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class BabybusupdateActivityBinding implements ViewBinding {
    /**
     * Robust patch hook shared by the static methods; while it holds no handling patch, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as the concrete AutoRelativeLayout so getRoot can return that type without a cast at
     * the call site.
     */
    private final AutoRelativeLayout rootView;

    public final ImageView ivClose;

    public final ImageView ivTitle;

    public final ImageView ivUpdate;

    public final AutoRelativeLayout rlBg;

    public final AutoRelativeLayout rlMask;

    private BabybusupdateActivityBinding(AutoRelativeLayout rootView,
        ImageView ivClose, ImageView ivTitle,
        ImageView ivUpdate, AutoRelativeLayout rlBg,
        AutoRelativeLayout rlMask) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.ivUpdate = ivUpdate;
        this.rlBg = rlBg;
        this.rlMask = rlMask;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so the returned root is never added to any
     * parent.
     */
    public static BabybusupdateActivityBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, BabybusupdateActivityBinding.class);
        if (proxyResult.isSupported) {
            return (BabybusupdateActivityBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    public static BabybusupdateActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, BabybusupdateActivityBinding.class);
        if (proxyResult.isSupported) {
            return (BabybusupdateActivityBinding) proxyResult.result;
        }
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than the parent. Attaching is done by hand below. A true attachToParent therefore needs
        // a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.babybusupdate_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BabybusupdateActivityBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, BabybusupdateActivityBinding.class);
        if (proxyResult.isSupported) {
            return (BabybusupdateActivityBinding) proxyResult.result;
        }
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the child
        // that failed. The checks run in a fixed order and only the first missing child is
        // reported. Example: if iv_close and iv_title are found but iv_update is not, the block
        // exits with id = R.id.iv_update.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }
            id = R.id.iv_update;
            ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdate == null) {
                break missingId;
            }
            id = R.id.rl_bg;
            AutoRelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }
            id = R.id.rl_mask;
            AutoRelativeLayout rlMask = ViewBindings.findChildViewById(rootView, id);
            if (rlMask == null) {
                break missingId;
            }
            // The root passed in must itself be an AutoRelativeLayout; any other view type makes
            // this cast throw ClassCastException.
            return new BabybusupdateActivityBinding((AutoRelativeLayout) rootView, ivClose, ivTitle,
                    ivUpdate, rlBg, rlMask);
        }
        // getResourceName turns the numeric ID into its full "package:type/name" form, so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Typed view binding for the socialize_share_menu_item layout, whose root is a LinearLayout. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up the image view and
 * then the text view by id and holds them in public final fields. If either is absent, bind throws
 * a NullPointerException naming that view's resource. Each static method first offers the call to
 * PatchProxy and returns a patched binding when the call is handled.
 */
package com.jalnoren.plugin.umengshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.umengshare.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.socialize.shareboard.SocializeImageView;

public final class SocializeShareMenuItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final LinearLayout rootView;

    /**
     * Non-null whenever bind has returned, as are the other views.
     */
    public final SocializeImageView socializeImageView;

    public final TextView socializeTextView;

    private SocializeShareMenuItemBinding(LinearLayout rootView,
                                          SocializeImageView socializeImageView, TextView socializeTextView) {
        this.rootView = rootView;
        this.socializeImageView = socializeImageView;
        this.socializeTextView = socializeTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SocializeShareMenuItemBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, SocializeShareMenuItemBinding.class);
        if (result.isSupported) {
            return (SocializeShareMenuItemBinding) result.result;
        }
        // Same as inflate(inflater, null, false): the item is inflated with no parent, so it gets
        // no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static SocializeShareMenuItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // The boolean goes into the patch argument array boxed as a Byte, 1 for true and 0 for
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SocializeShareMenuItemBinding.class);
        if (result.isSupported) {
            return (SocializeShareMenuItemBinding) result.result;
        }
        // The layout is inflated without attaching and added by hand, so the binding's root is
        // always the item view itself, never the parent. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.socialize_share_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, because the constructor call below casts it; any other root
     * type throws ClassCastException.
     */
    public static SocializeShareMenuItemBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, SocializeShareMenuItemBinding.class);
        if (result.isSupported) {
            return (SocializeShareMenuItemBinding) result.result;
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.socialize_image_view;
            // findChildViewById searches only rootView's descendants for the id and returns null
            // when none matches.
            SocializeImageView socializeImageView = ViewBindings.findChildViewById(rootView, id);
            if (socializeImageView == null) {
                break missingId;
            }

            id = R.id.socialize_text_view;
            TextView socializeTextView = ViewBindings.findChildViewById(rootView, id);
            if (socializeTextView == null) {
                break missingId;
            }

            return new SocializeShareMenuItemBinding((LinearLayout) rootView, socializeImageView,
                    socializeTextView);
        }
        // The message uses the resource's full name, such as "package:id/socialize_text_view",
        // rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

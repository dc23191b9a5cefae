/*
 * Binds the pc_main_menu_button layout to an object exposing six child views by id, including the
 * radio button, title and two icon views. The inflate overloads inflate the layout and hand its
 * root to bind, which checks each child in turn and builds the object only when all six are
 * present. Each public static entry first calls PatchProxy.proxy with changeQuickRedirect and
 * returns that call's result in place of its own body when the result reports isSupported.
 */
package com.ralbetec.jalnoren.pc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.main.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcMainMenuButtonBinding implements ViewBinding {
    /**
     * Shared by all three static entries as the redirect argument to PatchProxy.proxy, alongside
     * each entry's own signature string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final AutoRelativeLayout rootView;

    /**
     * imgIcon and imgMessage are both typed as plain View, so any image-specific calls on them
     * need a cast.
     */
    @NonNull
    public final View imgIcon;

    @NonNull
    public final View imgMessage;

    @NonNull
    public final AutoRelativeLayout layoutContent;

    @NonNull
    public final AutoRelativeLayout layoutCustomViewRoot;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final AutoTextView tvTitle;

    /**
     * Reached only from bind, after every child has been found, so none of these fields is ever
     * null.
     */
    private PcMainMenuButtonBinding(@NonNull AutoRelativeLayout rootView, @NonNull View imgIcon,
            @NonNull View imgMessage, @NonNull AutoRelativeLayout layoutContent,
            @NonNull AutoRelativeLayout layoutCustomViewRoot, @NonNull RadioButton radioButton,
            @NonNull AutoTextView tvTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgMessage = imgMessage;
        this.layoutContent = layoutContent;
        this.layoutCustomViewRoot = layoutCustomViewRoot;
        this.radioButton = radioButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PcMainMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcMainMenuButtonBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcMainMenuButtonBinding) (__patchProxyResult.result));
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PcMainMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte) (attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcMainMenuButtonBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcMainMenuButtonBinding) (__patchProxyResult.result));
        }
        // With false here, LayoutInflater returns the inflated root and not parent, so bind always
        // receives the button's own root.
        View root = inflater.inflate(R.layout.pc_main_menu_button, parent, false);
        // When this is true, parent must be non-null, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PcMainMenuButtonBinding bind(@NonNull View rootView) {
        PatchProxyResult __patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcMainMenuButtonBinding.class);
        if (__patchProxyResult.isSupported) {
            return ((PcMainMenuButtonBinding) (__patchProxyResult.result));
        }
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // The first null lookup leaves the block with id set to that view's id; later lookups are
        // skipped.
        missingId: {
            id = R.id.imgIcon;
            View imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgMessage;
            View imgMessage = ViewBindings.findChildViewById(rootView, id);
            if (imgMessage == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            AutoRelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layoutCustomViewRoot;
            AutoRelativeLayout layoutCustomViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustomViewRoot == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is some other view type.
            return new PcMainMenuButtonBinding((AutoRelativeLayout) rootView, imgIcon, imgMessage,
                    layoutContent, layoutCustomViewRoot, radioButton, tvTitle);
        }
        // Example: with radioButton missing but imgIcon through layoutCustomViewRoot present, id
        // holds R.id.radioButton and the message ends with its package:id/radioButton resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

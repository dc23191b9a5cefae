/*
 * Binds the views of the share screen layout to typed final fields, so callers reach each view
 * without looking it up again. The one-argument inflate hands off to the three-argument inflate
 * with no parent. That method inflates R.layout.umeng_socialize_share, adds the result to the
 * parent if asked, then passes the root to bind. Bind looks up each child by id and builds the
 * binding, or throws naming the first id it could not find. Each static entry point first calls
 * the Robust PatchProxy with the shared changeQuickRedirect, and returns the patched result
 * whenever isSupported is true.
 */
package com.jalnoren.plugin.umengshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.umengshare.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UmengSocializeShareBinding implements ViewBinding {

    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class, so it applies
     * to all three static entry points at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the same object as shareLayout, because bind casts the single root view into both
     * fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout shareLayout;

    @NonNull
    public final RelativeLayout umengBack;

    @NonNull
    public final ImageView umengDel;

    @NonNull
    public final RelativeLayout umengImageEdge;

    @NonNull
    public final TextView umengShareBtn;

    @NonNull
    public final ImageView umengShareIcon;

    @NonNull
    public final RelativeLayout umengSocializeShareBottomArea;

    @NonNull
    public final EditText umengSocializeShareEdittext;

    @NonNull
    public final RelativeLayout umengSocializeShareTitlebar;

    @NonNull
    public final TextView umengSocializeShareWordNum;

    @NonNull
    public final TextView umengTitle;

    @NonNull
    public final TextView umengWebTitle;

    private UmengSocializeShareBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout shareLayout,
                                       @NonNull RelativeLayout umengBack, @NonNull ImageView umengDel,
                                       @NonNull RelativeLayout umengImageEdge,
                                       @NonNull TextView umengShareBtn, @NonNull ImageView umengShareIcon,
                                       @NonNull RelativeLayout umengSocializeShareBottomArea,
                                       @NonNull EditText umengSocializeShareEdittext,
                                       @NonNull RelativeLayout umengSocializeShareTitlebar,
                                       @NonNull TextView umengSocializeShareWordNum,
                                       @NonNull TextView umengTitle, @NonNull TextView umengWebTitle) {
        this.rootView = rootView;
        this.shareLayout = shareLayout;
        this.umengBack = umengBack;
        this.umengDel = umengDel;
        this.umengImageEdge = umengImageEdge;
        this.umengShareBtn = umengShareBtn;
        this.umengShareIcon = umengShareIcon;
        this.umengSocializeShareBottomArea = umengSocializeShareBottomArea;
        this.umengSocializeShareEdittext = umengSocializeShareEdittext;
        this.umengSocializeShareTitlebar = umengSocializeShareTitlebar;
        this.umengSocializeShareWordNum = umengSocializeShareWordNum;
        this.umengTitle = umengTitle;
        this.umengWebTitle = umengWebTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {

        // Returns the layout root that bind received, which is the same view exposed through
        // shareLayout.
        return rootView;
    }

    @NonNull
    public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {

        // Robust hotfix redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                "do(LayoutInflater)", new Class[]{LayoutInflater.class}, UmengSocializeShareBinding.class);
        // When the proxy reports a patch, its result is cast and returned, and the normal inflate
        // path is skipped entirely.
        if (result.isSupported) {
            return (UmengSocializeShareBinding) result.result;
        }
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {

        // Robust hotfix redirect
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UmengSocializeShareBinding.class);
        // The proxy call above boxes attachToParent as a Byte of 1 or 0, while its signature array
        // still lists boolean.class.
        if (result.isSupported) {
            return (UmengSocializeShareBinding) result.result;
        }
        // The attach flag passed here is always false, so inflate returns the layout's own root
        // rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
        // Attaching by hand keeps the same root for bind. A true flag here requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengSocializeShareBinding bind(@NonNull View rootView) {

        // Robust hotfix redirect
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
                "do(View)", new Class[]{View.class}, UmengSocializeShareBinding.class);
        if (result.isSupported) {
            return (UmengSocializeShareBinding) result.result;
        }
        // Holds the id currently being looked up, so that after a break the error message names
        // the exact view that was missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Only when all
        // lookups succeed does the block return a binding.
        missingId:
        {
            // The root itself must be a RelativeLayout, otherwise this cast fails with a
            // ClassCastException before any child lookup runs.
            RelativeLayout shareLayout = (RelativeLayout) rootView;

            id = R.id.umeng_back;
            // findChildViewById searches the root's descendants by id and yields null when none
            // matches. A match of another view type fails the cast instead of breaking.
            RelativeLayout umengBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (umengBack == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so the first missing id wins. For example, if
            // umeng_back is found but umeng_del is not, id still holds R.id.umeng_del at the
            // break.
            id = R.id.umeng_del;
            ImageView umengDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (umengDel == null) {
                break missingId;
            }

            id = R.id.umeng_image_edge;
            RelativeLayout umengImageEdge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (umengImageEdge == null) {
                break missingId;
            }

            id = R.id.umeng_share_btn;
            TextView umengShareBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (umengShareBtn == null) {
                break missingId;
            }

            id = R.id.umeng_share_icon;
            ImageView umengShareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (umengShareIcon == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_bottom_area;
            RelativeLayout umengSocializeShareBottomArea =
                    (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareBottomArea == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_edittext;
            EditText umengSocializeShareEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareEdittext == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_titlebar;
            RelativeLayout umengSocializeShareTitlebar =
                    (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareTitlebar == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_word_num;
            TextView umengSocializeShareWordNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareWordNum == null) {
                break missingId;
            }

            id = R.id.umeng_title;
            TextView umengTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (umengTitle == null) {
                break missingId;
            }

            id = R.id.umeng_web_title;
            TextView umengWebTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (umengWebTitle == null) {
                break missingId;
            }

            // All eleven children were found. The root is passed twice, once as rootView and once
            // as shareLayout.
            return new UmengSocializeShareBinding((RelativeLayout) rootView, shareLayout, umengBack,
                    umengDel, umengImageEdge, umengShareBtn, umengShareIcon,
                    umengSocializeShareBottomArea, umengSocializeShareEdittext,
                    umengSocializeShareTitlebar, umengSocializeShareWordNum, umengTitle,
                    umengWebTitle);
        }
        // Converts the numeric id left by the failed lookup into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message ends with that
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

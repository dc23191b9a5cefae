/*
 * Wraps the pc_account_vh_recommend_banner layout, whose only bound child is the recommendIv
 * ImageView. inflate creates the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the child by id and stores it with the root. Each static method first gives
 * an installed Robust patch the chance to supply the result. A missing child makes bind throw a
 * NullPointerException that names the id.
 */
package com.jalnoren.plugin.pcaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.pcaccount.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class PcAccountVhRecommendBannerBinding implements ViewBinding {
    /**
     * Robust patch redirect consulted by PatchProxy on each proxied call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final AutoRelativeLayout rootView;

    /**
     * Non-null once bind succeeds, because bind throws rather than store a missing view.
     */
    public final ImageView recommendIv;

    private PcAccountVhRecommendBannerBinding(AutoRelativeLayout rootView,
                                       ImageView recommendIv) {
        this.rootView = rootView;
        this.recommendIv = recommendIv;
    }

    @Override
    public AutoRelativeLayout getRoot() {
        return rootView;
    }

    public static PcAccountVhRecommendBannerBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, PcAccountVhRecommendBannerBinding.class);
        if (proxyResult.isSupported) {
            return (PcAccountVhRecommendBannerBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static PcAccountVhRecommendBannerBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PcAccountVhRecommendBannerBinding.class);
        if (proxyResult.isSupported) {
            return (PcAccountVhRecommendBannerBinding) proxyResult.result;
        }
        // The root is inflated without attaching so that bind receives the layout root rather than
        // the parent. Attaching happens on the next line, and then parent must be non-null.
        View root = inflater.inflate(R.layout.pc_account_vh_recommend_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PcAccountVhRecommendBannerBinding bind(View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, PcAccountVhRecommendBannerBinding.class);
        if (proxyResult.isSupported) {
            return (PcAccountVhRecommendBannerBinding) proxyResult.result;
        }
        // On a missing child view, id holds that view's id for the exception below.
        int id;
        // The labeled block lets a failed lookup fall through to the shared error path with id
        // still set to R.id.recommendIv.
        missingId: {
            id = R.id.recommendIv;
            ImageView recommendIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendIv == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not an
            // AutoRelativeLayout.
            return new PcAccountVhRecommendBannerBinding((AutoRelativeLayout) rootView, recommendIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resolved resource name, not the raw int, for easier diagnosis.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

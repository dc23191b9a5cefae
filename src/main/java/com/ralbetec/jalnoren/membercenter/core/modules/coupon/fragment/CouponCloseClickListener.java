/*
 * Closes the screen hosting the coupon list fragment when its close button is tapped.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * close按钮点击监听
 */
public final class CouponCloseClickListener implements View.OnClickListener {

    public final CouponListFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public CouponCloseClickListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public  void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v},CouponCloseClickListener.this, changeQuickRedirect,
                false, "onClick(View)", new Class[]{View.class}, void.class)
                .isSupported) {
            return;
        }
        // getActivity returns null once the fragment is detached, so a late tap does nothing
        // instead of throwing.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

}

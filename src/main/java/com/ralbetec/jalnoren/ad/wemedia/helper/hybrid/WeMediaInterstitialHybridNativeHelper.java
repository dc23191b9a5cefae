/*
 * Adapts WeMediaNativeHelper to interstitial placements: the base class drives loading and showing
 * with the helper from getNativeHelper, and close adds a close of that held helper after the base
 * cleanup.
 */
package com.ralbetec.jalnoren.ad.wemedia.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeInterstitialHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.WeMediaNativeHelper;

public class WeMediaInterstitialHybridNativeHelper extends BaseNativeInterstitialHelper {

    public WeMediaInterstitialHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public void close(Context context, boolean freeList) {
        super.close(context, freeList);

        // The null check lets close run even when the base class holds no helper.
        if (mHelper != null) {
            mHelper.close();
        }
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        // Each call returns a fresh helper.
        return new WeMediaNativeHelper(context);
    }
}

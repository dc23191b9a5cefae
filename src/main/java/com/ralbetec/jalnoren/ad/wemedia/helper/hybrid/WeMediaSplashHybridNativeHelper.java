/*
 * Adapts WeMediaNativeHelper to splash placements: the base class runs the flow with the helper
 * from getNativeHelper, and close also closes that helper once the base cleanup has run.
 */
package com.ralbetec.jalnoren.ad.wemedia.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeSplashHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.WeMediaNativeHelper;

public class WeMediaSplashHybridNativeHelper extends BaseNativeSplashHelper {

    public WeMediaSplashHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public void close(Context context, boolean freeList) {
        super.close(context, freeList);
        // Called with no null check after the base close, so mHelper must already be set when
        // close runs.
        mHelper.close();
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        // Each call returns a fresh helper.
        return new WeMediaNativeHelper(context);
    }
}

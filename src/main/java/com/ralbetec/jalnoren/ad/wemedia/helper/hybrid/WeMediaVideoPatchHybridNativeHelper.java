/*
 * Supplies the video patch base helper with a WeMediaNativeHelper, so WeMedia video patch ads use
 * the native load and render path.
 */
package com.ralbetec.jalnoren.ad.wemedia.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeVideoPatchHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.WeMediaNativeHelper;

public class WeMediaVideoPatchHybridNativeHelper extends BaseNativeVideoPatchHelper {

    public WeMediaVideoPatchHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        // A new helper is created on every call; nothing is cached here.
        return new WeMediaNativeHelper(context);
    }
}

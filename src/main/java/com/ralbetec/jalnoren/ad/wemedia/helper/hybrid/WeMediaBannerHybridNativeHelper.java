/*
 * Supplies the banner base helper with a WeMediaNativeHelper, so WeMedia banners are loaded and
 * rendered through the native path.
 */
package com.ralbetec.jalnoren.ad.wemedia.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeBannerHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.WeMediaNativeHelper;

public class WeMediaBannerHybridNativeHelper extends BaseNativeBannerHelper {

    public WeMediaBannerHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        // A new helper is created on every call; nothing is cached here.
        return new WeMediaNativeHelper(context);
    }
}
